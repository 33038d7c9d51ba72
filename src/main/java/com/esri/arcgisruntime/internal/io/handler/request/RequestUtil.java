package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.io.ServerRestInfo;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.EasyTrustManager;
import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.jni.CoreURLUtils;
import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.cert.CertPathValidatorException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLProtocolException;

import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.HttpStatus;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Responsible for the secondary logic of making a request to a remote resource.
 * This adds functionality to make all requests use https, validate json responses, and
 * determine the type of authentication to use.
 */
public final class RequestUtil {

  private static final ServerContextConcurrentHashMap<AuthenticationType> sAuthCache =
          new ServerContextConcurrentHashMap<>(4, 0.75f, 4);
  private static final String URL_PREFIX_HTTP = "http://";
  private static final String URL_PREFIX_HTTPS = "https://";
  private static final String ARCGIS_DOT_COM = "arcgis.com";
  private static final String ARCGIS_ONLINE_DOT_COM = "arcgisonline.com";
  public static final String HEADER_REFERER = "referer";

  /**
   * @param url The URL to transform to use https
   * @return An immutable copy of the url which will use https
   */
  public static String https(String url) {
    String ret = url;
    if (url.startsWith(URL_PREFIX_HTTP)) {
      ret = url.replace(URL_PREFIX_HTTP, URL_PREFIX_HTTPS);
    } else if (!url.contains("://")) {
      // assume no scheme is desired to be https
      ret = URL_PREFIX_HTTPS + url;
    }
    return ret;
  }

  /**
   * Checks if an http URL points to arcgis.com or arcgisonline.com and should therefore use https.
   * 
   * @param url request URL
   * @return true, if the URL uses http and its host is on arcgis.com or arcgisonline.com
   */
  public static boolean schemeShouldBeHttps(String url) {
    boolean shouldBeHttps = false;
    // The scheme test ignores case here, unlike https() and isHttp().
    if (url.toLowerCase(Locale.ENGLISH).startsWith(URL_PREFIX_HTTP)) {
      String host = RequestUtil.getNormalizedHostname(url);
      boolean isAgol = host.endsWith(ARCGIS_DOT_COM) || host.endsWith(ARCGIS_ONLINE_DOT_COM);
      if (isAgol) {
        shouldBeHttps = true;
      }
    }
    return shouldBeHttps;
  }

  protected static boolean isHttps(String url) {
    return url.startsWith(URL_PREFIX_HTTPS);
  }

  protected static String http(String url) {
    String ret = url;
    if (url.startsWith(URL_PREFIX_HTTPS)) {
      ret = url.replace(URL_PREFIX_HTTPS, URL_PREFIX_HTTP);
    } else if (!url.contains("://")) {
      // assume no scheme is desired to be http
      ret = URL_PREFIX_HTTP + url;
    }
    return ret;
  }

  protected static boolean isHttp(String url) {
    return url.startsWith(URL_PREFIX_HTTP);
  }

  /**
   * Handle an exception to determine if the exception is due to an authorization problem.
   * 
   * @param e exception to be handled
   * @param baseRequest the request
   * @return true, if the exception is due to an authorization problem
   */
  protected static boolean isAuthException(IOException e, BaseRequest baseRequest) {
    boolean ret = false;

    // Embedded JSON errors carry a service code that is separate from the HTTP status. This is why
    // 200 and 400 can still mean an authorization failure.
    if (e instanceof JsonEmbeddedException) {
      int statusCode = ((JsonEmbeddedException) e).getCode();
      String errorMessage = ((JsonEmbeddedException) e).getMessage();
      String errorDetails = Arrays.toString(((JsonEmbeddedException) e).getDetails());
      switch (statusCode) {
        case 401: // user not logged in
          ret = true;
          break;

        case 403: // unauthorized for this resource
          RemoteResource remoteResource = baseRequest.getRemoteResource();
          // check for matching portal information in request - indicating the
          // user has overridden it
          if (remoteResource instanceof Portal) {
            Portal portal = (Portal) remoteResource;
            PortalUser portalUser = portal.getUser();
            Credential portalCredential = portal.getCredential();
            // On a portal, a 403 counts as an authorization problem only when the portal has
            // neither a signed-in user nor a credential.
            ret = (portalUser == null && portalCredential == null);

            // If not a hosted collection of services, then check federation
          } else {
            ServerRestInfo restInfo = baseRequest.getServerRestInfo();
            boolean isFederated = restInfo != null && restInfo.isFederated(baseRequest.isPortalRequest());
            // Outside a portal, a 403 counts as an authorization problem unless the server reports
            // that it is federated. A missing ServerRestInfo counts as not federated.
            ret = !isFederated;
          }
          break;

        case 200: // error embedded in a successful response
          if (errorMessage != null && errorMessage.toLowerCase().contains("not authorized") &&
                  errorDetails != null && errorDetails.toLowerCase().contains("invalid credentials")) {
            ret = true;
          }
          break;
        case 400: // token calls return 400
          if (errorMessage != null && errorMessage.toLowerCase().contains("unable to generate token")) {
            ret = true;
          } else if (errorDetails != null && (errorDetails.toLowerCase().contains("unauthorized access") ||
                  errorDetails.toLowerCase().contains("invalid username or password")))
            ret = true;
          break;
        case 498: // user's token has expired
        case 499: // user did not provide token
          ret = true;
          break;
        default: // not an authorization issue.
          break;
      }
    } else if (e instanceof SSLException) {
      ret = true;
    } else if (e instanceof HttpResponseException) {
      HttpResponseException hre = (HttpResponseException) e;
      switch (hre.getStatusCode()) {
        case 401:
        case 403:
        case 498:
        case 499:
          ret = true;
          break;
      }
    } else if (e instanceof ArcGISKeyStoreException) {
      ret = true;
    }

    return ret;
  }

