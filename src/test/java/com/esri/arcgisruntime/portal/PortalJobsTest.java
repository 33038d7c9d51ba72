/*
 * Loads portal users and groups and sends custom requests against a fresh loopback server per
 * test, checking the errors a failed load carries and what the server received. Each test gets a
 * new server and a portal rooted at its /sharing/rest/ path. Paths without a response of their own
 * get the server's 404.
 */
package com.esri.arcgisruntime.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.AuthenticationManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Portal request paths against a loopback server answering set bodies: a failed load and its retry, and custom
 * requests. The jobs run on a portal marked loaded, so the server only answers the job's requests. The portal jobs
 * themselves run against the portal server stand-in in {@link PortalServerJobsTest}.
 */
class PortalJobsTest {

  private LoopbackServer mServer;
  private Portal mPortal;

  @BeforeEach
  void startServer() throws Exception {
    mServer = new LoopbackServer();
    mPortal = new Portal(mServer.url() + "/sharing/rest/");
    mPortal.getJavaCorePortal().setLoadStateLoaded();
    mPortal.setRequestConfiguration(new RequestConfiguration());
  }

  @AfterEach
  void stopServer() throws Exception {
    mServer.close();
    // tokens and credentials are cached per server context, and a later server may get the same port
    AuthenticationManager.CredentialCache.clear();
  }

  private static <T> T get(ListenableFuture<T> future) throws Exception {
    // A request that hangs fails the test with a TimeoutException after 20 seconds instead of
    // blocking it.
    return future.get(20, TimeUnit.SECONDS);
  }

  private static void load(Loadable loadable) throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    // The listener is in place before loading starts; await returns false, failing the assert, if
    // loading has not finished within 20 seconds.
    loadable.addDoneLoadingListener(done::countDown);
    loadable.loadAsync();
    assertTrue(done.await(20, TimeUnit.SECONDS));
  }

  @Test
  void aFailedRequestFailsTheLoadWithTheRequestError() throws Exception {
    mServer.json("/sharing/rest/community/groups/gone", 200, "{\"error\":{\"code\":400,\"message\":\"Invalid group\"}}");

    // Only the group's path has a response, so the user's request gets the server's default 404.
    PortalUser user = new PortalUser(mPortal, "nobody");
    PortalGroup group = new PortalGroup(mPortal, "gone");
    load(user);
    load(group);

    assertEquals(LoadStatus.FAILED_TO_LOAD, user.getLoadStatus());
    HttpResponseException notFound = (HttpResponseException) user.getLoadError().getCause();
    assertEquals(404, notFound.getStatusCode());
    assertEquals(LoadStatus.FAILED_TO_LOAD, group.getLoadStatus());
    // The group's path answers 200, yet the error object in its JSON body still fails the load,
    // and the cause carries its message.
    JsonEmbeddedException invalid = (JsonEmbeddedException) group.getLoadError().getCause();
    assertEquals("Invalid group", invalid.getMessage());

    // a retry asks again
    mServer.json("/sharing/rest/community/groups/gone", 200, "{\"id\":\"gone\",\"title\":\"Back\"}");
    CountDownLatch done = new CountDownLatch(1);
    group.retryLoadAsync();
    group.addDoneLoadingListener(done::countDown);
    assertTrue(done.await(20, TimeUnit.SECONDS));
    assertEquals(LoadStatus.LOADED, group.getLoadStatus());
    // The new title shows the retry fetched the new body instead of keeping the failed result.
    assertEquals("Back", group.getTitle());
  }

  @Test
  void customRequestsAreSentAsGetOrPost() throws Exception {
    mServer.json("/sharing/rest/custom", 200, "{\"ok\":true}");
    String url = mServer.url() + "/sharing/rest/custom";

    assertEquals("{\"ok\":true}", get(mPortal.sendRequestAsync(url)));
    assertEquals("{\"ok\":true}", get(mPortal.postRequestAsync(url)));

    LoopbackServer.Received getRequest = mServer.received().get(0);
    // get() waits for each call in turn, so the GET is always received before the POST.
    LoopbackServer.Received postRequest = mServer.received().get(1);
    assertEquals("GET", getRequest.method());
    assertEquals("json", getRequest.param("f"));
    assertEquals("POST", postRequest.method());
    // The POST carries f=json in its form body instead of the query string, so its target has no
    // query.
    assertEquals("/sharing/rest/custom", postRequest.target());
    assertEquals("f=json", postRequest.body());
  }
}
