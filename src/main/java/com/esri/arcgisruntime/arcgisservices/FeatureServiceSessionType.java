package com.esri.arcgisruntime.arcgisservices;

/**
 * The type of session used with a feature service.
 */
public enum FeatureServiceSessionType {

  /**
   * A short-lived session for a single operation.
   */
  TRANSIENT,

  /**
   * A session kept open across operations.
   */
  PERSISTENT

}
