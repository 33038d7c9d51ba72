/*
 * Runs each portal operation once against a local portal server that every test starts from a
 * seeded data file, over plain HTTP or, for the OAuth test, over HTTPS. start stores the server
 * and its URL in fields that signedIn and stop rely on, so each test must call start before
 * anything else. After every test, stop clears the authentication manager's static handler,
 * certificate listener, OAuth configurations and credential cache, so nothing one test set can
 * answer another test's challenge. Futures are awaited through get and loadables through load, and
 * the two dialog tests drive the default challenge handler's JavaFX windows through waitFor.
 */
package com.esri.arcgisruntime.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.FxThread;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.DefaultAuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TextField;
import javafx.scene.web.WebView;
import javafx.stage.Window;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The portal jobs, each once, against the portal server stand-in (stubs/portal, on the test class path) seeded from
 * its data file, as a user's program runs them.
 */
class PortalServerJobsTest {

  /**
   * Decoded once into PNG bytes that serve as a new item's thumbnail; after the upload round trip
   * only the fetched thumbnail's length is compared with this array's length.
   */
  private static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4oaEBRwzEcQDRQxGBSNLB6wAAAABJRU5ErkJggg==");

  /**
   * Held as Object because the server class is loaded by name. It is null until start runs, which
   * is why stop checks it.
   */
  private Object mServer;
  /**
   * The URL the server reports after it has started; signedIn and the tests that build their own
   * Portal read it.
   */
  private String mUrl;

  /** Starts the stand-in on a free port; it is outside the module, so it is reached by reflection. */
  private String start(boolean https) throws Exception {
    // The arguments are the port, a name, the data file path and whether to serve HTTPS; port 0
    // leaves the choice of a free port to the server.
    mServer = Class.forName("portal.PortalServer").getConstructor(int.class, String.class, Path.class, boolean.class)
        .newInstance(0, "portal", Path.of("stubs/portal/portal.json"), https);
    // The port the server actually bound is known only once it has been built, so the URL is read
    // back from it rather than composed here.
    mUrl = (String) mServer.getClass().getMethod("url").invoke(mServer);
    return mUrl;
  }

  /**
   * Runs even after a failing test. The authentication manager's state is static and outlives the
   * test, so a handler or cached credential left here would answer the next test's challenges.
   */
  @AfterEach
  void stop() throws Exception {
    if (mServer != null) {
      mServer.getClass().getMethod("stop").invoke(mServer);
    }
    AuthenticationManager.setAuthenticationChallengeHandler(null);
    AuthenticationManager.setSelfSignedCertificateListener(null);
    AuthenticationManager.clearOAuthConfigurations();
    AuthenticationManager.CredentialCache.clear();
  }

  /**
   * Every job is capped at 30 seconds, so a hung request fails with a TimeoutException. A failed
   * job throws ExecutionException whose cause is the portal's error, which the error test unwraps.
   */
  private static <T> T get(ListenableFuture<T> future) throws Exception {
    return future.get(30, TimeUnit.SECONDS);
  }

  /**
   * The listener is added before loadAsync so a load that ends at once still counts the latch
   * down. The assert fails the test only if loading has not ended within 60 seconds; a failed load
   * still returns, so callers check getLoadStatus.
   */
  private static <T extends Loadable> T load(T loadable) throws Exception {
    CountDownLatch done = new CountDownLatch(1);
    loadable.addDoneLoadingListener(done::countDown);
    loadable.loadAsync();
    assertTrue(done.await(60, TimeUnit.SECONDS));
    return loadable;
  }

  /**
   * Needs start to have run, since it reads mUrl. A wrong password does not throw here; it leaves
   * the portal FAILED_TO_LOAD, which the error test relies on.
   */
  private Portal signedIn(String username, String password) throws Exception {
    Portal portal = new Portal(mUrl);
    portal.setCredential(new UserCredential(username, password));
    return load(portal);
  }

  /**
   * Uses only the total match count the server reports, not the size of the first page, so it
   * counts past any page limit.
   */
  private static int total(Portal portal, String query) throws Exception {
    return get(portal.findItemsAsync(new PortalQueryParameters(query))).getTotalResults();
  }

