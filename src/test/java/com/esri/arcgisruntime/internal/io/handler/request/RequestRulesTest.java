/*
 * Every test registers canned answers on a LoopbackServer, sends a request through the request
 * classes the portal itself uses, and then checks the returned body, the exception type and its
 * fields, or the requests the server recorded. Setup gives each test a fresh server and a portal
 * pointed at it. Tests that must not retry replace the configuration with a one-attempt one before
 * the request that needs it. mServer.received() lists requests in arrival order across the whole
 * test, which is why later checks index into it by position.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalCustomRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalGroupsSearchRequest;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.LoopbackServer;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.AuthenticationType;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * How portal requests go out and how the answers map to exceptions, against a loopback server. Requests are made as
 * the portal makes them (a custom request is what Portal.sendRequestAsync runs).
 */
class RequestRulesTest {

  private LoopbackServer mServer;
  private Portal mPortal;

  @BeforeEach
  void startServer() throws Exception {
    mServer = new LoopbackServer();
    mPortal = new Portal(mServer.url());
    // Each test starts from default settings; tests that need one attempt, a forced POST or a
    // short timeout set a new configuration later.
    mPortal.setRequestConfiguration(new RequestConfiguration());
  }

  @AfterEach
  void stopServer() throws Exception {
    mServer.close();
  }

  private String send(String path) throws Exception {
    // execute returns the response body as a string and throws on each of the failure mappings
    // checked below; the false flag is passed on as it stands.
    return new PortalCustomRequest(mPortal, mServer.url() + path, false).execute();
  }

  private <T extends Exception> T sendFails(Class<T> type, String path) {
    // Returns the thrown exception so callers can check its fields; assertThrows also accepts
    // subclasses of type.
    return assertThrows(type, () -> send(path));
  }

  @Test
  void httpErrorStatusesSurfaceAsHttpResponseExceptions() throws Exception {
    // Nothing is registered for /nothing; the expected message is the fixed text, not a body sent
    // by the server.
    HttpResponseException notFound = sendFails(HttpResponseException.class, "/nothing");
    assertEquals(404, notFound.getStatusCode());
    assertEquals("Page not found.", notFound.getMessage());

    mServer.json("/bad", 400, "{\"why\":\"no\"}");
    HttpResponseException badRequest = sendFails(HttpResponseException.class, "/bad");
    assertEquals(400, badRequest.getStatusCode());
    // The body has no error object, so it stays an HttpResponseException and the raw bytes are
    // kept in getResponseData, decoded here as UTF-8.
    assertEquals("{\"why\":\"no\"}", new String(badRequest.getResponseData(), StandardCharsets.UTF_8));

    // an empty text or JSON body counts as not found
    mServer.json("/empty", 200, "");
    // The status is 200, yet the empty body must still surface as a 404.
    assertEquals(404, sendFails(HttpResponseException.class, "/empty").getStatusCode());

    // authorization failures, without retries
    mPortal.setRequestConfiguration(new RequestConfiguration().setMaxNumberOfAttempts(1));
    // The status is 200 but the HTML text says 401, so the expected 401 can only come from reading
    // the body; one attempt keeps any retry out of the result.
    mServer.respond("/login", 200, "text/html", "<html>401 - Unauthorized</html>");
    assertEquals(401, sendFails(HttpResponseException.class, "/login").getStatusCode());
    // A plain 403 with an HTML body is expected as a JsonEmbeddedException carrying 403, not as an
    // HttpResponseException.
    mServer.respond("/forbidden", 403, "text/html", "<html>no</html>");
    assertEquals(403, sendFails(JsonEmbeddedException.class, "/forbidden").getCode());
  }

  @Test
  void jsonErrorBodiesSurfaceAsJsonEmbeddedExceptions() throws Exception {
    // The same error body is sent once with status 200 and once with 500, and both must map alike,
    // so the embedded error decides the exception, not the HTTP status.
    String body = "{\"error\":{\"code\":500,\"message\":\"Boom\",\"details\":[\"d1\",\"d2\"]}}";
    mServer.json("/ok-status", 200, body);
    mServer.json("/error-status", 500, body);
    for (String path : List.of("/ok-status", "/error-status")) {
      JsonEmbeddedException error = sendFails(JsonEmbeddedException.class, path);
      assertEquals(500, error.getCode());
      assertEquals("Boom", error.getMessage());
      assertArrayEquals(new String[] { "d1", "d2" }, error.getDetails());
      // The full body stays available even though it was already parsed into code, message and
      // details.
      assertEquals(body, new String(error.getResponseData(), StandardCharsets.UTF_8));
    }

    // an embedded 404 becomes an HTTP 404 with the server's message
    mServer.json("/missing", 200, "{\"error\":{\"code\":404,\"message\":\"Item does not exist\"}}");
    // Unlike the embedded 500 above, an embedded 404 is expected as an HttpResponseException that
    // takes the embedded message.
    HttpResponseException missing = sendFails(HttpResponseException.class, "/missing");
    assertEquals(404, missing.getStatusCode());
    assertEquals("Item does not exist", missing.getMessage());

    mPortal.setRequestConfiguration(new RequestConfiguration().setMaxNumberOfAttempts(1));
    // With a single attempt, the one 498 answer is what surfaces, and it must stay a
    // JsonEmbeddedException carrying 498.
    mServer.json("/token", 200, "{\"error\":{\"code\":498,\"message\":\"Invalid token.\",\"details\":[]}}");
    assertEquals(498, sendFails(JsonEmbeddedException.class, "/token").getCode());
  }

