package com.esri.arcgisruntime.arcgisservices;

/**
 * The type of service a source comes from.
 */
public enum ServiceSourceType {

  /**
   * An unknown service type.
   */
  UNKNOWN,

  /**
   * A feature service.
   */
  FEATURE_SERVICE,

  /**
   * An image service.
   */
  IMAGE_SERVICE,

  /**
   * A map service.
   */
  MAP_SERVICE

}
