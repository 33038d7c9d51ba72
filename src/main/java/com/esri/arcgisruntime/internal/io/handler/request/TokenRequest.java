package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreURLUtils;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.net.SocketException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.hc.client5.http.ConnectTimeoutException;
import org.apache.hc.client5.http.HttpHostConnectException;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Obtains a token for the resource's credential by POSTing form fields to a generateToken
 * endpoint, trying other endpoints and protocols as failures come in. A successful TokenCredential
 * result may be stored in the credential cache.
 */
public class TokenRequest extends BaseRequest {
  private static final String TOKEN_ENDPOINT = "%s/sharing/rest/generateToken";
  private static final String ALT_ENDPOINT = "%s/tokens/generateToken";
  private static final Object LOCK = new Object();

  /**
   * Default Token Timeout
   *
   * When the token expiration is this value, no 'expiration' parameter is included in the token request.
   */
  public static final int DEFAULT_TOKEN_EXPIRATION_VALUE = 0;
  public static final int MAX_TOKEN_EXPIRATION_INTERVAL = 1440;

  private static int sExpiration = DEFAULT_TOKEN_EXPIRATION_VALUE;

  private final boolean mIsCachingToken;

  private final String mTokenServiceUrl;
  private final FederatedCredential mFederatedCredential;

  public TokenRequest(RemoteResource remoteResource, String baseUrl, String federatedTokenServiceUrl,
      FederatedCredential federatedCredential, boolean isCachingToken) throws IllegalArgumentException {
    super(null, remoteResource, baseUrl);
    // Every form field and the cache lookup depend on a credential, so a resource without one is
    // rejected at construction.
    if (mRemoteResource.getCredential() == null) {
      throw new IllegalArgumentException("Credentials must not be null");
    }

    mTokenServiceUrl = federatedTokenServiceUrl;
    mFederatedCredential = federatedCredential;

    mIsCachingToken = isCachingToken;
  }

  @Override
  public Token execute() throws IOException {
    Token token;

    // See if this server's token is already in the cache
    CredentialCacheImpl cache = CredentialCacheImpl.getInstance();
    token = cache.getCachedToken(mServerContext, mRemoteResource.getCredential());

    // Return the cached token if found
    if (token != null) {
      return token;
    }

    // LOCK is static, so token generation for every server runs one request at a time. The nested
    // federating-portal request in generateFormFields runs on the same thread while holding the
    // lock, and Java monitors are reentrant, so it does not deadlock.
    synchronized (LOCK) {
      // Check that another thread hasn't already cached the token
      token = cache.getCachedToken(mServerContext, mRemoteResource.getCredential());

      // Return the cached token if found
      if (token != null) {
        return token;
      }

      // The first attempt is the Portal endpoint over https; changeProtocolAndEndpoint walks the
      // remaining combinations.
      boolean retry = true;
      String responseString = null;
      String endpoint = TOKEN_ENDPOINT;
      boolean https = true;
      boolean didAuth = false;

      // We haven't determined if this is an ArcGIS Server or Portal for ArcGIS service, so try them and pay attention
      // to error responses.
      while (retry) {
        Credential credential = mRemoteResource.getCredential();
        try {
          Request request = generateRequest(endpoint, https);
          responseString = getResponseFetcher().fetchStringResponse(request);
          retry = false;
        } catch (IOException ioe) {
          if (ioe instanceof HttpResponseException) {
            HttpResponseException hre = (HttpResponseException) ioe;
            int status = hre.getStatusCode();

            // Not Found.
            if (status == 404) {
              ProtocolAndEndpointAction ret = changeProtocolAndEndpoint(https, endpoint);
              retry = ret.isRetry();
              https = ret.isHttps();
              endpoint = ret.getEndpoint();
              // Unauthorized
            } else if (status == 401) {
              // On the first 401, HttpHandler.auth is tried and retry stays true, so the same
              // request is resent. A second 401 after that raises the auth challenge. didAuth is
              // then cleared, so a later 401 tries auth again first.
              if(didAuth){
                retry = issueAndHandleAuthChallenge(ioe);
                didAuth = false;
              } else{
                didAuth = HttpHandler.auth(mHostname, credential);
              }
              // Forbidden. Authenticated but user may be unlicensed or locked.
            } else if (status == 403) {
              retry = issueAndHandleAuthChallenge(ioe);
            } else {
              retry = false;
            }
          } else if (ioe instanceof HttpHostConnectException || ioe instanceof ConnectTimeoutException) {
            // Could not connect, try another protocol or endpoint
            ProtocolAndEndpointAction ret = changeProtocolAndEndpoint(https, endpoint);
            retry = ret.isRetry();
            https = ret.isHttps();
            endpoint = ret.getEndpoint();
          } else {
            // Bad things are happening
            if (ioe instanceof SocketException) {
              // It's a socket exception... Maybe try http, unless the server was addressed over https
              if (https && isHttpFallbackAllowed()) {
                // Force try http once
                https = false;
              } else {
                // Already tried both
                retry = false;
              }
            } else {
              // Only authentication failures mark the credential invalid before the challenge is
              // raised; other errors leave its cache state alone.
              if (RequestUtil.isAuthException(ioe, this)) {
                cache.validateCredential(mServerContext, credential, CredentialCacheImpl.CredentialCacheValidity.INVALID);
              }

              retry = issueAndHandleAuthChallenge(ioe);
            }

          }

          // The original exception is rethrown once no further attempt is planned.
          if (!retry) {
            throw ioe;
          }
        }
      }

      // A token was received, parse it and store if it is not null
      token = JsonUtil.fromJson(responseString, Token.class);

      // A null parse result is returned as is and is never cached.
      if (token != null) {
        Credential credential = mRemoteResource.getCredential();
        // When we authenticate a token-based credential, we set the full token information included in the response
        // on the credential for future use.
        if (credential instanceof TokenCredential) {
          TokenCredential tokenCredential = (TokenCredential) credential;
          tokenCredential.setToken(token);

          // The nested federating request passes false here, so its token is set on the credential
          // but not validated in the cache.
          if (mIsCachingToken) {
            cache.validateCredential(mServerContext, credential, CredentialCacheImpl.CredentialCacheValidity.VALID);
          }
        }
      }

      return token;
    }
  }

