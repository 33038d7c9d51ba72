package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.EasyTrustManager;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalCustomRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalInfoRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestAttachment;
import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.apache.hc.core5.net.WWWFormCodec;

/**
 * Base class for remote resource requests.
 *
 * @param <T>
 *        the response type
 */
public abstract class BaseRequest<T> {

  protected static final String CHARSET = "UTF-8";
  protected static final NameValuePair PARAM_F_JSON = new BasicNameValuePair("f", "json");

  protected static final String PARAM_TOKEN = "token";
  protected static final String HEADER_TOKEN = "X-Esri-Authorization";
  /**
   * Maximum length of a full GET URL, including its query string. Longer requests are sent as
   * POST.
   */
  protected static final int HTTP_GET_LENGTH_LIMIT = 2000;

  private static final Map.Entry<String, String> OGC_ACCEPT_HEADER = Map.entry("accept", "application/geo+json");

  /**
   * Looked up by the normalized hostname of the base URL, and only exact host matches count.
   */
  private static final Set<String> HOSTS_NOT_SUPPORTING_AUTHORIZATION_HEADER = new HashSet<>(Arrays.asList( //
      "geocode.arcgis.com", //
      "geoenrich.arcgis.com", //

      "basemaps-api.arcgis.com",
      "basemapsdev-api.arcgis.com",
      "ibasemaps-api.arcgis.com",
      "ibasemapsdev-api.arcgis.com"
  ));

  private static String sLocalServerUrl;

  protected final RemoteResource mRemoteResource;

  protected final CoreRequest mCoreRequest;
  protected String mBaseUrl;

  protected AuthenticationChallenge mChallenge;
  protected String mServerContext;
  protected String mHostname;
  protected int mFailureCount = 0;
  private ServerRestInfo mServerRestInfo;
  private final Map<String, String> mRedirectParams = new HashMap<>();
  boolean mIsRedirect = false;

  private boolean mCanCacheCredential = true;
  private boolean mUseAuthTypeTokenWhenUnsecured = false;
  private boolean mUseToken = true;
  private String mOAuthAccessToken;

  private boolean mIsPKCESupported = false;

  private static ResponseFetcher mResponseFetcher = new ResponseFetcher();

  /**
   * Synchronously executes this request. The request is executed on the thread that calls this request. A response is
   * returned if the request is successful. To execute the request asynchronously, call executeAsync instead.
   *
   * @return The execution response
   * @throws IOException
   *         if the request execution fails
   */
  public abstract T execute() throws IOException;

  /**
   * Asynchronously executes this request.If this request completes normally, the returned future will be completed
   * with the result from the response. If the request execution itself encounters an exception, the future will be
   * completed exceptionally with this exception.
   *
   * @return future that contains response
   */
  public ListenableFuture<T> executeAsync() {
    // execute runs on the default pool, and any exception it throws completes the returned future
    // with that exception.
    ListenableFutureTask<T> futureTask = new ListenableFutureTask<>(new Callable<T>() {
      @Override
      public T call() throws IOException {
        return BaseRequest.this.execute();
      }
    });
    ThreadPools.getDefaultExecutorService().execute(futureTask);
    return futureTask;
  }

  protected abstract Request generateRequest() throws IOException;

  protected abstract String buildUrl();

  /**
   * Creates a new request for the given RemoteResource.
   *
   * @param remoteResource
   *        that needs to be executed
   * @param baseUrl
   *        the base url of the request. Overrides the RemoteResource's Uri if not null
   * @throws IllegalStateException
   *         by some subclasses if the RemoteResource has no defined URI
   */
  public BaseRequest(CoreRequest coreRequest, RemoteResource remoteResource, String baseUrl)
      throws IllegalStateException {
    Check.throwIfNull(remoteResource, "remoteResource");

    mCoreRequest = coreRequest;
    mRemoteResource = remoteResource;
    setupBaseUrl(baseUrl != null ? baseUrl : mRemoteResource.getUri());
  }

  private void setupBaseUrl(String baseUrl) {
    // Null or empty URLs are rejected here, so mBaseUrl, mServerContext and mHostname are always
    // set after construction. A malformed URL becomes an IllegalArgumentException.
    if (baseUrl == null || baseUrl.isEmpty()) {
      throw new IllegalArgumentException("URL must not be null or empty");
    }
    mBaseUrl = StringUtil.removeTrailingSlashIfNoToken(baseUrl);

    try {
      URL url = new URL(mBaseUrl);
      mServerContext = RequestUtil.getServerContext(url);
      mHostname = url.getProtocol() + "://" + mServerContext;
    } catch (MalformedURLException me) {
      throw new IllegalArgumentException(me.getMessage(), me.getCause());
    }
  }

  /**
   * Sets the response fetcher, responsible for execution of requests.
   *
   * @param responseFetcher
   *        the new fetcher
   */
  public static void setResponseFetcher(ResponseFetcher responseFetcher) {
    if (responseFetcher == null) {
      throw new IllegalArgumentException("responseFetcher must not be null");
    }
    // The fetcher is static and shared by every request.
    mResponseFetcher = responseFetcher;
  }

  /**
   * Gets the configured response fetcher.
   *
   * @return the fetcher
   */
  protected static ResponseFetcher getResponseFetcher() {
    return mResponseFetcher;
  }

