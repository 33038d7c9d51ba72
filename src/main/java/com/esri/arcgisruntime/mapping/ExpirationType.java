package com.esri.arcgisruntime.mapping;

/**
 * What happens when a package or map passes its expiration date.
 */
public enum ExpirationType {

  /**
   * Access is still allowed after expiration.
   */
  ALLOW_EXPIRED_ACCESS,

  /**
   * Access is prevented after expiration.
   */
  PREVENT_EXPIRED_ACCESS

}