  /**
   * Fallback order is https TOKEN, then https ALT, then http TOKEN (only if http fallback is
   * allowed), then http ALT, then stop. An explicit token service URL ignores endpoint and
   * protocol, so retrying it would repeat the same request.
   */
  private ProtocolAndEndpointAction changeProtocolAndEndpoint(boolean https, String endpoint) {
    boolean retRetry = true;
    boolean retHttps = https;
    String retEndpont = endpoint;
    if (StringUtil.isNotNullOrEmpty(mTokenServiceUrl)) {
      // Not applicable, will always use mTokenServiceUrl to generate Token
      retRetry = false;
    } else {
      if (https && TOKEN_ENDPOINT.equals(endpoint)) {
        // Try ALT_ENDPOINT
        retEndpont = ALT_ENDPOINT;
      } else if (https && ALT_ENDPOINT.equals(endpoint)) {
        if (isHttpFallbackAllowed()) {
          // Already tried ALT_ENDPOINT. Try TOKEN_ENDPOINT, but with http this time
          retHttps = false;
          retEndpont = TOKEN_ENDPOINT;
        } else {
          // The server was addressed over https, so do not try http
          retRetry = false;
        }
      } else if (!https && TOKEN_ENDPOINT.equals(endpoint)) {
        // Try ALT_ENDPOINT
        retEndpont = ALT_ENDPOINT;
      } else if (!https && ALT_ENDPOINT.equals(endpoint)) {
        // Already tried all options
        retRetry = false;
      }
    }

    return new ProtocolAndEndpointAction(retRetry, retHttps, retEndpont);
  }

  /**
   * execute builds requests through its own loop. This default uses the first combination:
   * TOKEN_ENDPOINT over https.
   */
  @Override
  protected Request generateRequest() throws IOException {
    return generateRequest(TOKEN_ENDPOINT, true);
  }

  /**
   * http is allowed only when the base URL, or the federating URL for a federated credential, is
   * not https. The check is case-insensitive and ignores leading whitespace. A null URL allows it.
   */
  private boolean isHttpFallbackAllowed() {
    String baseUrl = mBaseUrl;
    Credential credential = getCredential();
    if (credential instanceof FederatedCredential) {
      baseUrl = ((FederatedCredential) credential).getFederatingUrl();
    }
    return baseUrl == null || !baseUrl.trim().toLowerCase(Locale.ROOT).startsWith("https:");
  }

  private Request generateRequest(String tokenEndpoint, boolean https) throws IOException {
    String url;
    // An explicit token service URL wins, and tokenEndpoint and https are ignored.
    if (StringUtil.isNotNullOrEmpty(mTokenServiceUrl)) {
      // Use the explicitly provided Token URL
      url = mTokenServiceUrl;
    } else {
      url = buildUrl(tokenEndpoint, https);
    }

    Request request = Request.createPost(url).bodyForm(generateFormFields());
    request = request.applyRequestConfiguration(getRequestConfiguration());

    return request;
  }

