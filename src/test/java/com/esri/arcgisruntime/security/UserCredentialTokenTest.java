/*
 * Generates tokens through a TokenRequest against a local TLS server that records each request it
 * receives. The tests check where the token is requested and what the request carries. They also
 * check that the token is kept on the credential, and that the credential is cached under the
 * server context. Failures must end after one request, whether the failure is a JSON error or an
 * HTTP error status. A raw POST must carry the generated token as a parameter.
 */
package com.esri.arcgisruntime.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.RawPostRequest;
import com.esri.arcgisruntime.internal.io.handler.request.TokenRequest;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.portal.LoopbackServer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Tokens generated for a user credential, as a request to a token-secured service gets them: at the generateToken
 * endpoint of the service's server, found from its server context.
 */
class UserCredentialTokenTest {

  @BeforeEach
  void trustLoopbackServer() {
    // The loopback server speaks TLS, so its certificate is accepted only while all signers are
    // trusted.
    AuthenticationManager.setTrustAllSigners(true);
  }

  @AfterEach
  void reset() {
    // The trust flag and the credential cache are static, so both are reset to keep tests
    // independent.
    AuthenticationManager.setTrustAllSigners(false);
    AuthenticationManager.CredentialCache.clear();
  }

  private static Token generate(LoopbackServer server, String service, UserCredential credential)
      throws Exception {
    // The resource is the full service URL on the loopback server, carrying the credential that
    // the token is generated for.
    return new TokenRequest(new UnknownRemoteResource(server.url() + service, credential, null), null, null, null, true)
        .execute();
  }

  @Test
  void tokenIsGeneratedAtTheServerOfTheServiceAndCachedForIt() throws Exception {
    // Expires one hour ahead, at 3,600,000 ms past now, in epoch milliseconds as the server
    // returns it.
    long expires = System.currentTimeMillis() + 3600_000;
    try (LoopbackServer server = LoopbackServer.tls().json(
        request -> "{\"token\":\"T1\",\"expires\":" + expires + ",\"ssl\":true}")) {
      UserCredential credential = new UserCredential("ann", "secret", "app://referer");

      Token token = generate(server, "/arcgis/rest/services/S/MapServer", credential);

      assertEquals("T1", token.getToken());
      assertEquals(expires, token.getExpires().getTimeInMillis());
      // The generated token is stored on the credential itself.
      assertSame(token, credential.getToken());
      String request = server.requests().get(0);
      // From /arcgis/rest/services/S/MapServer the server context path is /arcgis, so the token
      // endpoint is /arcgis/sharing/rest/generateToken; the space marks the end of the path.
      assertTrue(request.startsWith("/arcgis/sharing/rest/generateToken "), request);
      assertTrue(request.contains("f=json") && request.contains("username=ann") && request.contains("password=secret")
          && request.contains("referer=app%3A%2F%2Freferer"), request);

      // another service of that server: the cached token, no new request
      assertSame(token, generate(server, "/arcgis/rest/services/T/FeatureServer/0", credential));
      // Still one request: the second service reused the cached token.
      assertEquals(1, server.requests().size());
      // The cache key is host:port plus the instance path, with no scheme.
      assertSame(credential, AuthenticationManager.CredentialCache.getCredential("127.0.0.1:" + server.port() + "/arcgis"));
    }
  }

  @Test
  void wrongCredentialsFailWithTheServerError() throws Exception {
    try (LoopbackServer server = LoopbackServer.tls().json(request ->
        "{\"error\":{\"code\":400,\"message\":\"Unable to generate token.\",\"details\":[\"Invalid username or password.\"]}}")) {
      // This credential is built without a referer.
      UserCredential credential = new UserCredential("ann", "wrong");

      JsonEmbeddedException error = assertThrows(JsonEmbeddedException.class,
          () -> generate(server, "/arcgis/rest/services/S/MapServer", credential));

      // Code, message and details are taken from the JSON error object of the response.
      assertEquals(400, error.getCode());
      assertEquals("Unable to generate token.", error.getMessage());
      assertArrayEquals(new String[] { "Invalid username or password." }, error.getDetails());
      // On failure nothing is stored, neither on the credential nor in the cache, and no second
      // attempt reaches the server.
      assertNull(credential.getToken());
      assertNull(AuthenticationManager.CredentialCache.getCredential("127.0.0.1:" + server.port() + "/arcgis"));
      assertEquals(1, server.requests().size());
    }

    // an error status ends the request too, without asking again
    try (LoopbackServer server = LoopbackServer.tls().respond("/arcgis/sharing/rest/generateToken", 400, "text/plain",
        "Bad request")) {
      // A preemptive timeout runs the call on another thread, so a request that kept retrying
      // would fail after 20 seconds instead of hanging the build.
      HttpResponseException error = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> assertThrows(
          HttpResponseException.class, () -> generate(server, "/arcgis/rest/services/S/MapServer",
              new UserCredential("ann", "secret"))));
      assertEquals(400, error.getStatusCode());
      // One request only, so the 400 status was not retried.
      assertEquals(1, server.requests().size());
    }
  }

  @Test
  void rawPostToAServerWithoutTheTokenHeaderSendsTheTokenInItsUrl() throws Exception {
    long expires = System.currentTimeMillis() + 3600_000;
    String path = "/arcgis/rest/services/S/FeatureServer/applyEdits";
    // a token-secured service of a 10.4 server, which takes no token header
    try (LoopbackServer server = LoopbackServer.tls().json(request -> request.path().endsWith("generateToken")
        ? "{\"token\":\"T1\",\"expires\":" + expires + ",\"ssl\":true}"
        : request.path().endsWith("/info") ? "{\"currentVersion\":10.4,\"authInfo\":{\"isTokenBasedSecurity\":true}}"
        : request.method().equals("GET") ? "{\"error\":{\"code\":499,\"message\":\"Token Required\"}}" : "{}")) {
      // The responder answers generateToken with a token and /info with token-based security. It
      // answers GETs with error 499 and anything else with {}.
      String service = server.url() + path;
      new RawPostRequest(null, new UnknownRemoteResource(service, new UserCredential("ann", "secret"), null), service,
          "{\"edits\":[]}".getBytes(StandardCharsets.UTF_8), "application/json").execute();

      // Among the requests received at the applyEdits path, the first POST is taken; orElseThrow
      // fails the test if no POST arrived.
      LoopbackServer.Received post = server.received(path).stream().filter(r -> r.method().equals("POST")).findFirst()
          .orElseThrow();
      // The POST carries token T1 as a parameter, and its JSON body arrives unchanged.
      assertEquals("T1", post.param("token"));
      assertEquals("{\"edits\":[]}", post.body());
    }
  }
}
