/*
 * Exchanges an authorization code or a refresh token for an OAuth token credential at the portal's
 * oauth2/token endpoint, and separately builds the browser authorization URL that yields the code.
 * The constructor normalizes the redirect URI and stores the rest. generateRequest checks the code
 * or token and builds the form parameters for the chosen grant type. execute fetches the reply,
 * parses it into an OAuthTokenCredential, then sets the refresh-token expiration and PKCE values
 * on it. The static getAuthorizationUrl shares only checkRedirectUri and the default redirect URI
 * with the instance path.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class OAuthTokenRequest extends PortalRequest<OAuthTokenCredential> {

  /**
   * AUTH_CODE sends mParameter as the code; the other two both send a refresh token and differ
   * only in the grant_type value.
   */
  public enum RequestType {
    AUTH_CODE,
    REFRESH_TOKEN,
    EXCHANGE_REFRESH_TOKEN
  }

  private static final String AUTHORIZATION_ENDPOINT = "%s/sharing/rest/oauth2/authorize?client_id=%s" +
      "&hideCancel=false&response_type=code&redirect_uri=%s%s%s%s";
  /**
   * Used wherever the caller passes a null or empty redirect URI, in both the token request and
   * the authorization URL.
   */
  private static final String DEFAULT_REDIRECT_URI = "urn:ietf:wg:oauth:2.0:oob";

  private static final String GRANT_TYPE = "grant_type";
  private static final String REFRESH_TOKEN = "refresh_token";
  private static final String EXCHANGE_REFRESH_TOKEN = "exchange_refresh_token";

  private static final String OAUTH_TOKEN_ENDPOINT = "%s/sharing/rest/oauth2/token";

  private final String mClientId;
  /**
   * The authorization code or the refresh token, depending on mRequestType; generateRequest throws
   * if it is null or empty.
   */
  private final String mParameter;
  private final String mRedirectUri;
  private final RequestType mRequestType;
  /**
   * Copied onto the parsed credential as its refresh-token expiration interval.
   */
  private final long mExpiration;
  private final String mCodeVerifier;
  private final String mCodeChallenge;
  private final String mCodeChallengeMethod;

  public OAuthTokenRequest(RemoteResource remoteResource, String clientId, String redirectUri,
                           String parameter, RequestType requestType, long expiration, String codeVerifier,
                           String codeChallenge, String codeChallengeMethod) {

    //last argument depends on whether a PKCE code verifier was given
    super(remoteResource, null, true, null,
        StringUtil.isNotNullOrEmpty(codeVerifier));

    mClientId = clientId;
    // Normalized here so redirect_uri is never sent empty.
    mRedirectUri = checkRedirectUri(redirectUri);
    mParameter = parameter;
    mRequestType = requestType;
    mExpiration = expiration;
    mCodeVerifier = codeVerifier;
    mCodeChallenge = codeChallenge;
    mCodeChallengeMethod = codeChallengeMethod;
  }

  //gets OAuth access token from portal
  @Override
  public OAuthTokenCredential execute() throws IOException {

    String json = fetchStringResponseWithRetries();
    OAuthTokenCredential oAuthTokenCredential = JsonUtil.fromJson(json, OAuthTokenCredential.class);
    // Applied after parsing so the returned credential carries this request's expiration and PKCE
    // values.
    oAuthTokenCredential.setRefreshTokenExpirationInterval(mExpiration);
    oAuthTokenCredential.setPKCEParameters(mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);

    return oAuthTokenCredential;
  }

  @Override
  protected Request generateRequest() throws IOException {

    // Fails before any parameter is built, and the message names the missing value, e.g.
    // EXCHANGE_REFRESH_TOKEN gives "Refresh token cannot be null or empty."
    if (StringUtil.isNullOrEmpty(mParameter)) {
      String type = "";
      switch (mRequestType) {
        case AUTH_CODE:
          type = "Authorization code";
          break;
        case REFRESH_TOKEN:
        case EXCHANGE_REFRESH_TOKEN:
          type = "Refresh token";
          break;
      }
      throw new IllegalArgumentException(type + " cannot be null or empty.");
    }

    List<NameValuePair> params = new ArrayList<>();
    params.add(new BasicNameValuePair("client_id", mClientId));
    params.add(new BasicNameValuePair("redirect_uri", mRedirectUri));
    switch (mRequestType) {
      case AUTH_CODE:
        params.add(new BasicNameValuePair(GRANT_TYPE, "authorization_code"));
        params.add(new BasicNameValuePair("code", mParameter));
        break;
      case REFRESH_TOKEN:
        params.add(new BasicNameValuePair(GRANT_TYPE, REFRESH_TOKEN));
        // getRefreshToken may swap in the refresh token held by the resource's current credential.
        params.add(new BasicNameValuePair(REFRESH_TOKEN, getRefreshToken()));
        break;
      case EXCHANGE_REFRESH_TOKEN:
        params.add(new BasicNameValuePair(GRANT_TYPE, EXCHANGE_REFRESH_TOKEN));
        params.add(new BasicNameValuePair(REFRESH_TOKEN, getRefreshToken()));
        break;
      default:
        throw new UnsupportedOperationException("Not implemented");
    }

    // Added only when a verifier was given, the same test that sets the last super constructor
    // argument.
    if (StringUtil.isNotNullOrEmpty(mCodeVerifier)) {
      params.add(new BasicNameValuePair("code_verifier", mCodeVerifier));
    }

    return createRequest(params, true);
  }

  /**
   * Prefers the refresh token of the resource's current OAuth credential, and falls back to
   * mParameter when that credential is absent, of another type, or has a null or empty token.
   */
  private String getRefreshToken() {
    String refreshToken = mParameter;
    Credential credential = mRemoteResource.getCredential();
    if (credential instanceof OAuthTokenCredential) {
      OAuthTokenCredential oAuthTokenCredential = (OAuthTokenCredential) credential;
      String newRefreshToken = oAuthTokenCredential.getRefreshToken();
      if (StringUtil.isNotNullOrEmpty(newRefreshToken)) {
        refreshToken = newRefreshToken;
      }
    }
    return refreshToken;
  }

  @Override
  protected String buildUrl() {
    return String.format(OAUTH_TOKEN_ENDPOINT, mBaseUrl);
  }

  public static String getAuthorizationUrl(String baseUrl, String clientId, String redirectUri, long expiration,
      String culture, String codeChallenge, String codeChallengeMethod) {

    // Zero omits the parameter; e.g. 20160 yields "&expiration=20160".
    String expirationString = expiration != 0 ? "&expiration=" + String.valueOf(expiration) : "";
    String localeString = StringUtil.isNotNullOrEmpty(culture) ? "&locale=" + culture : "";

    //provide code challenge if it was set
    if (StringUtil.isNotNullOrEmpty(codeChallenge)) {
      codeChallenge = "&code_challenge=" + codeChallenge +
          "&code_challenge_method=" + codeChallengeMethod;
    } else {
      codeChallenge = "";
    }

    redirectUri = checkRedirectUri(redirectUri);

    //encode redirect URI
    if (!redirectUri.contains("%")) {
      try {
        redirectUri = URLEncoder.encode(redirectUri, "UTF-8");
      } catch (UnsupportedEncodingException e) {

      }
    }

    // The last three slots take the optional fragments built above, each either empty or starting
    // with '&', so options that were not given add nothing to the URL.
    return String.format(AUTHORIZATION_ENDPOINT, RequestUtil.https(StringUtil.removeTrailingSlash(baseUrl)), clientId,
        redirectUri, expirationString, localeString, codeChallenge);
  }

  private static String checkRedirectUri(String redirectUri) {
    return StringUtil.isNotNullOrEmpty(redirectUri) ? redirectUri : DEFAULT_REDIRECT_URI;
  }
}
