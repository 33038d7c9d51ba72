package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.security.CertificateCredentialImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.client5.http.auth.Credentials;
import org.apache.hc.client5.http.auth.CredentialsProvider;
import org.apache.hc.client5.http.auth.NTCredentials;
import org.apache.hc.client5.http.auth.UsernamePasswordCredentials;
import org.apache.hc.client5.http.classic.HttpClient;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.auth.BasicCredentialsProvider;
import org.apache.hc.client5.http.impl.cache.CacheConfig;
import org.apache.hc.client5.http.impl.cache.CachingHttpClients;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.client5.http.impl.routing.DefaultProxyRoutePlanner;
import org.apache.hc.client5.http.impl.routing.DefaultRoutePlanner;
import org.apache.hc.client5.http.impl.routing.SystemDefaultRoutePlanner;
import org.apache.hc.client5.http.protocol.HttpClientContext;
import org.apache.hc.client5.http.socket.ConnectionSocketFactory;
import org.apache.hc.client5.http.socket.PlainConnectionSocketFactory;
import org.apache.hc.client5.http.ssl.DefaultHostnameVerifier;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactory;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactoryBuilder;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.http.config.Registry;
import org.apache.hc.core5.http.config.RegistryBuilder;
import org.apache.hc.core5.http.ssl.TLS;
import org.apache.hc.core5.util.TimeValue;

/**
 * Process-wide HTTP state shared by every request. Each setter below rebuilds the client, because
 * the SSL context, route planner, proxy credentials and user agent are only read when the client
 * is built.
 */
public class HttpHandler {
  private static CloseableHttpClient sClient;
  private static PoolingHttpClientConnectionManager sConnectionManager;
  private static KeyStore sClientStore;
  private static KeyStore sTrustStore;
  private static String sClientPass;
  private static DefaultRoutePlanner sRoutePlanner = new SystemDefaultRoutePlanner(ProxySelector.getDefault());
  private static SSLConnectionSocketFactory sSslConnectionSocketFactory;
  private static Registry<ConnectionSocketFactory> sSslSocketConnectionRegistry;
  private static CredentialsProvider sProxyCredProvider;
  /**
   * Set only by setProxyInfo, around its own auth call. While true, auth also hands its provider to
   * the client as the proxy credentials.
   */
  private static boolean sIsProxySecured = false;

  //cache credentials for HTTP connections
  private final static ConcurrentHashMap<String, BasicCredentialsProvider> sHttpCredCache = new ConcurrentHashMap<String, BasicCredentialsProvider>(4, 0.75F, 4);
  //cache user context for HTTP connections
  private final static ConcurrentHashMap<String, HttpClientContext> sContextCache = new ConcurrentHashMap<String, HttpClientContext>(4, 0.75F, 4);

  public static final String PKCS12 = "PKCS12";

  private static String sAdditionalUserAgentInfo;

  private static HttpClient getClient() throws IOException {
    if (sClient == null) {
      buildClient();
    }

    return sClient;
  }

