package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The status of locating a stop or facility on the network.
 */
public enum LocationStatus {

  /**
   * The location was not found on the network.
   */
  NOT_LOCATED,

  /**
   * Located on the closest network element.
   */
  ON_CLOSEST,

  /**
   * Located on the closest network element that is not restricted.
   */
  ON_CLOSEST_NOT_RESTRICTED,

  /**
   * The location cannot be reached.
   */
  NOT_REACHED

}
