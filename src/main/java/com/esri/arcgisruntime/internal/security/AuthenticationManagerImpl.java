package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.io.handler.EasyTrustManager;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedCertificateListener;
import com.esri.arcgisruntime.security.SelfSignedResponse;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Manages authorization and authentication.
 */
public final class AuthenticationManagerImpl {
  // authentication challenge handler
  private static AuthenticationChallengeHandler sHandler;

  // cache all portal servers' OAuth configuration
  private static final Map<String, OAuthConfiguration> sOAuthConfigs = Collections.synchronizedMap(new HashMap<>());

  // map of pending requests by thread identifier and their pending-cancellation state
  private static final ConcurrentHashMap<Long, AuthenticationChallengeWrapper> sPendingChallenges = new ConcurrentHashMap<>();

  // lock for sequentially issuing the queued challenges
  private static final Object CHALLENGE_LOCK = new Object();

  /**
   * Sets the authentication challenge handler. Applications implement this handler
   * to prompt the user to reply to access challenges.
   * @param handler the authentication challenge handler
   */
  public static void setAuthenticationChallengeHandler(AuthenticationChallengeHandler handler) {
    sHandler = handler;
  }

  /**
   * Gets the authentication challenge handler.
   * @return the authentication challenge handler
   */
  public static AuthenticationChallengeHandler getAuthenticationChallengeHandler() {
    return sHandler;
  }

  /**
   * Adds OAuth configuration.
   * @param oAuthConfiguration the {@link OAuthConfiguration} instance
   */
  public static void addOAuthConfiguration(OAuthConfiguration oAuthConfiguration) {
    // Stored under getPortalUrl() exactly as given, while lookup and removal normalize the URL to
    // its server context, so an entry matches only if its key is already in that form. A null
    // portal URL stores it under the null key, which getOAuthConfiguration checks first as the
    // global configuration.
    sOAuthConfigs.put(oAuthConfiguration.getPortalUrl(), oAuthConfiguration);
  }

  /**
   * Removes OAuth configuration.
   * @param portalUrl unique identifier
   * @return true if removed, otherwise false
   * @throws MalformedURLException if the processed URL is not valid
   */
  public static boolean removeOAuthConfiguration(String portalUrl) throws MalformedURLException {
    // A null URL is passed through unchanged so the global, null-keyed configuration can be
    // removed.
    String removalUrl = portalUrl;

    if (portalUrl != null) {
      // The trailing slash is stripped before deriving the server context, so "…/portal/" and
      // "…/portal" remove the same entry.
      removalUrl = RequestUtil.getServerContext(new URL(StringUtil.removeTrailingSlash(portalUrl)));
    }

    return sOAuthConfigs.remove(removalUrl) != null;
  }

  /**
   * Gets OAuth configuration.
   * @param portalUrl unique identifier
   * @return {@link OAuthConfiguration} instance
   * @throws MalformedURLException if the processed URL is not valid
   */
  public static OAuthConfiguration getOAuthConfiguration(String portalUrl) throws MalformedURLException {
    // A global configuration, if present, always wins over any per-portal entry.
    OAuthConfiguration ret = sOAuthConfigs.get(null); // global OAuth configuration

    // A null or empty URL can only ever yield the global configuration.
    if (ret == null && StringUtil.isNotNullOrEmpty(portalUrl)) {
      // no global configuration, so look up the one for the portal's server context
      String key = RequestUtil.getServerContext(new URL(StringUtil.removeTrailingSlash(portalUrl)));
      ret = sOAuthConfigs.get(key);
    }

    return ret;
  }

  /**
   * Clears OAuth configurations list.
   */
  public static void clearOAuthConfigurations() {
    sOAuthConfigs.clear();
  }