  /**
   * Creates the correct request based on the given query parameters. The request is a GET or a POST request, based on
   * the length of the URI. If the length is at most {@value #HTTP_GET_LENGTH_LIMIT}, a GET request is created. If not,
   * it is a POST request. The query parameters are added to a GET request url, and
   * to the form body of a POST request. This method adds also the token and the referer header, if required, to the
   * correct parameters depending on the authentication type.
   *
   * @param queryParams
   *        to be added to the request
   * @param forcePost
   *        indicates if a POST request has to be created even for a small request URI (not more than
   *        {@value #HTTP_GET_LENGTH_LIMIT} characters).
   * @return the created Request
   * @throws IOException
   *         if the authentication preparation fails
   */
  protected final Request createRequest(List<NameValuePair> queryParams, boolean forcePost) throws IOException {
    String token = null;
    // After a redirect, the credential is used only when it may be shared between the new base URL
    // and the resource's own URI.
    if (mRemoteResource.getCredential() != null
        && (!mIsRedirect || RequestUtil.canShareCredential(mBaseUrl, mRemoteResource.getUri()))) {
      token = prepareAuthentication(); // Authenticate with the credential
    }
    if (token == null) {
      // It is possible that we are trying to fetch app info with an OAuth access token.
      token = getOAuthAccessTokenForFetchingAppInfo();
    }

    // The token goes either into the query parameters or into the header, never both. It is added
    // to the list before the GET or POST choice so that it ends up in the form body of a POST. The
    // caller's list is modified.
    if (token != null && isUseToken() && !isTokenInHeaderSupported()) {
      // Add the token to the query parameters before potentially moving them to the request body. The token is
      // only added to query parameters if it is not meant to be added to the header.
      queryParams.add(new BasicNameValuePair(PARAM_TOKEN, token));
    }

    // Drops the first query parameter matching each redirect parameter name, ignoring case, so the
    // value from the redirect replaces it.
    if (!mRedirectParams.isEmpty()) {
      for (Map.Entry<String, String> entry : mRedirectParams.entrySet()) {
        for (Iterator<NameValuePair> iterator = queryParams.iterator(); iterator.hasNext();) {
          if (iterator.next().getName().equalsIgnoreCase(entry.getKey())) {
            iterator.remove();
            break;
          }
        }
      }
    }

    // Build the current base URL
    String url = buildUrl();

    // Encode the URL
    String encodedUrl = mIsRedirect ? RequestUtil.encodeUrl(mBaseUrl) : RequestUtil.encodeUrl(url);

    // Is this a POST request or a GET request
    RequestConfiguration configuration = getRequestConfiguration();
    if (configuration != null && configuration.isForcePost()) {
      forcePost = true;
    }

    StringBuilder urlForGet = null;
    if (!forcePost) {
      // Build the URL containing all query parameters
      urlForGet = new StringBuilder(encodedUrl);
      if ((queryParams != null && !queryParams.isEmpty()) || !mRedirectParams.isEmpty()) {
        // Append the query parameter separator "?"
        if (urlForGet.indexOf("?") < 0) {
          urlForGet.append('?');
        } else {
          urlForGet.append('&');
        }
        // Append all query parameters
        boolean appendAmp = false;
        if (queryParams != null && !queryParams.isEmpty()) {
          String paramsString = WWWFormCodec.format(queryParams, Charset.forName(CHARSET));
          urlForGet.append(paramsString);
          appendAmp = true;
        }
        for (Map.Entry<String, String> entry : mRedirectParams.entrySet()) {
          if (appendAmp)
          {
            urlForGet.append("&");
          }
          // Redirect parameters are appended as they are, without form encoding.
          urlForGet.append(entry.getKey());
          urlForGet.append("=");
          urlForGet.append(entry.getValue());
          appendAmp = true;
        }
      }
    }

    // Determine whether to create a GET request or POST request (with body params) based on url length
    Request request;
    // urlForGet is null only when forcePost is true, and the short-circuit keeps it from being
    // read. The whole URL counts toward the limit: for example, 2001 characters means a POST whose
    // form body holds only queryParams.
    if (forcePost || urlForGet.length() > HTTP_GET_LENGTH_LIMIT) {
      // Create a POST request with the request body in form
      request = Request.createPost(encodedUrl);
      if (queryParams != null) {
        request = request.bodyForm(queryParams, Charset.forName(CHARSET));
      }
    } else {
      // Create a GET request with the URL containing all query parameters
      request = Request.createGet(urlForGet.toString());
    }

    if (mCoreRequest != null) {
      var headers = CoreCollectionTypeConverterUtil.convertToPublic(mCoreRequest.getHeaders());
      // Map.entry equality compares both the key and the value exactly, so the header is forwarded
      // only when the core request has "accept" set to exactly that value.
      if (headers.entrySet().contains(OGC_ACCEPT_HEADER)) {
        request.addHeader(OGC_ACCEPT_HEADER.getKey(), OGC_ACCEPT_HEADER.getValue());
      }
    }

    if (token != null && isUseToken() && isTokenInHeaderSupported()) {
      // A token was created. Now set the token in the header if the server supports it.
      request.addHeader(HEADER_TOKEN, String.format("Bearer %s", token));
    }

    // The referer header is decided from the built URL, even when a redirect target was sent.
    if (RequestUtil.allowReferrer(url)) {
      request.addHeader("referer", RequestUtil.getReferer(mRemoteResource.getCredential(), getRequestConfiguration()));
    }

    return request.applyRequestConfiguration(configuration);
  }

  /**
   * Creates a POST request with credentials and stream attachments.
   *
   * @param queryParams
   *        to be added to the request
   * @param coreRequest
   *        containing the request to be executed
   * @return the created Request
   * @throws IOException
   *         if the authentication preparation fails
   */
  protected Request createAttachmentRequest(List<NameValuePair> queryParams, CoreRequestAttachment coreRequest)
      throws IOException {
    // Always builds a multipart POST, whatever the URL length. Unlike createRequest, it ignores
    // setUseToken and redirect parameters.
    String token = null;
    if (mRemoteResource.getCredential() != null) {
      token = prepareAuthentication();
    }

    if (token != null && !isTokenInHeaderSupported()) {
      queryParams.add(new BasicNameValuePair(PARAM_TOKEN, token));
    }

    // Build the current base URL
    String url = buildUrl();

    // Add the stream as MultiPart to the entity
    MultipartHttpEntity multipartEntity = new MultipartHttpEntity(queryParams);
    multipartEntity.addFilePart(coreRequest.getParameterName(), coreRequest.getContentType(),
        coreRequest.getFileName(), coreRequest.getData().getByteArray());

    Request request = Request.createPostWithEntity(url, multipartEntity);
    if (token != null && isTokenInHeaderSupported()) {
      request.addHeader(HEADER_TOKEN, String.format("Bearer %s", token));
    }

    if (RequestUtil.allowReferrer(url)) {
      request.addHeader("referer", RequestUtil.getReferer(mRemoteResource.getCredential(), getRequestConfiguration()));
    }

    return request.applyRequestConfiguration(getRequestConfiguration());
  }

