package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * How an offline map generated on demand receives updates.
 */
public enum GenerateOfflineMapUpdateMode {

  /**
   * Changes are synchronized with the feature services.
   */
  SYNC_WITH_FEATURE_SERVICES,

  /**
   * No updates are received.
   */
  NO_UPDATES

}