  /**
   * Anonymous loading yields the organization's public info and no user. Loading with a credential
   * fills the user's name, role and groups from the seeded data.
   */
  @Test
  void portalLoadsAnonymouslyAndWithAUserCredential() throws Exception {
    Portal anonymous = load(new Portal(start(false)));
    assertEquals(LoadStatus.LOADED, anonymous.getLoadStatus());
    assertEquals("Riverside Mapping", anonymous.getPortalInfo().getOrganizationName());
    assertEquals(PortalInfo.Access.PUBLIC, anonymous.getPortalInfo().getAccess());
    assertNull(anonymous.getUser());
    assertEquals(List.of("g-featured"),
        get(anonymous.fetchFeaturedGroupsAsync()).stream().map(PortalGroup::getGroupId).toList());

    Portal portal = signedIn("ann", "ann.pass1");
    // The supplier puts the load error into the failure message, so a failed sign-in shows why.
    assertEquals(LoadStatus.LOADED, portal.getLoadStatus(), () -> String.valueOf(portal.getLoadError()));
    assertEquals("Ann Archer", portal.getUser().getFullName());
    assertEquals(PortalUser.Role.PUBLISHER, portal.getUser().getRole());
    assertEquals(List.of("Featured Maps", "River Team"), portal.getUser().getGroups().stream().map(PortalGroup::getTitle).toList());

    // the user's JSON reads back as the same user; credits never given stay unset
    PortalUser copy = PortalUser.fromJson(portal.getUser().toJson(), portal);
    assertEquals("u1", copy.getUserId());
    assertEquals("Ann Archer", copy.getFullName());
    assertTrue(Double.isNaN(copy.getAvailableCredits()));
  }

  /**
   * The portal's refusals come through as JsonEmbeddedException: for a bad password it is the
   * cause of the load error, and for an unknown item it is the cause of the fetch's
   * ExecutionException.
   */
  @Test
  void wrongPasswordAndUnknownItemComeBackAsThePortalsErrors() throws Exception {
    start(false);
    Portal wrong = signedIn("ann", "wrong");
    assertEquals(LoadStatus.FAILED_TO_LOAD, wrong.getLoadStatus());
    JsonEmbeddedException refused = assertInstanceOf(JsonEmbeddedException.class, wrong.getLoadError().getCause());
    assertEquals("Unable to generate token.", refused.getMessage());

    // An anonymous portal that does load, used for the unknown-item lookups below.
    Portal portal = load(new Portal(mUrl));
    assertEquals(LoadStatus.FAILED_TO_LOAD, load(new PortalItem(portal, "no-such-item")).getLoadStatus());
    // A separate new item is used for the fetch, and the server's 400 code and message reach the
    // test unchanged on the cause.
    ExecutionException unknown = assertThrows(ExecutionException.class,
        () -> get(new PortalItem(portal, "no-such-item").fetchCommentsAsync()));
    JsonEmbeddedException error = assertInstanceOf(JsonEmbeddedException.class, unknown.getCause());
    assertEquals(400, error.getCode());
    assertEquals("Item does not exist or is inaccessible.", error.getMessage());
  }

  /**
   * The counts come from the seeded data and depend on who asks: anonymous sees 2 items in all,
   * while the signed-in second user sees 4, of which 3 are in the team group.
   */
  @Test
  void itemAndGroupSearchesFindWhatTheCallerMaySee() throws Exception {
    Portal anonymous = load(new Portal(start(false)));
    PortalQueryParameters webMaps = new PortalQueryParameters();
    // Limits the search to web maps matching the text river, with no owner given.
    webMaps.setQuery(PortalItem.Type.WEBMAP, null, "river");
    PortalQueryResultSet<PortalItem> riverMaps = get(anonymous.findItemsAsync(webMaps));
    assertEquals(1, riverMaps.getTotalResults());
    // a found item carries the fields of the server's item JSON
    PortalItem found = riverMaps.getResults().get(0);
    assertEquals(Arrays.asList("i-river-map", "River Map", "ann", PortalItem.Type.WEBMAP),
        Arrays.asList(found.getItemId(), found.getTitle(), found.getOwner(), found.getType()));
    PortalQueryParameters all = new PortalQueryParameters();
    // A limit of 1 forces paging. With 2 public items, the first page holds one result and carries
    // next parameters, and the page those parameters fetch is the last, so its own next parameters
    // are null.
    all.setLimit(1);
    PortalQueryResultSet<PortalItem> first = get(anonymous.findItemsAsync(all));
    // the public items only, a page of one, then the last page
    assertEquals(2, first.getTotalResults());
    assertEquals(1, first.getResults().size());
    assertNull(get(anonymous.findItemsAsync(first.getNextQueryParameters())).getNextQueryParameters());

    Portal bob = signedIn("bob", "bob.pass1");
    PortalQueryParameters inGroup = new PortalQueryParameters();
    inGroup.setQueryForItemsInGroup("g-river");
    // An empty query returns everything this user may see; the group query below narrows the same
    // search to one group.
    assertEquals(4, get(bob.findItemsAsync(new PortalQueryParameters())).getTotalResults());
    assertEquals(3, get(bob.findItemsAsync(inGroup)).getTotalResults());

    PortalQueryParameters adminGroups = new PortalQueryParameters();
    // A group search for the text admin with no owner; the titles are compared in the order the
    // server returns them.
    adminGroups.setQueryForGroups("admin", null);
    assertEquals(List.of("Basemaps", "Featured Maps"),
        get(anonymous.findGroupsAsync(adminGroups)).getResults().stream().map(PortalGroup::getTitle).toList());
  }