  private String buildUrl(String endpoint, boolean https) {
    String baseUrl = CoreURLUtils.getServerContext(mBaseUrl);
    Credential credential = getCredential();
    if (credential instanceof FederatedCredential) {
      baseUrl = ((FederatedCredential) credential).getFederatingUrl();
    }

    // A null base becomes an empty string, so a URL is still formatted from only the scheme
    // handling and the endpoint path.
    if (baseUrl == null) {
      baseUrl = "";
    }

    String url = https ? RequestUtil.https(baseUrl) : RequestUtil.http(baseUrl);

    return String.format(endpoint, url);
  }

  @Override
  protected String buildUrl() {
    throw new UnsupportedOperationException(
        "TokenRequest has a specific scheme for building URLs. This method should never be called by BaseRequest");
  }

  /**
   * A UserCredential sends username, password and referer. A FederatedCredential sends a token
   * from its federating credential plus serverUrl. expiration is sent only when an interval above
   * 0 is set.
   */
  private Iterable<NameValuePair> generateFormFields() throws IOException {
    List<NameValuePair> nameValuePairs = createParamsWithFJson();

    Credential credential = getCredential();
    if (credential instanceof UserCredential) {
      nameValuePairs.add(new BasicNameValuePair("username", credential.getUsername()));
      nameValuePairs.add(new BasicNameValuePair("password", ((UserCredential) credential).getPassword()));
      String referer = RequestUtil.getReferer(credential, getRequestConfiguration());
      nameValuePairs.add(new BasicNameValuePair("referer", referer));
    } else if (credential instanceof FederatedCredential) {
      FederatedCredential federatedCredential = (FederatedCredential) credential;
      String token = "";
      // If the FederatedCredential wraps an OAuthTokenCredential, use it to validate and find an access token in
      // order to populate the 'token' data item in the Token Request.
      Credential credentialToCache = null;
      // Prefer the credential already cached for the federating portal's server context. It is
      // re-cached only while it is still validating; otherwise a copy of the wrapped OAuth
      // credential is cached.
      if (federatedCredential.getFederatingCredential() instanceof OAuthTokenCredential) { 
        OAuthTokenCredential oauthCredential = (OAuthTokenCredential) federatedCredential.getFederatingCredential();
        Credential portalOauthCredential = null;
        CredentialCacheImpl.CredentialCacheValue credentialCacheValue = findPortalCredentialCacheValue(federatedCredential);
        if (credentialCacheValue != null && credentialCacheValue.getCredential() != null) {
            portalOauthCredential = credentialCacheValue.getCredential();
            // The cached credential for the federating portal is expected to be an
            // OAuthTokenCredential, and the cast fails otherwise.
            oauthCredential = (OAuthTokenCredential) portalOauthCredential;
            if (credentialCacheValue.isValidating()) {
              credentialToCache = credentialCacheValue.getCredential();
            }
          }

        // The refresh may modify the credential, so the access token is read only after it.
        boolean tokenHasChanged = oauthCredential.checkTokensAndRefresh();
        token = oauthCredential.getAccessToken();
        if ( portalOauthCredential == null) {
          credentialToCache = oauthCredential.copy();
        }
        
        // reset the credential since checkTokensAndRefresh modifies the credential
        if (tokenHasChanged && portalOauthCredential != null) {
          mRemoteResource.setCredential(portalOauthCredential.copy());
        }
        // If the FederatedCredential wraps a UserCredential, use it to authenticate with the Portal, get a tokenString to
        // include in the Token Request
      } else if (federatedCredential.getFederatingCredential() instanceof UserCredential) {
        // Authenticate with the Portal
        TokenRequest request = new TokenRequest(
            new UnknownRemoteResource(federatedCredential.getFederatingUrl(), federatedCredential.getFederatingCredential(), 
               getRequestConfiguration()), null, mTokenServiceUrl, null, false);
        
        // The nested request has no federated credential and does not cache, but it reuses
        // mTokenServiceUrl. It runs inside the outer LOCK.
        Token federatedToken = request.execute();
        token = federatedToken.getToken();
        
        Credential remoteResourceCredential = mRemoteResource.getCredential();
        if (remoteResourceCredential instanceof UserCredential && request.getCredential() instanceof UserCredential && token != null) {
          // two possible different userid's, one from the federating portal, one from the passed in cred
          UserCredential remoteResourceUserCredential = (UserCredential) remoteResourceCredential;
          String newUserName =  request.getCredential().getUsername();
          String newPassword = ((UserCredential)request.getCredential()).getPassword();
          // If either the username or the password differs, both the resource and the federated
          // credential switch to the federating portal's user.
          if (!Objects.equals(newUserName, remoteResourceUserCredential.getUsername()) || !Objects.equals(newPassword, remoteResourceUserCredential.getPassword())){
            // userid's from the federating and providing portals do not match
            // replace the userid's with the federating so that we don't get a prompt the first time
            // if the user goes back to the federating portal.
            Credential newUserCredential = new UserCredential(newUserName, newPassword);
            mRemoteResource.setCredential(newUserCredential);
            federatedCredential.setFederatingCredential(newUserCredential);
          }
        }

        // Cache the federating portal credential unless a usable one is already cached
        CredentialCacheImpl.CredentialCacheValue credentialCacheValue = findPortalCredentialCacheValue(federatedCredential);
        if (credentialCacheValue != null && credentialCacheValue.getCredential() != null) {
            if (credentialCacheValue.isValidating()) {
              credentialToCache = credentialCacheValue.getCredential();
            }
          } else {
            // The copy is given the federating credential's token explicitly, so the cached entry
            // carries it.
            credentialToCache = federatedCredential.getFederatingCredential().copy();
            ((UserCredential) credentialToCache).setToken(((UserCredential)federatedCredential.getFederatingCredential()).getToken());
          }
      }

      // If we found a token ID, add it
      if (StringUtil.isNotNullOrEmpty(token)) {
        nameValuePairs.add(new BasicNameValuePair("token", token));
      }
      // The server name is always required
      nameValuePairs.add(new BasicNameValuePair("serverUrl", CoreURLUtils.getServerContext(mBaseUrl)));
      if (credentialToCache!= null) {
        // The credential is cached under the federating portal's server context, not this
        // server's.
        CredentialCacheImpl.getInstance().validateCredential(RequestUtil.getServerContext(new URL(federatedCredential.getFederatingUrl())), credentialToCache, 
                CredentialCacheImpl.CredentialCacheValidity.VALID);
      }
    }

    // If not the default time out interval then add the expiration parameter
    if (sExpiration > DEFAULT_TOKEN_EXPIRATION_VALUE) {
      // For example, an interval of 60 sends "expiration=60". At the default of 0, the parameter
      // is left out.
      nameValuePairs.add(new BasicNameValuePair("expiration", Integer.toString(sExpiration)));
    }

    return nameValuePairs;
  }
  
