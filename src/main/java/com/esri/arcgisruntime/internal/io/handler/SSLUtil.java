/*
 * Builds a TLS SSLContext. Its key managers come from an optional client key store, and its only
 * trust manager is an EasyTrustManager over an optional extra trust store. Any
 * GeneralSecurityException from the factories or from init surfaces as an IOException.
 */
package com.esri.arcgisruntime.internal.io.handler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Builds the SSL context of the HTTP client.
 */
public final class SSLUtil {

  private SSLUtil() {
  }

  /**
   * Creates an SSL context that presents the keys of the client key store as client certificates and checks servers
   * with an {@link EasyTrustManager}, which also trusts the certificates of the trust store and handles self-signed
   * certificates.
   *
   * @param clientKeyStore the client certificates, or null for none
   * @param password the password of the keys in the client key store, or null
   * @param trustStore additional trusted certificates, or null for the default ones only
   * @return the SSL context
   * @throws IOException if the context cannot be created
   */
  public static SSLContext createSSLContext(KeyStore clientKeyStore, String password, KeyStore trustStore)
      throws IOException {
    try {
      // Stays null without a client key store; SSLContext.init then uses the provider's default
      // key managers.
      KeyManager[] keyManagers = null;
      if (clientKeyStore != null) {
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // A null password reaches the factory as a null char array, not an empty one.
        keyManagerFactory.init(clientKeyStore, password != null ? password.toCharArray() : null);
        keyManagers = keyManagerFactory.getKeyManagers();
      }
      SSLContext sslContext = SSLContext.getInstance("TLS");
      // The null SecureRandom lets the provider choose its default randomness source.
      sslContext.init(keyManagers, new TrustManager[] { new EasyTrustManager(trustStore) }, null);
      return sslContext;
    } catch (GeneralSecurityException e) {
      // The original exception is kept as the cause, so callers catching IOException can still
      // inspect the security failure.
      throw new IOException(e.getMessage(), e);
    }
  }
}