  /**
   * Replaces the client, connection pool and response cache with new ones built from the current
   * static fields. A null client store becomes an empty PKCS12 store, so the SSL context always
   * gets a key store.
   */
  static void buildClient() throws IOException {
    if (sClientStore == null) {
      sClientStore = createEmptyClientCertKeystore();
    }

    SSLContext sslContext = SSLUtil.createSSLContext(sClientStore, sClientPass, sTrustStore);

    // Only TLS 1.2 is offered, and the server host name must match its certificate.
    sSslConnectionSocketFactory = SSLConnectionSocketFactoryBuilder.create()
        .setSslContext(sslContext)
        .setTlsVersions(new TLS[] { TLS.V_1_2 })
        .setHostnameVerifier(new DefaultHostnameVerifier())
        .build();

    sSslSocketConnectionRegistry = RegistryBuilder
        .<ConnectionSocketFactory>create()
        .register("http", PlainConnectionSocketFactory.INSTANCE)
        .register("https", sSslConnectionSocketFactory)
        .build();

    // The per-route limit equals the total, so requests to a single host may take all 100 pooled
    // connections.
    sConnectionManager = new PoolingHttpClientConnectionManager(sSslSocketConnectionRegistry);

    sConnectionManager.setValidateAfterInactivity(TimeValue.of(1, TimeUnit.SECONDS)); // validate after inactivity
    sConnectionManager.setMaxTotal(100);
    sConnectionManager.setDefaultMaxPerRoute(100);

    // Private, non-shared cache. Responses over 153600 bytes (150 KiB) are not stored.
    CacheConfig cacheConfig = CacheConfig.custom()
        .setSharedCache(false)
        .setMaxObjectSize(1024 * 150) // max object size 150KiB
        .setMaxCacheEntries(600) // 600 elements max
        .build();

    // Two spaces separate the runtime agent from the extra info. Retries are off, so a failed
    // request surfaces at once.
    sClient = CachingHttpClients.custom()
        .setCacheConfig(cacheConfig)
        .disableAutomaticRetries()
        .setConnectionManager(sConnectionManager)
        .setDefaultRequestConfig(NetworkDefaults.getDefaultRequestConfig())
        .setUserAgent(ArcGISRuntimeEnvironment.getUserAgent() + (StringUtil.isNotNullOrEmpty(sAdditionalUserAgentInfo) ? "  " + sAdditionalUserAgentInfo : ""))
        .setRoutePlanner(sRoutePlanner)
        .setDefaultCredentialsProvider(sProxyCredProvider)
        .addResponseInterceptorFirst(new BinaryCharsetResponseInterceptor())
        .build();
  }

  /**
   * An empty host falls back to the system proxy selector. A null or empty scheme defaults to
   * "http".
   */
  public static void setProxyInfo(String proxyHost, int proxyPort, String scheme, UserCredential credential) throws IOException {
    if (StringUtil.isNullOrEmpty(scheme)) {
      scheme = "http";
    }
    if (StringUtil.isNullOrEmpty(proxyHost)) {
      sRoutePlanner = new SystemDefaultRoutePlanner(ProxySelector.getDefault());//proxy is empty
    } else {
      HttpHost proxyHttpHost = new HttpHost(scheme, proxyHost, proxyPort);
      sRoutePlanner = new DefaultProxyRoutePlanner(proxyHttpHost);
    }
    if (credential != null) {
      sIsProxySecured = true;
      // Must run before buildClient so that sProxyCredProvider is already set when the new client
      // reads it.
      try {
        auth(String.format("%s://%s:%d", scheme, proxyHost, proxyPort), credential);
      } finally {
        sIsProxySecured = false;
      }
    }
    buildClient();
  }

  public static ClassicHttpResponse getResponse(Request request) throws IOException {
    URI uri = null;
    try {
      uri = request.getRequest().getUri();
    } catch (URISyntaxException e) {
      throw new IOException(e);
    }
    // Contexts are keyed per host, not per URL, so every path on the host shares its credentials
    // and cookies.
    HttpClientContext localContext = checkContextCache(uri.getHost());
    RequestConfig requestConfig = request.getRequestConfig();
    if (requestConfig != null) {
      localContext.setRequestConfig(requestConfig);
    }

    return (ClassicHttpResponse) getClient().execute(request.getRequest(), localContext);
  }

