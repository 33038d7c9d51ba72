package com.esri.arcgisruntime.security;

import java.util.Objects;

/**
 * A map of the {@link Credential} for a server context.
 */
public final class CredentialCacheEntry {

    private final String mServerContext;
    private final Credential mCredential;

    /**
     * Creates a new credential cache entry.
     *
     * @param serverContext the server context
     * @param credential the credential
     */
    public CredentialCacheEntry(String serverContext, Credential credential) {
        // Neither value is checked. Nulls are handled by the Objects calls in equals and hashCode.
        mServerContext = serverContext;
        mCredential = credential;
    }

    /**
     * Gets the credential.
     * @return the credential
     */
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * Gets the current server context.
     * @return the server context
     */
    public String getServerContext() {
        return mServerContext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, not a subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CredentialCacheEntry that = (CredentialCacheEntry) o;
        // Credential equality follows the credential's own equals. CertificateCredential, for
        // example, compares its impl.
        return Objects.equals(mServerContext, that.mServerContext)
                && Objects.equals(mCredential, that.mCredential);
    }

    @Override
    public int hashCode() {

        return Objects.hash(mServerContext, mCredential);
    }
}
