package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreRenderingRuleInfo;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Contains information describing a Rendering Rule inside of a Raster Layer Information.
 *
 * <p>Create a dynamic rendering rule using the {@linkplain RasterFunctionParametersInfo passthrough function}.
 *
 * <p>Retrieve information describing a rendering rule from a {@linkplain ArcGISImageServiceInfo service} or {@linkplain
 * com.esri.arcgisruntime.mapping.layers.RasterLayer#getRenderingRule() apply and retrieve the current rendering rule}.
 */
public final class RenderingRuleInfo {

  private final CoreRenderingRuleInfo mCoreRenderingRuleInfo;

  /**
   * Validation cannot run before this(...), because that call must be the first statement. The
   * check therefore lives in the static create helper that builds the argument.
   */
  public RenderingRuleInfo(String name) {
    this(create(name));
  }

  private RenderingRuleInfo(CoreRenderingRuleInfo coreRenderingRuleInfo) {
    mCoreRenderingRuleInfo = coreRenderingRuleInfo;
  }

  private static CoreRenderingRuleInfo create(String name) {
    // A null or empty name throws here, before any core object exists.
    Check.throwIfNullOrEmpty(name, "name");
    return new CoreRenderingRuleInfo(name);
  }

  /**
   * The description of the Rendering Rule
   *
   * @return the description of the Rendering Rule
   */
  public String getDescription() {
    return mCoreRenderingRuleInfo.getDescription();
  }

  /**
   * The help on the Rendering Rule
   *
   * @return the help on the Rendering Rule
   */
  public String getHelp() {
    return mCoreRenderingRuleInfo.getHelp();
  }

  /**
   * The name of the Rendering Rule
   *
   * @return the name of the Rendering Rule
   */
  public String getName() {
    return mCoreRenderingRuleInfo.getName();
  }

  // Internal - for converting between public and internal type instances
  public static RenderingRuleInfo createFromInternal(CoreRenderingRuleInfo coreRenderingRuleInfo) {
    // This path does no name check. It wraps whatever core object it is given, and returns null
    // for null.
    return coreRenderingRuleInfo != null ? new RenderingRuleInfo(coreRenderingRuleInfo) : null;
  }

  // Internal - for converting between public and internal type instances
  public CoreRenderingRuleInfo getInternal() {
    return mCoreRenderingRuleInfo;
  }

}
