package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.util.Check;

import java.net.MalformedURLException;
import java.util.EventObject;
import java.util.Map;

/**
 * The AuthenticationManager is used to handle UserCredential and TlsTrustManager authentication challenges from a
 * secured remote resource.
 */
public final class AuthenticationManager {

    /**
     * Static-only facade. All state lives in AuthenticationManagerImpl, so every setting here
     * applies to the whole process rather than to one resource.
     */
    private AuthenticationManager() {

    }

    /**
     * Sets the authentication challenge handler. This object will receive callbacks
     * whenever authentication challenges occur from remote resources.
     *
     * @param handler the authentication challenge handler
     */
    public static void setAuthenticationChallengeHandler(AuthenticationChallengeHandler handler) {
        // The handler is process-wide and replaces whatever handler was set before.
        AuthenticationManagerImpl.setAuthenticationChallengeHandler(handler);
    }

    /**
     * Gets the challenge handler detecting and responding to authentication challenges to remote resources.
     * <p>
     * This is not necessarily the same challenge handler that was previously set by
     * {@link #setAuthenticationChallengeHandler(AuthenticationChallengeHandler)}.
     * 
     * @return the challenge handler detecting and responding to authentication challenges
     */
    public static AuthenticationChallengeHandler getAuthenticationChallengeHandler() {
        // May return a handler other than the one last passed to the setter.
        return AuthenticationManagerImpl.getAuthenticationChallengeHandler();
    }

    /**
     * Adds the given OAuth configuration.
     *
     * @param oAuthConfiguration the OAuth configuration
     */
    public static void addOAuthConfiguration(OAuthConfiguration oAuthConfiguration) {

        // A null configuration is rejected here, before it reaches the implementation.
        Check.throwIfNull(oAuthConfiguration, "oAuthConfiguration");
        AuthenticationManagerImpl.addOAuthConfiguration(oAuthConfiguration);
    }

    /**
     * Removes the OAuth configuration for the supplied portal url.
     *
     * @param portalUrl the URL used to match an OAuth configuration and credential
     * @return whether a configuration was removed
     * @throws MalformedURLException if the portal URL is not a valid URL
     */
    public static boolean removeOAuthConfiguration(String portalUrl) throws MalformedURLException {
        // Returns false when no configuration matched. An invalid URL raises
        // MalformedURLException.
        return AuthenticationManagerImpl.removeOAuthConfiguration(portalUrl);
    }

    /**
     * Gets the OAuth configuration associated with the supplied portal URL.
     *
     * @param portalUrl the URL used to match an OAuth configuration
     * @return the OAuth configuration
     * @throws MalformedURLException if the portal URL is not a valid URL
     */
    public static OAuthConfiguration getOAuthConfiguration(String portalUrl) throws MalformedURLException {
        // The lookup is keyed by portal URL. An invalid URL raises MalformedURLException.
        return AuthenticationManagerImpl.getOAuthConfiguration(portalUrl);
    }

    /**
     * Clears the current OAuth configuration list.
     */
    public static void clearOAuthConfigurations() {
        // Drops every configuration added through addOAuthConfiguration.
        AuthenticationManagerImpl.clearOAuthConfigurations();
    }

