package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.NetworkDefaults;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides request parameters for HTTP requests.
 * <br/>
 * This class provides request configuration parameters that can be applied to HTTP requests, using default values.
 * <br/>
 * Setting these parameters within an instance of {@link RequestConfiguration} overrides the defaults.
 */
public final class RequestConfiguration {

  /**
   * Process-wide default. It is replaced only through setGlobalRequestConfiguration, which rejects
   * null, so the getter never returns null.
   */
  private static RequestConfiguration sGlobalRequestConfiguration = new RequestConfiguration();
  /**
   * Null until set. Besides being stored here, it is also passed on to HttpHandler.
   */
  private static String sAdditionalUserAgentInfo;
  /**
   * Timeouts are in milliseconds: 10 s to connect and 30 s for the socket.
   */
  private int mConnectionTimeout = NetworkDefaults.CONNECTION_TIMEOUT_MILLISECONDS;
  private int mSocketTimeout = NetworkDefaults.SOCKET_TIMEOUT_MILLISECONDS;
  private int mMaxNumberOfAttempts = 5;
  /**
   * Holds its own entries: the constructor and setHeaders copy values in, so later edits to the
   * caller's map do not reach it.
   */
  private final Map<String, String> mHeaders = new HashMap<>();
  private boolean mForcePost = false;
  private boolean mIssueAuthenticationChallenge = true;

  /**
   * Creates the http request options
   */
  public RequestConfiguration() {
  }

  /**
   * Creates the http request options.
   * @param connectionTimeout the connection timeout for the request
   * @param socketTimeout the socket timeout for the request
   * @param maxNumberOfAttempts the maximum number of times a request should be called before considering it failed
   * @param headers the headers to include in the request
   * @param forcePost {@code true} if the server is to use POST to enable large amounts of query text, else {@code false}
   * @param issueAuthenticationChallenge {@code true} if an authentication challenge should be issued when needed, else {@code false}
   */
  public RequestConfiguration(final int connectionTimeout, final int socketTimeout, final int maxNumberOfAttempts, final Map<String, String> headers,
    final boolean forcePost, final boolean issueAuthenticationChallenge) {
    // Values are stored without checks, so zero or negative timeouts and attempt counts pass
    // through unchanged.
    mConnectionTimeout = connectionTimeout;
    mSocketTimeout = socketTimeout;
    mMaxNumberOfAttempts = maxNumberOfAttempts;
    mForcePost = forcePost;
    mIssueAuthenticationChallenge = issueAuthenticationChallenge;

    // A null map means no extra headers.
    if (headers != null) {
      mHeaders.putAll(headers);
    }
  }

  /**
   * The connection timeout for the request; default value of 10000 milliseconds.
   * @return the connection timeout for the request; default value of 10000 milliseconds
   */
  public int getConnectionTimeout() {
    return mConnectionTimeout;
  }

  /**
   * The connection timeout for the request; default value of 10000 milliseconds.
   */
  public RequestConfiguration setConnectionTimeout(int connectionTimeout) {
    // Setters return this so calls can be chained.
    mConnectionTimeout = connectionTimeout;
    return this;
  }

  /**
   * The socket timeout for the request; the default value of 30000 milliseconds.
   * @return the socket timeout for the request; default of 30000
   */
  public int getSocketTimeout() {
    return mSocketTimeout;
  }

  /**
   * The socket timeout for the request; the default value of 30000 milliseconds.
   * @param socketTimeout the socket timeout for the request; the default value of 30000 milliseconds.
   */
  public RequestConfiguration setSocketTimeout(int socketTimeout) {
    mSocketTimeout = socketTimeout;
    return this;
  }

  /**
   * The maximum number of times a request should be called before considering it failed;  the default value of 5.
   * @return the maximum number of times a request should be called before considering it failed
   */
  public int getMaxNumberOfAttempts() {
    return mMaxNumberOfAttempts;
  }

  /**
   * The maximum number of times a request should be called before considering it failed;  the default value of 5.
   * @param maxNumberOfAttempts the maximum number of times a request should be called before considering it failed
   */
  public RequestConfiguration setMaxNumberOfAttempts(int maxNumberOfAttempts) {
    mMaxNumberOfAttempts = maxNumberOfAttempts;
    return this;
  }

  /**
   * Additional headers which will be passed to the server.
   * @return the headers to include in the request
   */
  public Map<String, String> getHeaders() {
    // This is the live map, not a copy, so edits made through it change this configuration.
    return mHeaders;
  }

  /**
   * Additional headers which will be passed to the server.
   * @param headers the headers to include in the request
   */
  public RequestConfiguration setHeaders(final Map<String, String> headers) {
    // Clearing first means a null argument removes all existing headers instead of keeping them.
    mHeaders.clear();

    if (headers != null) {
      mHeaders.putAll(headers);
    }
    return this;
  }

  /**
   * Whether the server is to use POST to enable large amounts of query text.
   * @return {@code true} if the server is to use POST to enable large amounts of query text, else {@code false}
   */
  public boolean isForcePost() {
    return mForcePost;
  }

