package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.OAuthRevokeTokenRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.CalendarUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * An OAuth token credential.
 * <p>
 * Use this to get or refresh an OAuth token.
 * </p>
 * <p>
 * A new instance of this class is returned by a call to {@link OAuthTokenCredentialRequest#executeAsync()}.
 * </p>
 */
public final class OAuthTokenCredential extends Credential implements TokenCredential {
  /**
   * 24 hours is 86,400,000 ms, which fits in an int. It is added to a long timestamp, so the sum
   * is computed as a long.
   */
  private static final int TWENTYFOUR_HOURS_IN_MILLISECONDS = 24 * 60 * 60 * 1000;

  /**
   * These three fields take their names from the keys of a token response, as mapped by Gson. All
   * other fields are set locally.
   */
  @SerializedName("access_token")
  private String mAccessToken;
  /**
   * Seconds, not milliseconds. getExpiration multiplies it by 1000.
   */
  @SerializedName("expires_in")
  private long mExpiresIn;
  @SerializedName("refresh_token")
  private String mRefreshToken;

  private long mCreation;
  private String mPortalUrl;
  private String mClientId;
  private String mRedirectUri;
  private long mRefreshTokenExpirationInterval;
  private long mRefreshTokenCreation;
  private boolean mCanExchangeRefreshToken;
  private Token mServerToken;
  private String mCodeVerifier;
  private String mCodeChallenge;
  private String mCodeChallengeMethod;

  {
    // Both clocks start when the object is built, so a credential read from a response counts its
    // lifetime from local creation time.
    mCreation = System.currentTimeMillis();
    mRefreshTokenCreation = System.currentTimeMillis();
  }

  /**
   * Private, so instances only come from token requests or from copy().
   */
  private OAuthTokenCredential() {
  }

  /**
   * Returns the access token.
   */
  public String getAccessToken() {
    return mAccessToken;
  }

  /**
   * Returns the access tokens expiration calculated in seconds from the time it was created (where a value of 60
   * would have expired one minute after the token was retrieved).
   */
  public long getExpiresIn() {
    return mExpiresIn;
  }

  /**
   * Returns the user-name.
   */
  @Override
  public String getUsername() {
    return mUsername;
  }

  /**
   * Returns the access tokens expiration in the form of a calendar object.
   */
  public Calendar getExpiration() {
    // Example: mCreation 1,000,000 ms with expires_in 7200 gives 1,000,000 + 7,200,000 = 8,200,000
    // ms. The multiply is done as a long.
    return CalendarUtil.createCalendarFromTimeInMillis(mCreation + (1000 * mExpiresIn));
  }

  protected void setPortalUrl(String portalUrl) {
    mPortalUrl = portalUrl;

    notifyCredentialChanged();
  }

  protected void setClientId(String clientId) {
    mClientId = clientId;

    notifyCredentialChanged();
  }

  protected void setRedirectUri(String redirectUri) {
    mRedirectUri = redirectUri;

    notifyCredentialChanged();
  }

  /**
   * Returns the token that can be used to get a new access token by calling {@link #refreshToken()}.
   */
  public String getRefreshToken() {
    return mRefreshToken;
  }

  /**
   * Sets the refresh token expiration interval.
   *
   * @param refreshTokenExpirationInterval the refresh token expiration interval.
   */
  public void setRefreshTokenExpirationInterval(long refreshTokenExpirationInterval) {
    mRefreshTokenExpirationInterval = refreshTokenExpirationInterval;

    notifyCredentialChanged();
  }

  /**
   * Gets the refresh token expiration interval.
   *
   * @return the refresh token expiration interval.
   */
  private long getRefreshTokenExpirationInterval() {
    return mRefreshTokenExpirationInterval;
  }

  /**
   * Gets the refresh token exchange date.
   * <p>
   * This is calculated by adding 24 hours to the refresh token creation time.
   * </p>
   *
   * @return the refresh token exchange date.
   */
  private long getRefreshTokenExchangeDate() {
    // Example: a refresh token created at T becomes eligible for exchange at T + 86,400,000 ms.
    return mRefreshTokenCreation + TWENTYFOUR_HOURS_IN_MILLISECONDS;
  }

  /**
   * Obtains a new access token using the refresh token.
   *
   * @return the access token
   */
  public String refreshToken() throws IOException {
    // The request uses the stored portal URL, client id, redirect URI and PKCE values, so these
    // must be set before a refresh.
    final RemoteResource remoteResource = new UnknownRemoteResource(mPortalUrl, null, null);
    final OAuthTokenRequest request = new OAuthTokenRequest(remoteResource, mClientId, mRedirectUri, mRefreshToken,
        OAuthTokenRequest.RequestType.REFRESH_TOKEN, mRefreshTokenExpirationInterval, mCodeVerifier, mCodeChallenge,
        mCodeChallengeMethod);

    // If execute throws, no field changes and listeners are not notified.
    final OAuthTokenCredential oCred = request.execute();

    // token creation
    mCreation = System.currentTimeMillis();
    mAccessToken = oCred.getAccessToken();
    mExpiresIn = oCred.getExpiresIn();

    // refresh token creation
    final Credential newCredential = remoteResource.getCredential();
    if (newCredential instanceof OAuthTokenCredential oAuthTokenCredential) {
      mRefreshToken = oAuthTokenCredential.getRefreshToken();
      mRefreshTokenCreation = System.currentTimeMillis();
    }

    // Listeners are notified once, after both the access token and the refresh token are updated.
    notifyCredentialChanged();

    return mAccessToken;
  }

  /**
   * Asynchronously obtains a new access token using the refresh token.
   *
   * @return a future that completes with the access token
   */
  public ListenableFuture<String> refreshTokenAsync() {
    // Runs refreshToken on the shared pool. An IOException reaches the caller through the future.
    final ListenableFutureTask<String> futureTask = new ListenableFutureTask<>(new Callable<String>() {

      @Override
      public String call() throws IOException {
        return OAuthTokenCredential.this.refreshToken();
      }

    });
    ThreadPools.getDefaultExecutorService().execute(futureTask);

    return futureTask;
  }

  /**
   * Exchanges refresh tokens for a new refresh token.
   *
   * @return true if the exchange was attempted otherwise false
   */
  public boolean exchangeRefreshToken() throws IOException {
    // An exchange needs all three conditions: a negative interval, more than 24 hours since the
    // refresh token was created, and exchange enabled. The flag defaults to false, so by default
    // this returns false.
    if ((getRefreshTokenExpirationInterval() < 0)
        && (getRefreshTokenExchangeDate() < System.currentTimeMillis())
        && canExchangeRefreshToken()) {

      final OAuthTokenRequest request = new OAuthTokenRequest(new UnknownRemoteResource(mPortalUrl, null, null),
          mClientId, mRedirectUri, mRefreshToken, OAuthTokenRequest.RequestType.EXCHANGE_REFRESH_TOKEN,
          mRefreshTokenExpirationInterval, mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);

      // The finally block resets the refresh token clock and notifies listeners even when the
      // request fails. A failed exchange therefore waits another 24 hours, and the IOException
      // still propagates.
      try {
        final OAuthTokenCredential oCred = request.execute();

        // token creation
        mCreation = System.currentTimeMillis();
        mAccessToken = oCred.mAccessToken;
        mExpiresIn = oCred.mExpiresIn;

        // refresh token creation
        mRefreshToken = oCred.mRefreshToken;
      } finally {
        mRefreshTokenCreation = System.currentTimeMillis();

        notifyCredentialChanged();
      }

      return true;
    }

    return false;
  }

  /**
   * Checks the validity of both the access token and its associated refresh token, and if necessary, exchanges
   * the refresh token and refreshes the access token.
   * <p>
   * Note: Synchronous method. Do not call from the UI thread.
   * </p>
   *
   * @return true if either token is modified otherwise false
   */
  public synchronized boolean checkTokensAndRefresh() throws IOException {
    boolean tokenHasChanged = false;

    // The exchange runs first, so a refresh that follows uses the new refresh token.
    if (exchangeRefreshToken()) {
      tokenHasChanged = true;
    }

    if (isAccessTokenExpired()) {
      refreshToken();

      tokenHasChanged = true;
    }

    return tokenHasChanged;
  }

  /**
   * Verifies that the access token has expired.
   *
   * @return true if the access token has expired otherwise false
   */
  public boolean isAccessTokenExpired() {
    // A token counts as expired at its exact expiration instant. With expires_in of 0 it is
    // expired immediately.
    return getExpiration().getTimeInMillis() <= System.currentTimeMillis();
  }

  /**
   * Revokes any issued refresh tokens granted by the OAuth flow.
   *
   * @return a boolean value indicating if the token was revoked successfully.
   */
  public boolean revokeToken() throws IOException {
    final OAuthRevokeTokenRequest request = new OAuthRevokeTokenRequest(new UnknownRemoteResource(mPortalUrl,
        null, null), mClientId, mRefreshToken, OAuthRevokeTokenRequest.TokenType.REFRESH_TOKEN, mCodeVerifier);

    return request.execute();
  }

  /**
   * Returns a value indicating if the app can exchange the refresh token.
   *
   * @return a boolean value indicating if the app can exchange the refresh token.
   */
  private boolean canExchangeRefreshToken() {
    return mCanExchangeRefreshToken;
  }

  /**
   * Sets a value indicating if the app can exchange the refresh token.
   * <p> The default value is `false`. </p>
   *
   * @param canExchangeRefreshToken A boolean value indicating if the app can exchange the refresh token.
   */
  public void setCanExchangeRefreshToken(boolean canExchangeRefreshToken) {
    mCanExchangeRefreshToken = canExchangeRefreshToken;

    notifyCredentialChanged();
  }


  @Override
  public void setToken(Token token) {
    mServerToken = token;

    notifyCredentialChanged();
  }

  @Override
  public Token getToken() {
    // An expired server token is cleared through setToken, so listeners are notified and null is
    // returned.
    if (mServerToken != null) {
      if (mServerToken.getExpires().getTimeInMillis() <= System.currentTimeMillis()) {
        setToken(null);
      }
    }
    return mServerToken;
  }

  /**
   * Sets the parameters required for Proof Key for Code Exchange (PKCE) authentication method.
   * <ul>
   * <li>{@code codeVerifier} - Code Verifier that was used to generate the code challenge.</li>
   * <li>{@code codeChallenge} - Base64 URL encoded SHA-256 hash of the code verifier.</li>
   * <li>{@code codeChallengeMethod} - the code challenge method used.</li>
   * </ul>
   *
   * @param codeVerifier to be used to generate the codeChallange
   * @param codeChallenge Base64 URL encoded SHA-256 hash of the code verifier
   * @param codeChallengeMethod the algorithm used to generate the challenge code
   */
  public void setPKCEParameters(String codeVerifier, String codeChallenge, String codeChallengeMethod) {
    mCodeVerifier = codeVerifier;
    mCodeChallenge = codeChallenge;
    mCodeChallengeMethod = codeChallengeMethod;
    notifyCredentialChanged();
  }

  @Override
  public OAuthTokenCredential copy() {
    // mServerToken is not copied, so the copy starts with no server token.
    final OAuthTokenCredential copy = new OAuthTokenCredential();
    copy.mAccessToken = mAccessToken;
    copy.mUsername = mUsername;
    copy.mExpiresIn = mExpiresIn;
    copy.mRefreshToken = mRefreshToken;
    copy.mCreation = mCreation;
    copy.mPortalUrl = mPortalUrl;
    copy.mClientId = mClientId;
    copy.mRedirectUri = mRedirectUri;
    copy.mRefreshTokenExpirationInterval = mRefreshTokenExpirationInterval;
    copy.mRefreshTokenCreation = mRefreshTokenCreation;
    copy.mCanExchangeRefreshToken = mCanExchangeRefreshToken;
    copy.mCodeVerifier = mCodeVerifier;
    copy.mCodeChallenge = mCodeChallenge;
    copy.mCodeChallengeMethod = mCodeChallengeMethod;
    return copy;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OAuthTokenCredential that = (OAuthTokenCredential) o;
    // Equality includes both creation times, so identical tokens fetched at different moments are
    // unequal. The server token is not compared.
    return mExpiresIn == that.mExpiresIn && mCreation == that.mCreation &&
        mRefreshTokenExpirationInterval == that.mRefreshTokenExpirationInterval &&
        mRefreshTokenCreation == that.mRefreshTokenCreation &&
        mCanExchangeRefreshToken == that.mCanExchangeRefreshToken &&
        Objects.equals(mUsername, that.mUsername) &&
        Objects.equals(mAccessToken, that.mAccessToken) &&
        Objects.equals(mRefreshToken, that.mRefreshToken) &&
        Objects.equals(mPortalUrl, that.mPortalUrl) &&
        Objects.equals(mClientId, that.mClientId) &&
        Objects.equals(mRedirectUri, that.mRedirectUri) &&
        Objects.equals(mCodeVerifier, that.mCodeVerifier) &&
        Objects.equals(mCodeChallenge, that.mCodeChallenge) &&
        Objects.equals(mCodeChallengeMethod, that.mCodeChallengeMethod);
  }

  @Override
  public int hashCode() {
    return Objects.hash(mAccessToken, mUsername, mExpiresIn, mRefreshToken, mCreation, mPortalUrl, mClientId,
        mRedirectUri, mRefreshTokenExpirationInterval, mRefreshTokenCreation, mCanExchangeRefreshToken,
        mCodeVerifier, mCodeChallenge, mCodeChallengeMethod);
  }
}
