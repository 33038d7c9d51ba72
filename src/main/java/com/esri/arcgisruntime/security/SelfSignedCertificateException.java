package com.esri.arcgisruntime.security;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * A {@link java.security.cert.CertificateException} to be raised during a HTTPS handshake if a server responds with a
 * self signed certificate.
 * <p>
 * If this exception is raised during a HTTPS handshake the calling code may get a instance of the certificate by
 * calling {@link SelfSignedCertificateException#getCertificate()} and decide whether to trust the certificate or not.
 * </p>
 */
public final class SelfSignedCertificateException extends CertificateException {
    /**
     * The {@link X509Certificate} responsible for raising exception.
     */
    private final X509Certificate mCert;

    /**
     * The certificate is stored as given, without a null check, for the caller to inspect before
     * deciding whether to trust it.
     */
    public SelfSignedCertificateException(final String message, final Throwable cause, final X509Certificate cert) {
        super(message, cause);
        mCert = cert;
    }

    /**
     * Returns the {@link X509Certificate} responsible for raising the exception.
     *
     * @return a {@link X509Certificate} raised instance
     */
    public X509Certificate getCertificate() {
        // Returns the same certificate instance passed to the constructor.
        return mCert;
    }
}
