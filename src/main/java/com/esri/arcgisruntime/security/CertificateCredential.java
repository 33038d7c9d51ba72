package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.CertificateCredentialImpl;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.JsonUtil;

import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * This is an Object for Certificate authentication.
 */
public final class CertificateCredential extends Credential implements TokenCredential {
    /**
     * All certificate state lives in the impl. This class forwards calls to it and relays its
     * change events to this credential's own listeners.
     */
    private final CertificateCredentialImpl mCertificateCredentialImpl;

    /**
     * Constructs a CertificateCredential.
     *
     * @param certificatePath     the path to file containing the client certificate
     * @param certificatePassword the password to access the client certificate file
     */
    public CertificateCredential(String certificatePath, String certificatePassword) {
        mCertificateCredentialImpl = new CertificateCredentialImpl(certificatePath, certificatePassword);
        // Must run after the impl is assigned. Without it, changes in the impl, such as a new
        // token, would not reach listeners on this credential.
        registerCredentialChangedListener();
    }

    /**
     * Constructs a CertificateCredential.
     * @param certificateAlias the alias for the certificate entry
     * @param key the private key for the certificate entry
     * @param certificateChain the certificate chain for the certificate entry
     */
    public CertificateCredential(String certificateAlias, PrivateKey key, Certificate[] certificateChain) {
        mCertificateCredentialImpl = new CertificateCredentialImpl(certificateAlias, key, certificateChain);
        registerCredentialChangedListener();
    }

    /**
     * Used by copy and by JSON restore to wrap an existing impl. It registers the relay just like
     * the public constructors.
     */
    private CertificateCredential(CertificateCredentialImpl certificateCredentialImpl) {
        mCertificateCredentialImpl = certificateCredentialImpl;
        registerCredentialChangedListener();
    }

    public String getAlias() {
        return mCertificateCredentialImpl.getAlias();
    }

    public PrivateKey getPrivateKey() {
        return mCertificateCredentialImpl.getPrivateKey();
    }

    public Certificate[] getCertificateChain() {
        return mCertificateCredentialImpl.getCertificateChain();
    }


    /**
     * Gets the path to the client certificate.
     * @return the path to the client certificate
     */
    public String getPath() {
        return mCertificateCredentialImpl.getPath();
    }

    /**
     * Gets the client certificate password.
     * @return the password to the client certificate
     */
    public String getPassword() {
        return mCertificateCredentialImpl.getPassword();
    }


    /**
     * Returns the username from the certificate's subject name.
     *
     * @return the certificate username
     */
    @Override
    public String getUsername() {
        return mCertificateCredentialImpl.getUsername();
    }


    /**
     * Sets the access token.
     *
     * @param token the access token
     */
    @Override
    public void setToken(Token token) {
        mCertificateCredentialImpl.setToken(token);
    }

    /**
     * Gets the access token. Note that the access token must first be set via
     * {@link TokenCredential#setToken(Token)}.
     *
     * @return the access token
     */
    @Override
    public Token getToken() {
        return mCertificateCredentialImpl.getToken();
    }


    @Override
    public CertificateCredential copy() {
        // The new wrapper gets its own, empty listener list, so listeners on the original are not
        // carried over.
        return new CertificateCredential(mCertificateCredentialImpl.copy());
    }

    public CertificateCredentialImpl getInternal() {
        return mCertificateCredentialImpl;
    }


    @Override
    public String toJson() {
        // Serializes the impl, not this wrapper, so the output must stay readable by
        // fromJsonInternal, which deserializes into the impl class.
        return JsonUtil.toJson(mCertificateCredentialImpl);
    }

    /**
     * Package-private. Credential.fromJson calls it when the JSON mentions certificate_alias or
     * certificate_path.
     */
    static CertificateCredential fromJsonInternal(String json) {
        // deserialize into implementation class
        CertificateCredentialImpl certificateCredentialImpl = JsonUtil.fromJson(json, CertificateCredentialImpl.class);
        // wrap in public class
        return new CertificateCredential(certificateCredentialImpl);
    }


    private void registerCredentialChangedListener() {
        // The lambda keeps a reference from the impl back to this wrapper.
        mCertificateCredentialImpl.addCredentialChangedListener(event -> notifyCredentialChanged());
    }


    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both delegate to the impl, so two wrappers over equal impls are
        // equal. Keep the two methods consistent.
        if (obj instanceof CertificateCredential)
            return this.mCertificateCredentialImpl.equals(((CertificateCredential) obj).mCertificateCredentialImpl);
        else
            return false;
    }


    @Override
    public int hashCode() {
        return mCertificateCredentialImpl.hashCode();
    }
}