  /**
   * Initializes parameter list with the "f: json" param.
   *
   * @return The new list
   */
  protected List<NameValuePair> createParamsWithFJson() {
    List<NameValuePair> params = new ArrayList<>();
    params.add(PARAM_F_JSON);
    return params;
  }

  /**
   * Performs a request and returns the resulting stream, if any.
   *
   * @param responseListener
   *        to be notified when the stream content has been copied
   * @return the inputStream or null
   * @throws IOException
   *         if the request fails and is not retried
   */
  protected InputStream fetchStreamResponseWithRetries(ResponseListener responseListener) throws IOException {
    return (InputStream) fetchResponse(ResponseType.STREAM, responseListener);
  }

  protected String fetchStringResponseWithRetries() throws IOException {
    return (String) fetchResponse(ResponseType.STRING, null);
  }

  protected byte[] fetchByteResponseWithRetries() throws IOException {
    return (byte[]) fetchResponse(ResponseType.BYTES, null);
  }

  protected HeadersAndBytesResponse fetchResponseHeadersAndBytesWithRetries() throws IOException {
    return (HeadersAndBytesResponse) fetchResponse(ResponseType.HEADERS_AND_BYTES, null);
  }

  private enum ResponseType {
    BYTES, STREAM, STRING, HEADERS_AND_BYTES
  }

  private Object fetchResponse(ResponseType responseType, ResponseListener responseListener) throws IOException {
    Object ret = null;
    boolean retry = true;
    // generateRequest runs again on every pass, so the retry picks up a changed base URL, redirect
    // parameters, token or credential.
    while (retry) {
      try {
        Request request = generateRequest();
        switch (responseType) {
        case BYTES:
          ret = getResponseFetcher().fetchByteResponse(request);
          break;
        case STREAM:
          ret = getResponseFetcher().fetchStreamResponse(request, responseListener);
          break;
        case STRING:
          ret = getResponseFetcher().fetchStringResponse(request);
          break;
        case HEADERS_AND_BYTES:
          ret = getResponseFetcher().fetchResponseHeadersAndBytes(request);
          break;
        }
        retry = false;
        // need to get the credential again, in case user change the credential in the challenge handler
        Credential credential = mRemoteResource.getCredential();
        // getting the response, it means credential is valid for whole context,
        // but need to exclude from owning system context for certain case.
        if (credential != null && canCacheCredential()) {
          // A successful response marks the credential VALID for the whole server context. For
          // portal requests it is also marked VALID for the owning system.
          CredentialCacheImpl.getInstance().validateCredential(mServerContext, credential,
              CredentialCacheImpl.CredentialCacheValidity.VALID);
          String owningSystemContext = getOwningSystemContext();
          if (StringUtil.isNotNullOrEmpty(owningSystemContext) && isPortalRequest()) {
              CredentialCacheImpl.getInstance().validateCredential(owningSystemContext, credential,
                  CredentialCacheImpl.CredentialCacheValidity.VALID);
          }
        }
      } catch (IOException ioe) {
        // need to get the credential again cause it may be changed by the challenge handler
        Credential credential = mRemoteResource.getCredential();
        // invalid credential will be cached for getting AuthState
        if (credential != null && RequestUtil.isAuthException(ioe, this) && canCacheCredential()) {
          // The credential is marked INVALID before the challenge is handled, so waiting threads
          // and the authentication state see the failure.
          CredentialCacheImpl.getInstance().validateCredential(mServerContext, credential,
              CredentialCacheImpl.CredentialCacheValidity.INVALID);
        }
        retry = issueAndHandleAuthChallenge(ioe);
        if (!retry) {
          // Reset the validating flag
          if (credential != null && canCacheCredential()) {
            CredentialCacheImpl.getInstance().invalidateCredentialIfIsValidating(mServerContext, credential);
          }
          // With an API key in use, auth failures are rethrown as a new IOException that wraps the
          // original and names the truncated key.
          throw getInvalidApiKeyException(ioe);
        }
      }
    }
    return ret;
  }

  private IOException getInvalidApiKeyException(IOException cause) {
    // Check if the api key was used and an auth exception was thrown
    if (mCoreRequest != null && StringUtil.isNotNullOrEmpty(mCoreRequest.getAPIKey()) &&
        RequestUtil.isAuthException(cause, this)) {
      String truncatedApikey = StringUtil.truncateApiKey(mCoreRequest.getAPIKey());
      String invalidApiKeyMessage = String.format("The API key `%s` is invalid, expired, or does not have access to " +
          "the resource: `%s`. Please visit https://developers.arcgis.com/api-keys to configure the API " +
          "key to access the resource, or to create a new API key.", truncatedApikey, mRemoteResource.getUri());

      Logger.getLogger("ArcGISRuntime").info(invalidApiKeyMessage);

      return new IOException(invalidApiKeyMessage, cause);
    } else {
      return cause;
    }
  }

