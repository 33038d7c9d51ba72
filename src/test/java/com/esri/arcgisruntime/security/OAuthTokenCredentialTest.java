/*
 * Drives OAuthTokenCredentialRequest against a TLS loopback server that picks its JSON reply from
 * the grant type in the request body. An authorization code gets an access token that has already
 * expired, plus refresh token R1. A refresh grant gets a token that lasts 1800 s, and any other
 * request gets a success reply. The recorded requests are checked in order: fetch, one refresh,
 * then revoke. A rejected code is checked to surface as the server's error after a single request.
 */
package com.esri.arcgisruntime.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.portal.LoopbackServer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * OAuth tokens fetched from, refreshed at and revoked at a token endpoint on loopback.
 */
class OAuthTokenCredentialTest {

  @BeforeEach
  void trustLoopbackServer() {
    // The loopback server's certificate has no trusted signer, so all signers are trusted for each
    // test and reset afterwards.
    AuthenticationManager.setTrustAllSigners(true);
  }

  @AfterEach
  void reset() {
    AuthenticationManager.setTrustAllSigners(false);
    // Clears the shared cache so that credentials from one test do not carry over to the next.
    AuthenticationManager.CredentialCache.clear();
  }

  @Test
  void tokenIsFetchedForACodeRefreshedOnceExpiredAndRevoked() throws Exception {
    try (LoopbackServer server = LoopbackServer.tls().json(request ->
        request.body().contains("grant_type=authorization_code")
            ? "{\"access_token\":\"A1\",\"expires_in\":0,\"refresh_token\":\"R1\",\"username\":\"ann\"}"
            : request.body().contains("grant_type=refresh_token")
                ? "{\"access_token\":\"A2\",\"expires_in\":1800}"
                : "{\"success\":true}")) {
      OAuthTokenCredential credential = new OAuthTokenCredentialRequest(server.url(), null, "app", null, "C1")
          .executeAsync().get(20, TimeUnit.SECONDS);

      String fetch = server.requests().get(0);
      // Recorded requests begin with the path followed by a space; the code and client id go out
      // as form fields.
      assertTrue(fetch.startsWith("/sharing/rest/oauth2/token "), fetch);
      assertTrue(fetch.contains("client_id=app") && fetch.contains("code=C1"), fetch);
      assertEquals("A1", credential.getAccessToken());
      assertEquals("R1", credential.getRefreshToken());
      assertEquals("ann", credential.getUsername());
      assertTrue(credential.isAccessTokenExpired());

      // an expired access token is replaced using the refresh token
      long before = System.currentTimeMillis();
      // Returns true because it refreshed; the second call below returns false and sends no third
      // request, since A2 is still valid.
      assertTrue(credential.checkTokensAndRefresh());
      assertTrue(server.requests().get(1).contains("refresh_token=R1"), server.requests().get(1));
      assertEquals("A2", credential.getAccessToken());
      assertFalse(credential.isAccessTokenExpired());
      // Lifetime traced: 1800 s is 1800_000 ms, counted from a time taken before the refresh, so
      // the expiration must be at or after before + 1800_000.
      assertTrue(credential.getExpiration().getTimeInMillis() >= before + 1800_000);
      assertFalse(credential.checkTokensAndRefresh());
      assertEquals(2, server.requests().size());

      // Revoking sends the refresh token R1 as auth_token to revokeToken, which is the third
      // request.
      AuthenticationManager.CredentialCache.removeAndRevokeCredentialAsync(credential).get(20, TimeUnit.SECONDS);
      String revoke = server.requests().get(2);
      assertTrue(revoke.startsWith("/sharing/rest/oauth2/revokeToken") && revoke.contains("auth_token=R1"), revoke);
    }
  }

  @Test
  void rejectedCodeFailsWithTheServerError() throws Exception {
    try (LoopbackServer server = LoopbackServer.tls().json(request ->
        "{\"error\":{\"code\":400,\"error\":\"invalid_request\",\"message\":\"Invalid authorization code\",\"details\":[]}}")) {
      // The future wraps the failure in ExecutionException; its cause carries the code and message
      // from the JSON error object.
      ExecutionException failure = assertThrows(ExecutionException.class,
          () -> new OAuthTokenCredentialRequest(server.url(), null, "app", null, "wrong").executeAsync()
              .get(20, TimeUnit.SECONDS));

      JsonEmbeddedException error = assertInstanceOf(JsonEmbeddedException.class, failure.getCause());
      assertEquals(400, error.getCode());
      assertEquals("Invalid authorization code", error.getMessage());
      // A single request shows that the rejected code is not retried.
      assertEquals(1, server.requests().size());
    }
  }
}
