/*
 * Checks how authentication challenges reach the handler set on the authentication manager, and
 * how the default handler's JavaFX dialog and OAuth web view answer them. Challenges are built
 * directly around an unknown remote resource for a URL and passed to
 * AuthenticationManagerImpl.issue. The first test drives issue from two threads to show that the
 * handler sees one challenge at a time and that an answered credential is reused. reset clears the
 * static handler, the credential cache, the OAuth configurations and the trust-all flag after each
 * test, since any of them would otherwise answer the next test's challenges.
 */
package com.esri.arcgisruntime.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.FxThread;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.portal.LoopbackServer;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.web.WebView;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Authentication challenges handed to the challenge handler the user sets, and the default handler's dialog.
 */
class AuthenticationChallengeTest {

  /**
   * An HTTPS URL on the loopback address with no port. Later challenge URLs change its path or
   * port to show which challenges the cached credential answers.
   */
  private static final String URL = "https://127.0.0.1/arcgis/rest/services/Secured/MapServer";

  @AfterEach
  void reset() {
    AuthenticationManager.setAuthenticationChallengeHandler(null);
    AuthenticationManager.CredentialCache.clear();
    AuthenticationManager.clearOAuthConfigurations();
    AuthenticationManager.setTrustAllSigners(false);
  }

  private static AuthenticationChallenge challenge(AuthenticationChallenge.Type type) {
    return challenge(type, URL);
  }

  private static AuthenticationChallenge challenge(AuthenticationChallenge.Type type, String url) {
    // Each call builds a new challenge and a new resource, so a credential set on one challenge's
    // resource is read back only through that challenge.
    return new AuthenticationChallenge(type, new IOException("denied"), new UnknownRemoteResource(url, null, null), 1);
  }