  public static String getHostname(String surl) {
    if (StringUtil.isNullOrEmpty(surl)) {
      return null;
    }

    String ret = surl;
    try {
      URL url = new URL(surl);
      String serverContext = RequestUtil.getServerContext(url);
      ret = url.getProtocol() + "://" + serverContext;
    } catch (MalformedURLException me) {
      // A malformed URL is reported as an unchecked IllegalArgumentException rather than an
      // IOException.
      throw new IllegalArgumentException(me.getMessage(), me.getCause());
    }

    return ret;
  }

  /**
   * Get the portion of a url that is pertinent to the server. If more than one url falls under the resolved server url
   * then we can reasonable guarantee that the server is the same for that set of urls. This determines if the url comes
   * from a portal or from a specific ArcGIS service. In either case it identifies the items that appear before the
   * portal/services path.
   * 
   * @param surl the url to get the server context for
   * @return the resolved portion of the server url. If a portal url is found, the resolved portion will follow the form
   *         <server>/[<instance>]/portal e.g. hostname/arcgis/sharing/rest/generateToken hostname/sharing/rest
   *         hostname.com/mypath/arcgis/rest/services hostname.com/mypath/arcgis/rest/admin hostname.com/arcgis/rest
   *         hostname.com/arcgis/admin
   */
  public static String getServerContext(URL surl) {
    // Both a null URL and an empty URL have no server context.
    if (surl == null || surl.toExternalForm().length() == 0) {
      return null;
    }

    String coreUrl = CoreURLUtils.getServerContext(surl.toString());

    if (coreUrl == null) {
      return null;
    } else {
      // trim the protocol so for any scheme the server will be the same
      return coreUrl.substring(coreUrl.indexOf("//") + 2).toLowerCase();
    }
  }

  protected static boolean requiresAuthentication(String url) throws IOException {
    AuthenticationType type = getServiceAuthenticationType(url, false);
    // UNKNOWN is treated like NONE, so an undetermined server is assumed not to need
    // authentication.
    return (type != AuthenticationType.NONE && type != AuthenticationType.UNKNOWN);
  }

  public static AuthenticationType getAuthCacheEntry(String url) throws IOException {
    return sAuthCache.get(getServerContext(new URL(url)));
  }