  /**
   * Returns the execution context for a host, creating it under the sHttpCredCache lock if none
   * exists. Keys are lowercased with Locale.ENGLISH, so lookups ignore case and do not depend on
   * the default locale.
   */
  private static HttpClientContext checkContextCache(String hostname) {
    Check.throwIfNull(hostname, "hostname");

    boolean wasCached = true;
    // first check the user context cache to see if we have previously authenticated with this same host
    //execution context should be created per connection
    HttpClientContext context = sContextCache.get(hostname.toLowerCase(Locale.ENGLISH));
    if (context == null) {
      // else create one while we lock
      synchronized (sHttpCredCache) {
        context = sContextCache.get(hostname.toLowerCase(Locale.ENGLISH));
        if (context == null) {
          wasCached = false;
          // nothing existing in the cache for this host, create a new context and set the credentials cached from elsewhere, if any, to the new context
          context = HttpClientContext.create();
          CredentialsProvider provider = checkHttpCredCache(hostname);
          if (provider != null) {
            context.setCredentialsProvider(provider);
          }
        }
      }
    }
    // A cached context is never handed out twice. Each caller gets a fresh context that shares the
    // auth scheme registry, credentials provider and cookie store, and that copy then replaces the
    // cache entry.
    if (wasCached) {
      // context is already cached, create a copy and set the auth and creds
      HttpClientContext oContext = HttpClientContext.create();
      // when copying the context do a shallow copy of the auth scheme registry, credentials provider and cookie store
      oContext.setAuthSchemeRegistry(context.getAuthSchemeRegistry());
      oContext.setCredentialsProvider(context.getCredentialsProvider());
      oContext.setCookieStore(context.getCookieStore());
      context = oContext;
    }
    sContextCache.put(hostname.toLowerCase(Locale.ENGLISH), context);

    return context;
  }

  /**
   * Returns null when nothing has been stored for the host. The second lookup runs under the same
   * lock that checkContextCache holds while it creates contexts.
   */
  public static CredentialsProvider checkHttpCredCache(String hostname) {
    CredentialsProvider provider = sHttpCredCache.get(hostname.toLowerCase(Locale.ENGLISH));
    if (provider == null) {
      // if we did not find it, synchronize and see if that is still the case
      synchronized (sHttpCredCache) {
        provider = sHttpCredCache.get(hostname.toLowerCase(Locale.ENGLISH));
      }
    }
    return provider;
  }

  /**
   * Only a UserCredential, or a FederatedCredential wrapping one, is stored. Any other credential
   * returns false and leaves both caches untouched. A malformed URL throws MalformedURLException.
   */
  public static boolean auth(String surl, Credential creds) throws IOException {
    if (creds == null) {
      throw new IllegalArgumentException("Credentials cannot be null");
    }
    UserCredential credential = null;
    if (creds instanceof UserCredential) {
      credential = (UserCredential) creds;
    } else if (creds instanceof FederatedCredential) {
      Credential federatingCred = ((FederatedCredential) creds).getFederatingCredential();
      if (federatingCred instanceof UserCredential) {
        credential = (UserCredential) federatingCred;
      }
    }
    if (credential == null) {
      // ignore all creds/tokens except user creds
      return false;
    }
    URL url = new URL(surl);
    String host = url.getHost();
    int port = url.getPort();
    return auth(host, port, credential);
  }

