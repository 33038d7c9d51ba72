package com.esri.arcgisruntime.mapping.labeling;

import com.esri.arcgisruntime.internal.jni.CoreWebmapLabelExpression;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A label expression in the form used by web maps.
 */
public final class WebmapLabelExpression extends LabelExpression {

  private final CoreWebmapLabelExpression mCoreWebmapLabelExpression;

  /**
   * Private constructor for creating from a core object.
   */
  private WebmapLabelExpression(CoreWebmapLabelExpression coreWebmapLabelExpression) {
    // The base class and this field share one core object, so setExpression in the base acts on
    // the same core returned here.
    super(coreWebmapLabelExpression);
    mCoreWebmapLabelExpression = coreWebmapLabelExpression;
  }

  /**
   * Creates a WebmapLabelExpression object.
   */
  public WebmapLabelExpression() {
    this(createCore());
  }

  /**
   * Creates a new core instance.
   */
  private static CoreWebmapLabelExpression createCore() {
    return new CoreWebmapLabelExpression();
  }

  /**
   * Creates a WebmapLabelExpression object from the input string.
   */
  public WebmapLabelExpression(String webmapExpression) {
    // The static helper runs the null check first, since this(...) must be the first statement of
    // the constructor.
    this(createCore(webmapExpression));
  }

  /**
   * Creates a new core instance from the given string.
   */
  private static CoreWebmapLabelExpression createCore(String webmapExpression) {
    Check.throwIfNull(webmapExpression, "webmapExpression");
    return new CoreWebmapLabelExpression(webmapExpression);
  }

  /**
   * Gets the internal core object for this object.
   */
  @Override
  public CoreWebmapLabelExpression getInternal() {
    return mCoreWebmapLabelExpression;
  }

  /**
   * Creates a WebmapLabelExpression object from internal core instance.
   */
  public static WebmapLabelExpression createFromInternal(CoreWebmapLabelExpression coreWebmapExpression) {
    // A null core maps to null rather than to an empty wrapper.
    return (coreWebmapExpression == null)
            ? null
            : new WebmapLabelExpression(coreWebmapExpression);
  }

}