  /**
   * Each fetchContentAsync call makes a fresh request, which is why the folder list is fetched
   * again after each create and delete to see the change.
   */
  @Test
  void userContentAndFoldersAreListedCreatedAndDeleted() throws Exception {
    start(false);
    PortalUser ann = signedIn("ann", "ann.pass1").getUser();
    PortalUserContent content = get(ann.fetchContentAsync());
    assertEquals(2, content.getItems().size());
    // The first folder in the seeded content, which holds one item of its own.
    PortalFolder survey = content.getFolders().get(0);
    assertEquals("Survey", survey.getTitle());
    assertEquals(1, get(ann.fetchContentInFolderAsync(survey.getFolderId())).size());

    PortalFolder added = get(ann.createFolderAsync("Drafts"));
    // The new folder is listed after the seeded one, and deleting it brings the count back to 1.
    assertEquals(List.of("Survey", "Drafts"), get(ann.fetchContentAsync()).getFolders().stream().map(PortalFolder::getTitle).toList());
    get(ann.deleteFolderAsync(added));
    assertEquals(1, get(ann.fetchContentAsync()).getFolders().size());
  }

  /**
   * Takes one new item through its whole life as one user: it is added with a thumbnail and JSON
   * data, renamed, given new data, shared, and deleted. Each step is checked by a search or a
   * fetch.
   */
  @Test
  void itemIsAddedUpdatedSharedAndDeleted() throws Exception {
    start(false);
    Portal portal = signedIn("ann", "ann.pass1");
    PortalItem item = new PortalItem(portal, PortalItem.Type.WEBMAP, "Flood Map", "Flood plains", null, List.of("flood"));
    item.setThumbnailData(PNG);
    // After the add, the item object itself carries the returned id, which the next line checks.
    String id = get(portal.getUser().addPortalItemAsync(item, PortalItemContentParameters.createJsonContent("{}"), null));
    assertEquals(id, item.getItemId());
    // The quotes make the title a phrase match, so exactly one item is counted.
    assertEquals(1, total(portal, "title:\"Flood Map\""));
    assertEquals(PNG.length, get(item.fetchThumbnailAsync()).length);

    // Only the local object changes here; the update call on the next line sends the new title.
    item.setTitle("Flood Zones");
    get(item.updateItemPropertiesAsync());
    // an item never loaded loads before its update, which needs its owner
    get(new PortalItem(portal, id).updateDataAsync("{\"version\":\"2.31\"}"));
    // The search matches both the renamed title and the original tag, so the rename kept the tags.
    assertEquals(1, total(portal, "title:\"Flood Zones\" AND tags:\"flood\""));
    try (InputStream data = get(item.fetchDataAsync())) {
      assertEquals("{\"version\":\"2.31\"}", new String(data.readAllBytes(), StandardCharsets.UTF_8));
    }

    get(item.shareWithAsync(false, true));
    assertEquals(PortalItem.Access.ORGANIZATION, item.getAccess());
    PortalGroup board = new PortalGroup(portal, "g-private");
    // The call shares with two groups, and the list it returns holds only the private group. The
    // team group is the one that shows up in the item's group listing on the next line.
    assertEquals(List.of(board), get(item.shareWithGroupsAsync(List.of(new PortalGroup(portal, "g-river"), board))));
    assertEquals(List.of("River Team"), get(item.fetchGroupsAsync()).getAdmins().stream().map(PortalGroup::getTitle).toList());

    get(portal.getUser().deletePortalItemAsync(item));
    // After deletion, a search by the item's id finds nothing.
    assertEquals(0, total(portal, "id:\"" + id + "\""));
  }

