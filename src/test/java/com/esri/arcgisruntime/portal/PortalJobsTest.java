package com.esri.arcgisruntime.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The portal jobs against a loopback server. Besides the portal's own load, the jobs run on a portal marked loaded
 * (as the code marks groups and users returned by a search), so the server only answers the job's requests.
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
    return future.get(20, TimeUnit.SECONDS);
  }

  private static void load(Loadable loadable) throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    loadable.addDoneLoadingListener(done::countDown);
    loadable.loadAsync();
    assertTrue(done.await(20, TimeUnit.SECONDS));
  }

  @Test
  void portalLoadsItsInfo() throws Exception {
    mServer.json("/sharing/rest/portals/self", 200,
        "{\"id\":\"org1\",\"name\":\"Org\",\"portalName\":\"P\",\"access\":\"public\",\"supportsOAuth\":true}");

    Portal portal = new Portal(mServer.url() + "/sharing/rest/");
    portal.setCulture("de");
    load(portal);

    assertEquals(LoadStatus.LOADED, portal.getLoadStatus(), () -> String.valueOf(portal.getLoadError()));
    PortalInfo info = portal.getPortalInfo();
    assertEquals("org1", info.getOrganizationId());
    assertEquals("Org", info.getOrganizationName());
    assertEquals("P", info.getPortalName());
    assertEquals(PortalInfo.Access.PUBLIC, info.getAccess());
    assertTrue(info.isSupportsOAuth());
    assertSame(portal, info.getPortal());
    assertNull(portal.getUser());
    List<LoopbackServer.Received> requests = mServer.received("/sharing/rest/portals/self");
    assertEquals("GET", requests.get(0).method());
    assertEquals("json", requests.get(0).param("f"));
    assertEquals("de", requests.get(0).param("culture"));
  }

  @Test
  void portalWithACredentialGetsATokenAndLoadsItsUser() throws Exception {
    mServer.json("/sharing/rest/portals/self", 200, "{\"id\":\"org1\",\"access\":\"private\"}");
    mServer.json("/sharing/rest/info", 200,
        "{\"authInfo\":{\"isTokenBasedSecurity\":true,\"tokenServicesUrl\":\"" + mServer.url() + "/sharing/rest/generateToken\"}}");
    mServer.json("/sharing/rest/generateToken", 200,
        "{\"token\":\"T1\",\"expires\":" + (System.currentTimeMillis() + 3600_000) + ",\"ssl\":false}");
    mServer.json("/sharing/rest/community/self", 200, "{\"username\":\"ann\",\"fullName\":\"Ann A\"}");

    Portal portal = new Portal(mServer.url(), true);
    portal.setCredential(new UserCredential("ann", "secret"));
    load(portal);

    assertEquals(LoadStatus.LOADED, portal.getLoadStatus(), () -> String.valueOf(portal.getLoadError()));
    assertEquals("Ann A", portal.getUser().getFullName());
    LoopbackServer.Received tokenRequest = mServer.received("/sharing/rest/generateToken").get(0);
    assertEquals("ann", tokenRequest.param("username"));
    assertEquals("secret", tokenRequest.param("password"));
    assertEquals("T1", mServer.received("/sharing/rest/community/self").get(0).param("token"));
    assertEquals("T1", mServer.received("/sharing/rest/portals/self").get(1).param("token"));
  }

  @Test
  void userLoads() throws Exception {
    mServer.json("/sharing/rest/community/users/ann", 200,
        "{\"username\":\"ann\",\"id\":\"u1\",\"fullName\":\"Ann A\",\"role\":\"org_publisher\",\"orgId\":\"org1\"}");

    PortalUser user = new PortalUser(mPortal, "ann");
    load(user);

    assertEquals(LoadStatus.LOADED, user.getLoadStatus());
    assertEquals("Ann A", user.getFullName());
    assertEquals(PortalUser.Role.PUBLISHER, user.getRole());
    assertEquals("org1", user.getOrganizationId());
    assertEquals("json", mServer.received().get(0).param("f"));

    // the user's JSON reads back as the same user; credits never given stay unset
    String json = user.toJson();
    PortalUser copy = PortalUser.fromJson(json, mPortal);
    assertEquals("u1", copy.getUserId());
    assertEquals("Ann A", copy.getFullName());
    assertTrue(Double.isNaN(copy.getAvailableCredits()), json);
  }

  @Test
  void aFailedRequestFailsTheLoadWithTheRequestError() throws Exception {
    mServer.json("/sharing/rest/community/groups/gone", 200, "{\"error\":{\"code\":400,\"message\":\"Invalid group\"}}");

    PortalUser user = new PortalUser(mPortal, "nobody");
    PortalGroup group = new PortalGroup(mPortal, "gone");
    load(user);
    load(group);

    assertEquals(LoadStatus.FAILED_TO_LOAD, user.getLoadStatus());
    HttpResponseException notFound = (HttpResponseException) user.getLoadError().getCause();
    assertEquals(404, notFound.getStatusCode());
    assertEquals(LoadStatus.FAILED_TO_LOAD, group.getLoadStatus());
    JsonEmbeddedException invalid = (JsonEmbeddedException) group.getLoadError().getCause();
    assertEquals("Invalid group", invalid.getMessage());

    // a retry asks again
    mServer.json("/sharing/rest/community/groups/gone", 200, "{\"id\":\"gone\",\"title\":\"Back\"}");
    CountDownLatch done = new CountDownLatch(1);
    group.retryLoadAsync();
    group.addDoneLoadingListener(done::countDown);
    assertTrue(done.await(20, TimeUnit.SECONDS));
    assertEquals(LoadStatus.LOADED, group.getLoadStatus());
    assertEquals("Back", group.getTitle());
  }

  @Test
  void findItemsSearchesThePortalAndPages() throws Exception {
    mServer.json("/sharing/rest/search", 200,
        "{\"total\":3,\"start\":1,\"num\":2,\"nextStart\":3,\"results\":[{\"id\":\"i1\"},{\"id\":\"i2\"}]}");

    PortalQueryParameters query = new PortalQueryParameters();
    query.setQuery(PortalItem.Type.WEBMAP, "g1", "roads").setLimit(2);
    PortalQueryResultSet<PortalItem> page = get(mPortal.findItemsAsync(query));

    assertEquals(3, page.getTotalResults());
    assertEquals(2, page.getResults().size());
    assertSame(query, page.getQueryParameters());
    assertEquals(3, page.getNextQueryParameters().getStartIndex());
    LoopbackServer.Received request = mServer.received().get(0);
    assertTrue(request.param("q").startsWith("+type:\"Web Map\" -type:\"Web Mapping Application\""));
    assertTrue(request.param("q").endsWith("\" AND group:\"g1\" AND (roads)"));
    assertEquals("2", request.param("num"));
    assertEquals("1", request.param("start"));
    assertEquals("asc", request.param("sortOrder"));

    // the last page has no next start
    mServer.json("/sharing/rest/search", 200, "{\"total\":3,\"nextStart\":-1,\"results\":[{\"id\":\"i3\"}]}");
    page = get(mPortal.findItemsAsync(page.getNextQueryParameters()));
    assertEquals("3", mServer.received().get(1).param("start"));
    assertNull(page.getNextQueryParameters());
  }

  @Test
  void findGroupsGivesLoadedGroupsOfThePortal() throws Exception {
    mServer.json("/sharing/rest/community/groups", 200, "{\"total\":1,\"nextStart\":-1,\"results\":"
        + "[{\"id\":\"g1\",\"title\":\"Maps\",\"owner\":\"ann\",\"access\":\"public\",\"tags\":[\"a\",\"b\"]}]}");

    PortalQueryParameters query = new PortalQueryParameters();
    query.setQueryForGroups("ann", null);
    List<PortalGroup> groups = get(mPortal.findGroupsAsync(query)).getResults();

    assertEquals(1, groups.size());
    PortalGroup group = groups.get(0);
    assertEquals("g1", group.getGroupId());
    assertEquals("Maps", group.getTitle());
    assertEquals("ann", group.getOwner());
    assertEquals(PortalGroup.Access.PUBLIC, group.getAccess());
    assertEquals(List.of("a", "b"), group.getTags());
    assertSame(mPortal, group.getPortal());
    assertEquals(LoadStatus.LOADED, group.getLoadStatus());
    assertEquals("owner:\"ann\"", mServer.received().get(0).param("q"));
  }

  @Test
  void groupLoadsAndFetchesItsThumbnail() throws Exception {
    mServer.json("/sharing/rest/community/groups/g1", 200, "{\"id\":\"g1\",\"title\":\"Maps\",\"thumbnail\":\"t.png\"}");
    mServer.respond("/sharing/rest/community/groups/g1/info/t.png", 200, "image/png", "PNGDATA");

    PortalGroup group = new PortalGroup(mPortal, "g1");
    byte[] thumbnail = get(group.fetchThumbnailAsync());

    assertEquals(LoadStatus.LOADED, group.getLoadStatus());
    assertEquals("Maps", group.getTitle());
    assertEquals("PNGDATA", new String(thumbnail, StandardCharsets.UTF_8));
  }

  @Test
  void groupUsersAreFetched() throws Exception {
    mServer.json("/sharing/rest/community/groups/g1/users", 200,
        "{\"owner\":\"ann\",\"admins\":[\"ann\",\"bob\"],\"users\":[\"cy\"]}");

    PortalGroupUsers users = get(new PortalGroup(mPortal, "g1").fetchGroupUsersAsync());

    assertEquals("ann", users.getOwner());
    assertEquals(List.of("ann", "bob"), users.getAdmins());
    assertEquals(List.of("cy"), users.getUsers());
  }

  @Test
  void itemGroupsAreFetched() throws Exception {
    mServer.json("/sharing/rest/content/items/i1/groups", 200,
        "{\"admin\":[{\"id\":\"g1\",\"title\":\"A\"}],\"member\":[{\"id\":\"g2\",\"title\":\"M\"}],\"other\":[]}");

    PortalItemGroups groups = get(new PortalItem(mPortal, "i1").fetchGroupsAsync());

    assertEquals("A", groups.getAdmins().get(0).getTitle());
    assertEquals("M", groups.getMembers().get(0).getTitle());
    assertTrue(groups.getOthers().isEmpty());
    assertEquals(LoadStatus.LOADED, groups.getMembers().get(0).getLoadStatus());
    assertSame(mPortal, groups.getAdmins().get(0).getPortal());
  }

  @Test
  void itemDataIsFetched() throws Exception {
    mServer.respond("/sharing/rest/content/items/i1/data", 200, "application/octet-stream", "raw data");

    try (InputStream data = get(new PortalItem(mPortal, "i1").fetchDataAsync())) {
      assertEquals("raw data", new String(data.readAllBytes(), StandardCharsets.UTF_8));
    }
    assertTrue(mServer.received().get(0).params().isEmpty());
  }

  @Test
  void updatesOfAnItemNeverLoadedLoadItFirst() throws Exception {
    // the engine stand-in loads an item without asking for its JSON, so only the load is seen here
    mServer.json(request -> "{\"success\":true,\"id\":\"i1\"}");
    PortalItem properties = new PortalItem(mPortal, "i1");
    PortalItem data = new PortalItem(mPortal, "i2");

    get(properties.updateItemPropertiesAsync());
    get(data.updateDataAsync("{\"a\":1}"));

    assertEquals(LoadStatus.LOADED, properties.getLoadStatus());
    assertEquals(LoadStatus.LOADED, data.getLoadStatus());
  }

  @Test
  void customRequestsAreSentAsGetOrPost() throws Exception {
    mServer.json("/sharing/rest/custom", 200, "{\"ok\":true}");
    String url = mServer.url() + "/sharing/rest/custom";

    assertEquals("{\"ok\":true}", get(mPortal.sendRequestAsync(url)));
    assertEquals("{\"ok\":true}", get(mPortal.postRequestAsync(url)));

    LoopbackServer.Received getRequest = mServer.received().get(0);
    LoopbackServer.Received postRequest = mServer.received().get(1);
    assertEquals("GET", getRequest.method());
    assertEquals("json", getRequest.param("f"));
    assertEquals("POST", postRequest.method());
    assertEquals("/sharing/rest/custom", postRequest.target());
    assertEquals("f=json", postRequest.body());
  }
}
