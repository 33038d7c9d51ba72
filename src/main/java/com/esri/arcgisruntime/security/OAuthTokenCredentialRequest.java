package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Obtains an OAuth-token for a user account. Use this class as part of the OAuth flow.
 * <p>
 * The OAuth flow is initiated by calling the {@link OAuthTokenCredentialRequest#getAuthorizationUrl(String,
 * String, String, long, String) getAuthorizationUrl} static method.
 * </p>
 */
public final class OAuthTokenCredentialRequest {
  /**
   * The URL, client id and redirect URI are kept so execute can attach them to the credential that
   * is returned.
   */
  private final OAuthTokenRequest mRequest;
  private final String mPortalUrl;
  private final String mClientId;
  private final String mRedirectUri;

  /**
   * Creates an OAuth-request for an authorization code.
   *
   * @param baseUrl              the URL to the portal, ex.: http://www.arcgis.com
   * @param requestConfiguration the request configuration
   * @param clientId             the client-id for this instance, obtained from the OAuth client application configuration
   * @param redirectUri          the redirect uri for this instance, obtained from the OAuth client application
   *                             configuration
   * @param authCode             authorization code, can not be empty.
   */
  public OAuthTokenCredentialRequest(String baseUrl, RequestConfiguration requestConfiguration,
                                     String clientId, String redirectUri, String authCode) {
    // An expiration of 0 is passed when the caller gives none.
    this(baseUrl, requestConfiguration, clientId, redirectUri, authCode, 0);
  }

  /**
   * Creates an OAuth-request for an authorization code.
   *
   * @param baseUrl              the URL to the portal, ex.: http://www.arcgis.com
   * @param requestConfiguration the request configuration
   * @param clientId             the client-id for this instance, obtained from the OAuth client application configuration
   * @param redirectUri          the redirect uri for this instance, obtained from the OAuth client application
   *                             configuration
   * @param authCode             authorization code, can not be empty.
   * @param expiration           refresh token expiration
   */
  public OAuthTokenCredentialRequest(String baseUrl, RequestConfiguration requestConfiguration,
                                     String clientId, String redirectUri, String authCode, long expiration) {
    // Null PKCE values produce a plain authorization code request.
    this(baseUrl, requestConfiguration, clientId, redirectUri, authCode, expiration, null, null, null);
  }

  /**
   * Creates an OAuth-request for an authorization code.
   *
   * @param baseUrl              the URL to the portal, ex.: http://www.arcgis.com
   * @param requestConfiguration the request configuration
   * @param clientId             the client-id for this instance, obtained from the OAuth client application configuration
   * @param redirectUri          the redirect uri for this instance, obtained from the OAuth client application
   *                             configuration
   * @param authCode             authorization code, can not be empty.
   * @param expiration           refresh token expiration
   * @param codeVerifier         the Proof Key for Code Exchange code verifier
   * @param codeChallenge        the optional authorization code challenge
   * @param codeChallengeMethod  the optional authorization code challenge method
   */
  public OAuthTokenCredentialRequest(String baseUrl, RequestConfiguration requestConfiguration,
                                     String clientId, String redirectUri, String authCode, long expiration,
                                     String codeVerifier, String codeChallenge, String codeChallengeMethod) {
    // The base URL is rewritten with RequestUtil.https before use. The same rewritten value goes
    // into the request and into mPortalUrl, so later refresh, exchange and revoke calls target the
    // URL used here.
    baseUrl = RequestUtil.https(baseUrl);
    mRequest = new OAuthTokenRequest(new UnknownRemoteResource(baseUrl, null, requestConfiguration),
        clientId, redirectUri, authCode, OAuthTokenRequest.RequestType.AUTH_CODE, expiration,
        codeVerifier, codeChallenge, codeChallengeMethod);

    mPortalUrl = baseUrl;
    mClientId = clientId;
    mRedirectUri = redirectUri;
  }

  /**
   * The token response does not carry the portal URL, client id or redirect URI. They are set on
   * the result here because the credential's refresh, exchange and revoke calls read them. Each
   * setter notifies listeners.
   */
  OAuthTokenCredential execute() throws IOException {
    final OAuthTokenCredential ret = mRequest.execute();
    ret.setPortalUrl(mPortalUrl);
    ret.setClientId(mClientId);
    ret.setRedirectUri(mRedirectUri);

    return ret;
  }