  protected boolean issueAndHandleAuthChallenge(IOException exception) throws IOException {
    // The count is incremented before the comparison. With a maximum of 3, the third failure
    // returns false, so at most 3 attempts are made in total. A maximum of 1 or less means no
    // retry at all.
    if (++mFailureCount >= getRequestConfiguration().getMaxNumberOfAttempts()) {
      return false;
    }

    // Redirect and SSL checks run before any authentication handling, and each of them rewrites
    // mBaseUrl for the retry.
    if (isRedirect(exception)) {
      mIsRedirect = true;
      return true;
    }

    if (requiresSsl(exception)) {
      return true;
    }

    // Everything below applies only to authentication exceptions. Any other failure returns false
    // and ends the retry loop.
    if (RequestUtil.isAuthException(exception, this)) {
      if (EasyTrustManager.isPossibleMITMAttack(exception) || EasyTrustManager.isBlocked(exception)) {
        // signal this is a non-authentication problem
        return false;
      }

      // If API key was used auth exceptions are shown to the user and exception is thrown for security reasons
      if (mCoreRequest != null && StringUtil.isNotNullOrEmpty(mCoreRequest.getAPIKey()) &&
          RequestUtil.isAuthException(exception, this)) {
        return false;
      }

      AuthenticationType authType = AuthenticationType.UNKNOWN;

      // If the type cannot be determined it stays UNKNOWN, and the checks below that need TOKEN,
      // HTTP or CERTIFICATE are skipped.
      try {
        authType = RequestUtil.getAuthenticationType(exception, mServerContext);
      } catch (IOException e) {
        // don't handle the exception
      }

      // Undoes the setCanCacheCredential(false) made in prepareAuthentication for unsecured
      // services, so a credential obtained from this challenge can be cached.
      if (authType != AuthenticationType.NONE) {
        setCanCacheCredential(true);
      }

      AuthenticationChallengeResponse response = null;
      boolean handledChallenge = false;

      // check for oauth refresh token expired / revoked. We check this before trying to handle
      // an invalid token, otherwise retry may attempt to reuse the current expired oauth token.
      boolean isOauthAuthenticationTypeWithBadRefreshToken =
          (this instanceof OAuthTokenRequest &&
              authType == AuthenticationType.TOKEN &&
              RequestUtil.isRefreshTokenExpiredException(exception));

      // Clearing the token on the user credential makes prepareAuthentication request a new token
      // on the retry. This is skipped when an OAuth refresh token has expired, since a retry would
      // only reuse the stale token.
      if (!isOauthAuthenticationTypeWithBadRefreshToken && authType == AuthenticationType.TOKEN
          && RequestUtil.isTokenInvalidException(exception)
          && RequestUtil.isValidUserCredentialForTokenGeneration(mRemoteResource.getCredential())) {
        ((UserCredential)mRemoteResource.getCredential()).setToken(null);
        return true;
      }

      boolean isHostedServicePKISecured = false;
      // Fetches the rest info at most once, and failures are ignored. A federated server whose
      // owning system is certificate-secured is answered with a client certificate, without asking
      // the challenge handler.
      if (!(isOauthAuthenticationTypeWithBadRefreshToken) && authType == AuthenticationType.TOKEN
          && mServerRestInfo == null) {
        try {
          fetchServerRestInfo();
        } catch (IOException ex) {
        }

        if (mServerRestInfo != null && mServerRestInfo.isFederated(isPortalRequest())
            // if getAuthCacheEntry == null, then no key exists, the old implementation will attempt to access anonymously
            &&  (RequestUtil.getAuthCacheEntry(mServerRestInfo.getOwningSystemUrl()) == AuthenticationType.CERTIFICATE
                || mRemoteResource.getCredential() instanceof CertificateCredential)) {
          // Without a credential, the owning system's cached credential is used if there is one.
          // Otherwise a CertificateCredential built from nulls is set, so the retry runs with a
          // certificate credential.
          if (mRemoteResource.getCredential() == null) {
            String owningSystemServerContext = RequestUtil.getServerContext(new
                URL(mServerRestInfo.getOwningSystemUrl()));
            CredentialCacheImpl.CredentialCacheValue credentialCacheValue = CredentialCacheImpl.getInstance().getCredentialCacheValue(owningSystemServerContext);
            if (credentialCacheValue != null && credentialCacheValue.getCredential() != null) {
              mRemoteResource.setCredential(credentialCacheValue.getCredential());
            } else {
              mRemoteResource.setCredential(new CertificateCredential(null, null, null));
            }
          }
          response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT, null);
          isHostedServicePKISecured = true;
        }
      }

      if (!(isHostedServicePKISecured)) {
        // The handshake is retried once more, with the expectation that the real cause appears as
        // a different exception.
        if (exception instanceof SSLProtocolException && exception.getMessage() != null &&
            exception.getMessage().toLowerCase(Locale.ENGLISH).contains("internal error")) {
          // Ignore handshake message error, there should be another exception thrown.
          return true;
        }

        // A cached credential or web-tier federation is tried before the challenge handler is
        // involved. Both checks may fetch the rest info over the network.
        if (!(isOauthAuthenticationTypeWithBadRefreshToken) &&
            (authType == AuthenticationType.TOKEN || authType == AuthenticationType.HTTP
                || authType == AuthenticationType.CERTIFICATE) &&
            (isIwaWebTierFederatedAuthentication(authType, exception)
                || checkAndSetCachedCredential(authType))) {
          return true;
        }

        //continue below if app has elected to handle an authentication challenge
        if (!getRequestConfiguration().isIssueAuthenticationChallenge()) {
          return false;
        }

        // without an authentication challenge handler the challenge cannot be issued
        if (AuthenticationManagerImpl.getAuthenticationChallengeHandler() == null) {
          Logger.getLogger("ArcGISRuntime")
              .info(String.format("A network authentication error occurred when accessing '%s'. A " +
                  "credential may be required. For more information see " +
                  "'https://developers.arcgis.com/java/security-and-authentication'.", mHostname));
          return false;
        }

        AuthenticationChallenge.Type challengeType = determineChallengeType(exception, authType);

        // An exception that maps to no challenge type is rethrown unchanged.
        if (challengeType != null && challengeType != AuthenticationChallenge.Type.UNKNOWN) {
          mChallenge = new AuthenticationChallenge(challengeType, exception, mRemoteResource, mFailureCount,
              mServerRestInfo == null ? null : RequestUtil.getHostname(mServerRestInfo.getOwningSystemUrl()),
              mServerRestInfo == null ? false : mServerRestInfo.isFederated(isPortalRequest()), false);
          mChallenge.setPKCESupported(isPKCESupported());

          response = AuthenticationManagerImpl.issue(mChallenge);
          if (response == null) {
            response = new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CANCEL, null);
          }

        } else {
          throw exception;
        }
      }

