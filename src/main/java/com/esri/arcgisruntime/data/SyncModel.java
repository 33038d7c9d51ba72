package com.esri.arcgisruntime.data;

/**
 * The sync model of a geodatabase.
 */
public enum SyncModel {

  /**
   * The geodatabase cannot be synced.
   */
  NONE,

  /**
   * The whole geodatabase is synced at once.
   */
  PER_GEODATABASE,

  /**
   * Each layer can be synced on its own.
   */
  PER_LAYER

}