  /**
   * @param url REST endpoint like "https://machine1/arcgis/rest/services" or "http://machine1/arcgis/rest/services"
   * @param useAuthTypeTokenWhenUnsecured - When the server is unsecured, should the auth type be token or none.
   * @return AuthenticationType - the auth type, or none when its and unsecured server, or unknown
   * @throws IOException Error when can't establish connection. Exception thrown when webserver blocked.
   */
  public static AuthenticationType getServiceAuthenticationType(String url, boolean useAuthTypeTokenWhenUnsecured)
        throws IOException {
    if (StringUtil.isNullOrEmpty(url)) {
      throw new IllegalArgumentException("Must pass in a non-null, non empty string for service URL");
    }
    String serverContext = getServerContext(new URL(url));
    AuthenticationType ret = sAuthCache.get(serverContext);
    // Only non-NONE entries take this lock-free return. A cached NONE still goes through the
    // synchronized block below, so a caller passing useAuthTypeTokenWhenUnsecured=true can have it
    // turned into TOKEN.
    if (ret != null && ret != AuthenticationType.NONE) {
      return ret;
    }
    synchronized (sAuthCache) {
      // check again because it may have been filled while waiting on lock
      ret = sAuthCache.get(serverContext);
      if (ret == null) {
        // Append f=json as a new query or an extra parameter. For example ".../services" becomes
        // ".../services?f=json" and ".../services?token=x" becomes ".../services?token=x&f=json".
        String requestUrl = url.contains("?") ? url + "&f=json" : url + "?f=json";
        String response = null;
        IOException exception = null;
        try {
          response = RequestUtil.makeRequestToDetermineAuthType(requestUrl);
        } catch (IOException e) {
          exception = e;
          if (EasyTrustManager.isUntrustedHostException(e)) {
            // A possible man-in-the-middle or a blocked host is never turned into a challenge. The
            // exception propagates to the caller.
            if (EasyTrustManager.isPossibleMITMAttack(e) || EasyTrustManager.isBlocked(e)) {
              throw e;
            }
            // cannot determine auth type. Create an AuthenticationChallenge
            // and get a response from AuthenticationManager.
            UnknownRemoteResource resource = new UnknownRemoteResource(url, null, null);
            AuthenticationChallenge challenge = new AuthenticationChallenge(
                    AuthenticationChallenge.Type.SELF_SIGNED_CHALLENGE, exception, resource, 0);
            AuthenticationChallengeResponse challengeResponse = AuthenticationManagerImpl.issue(challenge);
            // A null response from the authentication manager means nobody answered the challenge,
            // so the original failure is rethrown.
            if (challengeResponse == null) {
              throw exception;
            }
            if (challengeResponse.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_SELF_SIGNED_RESPONSE) {
              SelfSignedResponse ssr = (SelfSignedResponse) challengeResponse.getParam();
              // then try again.
              if (ssr.isTrusted()) {
                try {
                  response = RequestUtil.makeRequestToDetermineAuthType(requestUrl);
                } catch (IOException e2) {
                  exception = e2;
                }
              } else {
                throw exception;
              }
            }
          }
          // Follow 301 and 302 responses until a request ends in something other than a redirect,
          // the target is empty or was already visited, or the global attempts are used up.
          // A successful hop clears the exception so the JSON check below runs on the new
          // response.
          List<String> visitedUrls = new ArrayList<>();
          visitedUrls.add(requestUrl);
          while (RequestUtil.isRedirectException(exception)) {
            String redirectUrl = RequestUtil.getRedirectUrl(requestUrl, (HttpResponseException) exception, null, false);
            if (StringUtil.isNotNullOrEmpty(redirectUrl) && !visitedUrls.contains(redirectUrl)
                && visitedUrls.size() < RequestConfiguration.getGlobalRequestConfiguration().getMaxNumberOfAttempts()) {
              visitedUrls.add(redirectUrl);
              try {
                response = RequestUtil.makeRequestToDetermineAuthType(redirectUrl);
                exception = null;
              } catch (IOException e2) {
                exception = e2;
              }
            } else {
              break;
            }
          }
        }

        // check for json error when authentication is required - e.g. 400
        // Exception
        // will be null (no html exception returned), but error will be in the response payload.
        if (exception == null) {
          try {
            RequestUtil.checkJsonException(response);
          } catch (IOException e) {
            exception = e;
          }
        }

        // An empty response also counts as success here. makeRequestToDetermineAuthType returns ""
        // when the body is over 1500 bytes, so a large body is treated as an unsecured server.
        if (exception == null && response != null) {
          // successful response with no json exception
          ret = AuthenticationType.NONE;
        } else {
          // rethrows the exception if it does not indicate an authentication type
          ret = getAuthenticationType(exception, null);
        }
      }
      // This runs on cache hits as well as fresh probes. The TOKEN result is then cached, so later
      // calls with the flag false also get TOKEN for this server until the entry is removed.
      if (useAuthTypeTokenWhenUnsecured &&
              (ret == null || ret == AuthenticationType.NONE || ret == AuthenticationType.UNKNOWN)) {
        ret = AuthenticationType.TOKEN;
      }

      // The key is the scheme-less server context, so one entry covers every URL on the same
      // server, for both http and https.
      sAuthCache.put(serverContext, ret);
    }
    return ret;
  }

