package com.esri.arcgisruntime;

/**
 * The license level of the application.
 */
public enum LicenseLevel {

  /**
   * Developer level, for development only.
   */
  DEVELOPER,

  /**
   * Lite level.
   */
  LITE,

  /**
   * Basic level.
   */
  BASIC,

  /**
   * Standard level.
   */
  STANDARD,

  /**
   * Advanced level.
   */
  ADVANCED

}
