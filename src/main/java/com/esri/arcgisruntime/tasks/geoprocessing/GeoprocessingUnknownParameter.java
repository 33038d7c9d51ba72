package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingUnknownParameter;

/**
 * Geoprocessing parameter that represents a parameter with an unknown type.
 */
public final class GeoprocessingUnknownParameter extends GeoprocessingParameter {

  /**
   * This is the same object passed to super, kept under its narrower type.
   */
  private final CoreGeoprocessingUnknownParameter mCoreGeoprocessingUnknownParameter;

  /**
   * @param coreGeoprocessingUnknownParameter the internal concrete geoprocesing parameter to hold
   */
  private GeoprocessingUnknownParameter(CoreGeoprocessingUnknownParameter coreGeoprocessingUnknownParameter) {
    // The only constructor is private, so callers can't build one. Instances come only from
    // createFromInternal.
    super(coreGeoprocessingUnknownParameter);
    mCoreGeoprocessingUnknownParameter = coreGeoprocessingUnknownParameter;
  }

  /**
   * Creates a public GeoprocessingUnknownParameter from the internal GeoprocessingUnknownParameter by wrapping it.
   *
   * @param coreGeoprocessingUnknownParameter the internal GeoprocessingUnknownParameter to be wrapped
   * @return the public GeoprocessingUnknownParameter, or null if the internal GeoprocessingUnknownParameter is null
   */
  public static GeoprocessingUnknownParameter createFromInternal(CoreGeoprocessingUnknownParameter coreGeoprocessingUnknownParameter) {
    // A null core object gives null back, not a wrapper.
    return coreGeoprocessingUnknownParameter != null ? new GeoprocessingUnknownParameter(coreGeoprocessingUnknownParameter) : null;
  }
}