  private static String makeRequestToDetermineAuthType(String requestUrl) throws IOException {
    String responseString = "";
    // This is a one-element holder because the lambda can only capture effectively final locals.
    // The fetcher fills it with the response before the stream is read.
    final ClassicHttpResponse[] httpResponse = {null};

    Request request = Request.createGet(requestUrl);
    try (InputStream inputStream = BaseRequest.getResponseFetcher().fetchStreamResponse(request,
            response -> httpResponse[0] = response)) {
      long contentLength = RequestUtil.getContentLength(httpResponse[0]);
      // authentication error responses are small, larger bodies are not read
      if (contentLength <= ResponseFetcher.JSON_ERROR_CONTENT_LENGTH_THRESHOLD) {
        responseString = ResponseFetcher.responseToString(httpResponse[0]);
      } else {
        request.abort();
      }
    }
    return responseString;
  }

  /**
   * Get the content length of an Http response.
   * 
   * @param httpResponse the HTTP response
   * @return the content length of the HTTP response
   */
  public static long getContentLength(ClassicHttpResponse httpResponse) {
    long contentLength = 0;
    if (httpResponse != null) {
      HttpEntity entity = httpResponse.getEntity();
      if (entity != null) {
        contentLength = entity.getContentLength();
        // A negative value from the entity means the length is unknown. Only then is the
        // Content-Disposition header used. If it has no usable size the negative value is
        // returned.
        if (contentLength < 0) {
          Header[] contentDispositionHeaders = httpResponse.getHeaders("Content-Disposition");
          if (contentDispositionHeaders != null && contentDispositionHeaders.length > 0) {
            String contentDispositionHeaderValue = contentDispositionHeaders[0].getValue();
            if (contentDispositionHeaderValue != null) {

              // Parse the header value for size like this example:
              // Content-Disposition: attachment;filename=trees.png;size=4220
              Pattern p = Pattern.compile("size=(\\d*)");
              Matcher m = p.matcher(contentDispositionHeaderValue);
              if (m.find()) {
                String size = m.group(1);
                if (StringUtil.isNotNullOrEmpty(size)) {
                  try {
                    contentLength = Long.parseLong(size);
                  } catch (NumberFormatException e) {
                    // Keep the content length reported by the entity.
                  }
                }
              }
            }
          }
        }
      }
    }
    return contentLength;
  }

  public static boolean isRedirectException(IOException e) {
    boolean ret = false;
    if (e instanceof HttpResponseException) {
      int statusCode = ((HttpResponseException) e).getStatusCode();
      if (statusCode == HttpStatus.SC_MOVED_PERMANENTLY || statusCode == HttpStatus.SC_MOVED_TEMPORARILY) {
        ret = true;
      }
    }
    return ret;
  }

  /**
   * Gets the redirect URL from an HttpResponseException and an an existing URL. If the redirect URL returned contains
   * query parameters, these will be split out into a map.
   * @param baseUrlString the base URL string.
   * @param httpResponseException the HttpResponseException thrown when the initial request was redirected.
   * @param params single level map of name values which will be present after the redirect is done.
   * @param removeParams true the query parameters will be split out and the returned redirectUrl does not contain them
   * @return redirect Url from the HttpResponseException and baseUrlString
   */
  public static String getRedirectUrl(String baseUrlString, HttpResponseException httpResponseException,
          Map<String, String> params, boolean removeParams) {
    // The reason phrase of a redirect exception holds the target location, which may be absolute
    // or relative.
    String redirectUrl = httpResponseException.getReasonPhrase();
    URL baseUrl = null;
    try {
      baseUrl = new URL(baseUrlString);
    } catch (MalformedURLException e) {
      // ignore
    }
    if (!redirectUrl.startsWith("http") && baseUrl != null) {
      if (!redirectUrl.startsWith("/")) {
        redirectUrl = "/" + redirectUrl;
      }
      redirectUrl = baseUrl.getProtocol() + "://" + baseUrl.getAuthority() + redirectUrl;
    }

    if (removeParams) {
      int index = redirectUrl.indexOf("?");
      if (index > 0) {
        boolean splitUrlFromQueryParameters = true;
        // process out the query parameters.
        if (params != null) {
          String after = redirectUrl.substring(index + 1);
          String[] args = after.split("&");
          // Should be of the form key=value. Odd forms are not extracted
          for (String arg : args) {
            String[] parts = arg.split("=", 2);
            // A parameter without "=" undoes any pairs already added and keeps the whole query on
            // the URL.
            if(parts.length <= 1) {
              // a parameter without a value: keep the query on the redirect URL
              splitUrlFromQueryParameters = false;
              params.clear();
              break;
            }
            String key = parts[0];
            String val = parts.length > 1 ? parts[1] : "";
            params.put(key, val);
          }
        }
        if (splitUrlFromQueryParameters) {
          redirectUrl = redirectUrl.substring(0, index);
        }
      }
    }
    return redirectUrl;
  }