  /**
   * Issues a new authentication challenge. Challenges are handled one at a time; a cached
   * response for the challenge's server is reused if available, otherwise the challenge
   * handler, if set, is invoked.
   *
   * @param authenticationChallenge the {@link AuthenticationChallenge} to issue
   * @return the {@link AuthenticationChallengeResponse}, or null if the challenge was cancelled
   *   or no response was provided
   */
  public static AuthenticationChallengeResponse issue(AuthenticationChallenge authenticationChallenge) {
    // Registered before waiting on the lock, so a challenge answered meanwhile on another thread
    // can mark this one cancelled. The map is keyed by thread id, so each thread has at most one
    // pending entry.
    sPendingChallenges.put(Thread.currentThread().getId(), new AuthenticationChallengeWrapper(authenticationChallenge));

    AuthenticationChallengeResponse response = null;

    // use a lock synchronize the requests (i.e. queue them sequentially).
    synchronized (CHALLENGE_LOCK) {
      // update pending requests with current thread
      AuthenticationChallengeWrapper challengeWrapper = sPendingChallenges.remove(Thread.currentThread().getId());
      AuthenticationChallenge challenge = challengeWrapper.getAuthenticationChallenge();

      // return if the current pending request is cancelled
      if (challengeWrapper.isCancelled()) {
        return null;
      }

      // Null when the resource URI is missing or malformed. A null context skips both the cache
      // and cascading cancellation.
      final String serverContext = getServerContext(challenge);
      response = getResponseForChallenge(serverContext, challenge);

      if (response == null) {
        // non-cached response - invoke challenge handler, if set
        AuthenticationChallengeHandler handler = sHandler;
        if (handler != null) {
          // The handler runs while CHALLENGE_LOCK is held, so every other issuing thread waits
          // until it returns.
          response = handler.handleChallenge(challenge);
        }

        // cache response
        cacheResponse(serverContext, challenge, response);

        // check whether the user cancelled any pending requests handler (queued)
        if (response == null || response.getAction() == AuthenticationChallengeResponse.Action.CANCEL) {
          // A refusal for one server cancels its queued challenges, so the handler is not invoked
          // again for each of them.
          checkQueuedChallengesForCancellation(serverContext);
        }
      }
    }

    return response;
  }

  /**
   * Marks queued challenges whose resource URI contains the server context, ignoring case, as
   * cancelled. Called only while holding CHALLENGE_LOCK.
   */
  private static void checkQueuedChallengesForCancellation(String serverContext) {
    if (serverContext == null) {
      return; // no server context to match queued challenges against
    }
    for (AuthenticationChallengeWrapper wrapper : sPendingChallenges.values()) {
      final AuthenticationChallenge challenge = wrapper.getAuthenticationChallenge();
      if (challenge.getRemoteResource() != null && challenge.getRemoteResource().getUri() != null &&
          challenge.getRemoteResource().getUri().toLowerCase(Locale.ENGLISH).contains(serverContext.toLowerCase(Locale.ENGLISH))) {
        wrapper.setCancelled(true);
      }
    }
  }

