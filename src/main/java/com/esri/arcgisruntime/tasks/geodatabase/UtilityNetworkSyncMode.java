package com.esri.arcgisruntime.tasks.geodatabase;

/**
 * Which utility network tables are synced.
 */
public enum UtilityNetworkSyncMode {

  /**
   * No utility network tables are synced.
   */
  NONE,

  /**
   * The system tables are synced.
   */
  SYNC_SYSTEM_TABLES,

  /**
   * The system and topology tables are synced.
   */
  SYNC_SYSTEM_AND_TOPOLOGY_TABLES

}
