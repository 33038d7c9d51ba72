package com.esri.arcgisruntime.ogc.kml;

/**
 * When a KML link is refreshed as the view changes.
 */
public enum KmlViewRefreshMode {

  /**
   * Never refresh on view change.
   */
  NEVER,

  /**
   * Refresh after the view stops moving.
   */
  ON_STOP,

  /**
   * Refresh only when requested.
   */
  ON_REQUEST,

  /**
   * Refresh when the region becomes active.
   */
  ON_REGION

}
