package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * HatchFillSymbolLayer which fills geometry with a hatch pattern.
 */
public final class HatchFillSymbolLayer extends FillSymbolLayer {

  private final CoreHatchFillSymbolLayer mCoreHatchFillSymbolLayer;
  /**
   * This caches the polyline wrapper. It is set by the constructor or setPolyline, otherwise
   * filled on the first getPolyline call.
   */
  private MultilayerPolylineSymbol mMultilayerPolylineSymbol;

  /**
   * Constructs a HatchFillSymbolLayer wrapper for a CoreHatchFillSymbolLayer.
   */
  private HatchFillSymbolLayer(CoreHatchFillSymbolLayer coreHatchFillSymbolLayer) {
    super(coreHatchFillSymbolLayer);
    this.mCoreHatchFillSymbolLayer = coreHatchFillSymbolLayer;
  }

  /**
   * Creates a public wrapper for the internal object.
   *
   * @param coreHatchFillSymbolLayer object to be wrapped
   * @return HatchFillSymbolLayer
   */
  public static HatchFillSymbolLayer createFromInternal(CoreHatchFillSymbolLayer coreHatchFillSymbolLayer) {
    return coreHatchFillSymbolLayer != null ? new HatchFillSymbolLayer(coreHatchFillSymbolLayer) : null;
  }

  /**
   * Constructs a new HatchFillSymbolLayer with no polyline set.
   */
  public HatchFillSymbolLayer() {
    // No polyline is passed here, so getPolyline wraps whatever the core returns, which may be
    // null.
    this(new CoreHatchFillSymbolLayer());
  }

  /**
   * Constructs a HatchFillSymbolLayer with a polyline and angle.
   *
   * @param polylineSymbol polyline symbol used to draw the hatch lines
   * @param angle          Degrees at which the fill graphics will be oriented.
   * @throws java.lang.IllegalArgumentException if {@code polylineSymbol} is null.
   */
  public HatchFillSymbolLayer(MultilayerPolylineSymbol polylineSymbol, double angle) {
    // The null check sits in a static helper because this(...) must be the first statement, so the
    // check has to run while the core argument is being built.
    this(createHatchFillSymbolLayerWithPolylineSymbolAndAngle(polylineSymbol, angle));
    // The caller's instance is cached so that getPolyline returns it without wrapping the core
    // polyline again.
    this.mMultilayerPolylineSymbol = polylineSymbol;
  }

  /**
   * Creates a new CoreHatchFillSymbolLayer and checks the specified polyline symbol for null.
   *
   * @param polylineSymbol specified polylineSymbol
   * @param angle          specified angle
   * @return new CoreHatchFillSymbolLayer
   */
  private static CoreHatchFillSymbolLayer createHatchFillSymbolLayerWithPolylineSymbolAndAngle(MultilayerPolylineSymbol polylineSymbol,
      double angle) {
    Check.throwIfNull(polylineSymbol, "polylineSymbol");
    // The angle goes to the core unchecked; any double is accepted here.
    return new CoreHatchFillSymbolLayer(polylineSymbol.getInternal(), angle);
  }

  /**
   * Gets the angle of the hatch.
   *
   * @return angle of the hatch
   */
  public double getAngle() {
    return mCoreHatchFillSymbolLayer.getAngle();
  }

  /**
   * Sets the angle of the hatch.
   *
   * @param angle to set
   */
  public void setAngle(double angle) {
    // There is no range check; any angle is passed to the core.
    mCoreHatchFillSymbolLayer.setAngle(angle);
  }

  /**
   * Gets the polyline symbol.
   *
   * @return polyline symbol
   */
  public MultilayerPolylineSymbol getPolyline() {
    if (this.mMultilayerPolylineSymbol == null) {
      this.mMultilayerPolylineSymbol = MultilayerPolylineSymbol.createFromInternal(mCoreHatchFillSymbolLayer.getPolyline());
    }
    return this.mMultilayerPolylineSymbol;
  }

  /**
   * Sets the polyline symbol.
   *
   * @param polylineSymbol to set
   * @throws java.lang.IllegalArgumentException if the {@code polylineSymbol} is null.
   */
  public void setPolyline(MultilayerPolylineSymbol polylineSymbol) {
    Check.throwIfNull(polylineSymbol, "polylineSymbol");

    this.mMultilayerPolylineSymbol = polylineSymbol;
    mCoreHatchFillSymbolLayer.setPolyline(polylineSymbol.getInternal());
  }

  /**
   * Gets the separation distance of the hatch lines.
   *
   * @return separation distance of the hatch lines
   */
  public double getSeparation() {
    return mCoreHatchFillSymbolLayer.getSeparation();
  }

  /**
   * Sets the separation distance of the hatch lines.
   *
   * @param separation to set
   */
  public void setSeparation(double separation) {
    // There is no validation here; a zero or negative separation reaches the core as is.
    mCoreHatchFillSymbolLayer.setSeparation(separation);
  }
}
