package com.esri.arcgisruntime;

/**
 * The determination of curve geometry in a service object dependent upon the service's
 * capabilities and the presence of true curve geometry. When using service-generated curve
 * geometries, the rendering of curves can impact performance. Service arc geometries are
 * approximated in a {@code ServiceFeatureTable}, {@link #DENSIFY_CURVES}. When true curve
 * is not used, {@link #TRUE_CURVE_CLIENT} is used to approximate curves.
 */
public enum ServiceCurveGeometryMode {

  /**
   * Approximates curve geometry using densification.
   */
  DENSIFY_CURVES,

  /**
   * When running geometries through geometry engine; This will create true curves
   * for geometries that support curves and densifies the output.
   */
  TRUE_CURVE_CLIENT

}
