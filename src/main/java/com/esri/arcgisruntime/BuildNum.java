package com.esri.arcgisruntime;

/**
 * Version parts are held as strings and are package-private, so only this package reads them.
 */
public final class BuildNum {

  /**
   * Major version number.
   */
  static final String MAJOR_VERSION = "200";
  /**
   * Minor version number.
   */
  static final String MINOR_VERSION = "6";
  /**
   * Patch version number.
   */
  static final String PATCH_VERSION = "0";
  /**
   * Build number.
   */
  static final String BUILD = "4426";
}
