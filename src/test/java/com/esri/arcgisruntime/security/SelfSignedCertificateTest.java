/*
 * Checks the self-signed certificate listener against a TLS loopback server. Trusting the
 * certificate lets a token fetch succeed. A refusal is remembered until clearTrustedCertificates,
 * and with no listener or a null answer the handshake fails unless all signers are trusted.
 * handshake connects through the SDK's SSL context directly, so each attempt reaches the trust
 * decision without any HTTP request. mAsked records every certificate the listener is shown, which
 * reveals whether a cached answer was used.
 */
package com.esri.arcgisruntime.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.esri.arcgisruntime.internal.io.handler.SSLUtil;
import com.esri.arcgisruntime.portal.LoopbackServer;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Trusting a server with a self-signed certificate through the self-signed certificate listener.
 */
class SelfSignedCertificateTest {

  /**
   * Thread-safe list, because the listener may be called from a thread other than the test's.
   */
  private final List<X509Certificate> mAsked = new CopyOnWriteArrayList<>();

  @AfterEach
  void reset() {
    // Restores the defaults so that a listener, trust-all or cached answers cannot leak into the
    // next test.
    AuthenticationManager.setSelfSignedCertificateListener(null);
    AuthenticationManager.setTrustAllSigners(false);
    AuthenticationManager.CredentialCache.clear();
  }

  /**
   * The listener always gives the same fixed answer and records the first certificate of each
   * chain it is shown.
   */
  private SelfSignedCertificateListener answering(SelfSignedResponse response) {
    return (chain, authType) -> {
      mAsked.add(chain[0]);
      return response;
    };
  }

  /** Opens a TLS connection the way the HTTP client does; returns null or the refusal. */
  private static SSLHandshakeException handshake(LoopbackServer server) throws IOException {
    // The socket comes from SSLUtil's context, so the SDK's trust checks and the listener decide
    // the handshake.
    try (SSLSocket socket = (SSLSocket) SSLUtil.createSSLContext(null, null, null).getSocketFactory()
        .createSocket("127.0.0.1", server.port())) {
      // A 10 s read timeout keeps a stalled handshake from hanging the test.
      socket.setSoTimeout(10000);
      socket.startHandshake();
      return null;
    } catch (SSLHandshakeException e) {
      return e;
    }
  }

  @Test
  void requestToSelfSignedServerSucceedsOnceTheListenerTrustsIt() throws Exception {
    AuthenticationManager.setSelfSignedCertificateListener(answering(new SelfSignedResponse(true, true)));
    try (LoopbackServer server = LoopbackServer.tls().json(request -> "{\"access_token\":\"A1\",\"expires_in\":60}")) {
      OAuthTokenCredential credential = new OAuthTokenCredentialRequest(server.url(), null, "app", null, "C1")
          .executeAsync().get(20, TimeUnit.SECONDS);

      assertEquals("A1", credential.getAccessToken());
      // The listener was asked exactly once, and only about the server's own certificate.
      assertEquals(List.of(server.mCertificate), mAsked);
    }
  }

  @Test
  void refusalIsRememberedUntilTrustedCertificatesAreCleared() throws Exception {
    AuthenticationManager.setSelfSignedCertificateListener(answering(new SelfSignedResponse(false, true)));
    try (LoopbackServer server = LoopbackServer.tls().json(request -> "{}")) {
      SSLHandshakeException refused = handshake(server);
      assertNotNull(refused);
      // The refusal carries a SelfSignedCertificateException as its cause, which holds the refused
      // certificate.
      SelfSignedCertificateException cause = assertInstanceOf(SelfSignedCertificateException.class, refused.getCause());
      assertEquals(server.mCertificate, cause.getCertificate());
      assertEquals(1, mAsked.size());

      // the cached answer refuses again without asking
      assertNotNull(handshake(server));
      // The count stays at 1, so the second refusal came from the remembered answer.
      assertEquals(1, mAsked.size());

      // Clearing forgets the answer, so the next handshake asks the listener again and the count
      // becomes 2.
      AuthenticationManager.clearTrustedCertificates();
      assertNotNull(handshake(server));
      assertEquals(2, mAsked.size());
    }
  }

  @Test
  void serverIsRefusedWithoutATrustingAnswerUnlessAllSignersAreTrusted() throws Exception {
    try (LoopbackServer server = LoopbackServer.tls().json(request -> "{}")) {
      // With no listener set, the self-signed certificate is refused.
      assertNotNull(handshake(server));

      // A listener that answers null still leads to a refusal, after it has been asked once.
      AuthenticationManager.setSelfSignedCertificateListener(answering(null));
      assertNotNull(handshake(server));
      assertEquals(List.of(server.mCertificate), mAsked);

      AuthenticationManager.setSelfSignedCertificateListener(null);
      AuthenticationManager.setTrustAllSigners(true);
      // With all signers trusted and no listener, the handshake completes and null comes back.
      assertNull(handshake(server));
    }
  }
}