  /**
   * Takes the given URL String and correctly encodes it, if necessary. It is possible to supply a URL that really
   * should be encoded, but has been forgotten and thus still contains spaces and other characters that aren't legal in
   * a URL request.
   * 
   * @param inUrl the URL string to correct
   * @return fixed URL String
   */
  public static String encodeUrl(String inUrl) {
    String outUrl = inUrl;
    // Any '%' is taken to mean the URL is already encoded, which avoids encoding it twice.
    if ((outUrl != null) && !outUrl.contains("%")) {
      // No escape characters already present, so go ahead and escape them
      URL url = null;
      try {
        url = new URL(outUrl);
        // The multi-argument URI constructor quotes characters that are illegal in each component,
        // and toASCIIString also escapes non-ASCII characters. For example, a space in the path
        // becomes %20.
        URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(),
                url.getQuery(), url.getRef());
        outUrl = uri.toASCIIString();
      } catch (Exception e) {
        // If an exception occurs, don't handle it but return the URL as originally supplied
      }
    }

    return outUrl;
  }

  /**
   * Get the authentication type for a given exception thrown by a service.
   * 
   * @param e the exception thrown on the service.
   * @param serverContext the server context for the map service that threw the exception. If passed in, the method will
   * check the authCache to determine if the authentication type of the service has already been calculated.
   * @return the authentication type indicated by the exception, or UNKNOWN
   * @throws IOException the given exception, if it does not indicate an authentication type
   */
  protected static AuthenticationType getAuthenticationType(IOException e, String serverContext) throws IOException {
    AuthenticationType ret = AuthenticationType.UNKNOWN;

    // Note: if not handled below or exception thrown from external api, response will be to throw the exception
    if (e instanceof JsonEmbeddedException) {
      int esriCode = ((JsonEmbeddedException) e).getCode();
      // A 403 means CERTIFICATE only when this server is already cached as CERTIFICATE. Otherwise
      // it falls into the TOKEN branch below.
      if (esriCode == 403 && serverContext != null
              && AuthenticationType.CERTIFICATE.equals(sAuthCache.get(serverContext))) {
        ret = AuthenticationType.CERTIFICATE;
      } else if (e.getMessage().trim().contains("Unauthorized access") || esriCode == 401 || esriCode == 499 ||
          esriCode == 403 || esriCode == 498) {
        ret = AuthenticationType.TOKEN;
      }
    } else if (e instanceof HttpResponseException) {
      HttpResponseException httpException = (HttpResponseException) e;
      int code = httpException.getStatusCode();
      if (code == HttpStatus.SC_UNAUTHORIZED) {
        // A plain 401 means HTTP authentication unless the server is already cached as needing a
        // client certificate.
        if (serverContext != null && sAuthCache.get(serverContext) == AuthenticationType.CERTIFICATE) {
          ret = AuthenticationType.CERTIFICATE;
        } else {
          ret = AuthenticationType.HTTP;
        }
      } else if (code == HttpStatus.SC_FORBIDDEN) {
        // 403 should effectively be treated as cert required.
        ret = AuthenticationType.CERTIFICATE;
      } else if (code == 499) {
        ret = AuthenticationType.TOKEN;
      } else if (code == HttpStatus.SC_NOT_FOUND) {
        // checkJsonException turns an embedded 404 into this status, so a missing resource is
        // reported as NONE instead of being rethrown.
        ret = AuthenticationType.NONE;
      }
    } else if (e instanceof SSLException && !EasyTrustManager.isUntrustedHostException(e)
            && (e.getCause() == null || !(e.getCause().getCause() instanceof CertPathValidatorException))) {
      ret = AuthenticationType.CERTIFICATE;
    } else if (e instanceof ArcGISKeyStoreException) {
      ret = AuthenticationType.CERTIFICATE;
    } else if (e != null) {
      throw e;
    }

    // UNKNOWN is never cached, so a later call can still classify the server.
    if (ret != AuthenticationType.UNKNOWN && serverContext != null) {
      sAuthCache.put(serverContext, ret);
    }

    return ret;
  }

  /**
   * Clears the Authentication cache.
   */
  public static void clearAuthCache() {
    sAuthCache.clear();
  }

  /**
   * Clears the Authentication cache of a specific type in the supplied map.
   * 
   * @param authType the type of cache entry to clear
   */
  public static void clearAuthMap(AuthenticationType authType) {

    Iterator<Map.Entry<String, AuthenticationType>> iter = sAuthCache.entrySet().iterator();
    // Entries are removed through the iterator while the map is being walked, rather than with a
    // separate remove call.
    while (iter.hasNext()) {
      Map.Entry<String, AuthenticationType> entry = iter.next();
      if (entry.getValue() == authType) {
        iter.remove();
      }
    }
  }

  /**
   * Removes the AuthenticationType cache entry for a given server. Useful to force a remote check on server.
   * 
   * @param serverContext the server context identifying the server.
   */
  public static void removeAuthCacheEntry(String serverContext) {
    Check.throwIfNullOrEmpty(serverContext, "serverContext");
    sAuthCache.remove(serverContext);
  }

  /**
   * Parses a json string response, looking for the json embedded
   * error different types of map/feature service calls.
   * 
   * @param response the json string response to check
   * @throws IOException if the response contains an embedded json error
   */
  public static void checkJsonException(String response) throws IOException {
    JsonEmbeddedException ret = null;
    // must be in the form {"error":
    if (response != null && response.length() > 14 && response.substring(0, 15).indexOf(("\"error\"")) > -1) {
      ret = JsonEmbeddedException.fromJson(response);
      if (ret != null) {
        // set the response data so that the download tools have access to them
        ret.setResponseData(response.getBytes("UTF-8"));
      }
    }

    if (ret != null) {
      // A 404 is rethrown as an HttpResponseException so that getAuthenticationType maps it to
      // NONE rather than TOKEN.
      if (ret.getCode() == 404) {
        throw new HttpResponseException(HttpStatus.SC_NOT_FOUND, ret.getMessage());
      }
      throw ret;
    }
  }

  /**
   * Parses a html string response for errors sent back by  ArcGIS Server
   * error different types of map/feature service calls.
   * 
   * @param statusCode the HTTP status code of the response
   * @param response the html string response (which should not include headers) to check
   * @throws IOException if there is an exception detected in the html string
   */
  public static void checkHtmlException(int statusCode, String response) throws IOException {
    if (response != null && response.length() > 0) {

      // This test runs first and matches on the body text as well as the status, so a 401 page
      // returned with status 200 is still reported as 401.
      if (statusCode == HttpStatus.SC_UNAUTHORIZED || response.contains("401 - Unauthorized")
              || response.contains("HTTP Status 401")) {
        throw new HttpResponseException(HttpStatus.SC_UNAUTHORIZED, "Unauthorized: Access is denied due to invalid credentials.");
      } else if (statusCode == HttpStatus.SC_FORBIDDEN) {
        // A 403 page containing "forbidden:" leads to a client certificate challenge. Any other
        // 403 becomes the embedded 403 token error.
        if (response.toLowerCase().contains("forbidden:")) {
          throw new HttpResponseException(HttpStatus.SC_FORBIDDEN, "Forbidden: Access is denied due to missing client certificate.");
        } else {
          throw RequestUtil.getJsonTokenException();
        }
      } else if ((statusCode == HttpStatus.SC_OK) && response.contains("403 - Forbidden")) {
          throw RequestUtil.getJsonTokenException();
      } else if (statusCode == HttpStatus.SC_OK && response.toLowerCase().contains("ssl required")) {
        throw new HttpResponseException(HttpStatus.SC_FORBIDDEN, "SSL Required.", response.getBytes("UTF-8"));
      } else if (statusCode == HttpStatus.SC_OK && response.toLowerCase(Locale.ENGLISH).contains("credcollector/x509")) {
        // This is a special case where the response looks something like this:
        // "https://{hostname}/IWA/Windows?ReturnUrl=%2Fwebadaptor%2Ftokens%2Fgenerate%3Ff%3Djson%26referer%3Dapp%253A%252F%252Farcgis-maps%26client%3Dreferer%26credCollectorPath%3Dapp%253A%252F%252Farcgis-maps%252Fcredcollector%252Fx509&f=json"
        // Return a HTTP Response Exception for 403 to cause a client certificate challenge.
        throw new HttpResponseException(HttpStatus.SC_FORBIDDEN, "Client certificate required.");
      }
    }
  }

  /**
   * getAuthenticationType maps this embedded 403 to TOKEN, unless the server is already cached as
   * CERTIFICATE.
   */
  public static JsonEmbeddedException getJsonTokenException() {
    String invalidTokenJson = "{\"error\":{\"code\":403,\"message\":\"You do not have permissions to access this" +
            " resource or perform this operation.\",\"details\":[]}}";
    return JsonEmbeddedException.fromJson(invalidTokenJson);
  }

  /**
   * Creates parameter list from HashMap.
   *
   * @param parameters the parameters to put into the list.
   * @return the list of name value pairs
   */
  public static List<NameValuePair> createParamsListFromMap(Map<String, String> parameters) {
    if (parameters == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "parameters"));
    }
    List<NameValuePair> params = new ArrayList<>();
    for (Map.Entry<String,String> curEntry : parameters.entrySet()) {
      params.add(new BasicNameValuePair(curEntry.getKey(), curEntry.getValue()));
    }
    return params;
  }

  /**
   * Checks whether an exception thrown by generateToken is due to a "refresh token has expired" or
   * "user session invalidated" error or not.
   * 
   * @param exception the exception thrown by generateToken
   * @return true if the exception is a 498 error about the refresh token or an invalidated user session
   */
  public static boolean isRefreshTokenExpiredException(Exception exception) {
    if (exception instanceof JsonEmbeddedException) {
      int esriCode = ((JsonEmbeddedException) exception).getCode();

      if (exception.getMessage() != null) {
        // Both the 498 code and one of the two messages are required. Any other 498 is handled by
        // isTokenInvalidException.
        return ((exception.getMessage().toLowerCase().contains("refresh_token") ||
                (exception.getMessage().toLowerCase().contains("user session invalidated"))) &&
                (esriCode == 498));
      }
    }

    return false;
  }

  /**
   * Checks whether an exception thrown by generateToken is due to an "invalid token" exception or not.
   * 
   * @param exception the exception thrown by generateToken
   * @return true if the exception indicates that a new token should be requested.
   */
  public static boolean isTokenInvalidException(Exception exception) {
    if (exception instanceof JsonEmbeddedException) {
      int esriCode = ((JsonEmbeddedException) exception).getCode();

      // Any 498 counts, whatever its message.
      return (esriCode == 498);
    }

    return false;
  }

  /**
   * Checks whether an exception thrown by a server-side service call (not generateToken) is due to a "token required"
   * error, which should mean that it's okay to request a token.
   * 
   * @param exception the exception thrown by service query (not by generateToken)
   * @return true if the exception indicates that a token should be requested
   */
  public static boolean isTokenRequiredException(Exception exception) {
    if (exception instanceof JsonEmbeddedException) {
      int esriCode = ((JsonEmbeddedException) exception).getCode();

      if (exception.getMessage() != null) {
        // Both the 499 code and the "token required" message are required.
        return ((exception.getMessage().toLowerCase().contains("token required")) && (esriCode == 499));
      }
    }

    return false;
  }

  /**
   * Responsible for finding the referer to set on a request. If the credential has a referer the value is used or the
   * default referer is used.
   * 
   * @param credential used to check if a referer has been set
   * @param requestConfiguration used to check the headers for a referer, can be null
   * @return The resolved referrer for a request being made used the app://arcgis-maps as the default
   */
  public static String getReferer(Credential credential, RequestConfiguration requestConfiguration) {
    if (credential instanceof UserCredential) {
      // Gets the referrer from the request's credential.
      // If not present falls back to the request configuration headers or the default.
      if (((UserCredential) credential).getReferer() != null) {
        return ((UserCredential) credential).getReferer();
      }
    }

    // Gets the referrer from the headers of the request configuration, whatever the case of its name.
    String referer = requestConfiguration == null ? null : requestConfiguration.getHeaders().entrySet().stream()
        .filter(header -> header.getKey().equalsIgnoreCase(HEADER_REFERER)).findFirst().map(Map.Entry::getValue).orElse(null);
    if (referer != null) {
      return referer;
    }

    return "app://arcgis-maps";
  }

  /**
   * Used to determine if a request targets the local server.
   * @param requestUrl the request to be tested
   * @return true if the request targets the local server.
   */
  public static boolean isLocalServerRequest(String requestUrl) {
    // When no local server URL is set, no request is considered local.
    return !StringUtil.isNullOrEmpty(BaseRequest.getLocalServerUrl()) &&
            requestUrl.startsWith(BaseRequest.getLocalServerUrl());
  }

  /**
   * Tests if a referer should be set on the request. Assumes there are or are going to be credentials on the request.
   * @param requestUrl the request to be tested
   * @return true if referer is ok to use
   */
  public static boolean allowReferrer(String requestUrl) {
    // The referer is withheld for the local server and for any URL containing openstreetmap.org.
    return !(isLocalServerRequest(requestUrl) || requestUrl.contains("openstreetmap.org"));
  }

  /**
   * Tests if a credential is valid for use to generate a token.
   *
   * @param credential the credential that is to be tested
   * @return true if the credential is not null and is a UserCredential with user names and password
   */
  public static boolean isValidUserCredentialForTokenGeneration(Credential credential) {
    if (credential instanceof UserCredential) {
      UserCredential userCredential = (UserCredential) credential;
      // Only a username and password are checked. Other kinds of credential always return false.
      if (userCredential.getUsername() != null && userCredential.getPassword() != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Determines if one URL can use the credentials of another. This is the case when both URLs have the same
   * normalized hostname, or when both hostnames are on arcgis.com.
   *
   * @param url1 the first url to be tested
   * @param url2 the second url to be tested
   *
   * @return true if the two hostnames are the same or both are on arcgis.com
   */
  public static boolean canShareCredential(String url1, String url2) {
    String host1 = getNormalizedHostname(url1);
    String host2 = getNormalizedHostname(url2);

    // If they are the same we can use them.
    if (host1.equals(host2)) {
      return true;
    }

    // If they are both on arcgis.com then we can use them
    if (isOnArcGISDotCom(host1) && isOnArcGISDotCom(host2)) {
      return true;
    }

    // They are coming from different locations so do not share.
    return false;
  }

  /**
   * Gets the "normalized" hostname of a url by extracting the hostname and
   * stripping off any "www.".
   *
   * @param surl the String form of a url to be normalized
   *
   * @return the normalized hostname
   */
  public static String getNormalizedHostname(String surl) {
    try {
      URL url = new URL(surl);
      String host = url.getHost().toLowerCase(Locale.ENGLISH);
      if (host.startsWith("www.")) {
        host = host.substring(4);
      }
      return host;
    } catch (MalformedURLException me) {
      // A URL that cannot be parsed yields an empty host instead of an exception.
      return "";
    }
  }

  /**
   * @param host a "normalized" hostname
   * @return true if the hostname is arcgis.com or ends with .arcgis.com.
   */
  public static boolean isOnArcGISDotCom(String host) {
    // The dot boundary matches arcgis.com and its subdomains only, not every host whose name ends
    // in those letters.
    return host.equals(ARCGIS_DOT_COM) || host.endsWith("." + ARCGIS_DOT_COM);
  }

  /**
   * Takes a username and checks for Active Directory backslash notation (e.g.,
   * 'Foo\Bar'). If the username is in this format then return 'Bar@Foo'
   * instead.
   *
   * @param username the string username used to connect
   *
   * @return if no backslash skip, otherwise formatted as 'Bar@Foo'
   */
  public static String processUsername(String username) {
    Check.throwIfNullOrEmpty(username, "username");

    // With a limit of 2 only the first backslash splits. For example, "Foo\Bar" becomes "Bar@Foo"
    // and "A\B\C" becomes "B\C@A".
    String[] split = username.split("\\\\", 2);
    if (split.length == 2) {
      return split[1] + '@' + split[0];
    }

    return username;
  }

  /*
   * Checks the exception if it is a SSLProtocolException due to a certificate unknown or certificate bad exception.
   */
  public static boolean isLinuxPortalPKIException(Exception ex) {
    if ((ex instanceof SSLProtocolException) && ex.getMessage() != null) {
      String error = ex.getMessage();

      // The message is matched in both the constant-style and lowercase forms of the certificate
      // alerts.
      return (error.contains("ALERT_BAD_CERTIFICATE") || error.contains("ALERT_CERTIFICATE_UNKNOWN") || error.contains("alert certificate unknown"));
    }

    return false;
  }
}