  @Test
  void challengesReachTheHandlerOneAtATime() throws Exception {
    AuthenticationChallengeResponse answer = new AuthenticationChallengeResponse(
        AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, new UserCredential("ann", "secret"));
    CountDownLatch firstInside = new CountDownLatch(1);
    CountDownLatch release = new CountDownLatch(1);
    AtomicInteger inside = new AtomicInteger();
    AtomicInteger mostInside = new AtomicInteger();
    AtomicInteger calls = new AtomicInteger();
    // Tracks overlapping calls: inside rises on entry and falls on exit, and mostInside keeps the
    // peak. Each call blocks on release, so a second call entering alongside the first would push
    // the peak to 2.
    AuthenticationManager.setAuthenticationChallengeHandler(challenge -> {
      calls.incrementAndGet();
      mostInside.accumulateAndGet(inside.incrementAndGet(), Math::max);
      firstInside.countDown();
      try {
        // The wait is bounded, so a release that never comes cannot hang the test.
        release.await(10, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      inside.decrementAndGet();
      return answer;
    });

    // own threads: the common pool may have a single thread on a small machine
    AuthenticationChallenge firstChallenge = challenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE);
    CompletableFuture<AuthenticationChallengeResponse> first = new CompletableFuture<>();
    // The challenges are issued on their own threads so both can be pending at once.
    new Thread(() -> first.complete(AuthenticationManagerImpl.issue(firstChallenge))).start();
    // The second challenge starts only once the first is inside the handler.
    assertTrue(firstInside.await(10, TimeUnit.SECONDS));
    CompletableFuture<AuthenticationChallengeResponse> second = new CompletableFuture<>();
    Thread secondThread = new Thread(() -> second.complete(AuthenticationManagerImpl
        .issue(challenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, "https://127.0.0.1:8443/gis/rest/services"))));
    secondThread.start();
    // the second challenge waits for the first to be answered
    for (int i = 0; i < 200 && secondThread.getState() != Thread.State.BLOCKED; i++) {
      Thread.sleep(50);
    }
    release.countDown();
    // Both callers get the same answer. The second URL has a different port and path and still
    // reached the handler, which makes two calls in all.
    assertSame(answer, first.get(10, TimeUnit.SECONDS));
    assertSame(answer, second.get(10, TimeUnit.SECONDS));
    assertEquals(1, mostInside.get());
    // Answering with a credential also sets it on the challenge's resource.
    assertSame(answer.getParam(), firstChallenge.getRemoteResource().getCredential());

    // the credential given for a server answers its later challenges without the handler
    AuthenticationChallengeResponse cached = AuthenticationManagerImpl.issue(challenge(
        AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, "https://127.0.0.1/arcgis/rest/services/Other/FeatureServer"));
    assertEquals(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, cached.getAction());
    assertSame(answer.getParam(), cached.getParam());
    // Still 2, because the cached answer did not call the handler.
    assertEquals(2, calls.get());

    AuthenticationManager.setAuthenticationChallengeHandler(null);
    // With no handler and no cached credential for this path, issue returns null.
    assertNull(AuthenticationManagerImpl.issue(
        challenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, "https://127.0.0.1/other/rest/services")));
  }

  @Test
  void defaultHandlerAsksTheUserForCredentials() throws Exception {
    FxThread.start();
    DefaultAuthenticationChallengeHandler handler = new DefaultAuthenticationChallengeHandler();

    CompletableFuture<AuthenticationChallengeResponse> login = CompletableFuture.supplyAsync(
        () -> handler.handleChallenge(challenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE)));
    DialogPane pane = waitForDialog();
    FxThread.run(() -> {
      // The dialog shows the challenge's URL.
      assertEquals(URL, ((Label) pane.lookup("#urlLabel")).getText());
      ((TextField) pane.lookup("#usernameField")).setText("ann");
      ((TextField) pane.lookup("#passwordField")).setText("secret");
      press(pane, ButtonBar.ButtonData.OK_DONE);
    });
    AuthenticationChallengeResponse response = login.get(10, TimeUnit.SECONDS);
    assertEquals(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, response.getAction());
    // The returned credential equals one built from the typed name and password.
    assertEquals(new UserCredential("ann", "secret"), response.getParam());

    CompletableFuture<AuthenticationChallengeResponse> cancel = CompletableFuture.supplyAsync(
        () -> handler.handleChallenge(challenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE)));
    DialogPane second = waitForDialog();
    FxThread.run(() -> press(second, ButtonBar.ButtonData.CANCEL_CLOSE));
    // Cancelling the dialog gives a CANCEL response rather than null.
    assertEquals(AuthenticationChallengeResponse.Action.CANCEL, cancel.get(10, TimeUnit.SECONDS).getAction());

    // Called on the test thread with no one to answer a dialog, it still returns at once, with
    // null, for a certificate challenge.
    assertNull(handler.handleChallenge(challenge(AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE)));
  }

  @Test
  void defaultHandlerSignsInOnThePortalsPageAndExchangesTheCode() throws Exception {
    // A TLS loopback server answers only the token endpoint. Trusting all signers lets the SDK's
    // token request accept the server's certificate.
    try (LoopbackServer server = LoopbackServer.tls()) {
      server.json("/sharing/rest/oauth2/token", 200, "{\"access_token\":\"A1\",\"expires_in\":1800,\"username\":\"ann\"}");
      AuthenticationManager.setTrustAllSigners(true);
      String redirect = "https://127.0.0.1/signed-in";
      AuthenticationManager.addOAuthConfiguration(new OAuthConfiguration(server.url(), "app", redirect));

      // The challenge URL is under the server's URL, so it matches the OAuth configuration
      // registered for that server.
      CompletableFuture<AuthenticationChallengeResponse> signIn = CompletableFuture.supplyAsync(() ->
          new DefaultAuthenticationChallengeHandler().handleChallenge(
              challenge(AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE, server.url() + "/sharing/rest/portals/self")));
      WebView page = waitFor(WebView.class);
      // The web view opens the authorization page, whose URL must carry the configured redirect
      // URI, percent-encoded.
      assertTrue(FxThread.call(() -> page.getEngine().getLocation()).contains("redirect_uri=https%3A%2F%2F127.0.0.1%2Fsigned-in"));
      // the portal sends the browser back to the redirect URI once the user has signed in
      FxThread.run(() -> page.getEngine().load(redirect + "?code=C1&state=s"));

      assertEquals("A1", ((OAuthTokenCredential) signIn.get(10, TimeUnit.SECONDS).getParam()).getAccessToken());
      // The token exchange must send the same redirect URI and the code taken from the redirect.
      LoopbackServer.Received exchange = server.received("/sharing/rest/oauth2/token").get(0);
      assertEquals(redirect, exchange.param("redirect_uri"));
      assertEquals("C1", exchange.param("code"));
    }
  }

  /**
   * Fires every button in the pane whose button data matches; callers run it on the JavaFX thread.
   */
  private static void press(DialogPane pane, ButtonBar.ButtonData data) {
    pane.getButtonTypes().stream().filter(type -> type.getButtonData() == data)
        .forEach(type -> ((Button) pane.lookupButton(type)).fire());
  }

  private static DialogPane waitForDialog() throws Exception {
    return waitFor(DialogPane.class);
  }

  /** The root or the dialog pane of a window that shows, once one of the type shows. */
  private static <T> T waitFor(Class<T> type) throws Exception {
    long deadline = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < deadline) {
      T node = FxThread.call(() -> Window.getWindows().stream()
          .filter(window -> window.isShowing() && window.getScene() != null)
          .map(window -> window.getScene().getRoot())
          .map(root -> root instanceof WebView ? root : root.lookup(".dialog-pane"))
          .filter(type::isInstance).map(type::cast).findFirst().orElse(null));
      if (node != null) {
        return node;
      }
      Thread.sleep(50);
    }
    // Reached only after the deadline passes with nothing found, which fails the calling test.
    throw new AssertionError("no dialog shown");
  }
}