  /**
   * Whether the server is to use POST to enable large amounts of query text.
   * @param forcePost {@code true} if the server is to use POST, else {@code false}
   */
  public RequestConfiguration setForcePost(boolean forcePost) {
    mForcePost = forcePost;
    return this;
  }

  /**
   * Whether the request should issue an authentication challenge when credentials are needed; the default value is
   * {@code true}.
   * @return {@code true} if the request should challenge for credentials, else {@code false}
   */
  public boolean isIssueAuthenticationChallenge() {
    return mIssueAuthenticationChallenge;
  }

  /**
   * Whether the request should issue an authentication challenge when credentials are needed; the default value is
   * {@code true}.
   * @param issueAuthenticationChallenge {@code true} if the request should challenge for credentials; {@code false} if
   *                                     the request should not be challenged for credentials
   */
  public RequestConfiguration setIssueAuthenticationChallenge(boolean issueAuthenticationChallenge) {
    mIssueAuthenticationChallenge = issueAuthenticationChallenge;
    return this;
  }

  /**
   * Sets a global HTTP proxy to a specified proxy server using the "http" scheme.
   * @param proxyHost proxy server host
   * @param proxyPort proxy server port
   * @throws IOException thrown if the proxy could not be set
   */
  public static void setProxyInfo(final String proxyHost, final int proxyPort) throws IOException {
    // All overloads end in the four-argument form; "http" is the default scheme and the credential
    // defaults to null.
    setProxyInfo(proxyHost, proxyPort, "http");
  }

  /**
   * Sets a global HTTP proxy to a specified proxy server using the provided scheme.
   * @param proxyHost proxy server host
   * @param proxyPort proxy server port
   * @param scheme proxy connection scheme such as "http" ,"https" or "socks5"
   * @throws IOException thrown if the proxy could not be set
   */
  public static void setProxyInfo(final String proxyHost, final int proxyPort, final String scheme) throws IOException {
    setProxyInfo(proxyHost, proxyPort, scheme, null);
  }

  /**
   * Sets a global HTTP proxy to a specified proxy server, using the specified user credential, using the "http" scheme.
   * @param proxyHost proxy server host
   * @param proxyPort proxy server port
   * @param credential used if basic authentication is required when connecting to the proxy.
   * @throws IOException thrown if the proxy could not be set
   */
  public static void setProxyInfo(final String proxyHost, final int proxyPort, final UserCredential credential) throws IOException {
    setProxyInfo(proxyHost, proxyPort, "http", credential);
  }

  /**
   * Sets a global HTTP proxy to a specified proxy server, using the specified proxy scheme and user credentials.
   * @param proxyHost proxy server host
   * @param proxyPort proxy server port
   * @param scheme proxy connection scheme such as "http" , "https" or "socks5"
   * @param credential used if basic authentication is required when connecting to the proxy.
   * @throws IOException thrown if the proxy could not be set
   */
  public static void setProxyInfo(final String proxyHost, final int proxyPort, final String scheme, final UserCredential credential)
    throws IOException {
    // The proxy is set on HttpHandler for the whole process and is not stored in any
    // RequestConfiguration instance.
    HttpHandler.setProxyInfo(proxyHost, proxyPort, scheme, credential);
  }

  /**
   * The global default {@link RequestConfiguration} that is initially applied to all requests.
   * @return the global configuration
   */
  public static RequestConfiguration getGlobalRequestConfiguration() {
    return sGlobalRequestConfiguration;
  }

  /**
   * The global default {@link RequestConfiguration} that is initially applied to all requests.
   * @param globalRequestConfiguration the global configuration
   */
  public static void setGlobalRequestConfiguration(final RequestConfiguration globalRequestConfiguration) {
    if (globalRequestConfiguration == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "globalRequestConfiguration"));
    }
    // Stored by reference, not copied, so later edits to the passed object change the global
    // default.
    sGlobalRequestConfiguration = globalRequestConfiguration;
  }

  /**
   * The additional user agent information, may be null if nothing additional should be added.
   * @return the additional user agent information
   */
  public static String getAdditionalUserAgentInfo() {
    return sAdditionalUserAgentInfo;
  }

  /**
   * The additional user agent information, may be null if nothing additional should be added.
   * @param additionalUserAgentInfo the additional user agent information
   * @throws IOException thrown if a problem occurs setting the user agent
   */
  public static void setAdditionalUserAgentInfo(final String additionalUserAgentInfo) throws IOException {
    // The field is updated before the HttpHandler call, so if that call throws, the getter already
    // returns the new value.
    sAdditionalUserAgentInfo = additionalUserAgentInfo;

    HttpHandler.setAdditionalUserAgentInfo(sAdditionalUserAgentInfo);
  }

  /**
   * Returns a copy of these request options.
   * @return a new instance containing the same options as this instance
   */
  public RequestConfiguration copy() {
    // Copies get their own header map, so header edits on one do not affect the other.
    return new RequestConfiguration(mConnectionTimeout, mSocketTimeout, mMaxNumberOfAttempts, new HashMap<>(mHeaders), mForcePost,
      mIssueAuthenticationChallenge);
  }
}
