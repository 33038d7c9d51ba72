package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * Whether updates are available for an offline map.
 */
public enum OfflineUpdateAvailability {

  /**
   * Availability cannot be determined.
   */
  INDETERMINATE,

  /**
   * Updates are available.
   */
  AVAILABLE,

  /**
   * No updates are available.
   */
  NONE

}