  /**
   * A negative port, for example -1 from a URL with no explicit port, stays in the basic scope.
   * The NTLM scope gets 443 instead.
   */
  public static boolean auth(String host, int port, UserCredential credential) {
    Check.throwIfNull(credential, "credential");

    final AuthScope authScope = new AuthScope(host, port);

    int finalPort = port >= 0 ? port : 443;

    // add NTLM auth scope. realm can be null, port cannot be -1 or auth fails to work.
    AuthScope ntlmAuthScope = new AuthScope(null, host, finalPort, null, "NTLM");

    final HttpClientContext httpClientContext = checkContextCache(host);

    final UsernamePasswordCredentials upc = new UsernamePasswordCredentials(credential.getUsername(), credential.getPassword().toCharArray());

    final NTCredentials ntc = new NTCredentials(RequestUtil.processUsername(credential.getUsername()), credential.getPassword().toCharArray(), host, null); // need null domain
    //check if we have prior credentials
    BasicCredentialsProvider provider = sHttpCredCache.get(host.toLowerCase(Locale.ENGLISH));
    // One provider per host. When it is reused it is cleared first, so credentials stored for
    // another port of the same host are dropped.
    if (provider != null) {
      Credentials cachedUpc = provider.getCredentials(authScope, httpClientContext);
      if (cachedUpc != null) {
        // The same user and password already stored returns true early, without clearing the
        // cookie store.
        if (cachedUpc.getUserPrincipal().equals(upc.getUserPrincipal()) &&
            Arrays.equals(cachedUpc.getPassword(), upc.getPassword())) {
          //if users credentials have changed but host+port have not we reauth
          return true;
        }
      }
    } else {
      //make a new provider
      provider = new BasicCredentialsProvider();
    }
    //clear old preemptive credentials
    provider.clear();
    //stuff in new ones
    provider.setCredentials(authScope, upc);
    provider.setCredentials(ntlmAuthScope, ntc);
    //track the provider we use as the client proxy provider
    if (sIsProxySecured) {
      // The client reads this only when buildClient runs next.
      sProxyCredProvider = provider;
    }

    //put the credentials provider in the credentials Cache
    sHttpCredCache.put(host.toLowerCase(Locale.ENGLISH), provider);
    //put the credentials provider in the execution context which is then added to the context cache
    httpClientContext.setCredentialsProvider(provider);

    //have to clear old cookie store from the context
    if (httpClientContext.getCookieStore() != null) {
      //do not reassign as it can be referenced elsewhere
      httpClientContext.getCookieStore().clear();
    }
    return true;
  }

  /**
   * The new client also starts with an empty response cache and connection pool.
   */
  public static void clearAuth() throws IOException {
    //clear the cred and context caches
    sHttpCredCache.clear();
    sContextCache.clear();
    //build a new client
    buildClient();
  }

  /**
   * Both caches are keyed by the bare lower-case host, as auth and checkContextCache store them, so
   * the port and the instance path of the server context are dropped.
   */
  public static void removeCredentialFromHttpCredAndContextCache(String serverContext) {
    String host = serverContext.replaceFirst("(:\\d*)?(/.*)?$", "").toLowerCase(Locale.ENGLISH);
    sHttpCredCache.remove(host);
    sContextCache.remove(host);
  }

  /**
   * Takes effect only through the rebuild below. A null client store is replaced by an empty one.
   */
  public static void setKeyStores(KeyStore clientStore, String clientPass, KeyStore trustStore) throws IOException {
    sClientStore = clientStore;
    sClientPass = clientPass;
    sTrustStore = trustStore;

    buildClient();
  }

  /**
   * The trust store reaches SSLUtil as null. The client store is recreated empty by buildClient.
   */
  public static void clearKeyStores() throws IOException {
    sClientStore = null;
    sClientPass = null;
    sTrustStore = null;

    buildClient();
  }

  public static void clearClientCertKeystore() throws IOException {
    sClientStore = createEmptyClientCertKeystore();

    buildClient();
  }

  /**
   * A null alias does nothing. The client is not rebuilt here.
   */
  public static void removeCertFromClientKeystore(String alias) throws IOException {
    //remove the existing certificate entry from client store
    if (alias != null) {
      try {
        sClientStore.deleteEntry(alias);
      } catch (GeneralSecurityException gse) {
        throw new IOException(gse.getMessage(), gse);
      }
    }
  }

