package com.esri.arcgisruntime.security;

/**
 * The type of authentication a server requires.
 */
public enum AuthenticationType {

  /**
   * The server is not secured.
   */
  NONE,

  /**
   * The server requires token based authentication.
   */
  TOKEN,

  /**
   * The server requires HTTP authentication (basic, digest or integrated).
   */
  HTTP,

  /**
   * The server requires a client certificate.
   */
  CERTIFICATE,

  /**
   * The authentication type is not known.
   */
  UNKNOWN

}