  @Test
  void redirectsAreFollowedUntilTheAttemptsRunOut() throws Exception {
    mServer.json("/new/self", 200, "{\"moved\":true}");

    // an absolute location: its query parameters are sent along with the request's own
    mServer.redirect("/old/self", 302, mServer.url() + "/new/self?a=1&f=pjson");
    assertEquals("{\"moved\":true}", send("/old/self"));
    // Index 0 is the request to /old/self and index 1 the followed one. The expected map holds a
    // single f, pjson: the location's value replaces the request's own f rather than being sent
    // beside it.
    LoopbackServer.Received followed = mServer.received().get(1);
    assertEquals("/new/self", followed.path());
    assertEquals(Map.of("f", List.of("pjson"), "a", List.of("1")), followed.params());

    // a location relative to the server
    mServer.redirect("/old2/self", 301, "/new/self");
    assertEquals("{\"moved\":true}", send("/old2/self"));
    // Indexes 2 and 3 are the second redirect and the request that follows it; the location has no
    // query, so the request's own f=json is carried over.
    assertEquals("json", mServer.received().get(3).param("f"));

    // a redirect loop ends with the redirect itself once the attempts are used up
    mServer.redirect("/loop", 302, mServer.url() + "/loop");
    // Each attempt meets another redirect to the same URL. Once the attempts run out, the last 302
    // surfaces, with the location as its message.
    HttpResponseException loop = sendFails(HttpResponseException.class, "/loop");
    assertEquals(302, loop.getStatusCode());
    assertEquals(mServer.url() + "/loop", loop.getMessage());
    // The server must have seen exactly the default number of attempts at /loop: no more, and no
    // fewer. Asking for the authentication type then follows the same loop and must give UNKNOWN
    // within 20 seconds.
    assertEquals(new RequestConfiguration().getMaxNumberOfAttempts(), mServer.received("/loop").size());

    // and so does asking the looping server for its authentication type
    assertEquals(AuthenticationType.UNKNOWN, assertTimeoutPreemptively(Duration.ofSeconds(20),
        () -> RequestUtil.getServiceAuthenticationType(mServer.url() + "/loop", false)));
  }

  @Test
  void parametersGoInTheUrlOrInAFormBody() throws Exception {
    // One canned answer on the group search path serves all three requests below.
    mServer.json("/sharing/rest/community/groups", 200, "{\"total\":0,\"results\":[]}");
    // Quotes, an ampersand, spaces and a non-ASCII letter check that encoding round-trips the
    // query unchanged, both in the URL and in a form body.
    String query = "title:\"Zürich & more\" AND owner:ann";

    new PortalGroupsSearchRequest(mPortal, List.of(Map.entry("q", query), Map.entry("num", "5"))).execute();
    LoopbackServer.Received get = mServer.received().get(0);
    assertEquals("GET", get.method());
    // f=json is added by the request itself, and every parameter arrives with a single value.
    assertEquals(Map.of("f", List.of("json"), "q", List.of(query), "num", List.of("5")), get.params());
    // The default referer is sent when the configuration sets none.
    assertEquals("app://arcgis-maps", get.headers().get("referer"));

    // a URL over the length limit moves the parameters into the body
    String longQuery = "x".repeat(2100);
    new PortalGroupsSearchRequest(mPortal, List.of(Map.entry("q", longQuery))).execute();
    LoopbackServer.Received longPost = mServer.received().get(1);
    assertEquals("POST", longPost.method());
    // A target equal to the bare path shows that no parameter stayed in the URL after the move to
    // the body.
    assertEquals("/sharing/rest/community/groups", longPost.target());
    assertEquals(longQuery, longPost.param("q"));

    // the portal's configuration forces a POST and adds its headers; its referer replaces the default
    mPortal.setRequestConfiguration(new RequestConfiguration().setForcePost(true)
        .setHeaders(Map.of("X-Test", "yes", "Referer", "app://my-app")));
    new PortalGroupsSearchRequest(mPortal, List.of(Map.entry("q", query))).execute();
    LoopbackServer.Received configured = mServer.received().get(2);
    assertEquals("POST", configured.method());
    assertEquals(query, configured.param("q"));
    assertEquals("yes", configured.headers().get("x-test"));
    // The configured Referer is expected in place of the default referer, not next to it.
    assertEquals("app://my-app", configured.headers().get("referer"));
  }

  @Test
  void theSocketTimeoutOfTheConfigurationApplies() {
    mServer.silent("/slow");
    mPortal.setRequestConfiguration(new RequestConfiguration().setSocketTimeout(300));

    // /slow never answers, so only the 300 ms socket timeout can end the read, well inside the 10
    // second guard that fails the test if the request hangs.
    assertTimeoutPreemptively(Duration.ofSeconds(10), () -> sendFails(SocketTimeoutException.class, "/slow"));
  }
}