    /**
     * Gets the current self-signed certificate listener.
     *
     * @return the self-signed event listener
     * @see AuthenticationManager
     */
    public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
        // Process-wide. It is shared by all resources rather than scoped to one.
        return AuthenticationManagerImpl.getSelfSignedCertificateListener();
    }

    /**
     * Sets the self-signed event receiver to respond to self-signed event callbacks.
     *
     * @param listener the self-signed event listener
     * @see AuthenticationManager
     */
    public static void setSelfSignedCertificateListener(SelfSignedCertificateListener listener) {
        AuthenticationManagerImpl.setSelfSignedCertificateListener(listener);
    }

    /**
     * Get whether all signers will be trusted.
     *
     * @return whether all signers will be trusted
     */
    public static boolean isTrustAllSigners() {
        // Reflects the single process-wide flag set through setTrustAllSigners.
        return AuthenticationManagerImpl.isTrustAllSigners();
    }

    /**
     * Sets whether all signers will be trusted.
     * 
     * This method should only be used in a development / QA scenario, as it effectively voids the integrity of
     * certificate chain trust and opens the device up to potential attacks, such as man-in-the-middle attacks.
     *
     * @param trustAllSigners whether all signers will be trusted
     */
    public static void setTrustAllSigners(boolean trustAllSigners) {
        // Process-wide. While true, it applies to every connection made through the runtime, not
        // only to one resource.
        AuthenticationManagerImpl.setTrustAllSigners(trustAllSigners);
    }

    /**
     * Clears all trusted Certificate Authority (CA) certificates.
     */
    public static void clearTrustedCertificates() {
        // Affects the process-wide trust store held by the implementation.
        AuthenticationManagerImpl.clearTrustedCertificates();
    }

    /**
     * Stores cached credentials.
     */
    public final static class CredentialCache {

        /**
         * Gets a JSON representation of the credential cache.
         *
         * @return a String containing the JSON-formatted credential cache contents
         */
        public static String toJson() {
            // The cache is a single shared instance. Its JSON can hold credential secrets such as
            // passwords and refresh tokens, the same keys Credential.fromJson looks for.
            return CredentialCacheImpl.getInstance().toJson();
        }

        /**
         * Restores the contents of the credential cache from a JSON-formatted string.
         *
         * @param json JSON-formatted string containing the persisted credential cache
         */
        public static void restoreFromJson(String json) {
            // Input is parsed by the shared cache instance, and the result is visible to every
            // caller of this class.
            CredentialCacheImpl.getInstance().fromJson(json);
        }

        /**
         * Clears the cache removing any stored server context and {@link Credential} pairs.
         */
        public static void clear() {
            CredentialCacheImpl.getInstance().clear();
        }

        /**
         * Removes a credential from the cache and revokes it.
         *
         * @param credential credential to be removed from the cache and revoked
         * @return a future that completes when the credential has been removed and revoked
         */
        public static ListenableFuture<Void> removeAndRevokeCredentialAsync(Credential credential) {
            // A null credential is rejected here, before the cache is touched.
            Check.throwIfNull(credential, "credential");
            return CredentialCacheImpl.getInstance().removeAndRevokeCredentialAsync(credential);
        }


        /**
         * Removes all cached Credentials and revokes them. The returned future will contain a
         * map of credentials that failed to be revoked and their failure exceptions.
         *
         * @return a future containing the credentials that failed to be revoked and their exceptions
         */
        public static ListenableFuture<Map<Credential, Exception>> removeAndRevokeAllCredentialsAsync() {
            // The future's map lists only failures, so an empty map means every credential was
            // revoked.
            return CredentialCacheImpl.getInstance().removeAndRevokeAllCredentialsAsync();
        }

        /**
         * Adds a {@link CredentialCacheChangedListener} that will be called whenever the cache contents change.
         *
         * @param listener the listener
         */
        public static void addCredentialCacheChangedListener(CredentialCacheChangedListener listener) {
            // Listeners are held by the shared cache and are called for any change to its
            // contents.
            CredentialCacheImpl.getInstance().addCredentialCacheChangedListener(listener);
        }

        /**
         * Removes a previously added {@link CredentialCacheChangedListener}.
         *
         * @param listener a previously added {@link CredentialCacheChangedListener} to remove
         * @return whether a previously added listener was removed
         */
        public static boolean removeCredentialCacheChangedListener(CredentialCacheChangedListener listener) {
            return CredentialCacheImpl.getInstance().removeCredentialCacheChangedListener(listener);
        }

        /**
         * Credential cache event raised to a subscribed listener. Returned to the listener whenever the contents of the
         * cache change.
         */
        public static final class CredentialCacheChangedEvent extends EventObject {

            /**
             * Constructs the event. It has no meaningful source, so {@link #getSource()} returns null.
             */
            public CredentialCacheChangedEvent() {
                // EventObject throws IllegalArgumentException for a null source, so a placeholder
                // object is passed. The override below hides it.
                super(new Object());
            }

            @Override
            public Object getSource() {
                // Always null, whatever was passed to the super constructor.
                return null;
            }
        }

        /**
         * Listener interface to detect updates to the credential cache contents.
         */
        public interface CredentialCacheChangedListener {

            /**
             * Event raised when the credential cache contents change.
             *
             * @param credentialCacheChangedEvent the credential cache change event
             */
            void credentialCacheChanged(CredentialCacheChangedEvent credentialCacheChangedEvent);
        }

        /**
         * Gets the persistence option for {@link Credential} objects added to the credential cache.
         *
         * @return the persistence value
         */
        public static CredentialPersistence getPersistence() {
            // Process-wide setting read from the implementation, not from any one cache instance.
            return CredentialCacheImpl.getPersistence();
        }

        /**
         * Sets the persistence option for {@link Credential} objects added to the credential cache.
         *
         * @param credentialPersistence the desired persistence value
         */
        public static void setPersistence(CredentialPersistence credentialPersistence) {
            // Process-wide. It governs persistence of credentials added to the cache.
            CredentialCacheImpl.setPersistence(credentialPersistence);
        }

        /**
         * Gets the credential for a server context from the credential cache.
         *
         * @param serverContext the server context
         * @return the credential for the server context
         */
        public static Credential getCredential(String serverContext) {
            // Keyed by the server context string.
            return CredentialCacheImpl.getInstance().getCredential(serverContext);
        }
    }
}
