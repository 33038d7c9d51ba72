package com.esri.arcgisruntime.arcgisservices;

/**
 * The access level of a geodatabase version.
 */
public enum VersionAccess {

  /**
   * Anyone can view and edit the version.
   */
  PUBLIC,

  /**
   * Anyone can view the version, only its owner can edit it.
   */
  PROTECTED,

  /**
   * Only the owner can view and edit the version.
   */
  PRIVATE

}
