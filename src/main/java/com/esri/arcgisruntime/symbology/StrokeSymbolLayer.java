package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An abstract base class representing a style of stroke.
 */
public abstract class StrokeSymbolLayer extends SymbolLayer {

  /**
   * This is the same core object passed up to SymbolLayer, held here as the stroke type so the
   * stroke accessors need no cast.
   */
  private final CoreStrokeSymbolLayer mCoreStrokeSymbolLayer;

  /**
   * Constructs an instance of this class using a Core object.  This constructor should not be
   * called directly by client code.
   *
   * @param coreStrokeSymbolLayer internal Core object
   */
  protected StrokeSymbolLayer(CoreStrokeSymbolLayer coreStrokeSymbolLayer) {

    super(coreStrokeSymbolLayer);
    mCoreStrokeSymbolLayer = coreStrokeSymbolLayer;
  }

  /**
   * Gets the width of the stroke of the symbol layer in device independent pixels.
   *
   * @return the width of the stroke of the symbol layer
   */
  public double getWidth() {

    // Width is read from the core object on every call and is not cached on the Java side.
    return mCoreStrokeSymbolLayer.getWidth();
  }

  /**
   * Sets the width of the stroke of the symbol layer in device independent pixels.
   *
   * @param width the width of the stroke of the symbol layer
   */
  public void setWidth(double width) {

    // No range check is made here. The value is passed to the core object unchanged.
    mCoreStrokeSymbolLayer.setWidth(width);
  }

  /**
   * Returns the cap style of the {@code StrokeSymbolLayer}.
   *
   * @return the cap style.
   */
  public CapStyle getCapStyle() {

    return CoreTypeConverterUtil.convertToPublic(mCoreStrokeSymbolLayer.getCapStyle());
  }

  /**
   * Sets the cap style of the {@code StrokeSymbolLayer}.
   *
   * @param capStyle new line cap definition
   */
  public void setCapStyle(CapStyle capStyle) {

    // A null cap style is rejected before conversion, so the core object is never given one.
    Check.throwIfNull(capStyle, "capStyle");
    mCoreStrokeSymbolLayer.setCapStyle(CoreTypeConverterUtil.convertToInternal(capStyle));
  }

  /**
   * Returns the 3D line style stored in the stroke symbol layer
   *
   * @return directive for how the stroke symbol layer draws lines based on the elevation context
   */
  public LineStyle3D getLineStyle3D() {

    return CoreTypeConverterUtil.convertToPublic(mCoreStrokeSymbolLayer.getLineStyle3D());
  }

  /**
   * Sets the 3D line style to be stored in the stroke symbol layer
   *
   * @param lineStyle3D directive for how the stroke symbol layer draws lines based on the elevation context
   */
  public void setLineStyle3D(LineStyle3D lineStyle3D) {

    // A null line style is rejected here, matching the check in SolidStrokeSymbolLayer's
    // constructor.
    Check.throwIfNull(lineStyle3D, "lineStyle3D");
    mCoreStrokeSymbolLayer.setLineStyle3D(CoreTypeConverterUtil.convertToInternal(lineStyle3D));
  }

  /**
   * Enumeration modes for creating the caps at the ends of stroke. For example when a line is drawn from point A to
   * point B, the cap style determines whether the line is drawn exactly up to A and B, or extends beyond A and B or
   * comes up short of A and B.
   */
  public enum CapStyle {

    /**
     * The stroke ends at the end of the path, with no projection.
     */
    BUTT,
    /**
     * The stroke projects out as a half circle, with a diameter equal to the stroke width.
     */
    ROUND,
    /**
     * The stroke projects out as a square, with the height of the square equal to the stroke width.
     */
    SQUARE
  }

  /**
   * The 3D line style directive for how the stroke symbol layer draws lines based on the elevation context.
   */
  public enum LineStyle3D {
    /**
     * Line drawn as a tube visible in 3D views
     */
    TUBE,
    /**
     * Line drawn as a trimmed strip visible in both 2D and 3D views
     */
    STRIP
  }

}