      // default comes first but still only catches actions not listed below, such as CANCEL. A
      // null response was already turned into CANCEL, so the user cancelling ends in a
      // CancellationException unless the response carries an IOException.
      switch (response.getAction()) {
      default:
        // Pushes the count to the maximum so that the enclosing request stops too. It inherits
        // this count minus one and reaches the limit on its next increment. For example, with a
        // maximum of 5 the outer request gets 4, increments to 5 and gives up instead of issuing
        // another challenge.
        if (this instanceof ServerRestInfoRequest || this instanceof TokenRequest) {
          mFailureCount = getRequestConfiguration().getMaxNumberOfAttempts();
        }
        if (response.getAuthenticationError() instanceof IOException) {
          throw (IOException) response.getAuthenticationError();
        }
        CancellationException cancellationException = new CancellationException("User cancelled authentication challenge");
        cancellationException.initCause(exception);

        throw cancellationException;
      case CONTINUE_WITH_CREDENTIAL:
        Credential credential = ((Credential) response.getParam());
        // Registers HTTP credentials for the host so the retried request can authenticate. A
        // failure here is ignored and shows up on the retry instead.
        if (authType == AuthenticationType.HTTP && credential instanceof UserCredential) {
          try {
            HttpHandler.auth(mHostname, credential);
          } catch (IOException e) {
            // Ignore this exception
          }
        }
        handledChallenge = true;
        break;
      case CONTINUE_WITH_SELF_SIGNED_RESPONSE:
        SelfSignedResponse ssr = (SelfSignedResponse)response.getParam();
        // The retry happens only if the user trusted the host.
        return ssr.isTrusted();
      case CONTINUE_AFTER_APPLYING_CLIENT_CERT:
        return true;
      }

