package com.esri.arcgisruntime.tasks.offlinemap;

/**
 * How a preplanned offline map receives updates.
 */
public enum PreplannedUpdateMode {

  /**
   * No updates are received.
   */
  NO_UPDATES,

  /**
   * Changes are synchronized with the feature services.
   */
  SYNC_WITH_FEATURE_SERVICES,

  /**
   * Scheduled updates are downloaded.
   */
  DOWNLOAD_SCHEDULED_UPDATES,

  /**
   * Scheduled updates are downloaded and new features are uploaded.
   */
  DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES

}
