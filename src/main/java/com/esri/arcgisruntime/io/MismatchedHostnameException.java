/*
 * SSLException subtype that, besides its message and cause, carries an X509Certificate, a host
 * name and a self-signed flag, all fixed at construction and returned unchanged by its getters.
 */
package com.esri.arcgisruntime.io;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;

public final class MismatchedHostnameException extends SSLException {

  private final X509Certificate mCert;
  private final String mHostname;
  private final boolean mIsSelfSigned;

  public MismatchedHostnameException(final String message, final Throwable cause, final X509Certificate cert,
    final String hostname, final boolean isSelfSigned) {
    super(message, cause);
    mCert = cert;
    mHostname = hostname;
    mIsSelfSigned = isSelfSigned;
  }

  public X509Certificate getCertificate() {
    return mCert;
  }

  public String getHostname() {
    return mHostname;
  }

  public boolean isSelfSigned() {
    return mIsSelfSigned;
  }
}
