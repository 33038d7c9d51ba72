package com.esri.arcgisruntime.security;

import java.security.cert.X509Certificate;

/**
 * Decides whether a server presenting a certificate that is not trusted yet, such as a self-signed one, is
 * trusted.
 *
 * @see AuthenticationManager#setSelfSignedCertificateListener(SelfSignedCertificateListener)
 */
public interface SelfSignedCertificateListener {

  /**
   * Called when the certificate chain of a server could not be verified.
   *
   * @param chain the certificate chain of the server
   * @param authType the key exchange algorithm used
   * @return whether the server is trusted and whether to cache that answer; null rejects the server
   */
  SelfSignedResponse checkServerTrusted(X509Certificate[] chain, String authType);
}
