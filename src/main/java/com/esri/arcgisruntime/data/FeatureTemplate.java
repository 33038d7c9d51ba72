package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTemplate;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * A FeatureTemplate (of a FeatureType) to be used to create an object of that Type.
 * <p>The template holds information such as a default tool or pre-defined set of default attributes.
 */
public final class FeatureTemplate {

  /**
   * Tools to be used while creating a feature using the template.
   */
  public enum DrawingTool {
    /**
     * The polygon tool that automatically closes the polygon.
     */
    AUTO_COMPLETE_POLYGON,
    /**
     * The circle tool to draw a circle.
     */
    CIRCLE,
    /**
     * An arrow pointing down.
     */
    DOWN_ARROW,
    /**
     * The ellipse tool to draw an ellipse.
     */
    ELLIPSE,
    /**
     * Freehand drawing tool.
     */
    FREEHAND,
    /**
     * An arrow pointing left.
     */
    LEFT_ARROW,
    /**
     * The line tool to draw a line.
     */
    LINE,
    /**
     * No tool.
     */
    NONE,
    /**
     * The point tool to draw a point.
     */
    POINT,
    /**
     * The polygon tool to draw a polygon.
     */
    POLYGON,
    /**
     * The rectangle tool to draw a rectangle.
     */
    RECTANGLE,
    /**
     * An arrow pointing right.
     */
    RIGHT_ARROW,
    /**
     * The text tool.
     */
    TEXT,
    /**
     * The triangle tool to draw a triangle.
     */
    TRIANGLE,
    /**
     * An arrow pointing up.
     */
    UP_ARROW,
    /**
     * Unknown tool.
     */
    UNKNOWN
  }

  /**
   * Core template that every getter reads through.
   */
  private final CoreFeatureTemplate mCoreFeatureTemplate;

  private Map<String, Object> mPrototypeAttributes;

  public static FeatureTemplate createFromInternal(CoreFeatureTemplate coreFeatureTemplate) {
    // A null core template maps to null. Each call makes a new wrapper with its own cache.
    return coreFeatureTemplate != null ? new FeatureTemplate(coreFeatureTemplate) : null;
  }

  private FeatureTemplate(CoreFeatureTemplate coreFeatureTemplate) {
    mCoreFeatureTemplate = coreFeatureTemplate;
  }

  /**
   * Get description of the template.
   *
   * @return String template description
   */
  public String getDescription() {
    return mCoreFeatureTemplate.getDescription();
  }

  /**
   * Get the drawing tool identifier which defines how features should be drawn if a suitable sketch tool is available.
   *
   * @return Drawing tool identifier which defines how features should be drawn if a suitable sketch tool is available
   */
  public DrawingTool getDrawingTool() {
    // Mapped from the core value to a DrawingTool constant by the shared converter.
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureTemplate.getDrawingTool());
  }

  /**
   * Get name of template.
   *
   * @return name of template
   */
  public String getName() {
    return mCoreFeatureTemplate.getName();
  }

  /**
   * Get read-only Map of attribute name-value pairs that represent the attribute values of a new feature.
   *
   * @return Map of attribute name-value pairs that represent the attribute values of a new feature.
   */
  public Map<String, Object> getPrototypeAttributes() {
    // Built once and reused afterwards. The first fill is not synchronized, so two threads calling
    // at once may each build a map.
    if (mPrototypeAttributes == null) {
      // The unmodifiable wrapper makes put and remove throw UnsupportedOperationException, which
      // keeps the template defaults read-only as documented.
      mPrototypeAttributes = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFeatureTemplate.getPrototypeAttributes()));
    }

    return mPrototypeAttributes;
  }

  public CoreFeatureTemplate getInternal() {
    return mCoreFeatureTemplate;
  }

}
