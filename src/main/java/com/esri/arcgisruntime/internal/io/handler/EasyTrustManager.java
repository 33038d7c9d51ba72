/*
 * Decides whether TLS certificate chains are accepted: first through the default trust store, then
 * an optional extra keystore, then through static session state. A failure caused by a path
 * validation or build error, on a leaf within its validity dates, marks that leaf as self-signed.
 * The chain is then accepted if trust-all is on, or by a cached decision, a pending response
 * stored by handleChallengeResponse, or the listener's answer. The static helpers classify
 * IOExceptions from these failures and record decisions, and every instance shares the static maps
 * and list.
 */
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.util.CollectionUtil;
import com.esri.arcgisruntime.io.MismatchedHostnameException;
import com.esri.arcgisruntime.security.SelfSignedCertificateException;
import com.esri.arcgisruntime.security.SelfSignedCertificateListener;
import com.esri.arcgisruntime.security.SelfSignedResponse;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * X509TrustManager to manage custom authorization checks
 */
public final class EasyTrustManager implements X509TrustManager {

  // The listener for handling checkServerTrusted requests.
  private static SelfSignedCertificateListener sSelfSignedCertificateListener;

  // Trust all self signed certs
  private static boolean sTrustAllSigners = false;
  // Simple cache for trusted certificates for app session
  private static final Map<X509Certificate, Boolean> sCertSession = new ConcurrentHashMap<>(4, 0.75f, 4);

  // Store each self signed cert encountered
  private static final List<X509Certificate> sSelfSignedCerts = new ArrayList<>();

  // Holding place for pending certificate trust requests
  private static final Map<X509Certificate, SelfSignedResponse> sPendingCerts = new ConcurrentHashMap<>(4, 0.75f, 4);

  /**
   * mStandardTrustManager always uses the default trust store; mKeystoreTrustManager is null when
   * no keystore was given, and every fallback checks for that.
   */
  private final X509TrustManager mStandardTrustManager;
  private final X509TrustManager mKeystoreTrustManager;