  /**
   * Loads a group as its owner and reads its members and its thumbnail.
   */
  @Test
  void groupAndItsUsersLoad() throws Exception {
    start(false);
    Portal portal = signedIn("ann", "ann.pass1");
    PortalGroup river = load(new PortalGroup(portal, "g-river"));
    assertEquals("River Team", river.getTitle());
    assertEquals(PortalGroup.Access.ORGANIZATION, river.getAccess());
    // The owner, the admins and the plain members come back separately as usernames.
    PortalGroupUsers users = get(river.fetchGroupUsersAsync());
    assertEquals("ann", users.getOwner());
    assertEquals(List.of("ann"), users.getAdmins());
    assertEquals(List.of("bob"), users.getUsers());
    // An unloaded group fetches its thumbnail by id, and the byte count is compared with the
    // seeded image's size.
    assertEquals(73, get(new PortalGroup(portal, "g-featured").fetchThumbnailAsync()).length);
  }

  /**
   * As the second user, reads an item owned by the first user: its data, its comments in server
   * order, one related item and the thumbnails of both the item and its owner.
   */
  @Test
  void itemDataCommentsRelatedItemsAndThumbnailsAreFetched() throws Exception {
    start(false);
    Portal portal = signedIn("bob", "bob.pass1");
    PortalItem map = load(new PortalItem(portal, "i-river-map"));
    assertEquals(Arrays.asList("River Map", "ann"), Arrays.asList(map.getTitle(), map.getOwner()));
    try (InputStream data = get(map.fetchDataAsync())) {
      assertTrue(new String(data.readAllBytes(), StandardCharsets.UTF_8).contains("\"title\":\"Gauges\""));
    }
    assertEquals(List.of("bob", "ann"), get(map.fetchCommentsAsync()).stream().map(PortalItemComment::getOwner).toList());
    // Asks for the items this map relates to in the forward direction of the map-to-service
    // relationship.
    assertEquals(1, get(map.fetchRelatedItemsAsync(PortalItemRelationship.MAP_TO_SERVICE,
        PortalItemRelationshipDirection.FORWARD)).size());
    assertEquals(73, get(map.fetchThumbnailAsync()).length);
    // The owner is loaded first, then the owner's thumbnail is fetched.
    assertEquals(73, get(load(new PortalUser(portal, "ann")).fetchThumbnailAsync()).length);
  }

  /**
   * Installs the default handler so the portal's login challenge shows its credential dialog. The
   * test fills the dialog on the JavaFX thread and presses OK, and the portal must then load as
   * the user typed in.
   */
  @Test
  void defaultHandlerAsksForCredentialsInItsDialog() throws Exception {
    FxThread.start();
    AuthenticationManager.setAuthenticationChallengeHandler(new DefaultAuthenticationChallengeHandler());
    // Passing true makes loading demand a sign-in, which raises the challenge that opens the
    // dialog.
    Portal portal = new Portal(start(false), true);
    // The latch is set up before loadAsync, because the dialog blocks the load until the test
    // answers it.
    CountDownLatch done = new CountDownLatch(1);
    portal.addDoneLoadingListener(done::countDown);
    portal.loadAsync();

    // Scans all showing windows for a dialog pane; waitFor keeps polling until one appears.
    DialogPane pane = waitFor(() -> Window.getWindows().stream().filter(Window::isShowing)
        .map(window -> window.getScene().getRoot().lookup(".dialog-pane")).filter(node -> node instanceof DialogPane)
        .map(node -> (DialogPane) node).findFirst().orElse(null));
    // Scene nodes may be touched only on the JavaFX thread, so the typing and the click on the
    // OK_DONE button happen in one run call.
    FxThread.run(() -> {
      ((TextField) pane.lookup("#usernameField")).setText("bob");
      ((TextField) pane.lookup("#passwordField")).setText("bob.pass1");
      pane.getButtonTypes().stream().filter(type -> type.getButtonData() == ButtonBar.ButtonData.OK_DONE)
          .forEach(type -> ((Button) pane.lookupButton(type)).fire());
    });
    assertTrue(done.await(60, TimeUnit.SECONDS));
    assertEquals(LoadStatus.LOADED, portal.getLoadStatus(), () -> String.valueOf(portal.getLoadError()));
    assertEquals("Bob Baker", portal.getUser().getFullName());
  }