  /**
   * Executes the request asynchronously.
   *
   * @return a future that returns the OAuth-token
   */
  public ListenableFuture<OAuthTokenCredential> executeAsync() {
    // execute runs on the shared pool. An IOException is delivered through the future.
    final ListenableFutureTask<OAuthTokenCredential> futureTask = new ListenableFutureTask<>(
        new Callable<OAuthTokenCredential>() {
          @Override
          public OAuthTokenCredential call() throws IOException {
            return execute();
          }
        }
    );
    ThreadPools.getDefaultExecutorService().execute(futureTask);

    return futureTask;
  }

  /**
   * Returns the URL that initiates OAuth for the app.
   * <p>
   * An OAuth grant page is displayed to users in a web browser, where the web browser is responsible for entering
   * of a user credentials. After entering their credentials, the web browser will redirect the user to the initial
   * URL specified by the host application. The redirect will contain the authCode parameter in its URL query
   * parameters, which the host application is responsible in retrieving.
   * </p>
   *
   * @param baseUrl     the URL to the portal, ex.: http://www.arcgis.com
   * @param clientId    the client-id for this instance, obtained from the OAuth client application configuration
   * @param redirectUri the redirect uri for this instance, obtained from the OAuth client application configuration
   * @param expiration  the expiration of the OAuth-url
   * @return the authentication URL
   */
  public static String getAuthorizationUrl(String baseUrl, String clientId, String redirectUri, long expiration) {
    // The culture defaults to the value from PortalUtil.determineDefaultCulture.
    return getAuthorizationUrl(baseUrl, clientId, redirectUri, expiration, PortalUtil.determineDefaultCulture());
  }

  /**
   * Returns the URL that initiates OAuth for the app.
   * <p>
   * An OAuth grant page is displayed to users in a web browser, where the web browser is responsible for entering
   * of a user credentials. After entering their credentials, the web browser will redirect the user to the initial
   * URL specified by the host application. The redirect will contain the authCode parameter in its URL query
   * parameters, which the host application is responsible in retrieving.
   * </p>
   *
   * @param baseUrl     the URL to the portal, ex.: http://www.arcgis.com
   * @param clientId    the client-id for this instance, obtained from the OAuth client application configuration
   * @param redirectUri the redirect uri for this instance, obtained from the OAuth client application configuration
   * @param expiration  the expiration of the OAuth-url
   * @param culture     e.g. en-GB
   * @return the authentication URL
   */
  public static String getAuthorizationUrl(String baseUrl, String clientId, String redirectUri, long expiration, String
      culture) {
    // A null challenge and null method give an authorization URL without PKCE.
    return getAuthorizationUrl(baseUrl, clientId, redirectUri, expiration, culture, null, null);
  }

  /**
   * Returns the URL that initiates OAuth for the app.
   * <p>
   * An OAuth grant page is displayed to users in a web browser, where the web browser is responsible for entering
   * of a user credentials. After entering their credentials, the web browser will redirect the user to the initial
   * URL specified by the host application. The redirect will contain the authCode parameter in its URL query
   * parameters, which the host application is responsible in retrieving.
   * </p>
   *
   * @param baseUrl             the URL to the portal, ex.: http://www.arcgis.com
   * @param clientId            the client-id for this instance, obtained from the OAuth client application configuration
   * @param redirectUri         the redirect uri for this instance, obtained from the OAuth client application configuration
   * @param expiration          the expiration of the OAuth-url
   * @param culture             e.g. en-GB
   * @param codeChallenge       the optional PKCE authorization code challenge
   * @param codeChallengeMethod the optional PKCE authorization code challenge method
   * @return the authentication URL
   */
  public static String getAuthorizationUrl(String baseUrl, String clientId, String redirectUri, long expiration,
                                            String culture, String codeChallenge,
                                            String codeChallengeMethod) {
    // The base URL is rewritten with RequestUtil.https, as in the constructor, so the
    // authorization URL and the later code exchange use the same base URL.
    baseUrl = RequestUtil.https(baseUrl);
    return OAuthTokenRequest.getAuthorizationUrl(baseUrl, clientId, redirectUri, expiration, culture, codeChallenge,
        codeChallengeMethod);
  }
}
