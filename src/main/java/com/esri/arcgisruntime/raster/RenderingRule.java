package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.internal.jni.CoreRenderingRule;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Defines a raster rendering rule.
 * <p>
 * Rendering rules define a raster operation to be applied to a raster dataset or raw pixel data. By specifying the
 * function name, any additional arguments required by the operation, and any raster datasets, it is possible to
 * determine the appearance of a raster layer.
 */
public final class RenderingRule {

  private final CoreRenderingRule mCoreRenderingRule;
  private RenderingRuleInfo mRenderingRuleInfo;

  /**
   * Creates a simple rendering rule that only specifies a function name (without any arguments).
   *
   * @param renderingRuleInfo The info of the rendering rule to be applied to the raster layer
   *                          {@link RenderingRuleInfo}
   */
  public RenderingRule(RenderingRuleInfo renderingRuleInfo) {
    // Stores the caller's info so getRenderingRuleInfo returns it without asking the core.
    this(create(renderingRuleInfo));
    mRenderingRuleInfo = renderingRuleInfo;
  }

  /**
   * Gets a RenderingRule object for a service raster layer from a layer rendering rule JSON string.
   *
   * @param renderingRuleJson A json representation of a RenderingRule created from an ArcGIS JSON string for a layer
   * rendering rule
   */
  public RenderingRule(String renderingRuleJson) {
    // Through this path the info stays null until getRenderingRuleInfo derives it from the core.
    this(create(renderingRuleJson));
  }

  private RenderingRule(CoreRenderingRule coreRenderingRule) {
    mCoreRenderingRule = coreRenderingRule;
  }

  /**
   * The overload is chosen by argument type. Null throws before the native rule is built.
   */
  private static CoreRenderingRule create(RenderingRuleInfo renderingRuleInfo) {
    Check.throwIfNull(renderingRuleInfo, "renderingRuleInfo");

    return new CoreRenderingRule(renderingRuleInfo.getInternal());
  }

  private static CoreRenderingRule create(String renderingRuleJson) {
    // Null or empty JSON throws before it reaches the core.
    Check.throwIfNullOrEmpty(renderingRuleJson, "renderingRuleJson");

    return new CoreRenderingRule(renderingRuleJson);
  }

  public RenderingRuleInfo getRenderingRuleInfo() {
    // Lazily wrapped. A null result from the core leaves the field null, so the core is queried
    // again on the next call.
    if (mRenderingRuleInfo == null) {
      mRenderingRuleInfo = RenderingRuleInfo.createFromInternal(mCoreRenderingRule.getRenderingRuleInfo());
    }

    return mRenderingRuleInfo;
  }

  /**
   * Gets the Json for a rendering rule with a function name and the arguments required by the operation, and raster
   * datasets.
   *
   * @return a json representation of a RenderingRule created from an ArcGIS JSON string for a layer rendering rule
   */
  public String getRenderingRuleJson() {
    // Read from the core on every call, unlike the info, which is cached.
    return mCoreRenderingRule.getRenderingRuleJSON();
  }

  public CoreRenderingRule getInternal() {
    return mCoreRenderingRule;
  }

  public static RenderingRule createFromInternal(CoreRenderingRule coreRenderingRule) {
    if (coreRenderingRule != null) {
      return new RenderingRule(coreRenderingRule);
    }
    return null;
  }
}