  /**
   * Signs in through the HTTPS server's OAuth page in the default handler's web view. Two kinds of
   * connection must trust the server's certificate: the SDK's requests go through the self-signed
   * listener, and the web view's go through the JVM default SSL context and the HttpsURLConnection
   * factory. Both defaults are replaced with a context built from the server's key store and
   * restored in finally.
   */
  @Test
  void defaultHandlerSignsInWithOAuthInItsWebView() throws Exception {
    FxThread.start();
    String url = start(true);
    // the SDK trusts the self-signed server through its listener, the web view through the default context
    AuthenticationManager.setSelfSignedCertificateListener((chain, authType) -> new SelfSignedResponse(true, false));
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    // The server reports the path of its PKCS12 key store, which is opened with the password
    // string given on the next line.
    try (InputStream in = new FileInputStream(mServer.getClass().getMethod("keyStore").invoke(mServer).toString())) {
      keyStore.load(in, "portal".toCharArray());
    }
    // A trust manager built from that key store gives a TLS context that trusts the server's
    // certificate. Key managers are null because no client certificate is sent.
    TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trust.init(keyStore);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(null, trust.getTrustManagers(), null);
    // The previous default is kept so finally can put it back; otherwise later tests in the same
    // JVM would trust only this server.
    SSLContext previous = SSLContext.getDefault();
    SSLContext.setDefault(context);
    // the web view connects through HttpsURLConnection, whose factory an earlier test may have fixed already
    SSLSocketFactory previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    // Registers an OAuth app for exactly this server URL, so the portal's challenge is met by
    // sign-in on the OAuth page.
    AuthenticationManager.addOAuthConfiguration(new OAuthConfiguration(url, "test-app", null));
    AuthenticationManager.setAuthenticationChallengeHandler(new DefaultAuthenticationChallengeHandler());
    Portal portal = new Portal(url, true);
    CountDownLatch done = new CountDownLatch(1);
    portal.addDoneLoadingListener(done::countDown);
    try {
      portal.loadAsync();
      // The OAuth window has the web view as its scene root, unlike the dialog test, which looks
      // for a dialog pane.
      WebView view = waitFor(() -> Window.getWindows().stream().filter(Window::isShowing)
          .map(window -> window.getScene().getRoot()).filter(node -> node instanceof WebView)
          .map(node -> (WebView) node).findFirst().orElse(null));
      // Waits until the page has built its password field. The lambda returns null rather than
      // false while the field is missing, because waitFor stops only on a non-null result.
      waitFor(() -> (Boolean) view.getEngine().executeScript("document.getElementById('password') != null") ? true : null);
      // Fills the form and clicks sign in through page script, run on the JavaFX thread as the web
      // engine requires.
      FxThread.run(() -> view.getEngine().executeScript("document.getElementById('username').value = 'ann';"
          + "document.getElementById('password').value = 'ann.pass1'; document.getElementById('signIn').click();"));
      assertTrue(done.await(60, TimeUnit.SECONDS));
    } finally {
      SSLContext.setDefault(previous);
      HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
    }
    assertEquals(LoadStatus.LOADED, portal.getLoadStatus(), () -> String.valueOf(portal.getLoadError()));
    // A completed OAuth sign-in leaves a token credential on the portal instead of the username
    // and password.
    assertInstanceOf(OAuthTokenCredential.class, portal.getCredential());
    assertEquals("ann", portal.getUser().getUsername());
  }

  /** What the action finds on the JavaFX thread, once it finds something (within 20 seconds). */
  private static <T> T waitFor(Callable<T> action) throws Exception {
    // Polls at most 400 times with 50 ms sleeps, which is 400 × 50 ms = 20 s. Each call runs on
    // the JavaFX thread because windows and nodes must be read there, and a null result means keep
    // waiting.
    for (int i = 0; i < 400; i++) {
      T found = FxThread.call(action);
      if (found != null) {
        return found;
      }
      Thread.sleep(50);
    }
    // Reached only when every poll found nothing, which fails the calling test.
    throw new AssertionError("nothing shown");
  }
}
