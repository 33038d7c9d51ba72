package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaPolygon;

/**
 * Provides information about polygons within a service area.
 */
public final class ServiceAreaPolygon {

  /**
   * Returns null for a null core object instead of throwing.
   */
  public static ServiceAreaPolygon createFromInternal(CoreServiceAreaPolygon coreServiceAreaPolygon) {
    return (coreServiceAreaPolygon != null) ? new ServiceAreaPolygon(coreServiceAreaPolygon) : null;
  }

  private final CoreServiceAreaPolygon mCoreServiceAreaPolygon;

  private Polygon mGeometry;

  private ServiceAreaPolygon(CoreServiceAreaPolygon coreServiceAreaPolygon) {
    mCoreServiceAreaPolygon = coreServiceAreaPolygon;
  }

  /**
   * Gets the geometry of the polygon.
   */
  public Polygon getGeometry() {
    // Converted once and cached; later calls return the same Polygon instance.
    if (mGeometry == null) {
      mGeometry = Polygon.createFromInternal(mCoreServiceAreaPolygon.getGeometry());
    }
    return mGeometry;
  }

  /**
   * The starting impedance cutoff of the polygon.
   */
  public double getFromImpedanceCutoff() {
    // Both cutoff values are read from the core object on each call and are not cached.
    return mCoreServiceAreaPolygon.getFromImpedanceCutoff();
  }

  /**
   * The ending impedance cutoff of the polygon area.
   */
  public double getToImpedanceCutoff() {
    return mCoreServiceAreaPolygon.getToImpedanceCutoff();
  }

  /**
   * @return the internal type
   */
  public CoreServiceAreaPolygon getInternal() {
    return mCoreServiceAreaPolygon;
  }

}