  /**
   * Does nothing if the credential is empty or already applied. A credential with no path, or one
   * that already holds a key, is applied as is. Otherwise only the first private-key entry in the
   * PKCS12 file is used. If the file has no such entry, nothing is applied and the flag stays
   * false. Every failure is rethrown as ArcGISKeyStoreException.
   */
  public static void extractPrivateKeyAndSetItToClientKeystore(CertificateCredentialImpl certificateCredentialImpl) throws IOException {
    try {
      if (certificateCredentialImpl.isEmpty() || certificateCredentialImpl.isCredentialSetOnClientKeyStore()) {
        return;
      }

      if (certificateCredentialImpl.getPath() == null || certificateCredentialImpl.getPrivateKey() != null) {
        setCertificateToClientKeystore(certificateCredentialImpl.getAlias(), certificateCredentialImpl.getPrivateKey(), certificateCredentialImpl.getCertificateChain());
        certificateCredentialImpl.setCredentialSetOnClientKeyStore(true);
        return;
      }
      //if this is for a certificate on file system, then
      //load the keystore and use the first private key entry from it
      KeyStore keystore = KeyStore.getInstance(PKCS12);
      FileInputStream fIn = null;
      char[] certificatePassword;
      KeyStore.PasswordProtection passwordProtection;
      try {
        fIn = new FileInputStream(certificateCredentialImpl.getPath());
        certificatePassword = certificateCredentialImpl.getPassword() == null ? null : certificateCredentialImpl.getPassword().toCharArray();
        passwordProtection = new KeyStore.PasswordProtection(certificatePassword);
        keystore.load(fIn, passwordProtection.getPassword());
      } finally {
        if (fIn != null) {
          fIn.close();
        }
      }
      Enumeration<String> aliases = keystore.aliases();
      String alias;
      while (aliases.hasMoreElements()) {
        alias = aliases.nextElement();
        // Each entry is opened with the same password as the file itself.
        KeyStore.Entry entry = keystore.getEntry(alias, passwordProtection);
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
          continue;
        }
        PrivateKey key = (PrivateKey) keystore.getKey(alias, certificatePassword);
        Certificate[] certificateChain = keystore.getCertificateChain(alias);
        //set credentials from the certificate to instance variable and to the client key store
        certificateCredentialImpl.setAlias(alias);
        certificateCredentialImpl.setPrivateKey(key);
        //save all the certificate chain
        certificateCredentialImpl.setCertificateChain(certificateChain);
        setCertificateToClientKeystore(alias, key, certificateChain);
        certificateCredentialImpl.setCredentialSetOnClientKeyStore(true);
        break;
      }
    } catch (Exception e) {
      throw new ArcGISKeyStoreException(e.getMessage(), e);
    }
  }

  /**
   * Overwrites any entry with the same alias, then rebuilds so the handshake can present the new
   * key. IOExceptions pass through unchanged, and other failures are wrapped.
   */
  public static void setCertificateToClientKeystore(String certificateAlias, Key key, Certificate[] chain) throws IOException {
    try {
      //set the certificate to
      //client store to help set the same to the handshake when trying to access a https resource
      sClientStore.setKeyEntry(certificateAlias, key, null, chain);
      buildClient();
    } catch (Exception e) {
      if (e instanceof IOException) {
        throw (IOException) e;
      } else {
        throw new IOException(e.getMessage(), e);
      }

    }
  }

  /**
   * load(null, null) initializes an empty store. Without it, the KeyStore refuses later reads and
   * writes.
   */
  private static KeyStore createEmptyClientCertKeystore() throws IOException {
    try {
      KeyStore clientCertStore = KeyStore.getInstance(PKCS12);
      clientCertStore.load(null, null);
      return clientCertStore;
    } catch (GeneralSecurityException gse) {
      throw new IOException(gse.getMessage(), gse);
    }
  }

  public static void setAdditionalUserAgentInfo(String additionalUserAgentInfo) throws IOException {
    sAdditionalUserAgentInfo = additionalUserAgentInfo;

    buildClient();
  }

  /**
   * Updates the user-agent of the HTTP client synchronously throwing a RuntimeException if building the client fails.
   */
  public static void updateUserAgent() {
    // Rebuilding re-reads ArcGISRuntimeEnvironment.getUserAgent().
    try {
      buildClient();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