  /**
   * Gets the {@link SelfSignedCertificateListener} that handles trusting a self-signed CA.
   * @return the registered {@link SelfSignedCertificateListener}
   */
  public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
    return EasyTrustManager.getSelfSignedCertificateListener();
  }

  /**
   * Sets the {@link SelfSignedCertificateListener} that handles trusting a self-signed CA.
   * @param listener  the {@link SelfSignedCertificateListener}
   * */
  public static void setSelfSignedCertificateListener(SelfSignedCertificateListener listener) {
    EasyTrustManager.setSelfSignedCertificateListener(listener);
  }

  /**
   * Gets a value indicating whether to trust all signers.
   * @return true if all signers are trusted, otherwise false
   */
  public static boolean isTrustAllSigners() {
    return EasyTrustManager.isTrustAllSigners();
  }

  /**
   * Sets a value indicating whether to trust all signers.
   * @param trustAllSigners bool indicating whether to trust all signers
   */
  public static void setTrustAllSigners(boolean trustAllSigners) {
    EasyTrustManager.setTrustAllSigners(trustAllSigners);
  }

  /**
   * Clears cached trusted Certificates, including any ones added by the TrustManager
   * during a session.
   */
  public static void clearTrustedCertificates() {
    EasyTrustManager.clearCertSession();
  }

  /**
   * Support for Certificate based Mutual Authentication using the java keystore formats.
   * When present, every HTTPS request will use this certificate
   * as a client certificate.
   *
   * @param clientCertStore  Client certificate keystore
   * @param clientStorePass  Password to access the client keystore
   * @param serverTrustStore Server trust keystore
   * @throws IOException file not found or password is invalid
   */
  public static void setKeyStores(KeyStore clientCertStore, String clientStorePass, KeyStore serverTrustStore) throws IOException {
    HttpHandler.setKeyStores(clientCertStore, clientStorePass, serverTrustStore);
  }

  /**
   * Clear client keystore for Mutual Authentication using the java keystore formats.
   * Every HTTPS request will no longer use this certificate
   * as a client certificate.
   * @throws IOException in the case of an IO failure.
   */
  public static void clearKeyStores() throws IOException {
    HttpHandler.clearKeyStores();

    //reset server auth map if any cert based auth is dropped. This will force reauth
    RequestUtil.clearAuthMap(AuthenticationType.CERTIFICATE);
  }

  /**
   * Returns null when the challenge, its resource or its URI is missing, or when the URI is
   * malformed. Callers treat null as "not cacheable".
   */
  private static String getServerContext(AuthenticationChallenge challenge) {
    String serverContext = null;
    try {
      if (challenge != null && challenge.getRemoteResource() != null &&
          StringUtil.isNotNullOrEmpty(challenge.getRemoteResource().getUri())) {
        serverContext = RequestUtil.getServerContext(new URL(challenge.getRemoteResource().getUri()));
      }
    }
    catch (MalformedURLException mue) {
     /* ignore */
    }

    return serverContext;
  }

  private static AuthenticationChallengeResponse getResponseForChallenge(String serverContext, AuthenticationChallenge challenge) {
    // OAuth approve challenges are never answered from the cache; cacheResponse likewise never
    // stores them.
    if (StringUtil.isNullOrEmpty(serverContext) || challenge == null || challenge.isOAuthApproveChallenge()) {
      return null; // cannot obtain response if server context or challenge is missing
    }

    AuthenticationChallengeResponse response = null;

    switch (challenge.getType()) {
      // reuse the cached self-signed response, if any
      case SELF_SIGNED_CHALLENGE: {
        // The cached self-signed decision is looked up by the challenge's exception, not by the
        // server context.
        SelfSignedResponse ssrResponse = EasyTrustManager.getCachedSelfSignedResponse(challenge.getException());
        if (ssrResponse != null) {
          response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_SELF_SIGNED_RESPONSE, ssrResponse);
        }
      }
      break;

      // reuse the stored certificate
      case CERTIFICATE_CHALLENGE: {
        Credential credential = CredentialCacheImpl.getInstance().getCredential(serverContext);
        if (credential != null) {
          response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, credential);
        }
      }
      break;

      // use the stored custom credential to authenticate again
      case USER_CREDENTIAL_CHALLENGE: {
        Credential credential = CredentialCacheImpl.getInstance().getCredential(serverContext);
        if (credential != null) {
          response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, credential);
        }
      }
      break;

      // use stored OAuth token credential if valid otherwise authenticate again
      case OAUTH_CREDENTIAL_CHALLENGE: {
        Credential credential = CredentialCacheImpl.getInstance().getCredential(serverContext);
        // An expired token yields null, so the handler is asked again.
        if (credential != null && credential instanceof OAuthTokenCredential) {
          OAuthTokenCredential oAuthTokenCredential = (OAuthTokenCredential) credential;
          if (!oAuthTokenCredential.isAccessTokenExpired()) {
            response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, credential);
          }
        }
      }
    }

    return response;
  }

  private static void cacheResponse(String serverContext, AuthenticationChallenge challenge, AuthenticationChallengeResponse response) {
    if (StringUtil.isNullOrEmpty(serverContext) || challenge == null || response == null || challenge.isOAuthApproveChallenge()) {
      return; // cannot cache response if server context, challenge or response is missing
    }

    switch (response.getAction()) {
      case CONTINUE_WITH_SELF_SIGNED_RESPONSE:
        // save to SelfSignedCertificateListener for future usage
        SelfSignedResponse ssr = (SelfSignedResponse)response.getParam();
        EasyTrustManager.handleChallengeResponse(challenge.getException(), ssr);
        break;
      case CONTINUE_WITH_CREDENTIAL:
      case CONTINUE_AFTER_APPLYING_CLIENT_CERT:
        // save credential for future usage.
        Credential credential = (Credential)response.getParam();
        // getRemoteResource() is non-null on this path, because a non-empty serverContext is
        // produced only when the resource exists.
        CredentialCacheImpl.getInstance().cacheCredential(serverContext, credential);

        // apply the credential to the challenged resource
        challenge.getRemoteResource().setCredential(credential);
        break;
      // Nothing is cached, so the next challenge for this server goes to the handler again.
      default: // CANCEL or CONTINUE_WITH_DEFAULT_HANDLING
    }
  }

  /**
   * Wrapped authentication challenge with a pending-cancellation flag.
   */
  private final static class AuthenticationChallengeWrapper {
    private final AuthenticationChallenge mAuthenticationChallenge;
    /**
     * Written and read only while CHALLENGE_LOCK is held.
     */
    private boolean mIsCancelled = false;

    public AuthenticationChallengeWrapper(AuthenticationChallenge challenge) {
      mAuthenticationChallenge = challenge;
    }

    public AuthenticationChallenge getAuthenticationChallenge() {
      return mAuthenticationChallenge;
    }

    public void setCancelled(boolean isCancelled) {
      mIsCancelled = isCancelled;
    }

    public boolean isCancelled() {
      return mIsCancelled;
    }
  }
}
