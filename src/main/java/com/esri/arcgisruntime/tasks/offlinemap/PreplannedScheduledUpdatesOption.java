package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * Which scheduled updates of a preplanned map area are downloaded.
 */
public enum PreplannedScheduledUpdatesOption {

  /**
   * No updates are downloaded.
   */
  NO_UPDATES,

  /**
   * All available updates are downloaded.
   */
  DOWNLOAD_ALL_UPDATES

}
