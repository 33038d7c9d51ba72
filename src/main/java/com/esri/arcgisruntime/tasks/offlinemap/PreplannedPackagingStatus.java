package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * The packaging status of a preplanned map area.
 */
public enum PreplannedPackagingStatus {

  /**
   * The status is not known.
   */
  UNKNOWN,

  /**
   * The area is being packaged.
   */
  PROCESSING,

  /**
   * Packaging failed.
   */
  FAILED,

  /**
   * Packaging is complete.
   */
  COMPLETE

}
