package com.esri.arcgisruntime.ogc.kml;

/**
 * When a KML link is refreshed.
 */
public enum KmlRefreshMode {

  /**
   * Refresh when the link changes.
   */
  ON_CHANGE,

  /**
   * Refresh at a fixed interval.
   */
  ON_INTERVAL,

  /**
   * Refresh when the content expires.
   */
  ON_EXPIRE

}