      return handledChallenge;
    } else {
      return false;
    }
  }

  private boolean checkAndSetCachedCredential(AuthenticationType authType) throws IOException {
    boolean ret = false;

    if (authType == AuthenticationType.TOKEN) {
      fetchServerRestInfo();
    }

    String owningSystemServerContext = null;
    CredentialCacheImpl.CredentialCacheValue cachedValue =
        CredentialCacheImpl.getInstance().getCredentialCacheValue(mServerContext);
    // The owning system's cache entry is used only when this server context has no entry of its
    // own and the server reports itself as federated.
    if (cachedValue == null && mServerRestInfo != null && mServerRestInfo.isFederated(isPortalRequest())) {
      try {
        owningSystemServerContext = RequestUtil.getServerContext(new URL(mServerRestInfo.getOwningSystemUrl()));
        cachedValue = CredentialCacheImpl.getInstance().getCredentialCacheValue(owningSystemServerContext);
      } catch (MalformedURLException e) {
        // don't care
      }
    }
    Credential credential = mRemoteResource.getCredential();
    if (cachedValue != null) {
      if (!cachedValue.getCredential().equals(credential)) {
        // Check if cached credential is still valid
        // Need to synchronize on the individual CredentialCacheValue
        synchronized (cachedValue) {
          // Only the first thread that finds an UNDETERMINED entry with no validation in progress
          // claims it and tries its credential. fetchResponse later settles the claim: success
          // marks it VALID, an auth failure marks it INVALID, and a final failure calls
          // invalidateCredentialIfIsValidating.
          if (cachedValue.getValidity() == CredentialCacheImpl.CredentialCacheValidity.UNDETERMINED &&
              !cachedValue.isValidating()) {
            cachedValue.setIsValidating(true);
            credential = cachedValue.getCredential();
            ret = true;
          } else {
            // Other threads wait on this same entry until its validity is known or the validating
            // flag is cleared. The loop re-checks after every wake-up and after an interrupt, so
            // spurious wake-ups do not end the wait.
            while (cachedValue.getValidity() == CredentialCacheImpl.CredentialCacheValidity.UNDETERMINED &&
                cachedValue.isValidating()) {
              try {
                cachedValue.wait();
              } catch (InterruptedException e) {
              }
            }
            CredentialCacheImpl.CredentialCacheValidity validity = cachedValue.getValidity();
            if (validity == CredentialCacheImpl.CredentialCacheValidity.VALID) {
              credential = cachedValue.getCredential();
              ret = true;
            } else if (validity == CredentialCacheImpl.CredentialCacheValidity.INVALID) {
              // An INVALID cached credential is dropped, and ret stays false, so the caller goes
              // on to the challenge path.
              CredentialCacheImpl.getInstance().removeCredential(mServerContext, credential);
            }
          }
        }
      } else { // It is the same credential
        if (cachedValue.getValidity() == CredentialCacheImpl.CredentialCacheValidity.INVALID) {
          // If it is invalid, just remove it from the cache and return false
          CredentialCacheImpl.getInstance().removeCredential(mServerContext, credential);
          ret = false;
        } else {
          // Otherwise the cached credential is still valid so we continue fetch
          ret = true;
        }
      }
    } else {
      // There was no cached credential
      ret = false;
    }

    if (ret) {
      // When the chosen credential is the one cached for the owning system, the resource gets a
      // copy rather than that cached instance.
      if (owningSystemServerContext != null &&
          CredentialCacheImpl.getInstance().getCredentialCacheValue(owningSystemServerContext) != null &&
          credential.equals(CredentialCacheImpl.getInstance()
              .getCredentialCacheValue(owningSystemServerContext).getCredential())) {
        Credential credentialCopy = credential.copy();
        mRemoteResource.setCredential(credentialCopy);
      } else {
        mRemoteResource.setCredential(credential);
      }
    }

    return ret;
  }

  private boolean isIwaWebTierFederatedAuthentication(AuthenticationType authType, IOException exception) throws IOException {
    // In case of Web-tier authentication required for IWA Federation
    if (authType == AuthenticationType.TOKEN) {
      fetchServerRestInfo();
    }

    return mServerRestInfo != null && mServerRestInfo.isFederated(isPortalRequest()) &&
        mRemoteResource.getCredential() instanceof UserCredential &&
        ((UserCredential) mRemoteResource.getCredential()).getToken() == null &&
        RequestUtil.isTokenRequiredException(exception);
  }

  private boolean requiresSsl(IOException e) {
    boolean ret = false;
    if (e instanceof JsonEmbeddedException) {
      JsonEmbeddedException jee = (JsonEmbeddedException) e;
      // A 403 whose message contains "ssl required", ignoring case, switches the base URL to https
      // and retries.
      if (jee.getCode() == 403 && (jee.getMessage().toLowerCase().contains("ssl required"))) {
        ret = true;
      }
    } else if (e instanceof HttpResponseException) {
      HttpResponseException hre = (HttpResponseException) e;
      if (hre.getStatusCode() == 403 && (hre.getMessage().toLowerCase().contains("ssl required"))) {
        ret = true;
      }
    }

    if (ret) {
      mBaseUrl = RequestUtil.https(mBaseUrl);
    }

    return ret;
  }

  private boolean isRedirect(IOException e) {
    boolean ret = false;
    if (e instanceof HttpResponseException) {
      int statusCode = ((HttpResponseException)e).getStatusCode();
      // Only 301 and 302 responses with a redirect URL in the message count. Old redirect
      // parameters are cleared first. setupBaseUrl recomputes the server context and hostname, so
      // later cache lookups use the new host, and a malformed target throws
      // IllegalArgumentException.
      if (statusCode == 301 || statusCode == 302){
        if (StringUtil.isNotNullOrEmpty(e.getMessage())) { // Is there a redirect URL in the exception
          mRedirectParams.clear();
          String redirectUrl = RequestUtil.getRedirectUrl(mBaseUrl, (HttpResponseException)e, mRedirectParams, true);
          setupBaseUrl(redirectUrl);
          ret = true;
        }
      }
    }
    return ret;
  }

  private AuthenticationChallenge.Type determineChallengeType(IOException e, AuthenticationType authType) {
    AuthenticationChallenge.Type ret = AuthenticationChallenge.Type.UNKNOWN;

    if (e instanceof SSLException) {
      if (RequestUtil.isLinuxPortalPKIException(e) && authType == AuthenticationType.CERTIFICATE) {
        ret = AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE;
      } else if (EasyTrustManager.isUntrustedHostException(e)) {
        ret = AuthenticationChallenge.Type.SELF_SIGNED_CHALLENGE;
      }
    } else if (e instanceof HttpResponseException || e instanceof JsonEmbeddedException) {
      int statusCode = e instanceof HttpResponseException ? ((HttpResponseException) e).getStatusCode()
          : ((JsonEmbeddedException) e).getCode();

      // A 403 from an HttpResponseException, or a 401 for a certificate-secured service, asks for
      // a certificate. A JsonEmbeddedException with 403 does so only for certificate-secured
      // services.
      if ((statusCode == 403 ||
          (statusCode == 401 && authType.equals(AuthenticationType.CERTIFICATE))) &&
          (e instanceof HttpResponseException || (e instanceof JsonEmbeddedException && authType.equals(AuthenticationType.CERTIFICATE)))) {
        ret = AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE;
      } else {
        ret = AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE;

        // For these codes, the user challenge becomes an OAuth challenge when OAuth is supported
        // for the host or the owning system. That check may run a blocking portal info request.
        if (statusCode == 499 ||
            statusCode == 403 ||
            statusCode == 498) {
          boolean supportsOauth = false;
          if (this instanceof OAuthTokenRequest && RequestUtil.isRefreshTokenExpiredException(e)) {
            ret = AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE;
          }

          OAuthConfiguration oAuthConfig = null;
          try {
            oAuthConfig = AuthenticationManager.getOAuthConfiguration(mHostname);
          } catch (MalformedURLException me) {
          }

          if (this instanceof ServerRestInfoRequest && mRemoteResource instanceof Portal && oAuthConfig != null &&
              mRemoteResource.getCredential() instanceof OAuthTokenCredential) {
            supportsOauth = true;
          }

          // Check to see if this hostname belongs to an ArcGIS Enterprise or ArcGIS Online portal that supports oauth.
          if (this instanceof PortalRequest) {
            supportsOauth = ((PortalRequest) this).isSupportsOauth();
          } else if (mServerRestInfo != null && StringUtil.isNotNullOrEmpty(mServerRestInfo.getOwningSystemUrl())) {
            try {
              if (oAuthConfig == null) {
                oAuthConfig = AuthenticationManager.getOAuthConfiguration(mServerRestInfo.getOwningSystemUrl());
              }
              if (oAuthConfig != null) {
                PortalInfo info = new PortalInfoRequest(mRemoteResource, mServerRestInfo.getOwningSystemUrl())
                    .execute();
                if (info != null) {
                  supportsOauth = info.isSupportsOAuth();
                  mIsPKCESupported = info.isPKCESupported();
                }
              }
            } catch (IOException e1) {
              // Do not handle this here and if there is an exception, set supportsOauth to false
            }
          }

          if (supportsOauth && oAuthConfig != null) {
            ret = AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE;
          }
        }
      }
    } else if (e instanceof ArcGISKeyStoreException) {
      ret = AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE;
    }

    return ret;
  }

  /**
   * Creates a request parameters list.
   *
   * @param params
   *        to be converted to a request param list
   * @return a new list of request params, empty if no params
   */
  public static List<NameValuePair> createParams(Map<String, String> params) {
    List<NameValuePair> retVal = new ArrayList<>();
    if (params == null) {
      return retVal;
    }
    for (Map.Entry<String, String> param : params.entrySet()) {
      String key = param.getKey();
      String value = param.getValue();
      // Entries with null or empty keys or null values are skipped. Empty string values are kept.
      if (StringUtil.isNotNullOrEmpty(key) && value != null) {
        retVal.add(new BasicNameValuePair(key, value));
      }
    }

    return retVal;
  }

  /**
   * Creates a download URL with the token from the credential when it is needed (authType is TOKEN).
   *
   * @param url
   *        of the resource to be downloaded
   * @param credential
   *        the download credential
   * @return the download URL including the token if authentication is required
   * @throws IOException
   *         if the request execution fails
   */
  public static String createDownloadUrl(String url, Credential credential) throws IOException {
    String ret = url;

    Map<String, String> requestParams = new HashMap<>();
    requestParams.put("f", "json");
    UrlRequest request = new UrlRequest(null, new UnknownRemoteResource(url, credential, null), null, requestParams, false);
    AuthenticationType type = RequestUtil.getServiceAuthenticationType(url, false);
    if (type == AuthenticationType.TOKEN) {
      // Issues a challenge as if the server had rejected the request, so a handler can set a
      // credential on the resource first. The result is ignored, and prepareAuthentication then
      // uses whatever credential is present.
      if (credential == null) {
        // Without a credential, issue a challenge as if the server had answered with an auth error
        request.issueAndHandleAuthChallenge(JsonEmbeddedException
            .fromJson("{\"error\":{\"code\":499,\"message\":\"Unauthorized access\",\"details\":[]}}"));
      }
      String token = request.prepareAuthentication();
      if (StringUtil.isNotNullOrEmpty(token)) {
        // The token is appended as it is, without URL encoding. Non-token services get the URL
        // back unchanged.
        if (url.contains("?")) {
          ret = String.format("%s&token=%s", url, token);
        } else {
          ret = String.format("%s?token=%s", url, token);
        }
      }
    }

    return ret;
  }

  protected String prepareAuthentication() throws IOException {
    String ret = null;
    // Rest info requests never authenticate, so fetching the rest info cannot need the rest info
    // first.
    AuthenticationType authType =
        this instanceof ServerRestInfoRequest ? AuthenticationType.NONE :
            RequestUtil.getServiceAuthenticationType(mBaseUrl, isUseAuthTypeTokenWhenUnsecured());
    if (authType == AuthenticationType.NONE) {
      // no need to be cached.
      setCanCacheCredential(false);
    }
    // Token authentication needs the rest info for the token service URL and the federation state.
    if (authType == AuthenticationType.TOKEN && mServerRestInfo == null) {
      fetchServerRestInfo();
    }

    Credential credential = mRemoteResource.getCredential();
    if (credential != null) {
      if (credential instanceof CertificateCredential) {
        // Try to extract the private key in case it hasn't yet been extracted
        HttpHandler
            .extractPrivateKeyAndSetItToClientKeystore(((CertificateCredential) credential).getInternal());
      }
      String tokenServiceUrl = mServerRestInfo == null ? null : mServerRestInfo.getAuthInfo().getTokenServicesUrl();
      // For federated servers, the credential is wrapped so that tokens come from the owning
      // system.
      if (mServerRestInfo != null && mServerRestInfo.isFederated(isPortalRequest())) {
        credential = new FederatedCredential(mServerRestInfo.getOwningSystemUrl(), credential);
      }

      if (credential instanceof OAuthTokenCredential && authType == AuthenticationType.TOKEN) {
        OAuthTokenCredential oAuthCredential = (OAuthTokenCredential)credential;
        // Refreshes the OAuth tokens if needed before reading the access token.
        oAuthCredential.checkTokensAndRefresh();
        ret = oAuthCredential.getAccessToken();
      } else if (authType == AuthenticationType.TOKEN) {
        // Cached tokens are looked up by server context and the resource's own credential, not by
        // the federated wrapper.
        Token token = CredentialCacheImpl.getInstance().getCachedToken(mServerContext, mRemoteResource.getCredential());
        if (token == null && credential instanceof UserCredential) {
          token = ((UserCredential) credential).getToken();
        }

        if (token == null) {
          // Pass the federated credential, if any, so that the token request uses the owning system
          FederatedCredential federatedCredential = credential instanceof FederatedCredential ? (FederatedCredential) credential
              : null;
          TokenRequest tokenRequest = new TokenRequest(mRemoteResource, mBaseUrl, tokenServiceUrl, federatedCredential, true);
          // Starts the token request from this request's failure count, so challenges raised while
          // fetching a token use up the same attempt budget.
          tokenRequest.mFailureCount = mFailureCount;
          try {
            token = tokenRequest.execute(); // This may call issueAndHandleAuthChallenge if token invalid or expired etc.
          } catch (IOException e) {
            // The nested token request has already counted its own failures. This request takes
            // that count minus one, because fetchResponse's catch runs
            // issueAndHandleAuthChallenge, which adds one again. For example, a nested count of 3
            // becomes 2 here and is 3 again after the increment, so the attempts are counted once.
            mFailureCount = tokenRequest.mFailureCount - 1;
            throw e;
          }
        }

        if (token != null) {
          ret = token.getToken();
        }
      } else if (authType == AuthenticationType.HTTP) {
        HttpHandler.auth(mHostname, credential);
      }
    }
    return ret;
  }

  private void fetchServerRestInfo() throws IOException {
    if (!(this instanceof ServerRestInfoRequest) &&
        !(this instanceof TokenRequest) &&
        mServerRestInfo == null) {

      ServerRestInfoRequest req = new ServerRestInfoRequest(mRemoteResource,
          getRestInfoUrl(mBaseUrl, mHostname));
      // The nested request starts from this request's failure count, so the outer and nested
      // requests together stay within one maxNumberOfAttempts budget.
      req.mFailureCount = mFailureCount;

      try {
        mServerRestInfo = req.execute();
      } catch (IOException e) {
        // Carry the failure count of the nested request over to this request
        mFailureCount = req.mFailureCount - 1;
        throw e;
      }
    }
  }

  private String getRestInfoUrl(String baseUrl, String serverContextUrl) throws IOException {
    String ret;
    // Portal requests, except custom ones, use the portal's sharing info endpoint.
    if (isPortalRequest() && !(this instanceof PortalCustomRequest)) {
      ret = serverContextUrl + "/sharing/rest/info";
    } else {
      String checkUrl = baseUrl.toLowerCase(Locale.ENGLISH);
      int rsIndex = checkUrl.indexOf("/rest/services/");
      int srIndex = checkUrl.indexOf("/sharing/rest");

      if (rsIndex > 0) {
        ret = baseUrl.substring(0, rsIndex) + "/rest/info";
      } else if (srIndex > 0) {
        ret = baseUrl.substring(0, srIndex) + "/sharing/rest/info";
      } else {
        boolean containsRest = false;
        boolean containsMapServer = false;
        boolean containsImageServer = false;
        boolean containsWmsServer = false;
        boolean containsKmlServer = false;
        String[] pathPieces = new URL(checkUrl).getPath().split("/");
        for (String piece : pathPieces) {
          if ("rest".equals(piece)) {
            containsRest = true;
          } else if ("mapserver".equals(piece)) {
            containsMapServer = true;
          } else if ("imageserver".equals(piece)) {
            containsImageServer = true;
          } else if ("wmsserver".equals(piece)) {
            containsWmsServer = true;
          } else if ("kmlserver".equals(piece)) {
            containsKmlServer = true;
          }
        }
        // For example, a path containing both mapserver and wmsserver gives serverContextUrl +
        // "/rest/info". A path with none of these pieces falls back to serverContextUrl + "/info".
        if (containsRest ||
            (containsMapServer && containsWmsServer) ||
            (containsImageServer && containsWmsServer) ||
            (containsMapServer && containsKmlServer)) {
          ret = serverContextUrl + "/rest/info";
        } else {
          ret = serverContextUrl + "/info";
        }
      }
    }
    return ret;
  }

  /**
   * Returns the RequestConfiguration set on the RemoteResource, or the global RequestConfiguration if the
   * RemoteResource has no explicitly set configuration.
   *
   * @return a RequestConfiguration set on the RemoteResource or in global space
   */
  protected RequestConfiguration getRequestConfiguration() {
    // The resource's own configuration takes precedence over the global one.
    RequestConfiguration ret = mRemoteResource.getRequestConfiguration();
    if (ret == null) {
      ret = RequestConfiguration.getGlobalRequestConfiguration();
    }
    return ret;
  }

  public static void setLocalServerUrl(String localServerUrl) {
    sLocalServerUrl = localServerUrl;
  }

  public static String getLocalServerUrl() {
    return sLocalServerUrl;
  }

  private String getOwningSystemContext() {
    String owningSystemContext = null;

    String owningSystemUrl = mServerRestInfo != null ? mServerRestInfo.getOwningSystemUrl() : null;
    if (StringUtil.isNotNullOrEmpty(owningSystemUrl)) {
      try {
        // The trailing slash is removed so the context matches the one derived from the server
        // context.
        owningSystemContext = RequestUtil
            .getServerContext(new URL(StringUtil.removeTrailingSlash(owningSystemUrl)));
      } catch (MalformedURLException e) {
        // Do nothing.
      }
    }

    return owningSystemContext;
  }

  protected boolean canCacheCredential() {
    return mCanCacheCredential;
  }

  private void setCanCacheCredential(boolean canCacheCredential) {
    mCanCacheCredential = canCacheCredential;
  }

  private boolean isUseAuthTypeTokenWhenUnsecured() {
    return mUseAuthTypeTokenWhenUnsecured;
  }

  public void setUseAuthTypeTokenWhenUnsecured(boolean useAuthTypeTokenWhenUnsecured) {
    mUseAuthTypeTokenWhenUnsecured = useAuthTypeTokenWhenUnsecured;
  }

  public boolean isPortalRequest() {
    // Matches "/sharing/rest" anywhere in the base URL, ignoring case.
    return this instanceof PortalRequest || mBaseUrl.toLowerCase(Locale.ROOT).contains("/sharing/rest");
  }

  protected boolean isPKCESupported() {
    return mIsPKCESupported;
  }

  private boolean isUseToken() {
    return mUseToken;
  }

  public void setUseToken(boolean useToken) {
    mUseToken = useToken;
  }

  public String getOAuthAccessTokenForFetchingAppInfo()
  {
    return mOAuthAccessToken;
  }

  public void setOAuthAccessTokenForFetchingAppInfo(String oAuthAccessToken)
  {
    mOAuthAccessToken = oAuthAccessToken;
  }

  /**
   * Returns true if we can assume bearer tokens added in the authorization header are supported by the
   * server for which this request was made. This is taken from the server rest info if it says so, otherwise it is
   * derived from the host and the server or portal version.
   *
   * @return true if the token can be sent in the header
   */
  protected boolean isTokenInHeaderSupported() {
    // An explicit flag in the rest info wins. Otherwise, the listed hosts never get the header.
    // Portals need version 5.1 or later, and servers need 10.5.1 or later, using the full version
    // or else the current one. Before the rest info is known, a non-portal request sends the token
    // as a query parameter.
    return serverRestInfoIndicatesSupportForTokenHeader()
        .orElseGet(() -> {
          if (HOSTS_NOT_SUPPORTING_AUTHORIZATION_HEADER.contains(RequestUtil.getNormalizedHostname(mBaseUrl))) {
            return false;
          } else {
            if (this instanceof PortalRequest) {
              String restVersion = ((PortalRequest) this).getPortalVersion();
              if (StringUtil.isNotNullOrEmpty(restVersion)) {
                return StringUtil.compareVersions(restVersion, "5.1") >= 0;
              }
            } else {
              if (mServerRestInfo != null) {
                String restVersion = mServerRestInfo.getFullVersion();
                if (StringUtil.isNullOrEmpty(restVersion)) {
                  restVersion = mServerRestInfo.getCurrentVersion();
                }
                if (StringUtil.isNotNullOrEmpty(restVersion)) {
                  return StringUtil.compareVersions(restVersion, "10.5.1") >= 0;
                }
              }
            }
            return false;
          }
        });
  }

  private Optional<Boolean> serverRestInfoIndicatesSupportForTokenHeader() {
    if (mServerRestInfo != null && mServerRestInfo.getAuthInfo() != null) {
      return mServerRestInfo.getAuthInfo().getSupportsAuthorizationTokenHeader();
    }
    return Optional.empty();
  }

  public RemoteResource getRemoteResource() {
    return mRemoteResource;
  }

  public ServerRestInfo getServerRestInfo() {
    return mServerRestInfo;
  }
}