  // Looks up the cached credential for the server context of the federating portal
  private CredentialCacheImpl.CredentialCacheValue findPortalCredentialCacheValue(FederatedCredential federatedCredential) throws IOException{
    // A federating URL that is not a valid URL throws MalformedURLException, which is an
    // IOException.
    String federatingPortalContext = RequestUtil.getServerContext(new URL(federatedCredential.getFederatingUrl()));
    return CredentialCacheImpl.getInstance().getCredentialCacheValue(federatingPortalContext);
  }

  /**
   * A federated credential passed to the constructor takes precedence over the resource's own
   * credential.
   */
  private Credential getCredential() {
    return mFederatedCredential != null ? mFederatedCredential : mRemoteResource.getCredential();
  }

  /**
   * Sets the number of minutes that the token should be valid once it has been generated.
   *
   * The token expiration interval must be at least 1 minute.
   * The maximum token expiration interval is MAX_TOKEN_EXPIRATION_INTERVAL. Values greater than this will be set to
   * MAX_TOKEN_EXPIRATION_INTERVAL.
   * A value less than or equal to DEFAULT_TOKEN_EXPIRATION_VALUE will result in the default token interval.
   *
   * @param tokenExpirationInterval The number of minutes that the token should be valid, from the time of generation.
   *                                Max value is 1440 minutes (24 hours).
   */
  public static void setTokenExpirationInterval(int tokenExpirationInterval) {
    // For example, 2000 is stored as 1440, and -5 or 0 is stored as 0. The value is static, so it
    // applies to every later token request.
    if (tokenExpirationInterval > DEFAULT_TOKEN_EXPIRATION_VALUE) {
      // Limit the max time to MAX_TOKEN_EXPIRATION_INTERVAL minutes
      sExpiration = Math.min(tokenExpirationInterval, MAX_TOKEN_EXPIRATION_INTERVAL);
    } else {
      sExpiration = DEFAULT_TOKEN_EXPIRATION_VALUE;
    }
  }

  public static int getTokenExpirationInterval() {
    return sExpiration;
  }

  /**
   * Result of one fallback step: whether to retry, and the protocol and endpoint for the next
   * attempt.
   */
  private class ProtocolAndEndpointAction {
    private final boolean mRetry;
    private final boolean mHttps;
    private final String mEndpoint;

    public ProtocolAndEndpointAction(boolean retry, boolean https, String endpoint) {
      this.mRetry = retry;
      this.mHttps = https;
      this.mEndpoint = endpoint;
    }

    public boolean isRetry() {
      return mRetry;
    }

    public boolean isHttps() {
      return mHttps;
    }

    public String getEndpoint() {
      return mEndpoint;
    }
  }
}
