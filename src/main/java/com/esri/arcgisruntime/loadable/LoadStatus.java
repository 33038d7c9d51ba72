package com.esri.arcgisruntime.loadable;

/**
 * The load status of a loadable resource.
 */
public enum LoadStatus {

  /**
   * The resource has loaded.
   */
  LOADED,

  /**
   * The resource is loading.
   */
  LOADING,

  /**
   * The resource failed to load.
   */
  FAILED_TO_LOAD,

  /**
   * The resource has not been loaded.
   */
  NOT_LOADED

}
