package com.esri.arcgisruntime;

/**
 * The status of a license.
 */
public enum LicenseStatus {

  /**
   * The license is not valid.
   */
  INVALID,

  /**
   * The license has expired.
   */
  EXPIRED,

  /**
   * The license needs a new login to remain valid.
   */
  LOGIN_REQUIRED,

  /**
   * The license is valid.
   */
  VALID

}
