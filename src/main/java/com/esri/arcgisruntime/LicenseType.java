package com.esri.arcgisruntime;

/**
 * The type of a license.
 */
public enum LicenseType {

  /**
   * A developer license.
   */
  DEVELOPER,

  /**
   * A license obtained from a named user account.
   */
  NAMED_USER,

  /**
   * A license obtained from a license key.
   */
  LICENSE_KEY

}