  public EasyTrustManager(KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {
    mStandardTrustManager = getTrustManager(null);
    if (keystore != null) {
      mKeystoreTrustManager = getTrustManager(keystore);
    } else {
      mKeystoreTrustManager = null;
    }
  }

  private X509TrustManager getTrustManager(KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {
    // create a TrustManagerFactory for the given keystore (the default one when null)
    TrustManagerFactory factory = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm());

    // init(null) selects the default trust store; only the first manager returned is used, and it
    // is cast to X509TrustManager without a check.
    factory.init(keystore);
    TrustManager[] trustmanagers = factory.getTrustManagers();
    if (trustmanagers.length == 0) {
      throw new NoSuchAlgorithmException("no trust manager found");
    }
    return (X509TrustManager) trustmanagers[0];

  }

  @Override
  public void checkClientTrusted(X509Certificate[] certificates,
      String authType) throws CertificateException {
    // The keystore manager runs only after the standard one fails; if it also fails, its
    // exception, not the first one, reaches the caller.
    try {
      // Regardless of trust all signers, attempt to verify the certificate.
      mStandardTrustManager.checkClientTrusted(certificates, authType);
    } catch (CertificateException ce) {
      // If cert is invalid, check local keystore for private system
      if (mKeystoreTrustManager != null) {
        mKeystoreTrustManager.checkClientTrusted(certificates, authType);
      } else {
        throw ce;
      }
    }
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {
    // Any CertificateException from either trust manager, including the keystore one, falls into
    // the outer handler below.
    try {
      try {
        // Regardless of trust all signers, attempt to verify the certificate.
        mStandardTrustManager.checkServerTrusted(chain, authType);
      } catch (CertificateException ce1) {
        // If cert is invalid, check local keystore for private system
        if (mKeystoreTrustManager != null) {
          mKeystoreTrustManager.checkServerTrusted(chain, authType);
        } else {
          throw ce1;
        }
      }
    } catch (CertificateException e) {
      CertificateException ce = e;

      // Handle self-signed and/or mismatched host exceptions.
      boolean isExpiredOrNotValid = false;
      // Only the leaf chain[0] is date-checked; an expired or not-yet-valid leaf skips the
      // self-signed branch but can still be accepted through the cache or the listener.
      try {
        // Expired or not yet valid certificates are not treated as self-signed.
        chain[0].checkValidity();
      } catch (CertificateExpiredException | CertificateNotYetValidException validityException) {
        isExpiredOrNotValid = true;
      }

      // A path validator or builder cause marks the leaf as self-signed. Trust-all returns here
      // before any cache or listener lookup; otherwise the exception is rewrapped so
      // getCertificate can later recover the certificate from an SSLHandshakeException cause.
      if (ce.getCause() != null && (ce.getCause() instanceof CertPathValidatorException
          || ce.getCause() instanceof CertPathBuilderException) && !isExpiredOrNotValid) {
        // The list is a plain ArrayList shared across threads, so reads and writes lock on it; the
        // contains check keeps each certificate listed once.
        synchronized (sSelfSignedCerts) {
          if (!sSelfSignedCerts.contains(chain[0])) {
            sSelfSignedCerts.add(chain[0]);
          }
          if (sTrustAllSigners) {
            return;
          }
        }
        ce = new SelfSignedCertificateException(ce.getMessage(), ce, chain[0]);
      }

      // null means no decision is known yet; a pending response is consumed by this call.
      Boolean trusted = checkCertificate(chain[0]);
      if (trusted == null) {
        if (sSelfSignedCertificateListener == null) {
          throw ce;
        }

        // A null response rethrows; otherwise the answer is used for this handshake and also
        // stored in sCertSession when caching is enabled.
        SelfSignedResponse response = sSelfSignedCertificateListener.checkServerTrusted(chain, authType);
        if (response != null) {
          boolean trust = response.isTrusted();
          if (response.isCacheEnabled()) {
            sCertSession.put(chain[0], trust);
          }
          trusted = trust;
        } else {
          throw ce;
        }
      }
      if (!trusted) {
        throw ce;
      }
    }
  }

  /**
   * True only for a MismatchedHostnameException whose isSelfSigned reports false.
   */
  public static boolean isPossibleMITMAttack(IOException e) {
    return e instanceof MismatchedHostnameException
        && !(((MismatchedHostnameException) e).isSelfSigned());
  }

  public static boolean isSelfSigned(X509Certificate cert) {
    boolean ret = false;
    synchronized (sSelfSignedCerts) {
      ret = sSelfSignedCerts.contains(cert);
    }
    return ret;
  }

  /**
   * True only when a cached or pending decision exists and is false; checking also consumes a
   * pending response, so a second call may give a different answer.
   */
  public static boolean isBlocked(IOException exception) {
    boolean ret = false;
    X509Certificate cert = getCertificate(exception);
    if (cert != null) {
      Boolean trusted = checkCertificate(cert);

      if (trusted != null) {
        ret = !trusted;
      }
    }
    return ret;
  }

  /**
   * Requires an SSLException whose message, or whose cause's message, contains connection abort in
   * any case; for example, Connection aborted by peer matches.
   */
  private static boolean isConnectionAbortedException(IOException exception) {
    return exception instanceof SSLException
        && ((exception.getMessage() != null
        && exception.getMessage().toLowerCase(Locale.ROOT).contains("connection abort"))
        || (exception.getCause() != null
        && exception.getCause().getMessage() != null
        && (exception.getCause()).getMessage().toLowerCase(Locale.ROOT)
        .contains("connection abort")));
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // With a keystore, the accepted issuers of both managers are joined by CollectionUtil.combine,
    // with the default ones passed first.
    if (mKeystoreTrustManager != null) {
      X509Certificate[] standardIssuers = mStandardTrustManager.getAcceptedIssuers();
      X509Certificate[] keystoreIssuers = mKeystoreTrustManager.getAcceptedIssuers();
      return CollectionUtil.combine(standardIssuers, keystoreIssuers);
    } else {
      return mStandardTrustManager.getAcceptedIssuers();
    }
  }

  public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
    return sSelfSignedCertificateListener;
  }

  public static void setSelfSignedCertificateListener(
      SelfSignedCertificateListener selfSignedCertificateListener) {
    sSelfSignedCertificateListener = selfSignedCertificateListener;
  }

  public static boolean isTrustAllSigners() {
    return sTrustAllSigners;
  }

  /**
   * Only turning trust-all off calls HttpHandler.buildClient, and an IOException from it is
   * swallowed; turning it on makes no call.
   */
  public static void setTrustAllSigners(boolean trustAllSigners) {
    EasyTrustManager.sTrustAllSigners = trustAllSigners;
    if (!sTrustAllSigners) {
      try {
        // Revert request logic to client default without ignoring certs.
        HttpHandler.buildClient();
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  /**
   * Stores the response as pending only for certificates with no session decision; the next
   * checkCertificate call for that certificate removes it. A later call replaces an earlier
   * pending response for the same certificate.
   */
  public static void handleChallengeResponse(IOException exception, SelfSignedResponse response) {
    X509Certificate cert = getCertificate(exception);
    if (cert != null && !sCertSession.containsKey(cert)) {
      sPendingCerts.put(cert, response);
    }
  }

  public static boolean isUntrustedHostException(IOException exception) {

    boolean isSelfSignedOrPeerUnverified =
        isSelfSignedException(exception) || exception instanceof SSLPeerUnverifiedException;
    boolean isAbortedException = isConnectionAbortedException(exception);

    return isSelfSignedOrPeerUnverified && !isAbortedException;
  }

  private static boolean isSelfSignedException(IOException exception) {
    X509Certificate cert = getCertificate(exception);
    return cert != null && isSelfSigned(cert);
  }

  /**
   * Only two shapes carry a certificate: an SSLHandshakeException caused by
   * SelfSignedCertificateException, or a MismatchedHostnameException; anything else gives null.
   */
  private static X509Certificate getCertificate(IOException exception) {
    X509Certificate ret = null;
    if (exception instanceof SSLHandshakeException) {
      if (exception.getCause() instanceof SelfSignedCertificateException) {
        ret = ((SelfSignedCertificateException) exception.getCause()).getCertificate();
      }
    } else if (exception instanceof MismatchedHostnameException) {
      ret = ((MismatchedHostnameException) exception).getCertificate();
    }
    return ret;
  }

  /**
   * A session-cached certificate yields a fresh SelfSignedResponse(true, true); otherwise the
   * pending response is read without removing it, unlike checkCertificate.
   */
  public static SelfSignedResponse getCachedSelfSignedResponse(IOException exception) {
    SelfSignedResponse response = null;
    X509Certificate certificate = getCertificate(exception);
    if (certificate != null) {
      if (sCertSession.containsKey(certificate)) {
        response = new SelfSignedResponse(true, true);
      } else {
        response = sPendingCerts.get(certificate);
      }
    }
    return response;
  }

  /**
   * Session decisions take precedence over pending ones. A pending response is removed and its
   * answer returned; with caching enabled it moves into sCertSession, so later calls return the
   * same answer, and without caching the next call returns null.
   */
  public static Boolean checkCertificate(X509Certificate cert) {
    Boolean ret = null;
    if (sCertSession.containsKey(cert)) {
      ret = sCertSession.get(cert);
    } else if (sPendingCerts.containsKey(cert)) {
      SelfSignedResponse response = sPendingCerts.remove(cert);
      ret = response.isTrusted();
      if (response.isCacheEnabled()) {
        sCertSession.put(cert, ret);
      }
    }
    return ret;
  }

  public static void clearCertSession() {
    // Clears only session decisions; pending responses and the self-signed list stay, and failures
    // from buildClient are ignored.
    sCertSession.clear();
    try {
      HttpHandler.buildClient();
    } catch (IOException e) {
      // Ignored.
    }
  }

}
