package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;

/** Marker symbol layer. */
public abstract class MarkerSymbolLayer extends SymbolLayer {

  /**
   * This holds the same object that was given to SymbolLayer. All accessors delegate to it, and
   * none cache a value.
   */
  private final CoreMarkerSymbolLayer mCoreMarkerSymbolLayer;

  protected MarkerSymbolLayer(CoreMarkerSymbolLayer coreMarkerSymbolLayer) {

    super(coreMarkerSymbolLayer);
    mCoreMarkerSymbolLayer = coreMarkerSymbolLayer;
  }

  /**
   * Gets the symbol heading. Returns the angle in degrees for the symbol's heading, where 0 is up, increasing
   * clockwise. Additional rotation may apply.
   *
   * @return heading
   */
  public double getHeading() {
    return mCoreMarkerSymbolLayer.getHeading();
  }

  /**
   * Sets the symbol heading. Sets the angle for the symbol's heading, defined in degrees where 0 is up, increasing
   * clockwise. Additional rotation may apply.
   *
   * @param heading in degrees
   */
  public void setHeading(double heading) {
    mCoreMarkerSymbolLayer.setHeading(heading);
  }

  /**
   * Returns the X-offset, in device independent pixels, after the symbol has been scaled according to its size in its
   * collection.
   *
   * @return the X-offset in device independent pixels.
   */
  public double getOffsetX() {
    return mCoreMarkerSymbolLayer.getOffsetX();
  }

  /**
   * Sets the X-offset, in device independent pixels, after the symbol has been scaled according to the marker's
   * {@link #getSize()}.
   *
   * @param offsetX the X-offset in device independent pixels.
   */
  public void setOffsetX(double offsetX) {
    // Offsets here are doubles in device independent pixels, while MarkerSymbol uses float points.
    // They are passed through with no range check.
    mCoreMarkerSymbolLayer.setOffsetX(offsetX);
  }

  /**
   * Returns the Y-offset, in device independent pixels, after the symbol has been scaled according to its size in its
   * collection.
   *
   * @return the Y-offset in device independent pixels.
   */
  public double getOffsetY() {
    return mCoreMarkerSymbolLayer.getOffsetY();
  }

  /**
   * Sets the Y-offset, in device independent pixels, after the symbol has been scaled according to its size in its
   * collection.
   *
   * @param offsetY the Y-offset in device independent pixels.
   */
  public void setOffsetY(double offsetY) {
    mCoreMarkerSymbolLayer.setOffsetY(offsetY);
  }

  /**
   * Returns the symbol size, in device-independent pixels (DIP).
   *
   * @return the symbol size, in DIP.
   */
  public double getSize() {
    return mCoreMarkerSymbolLayer.getSize();
  }

  /**
   * Sets the symbol size, in device-independent pixels (DIP).
   *
   * @param size the symbol size, in DIP.
   */
  public void setSize(double size) {
    // The size is stored without validation. A negative or zero value reaches the core as given.
    mCoreMarkerSymbolLayer.setSize(size);
  }

  /**
   * Gets the symbol anchor which controls how the geometry is related to the symbol.
   *
   * @return symbol anchor
   */
  public SymbolAnchor getAnchor() {
    // A new SymbolAnchor wrapper is built from the core value on each call. Two calls return
    // distinct objects.
    return SymbolAnchor.createFromInternal(mCoreMarkerSymbolLayer.getAnchor());
  }

  /**
   * Sets the symbol anchor which controls how the geometry is related to the symbol.
   *
   * @param symbolAnchor symbol anchor to set
   */
  public void setAnchor(SymbolAnchor symbolAnchor) {
    // A null anchor is rejected here. Otherwise getInternal below would throw a
    // NullPointerException instead.
    Check.throwIfNull(symbolAnchor, "symbolAnchor");
    mCoreMarkerSymbolLayer.setAnchor(symbolAnchor.getInternal());
  }
}
