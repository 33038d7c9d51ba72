/*
 * Tests the shared credential cache against a recording persistence. Installing a persistence
 * loads its stored entries without writing them back, and each later add, update, remove and clear
 * is passed on to it in that order. Other tests cover JSON round trips, lookup by server context,
 * the rules for token reuse and validation, and where change listeners run. mCache and the static
 * CredentialCache calls act on the same entries, since values set through one are checked through
 * the other. The reset only detaches the persistence, so entries cached by one test can remain for
 * the next.
 */
package com.esri.arcgisruntime.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.FxThread;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl.CredentialCacheValidity;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.security.AuthenticationManager.CredentialCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Credentials cached per server context, kept in step with a persistence the user supplies.
 */
class CredentialCacheTest {

  private static final String CONTEXT = "host.example/arcgis";
  /**
   * Process-wide instance; it offers the caching, token and validation calls that the static
   * CredentialCache lacks, and it shares the same entries.
   */
  private final CredentialCacheImpl mCache = CredentialCacheImpl.getInstance();

  /** Records the calls the cache makes; returns the entries it was given as stored. */
  private static final class RecordingPersistence extends CredentialPersistence {
    /**
     * Thread-safe list, because the cache's calls may not come on the test thread; tests compare
     * it in call order.
     */
    final List<String> mCalls = new CopyOnWriteArrayList<>();
    /**
     * Filled before setPersistence so that the cache loads these entries on installation.
     */
    final ArrayList<CredentialCacheEntry> mStored = new ArrayList<>();

    /**
     * Only the server context is recorded, so the expected strings do not depend on the
     * credential's contents.
     */
    @Override public void add(CredentialCacheEntry entry) { mCalls.add("add " + entry.getServerContext()); }
    @Override public void update(CredentialCacheEntry entry) { mCalls.add("update " + entry.getServerContext()); }
    @Override public void remove(String serverContext) { mCalls.add("remove " + serverContext); }
    @Override public void clear() { mCalls.add("clear"); }
    /**
     * Returns the live list rather than a copy, so whatever the test put in mStored is what the
     * cache restores.
     */
    @Override public ArrayList<CredentialCacheEntry> getCredentials() { return mStored; }
  }

  @AfterEach
  void reset() {
    // Without this, later tests' cache changes would still be recorded into this test's
    // persistence; cached entries themselves are not cleared here.
    CredentialCache.setPersistence(null);
  }

  @Test
  void storedCredentialsAreRestoredAndLaterChangesArePersisted() throws Exception {
    UserCredential stored = new UserCredential("ann", "secret");
    RecordingPersistence persistence = new RecordingPersistence();
    persistence.mStored.add(new CredentialCacheEntry(CONTEXT, stored));
    CredentialCache.setPersistence(persistence);
    // getPersistence may not return the new persistence at once, so it is polled every 20 ms for
    // up to 10 s; the assertSame that follows fails if it never does.
    long deadline = System.currentTimeMillis() + 10000;
    while (CredentialCache.getPersistence() != persistence && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
    }
    assertSame(persistence, CredentialCache.getPersistence());
    // assertSame shows the restored credential is the very object held in mStored.
    assertSame(stored, CredentialCache.getCredential(CONTEXT));
    // Restoring stored entries must not echo them back as add calls.
    assertEquals(List.of(), persistence.mCalls);

    // a credential cached for a challenge, then changed, removed, and the cache cleared
    UserCredential added = new UserCredential("bob", "pw");
    // A context other than CONTEXT; caching it produces the "add" call.
    mCache.cacheCredential("other.example/portal", added);
    // Changing a field of an already cached credential produces the "update" call.
    added.setPassword("pw2");
    // Registers the credential for the host using a mixed-case URL; the lowercase "other.example"
    // check below shows that removal drops it too.
    HttpHandler.auth("https://Other.Example/portal/sharing/rest", added);
    // Removal runs asynchronously; waiting on its future before the next step keeps the recorded
    // order fixed.
    CredentialCache.removeAndRevokeCredentialAsync(added).get(10, TimeUnit.SECONDS);
    // its Basic/NTLM credentials for the host go with it
    assertNull(HttpHandler.checkHttpCredCache("other.example"));
    CredentialCache.clear();
    assertEquals(List.of("add other.example/portal", "update other.example/portal", "remove other.example/portal",
        "clear"), persistence.mCalls);
    // clear also drops the entry restored from the persistence.
    assertNull(CredentialCache.getCredential(CONTEXT));
  }

  @Test
  void cacheIsRestoredFromItsJson() {
    // One user credential with a referer and one certificate credential, so the JSON has to carry
    // both kinds.
    mCache.cacheCredential("a.example/arcgis", new UserCredential("ann", "secret", "app://referer"));
    mCache.cacheCredential("b.example/arcgis", new CertificateCredential("/certs/client.pfx", "pfx"));
    String json = CredentialCache.toJson();
    CredentialCache.clear();
    assertNull(CredentialCache.getCredential("a.example/arcgis"));

    CredentialCache.restoreFromJson(json);
    // assertEquals rather than assertSame, because the restored credential is a new object equal
    // in username, password and referer.
    assertEquals(new UserCredential("ann", "secret", "app://referer"), CredentialCache.getCredential("a.example/arcgis"));
    CertificateCredential certificate = (CertificateCredential) CredentialCache.getCredential("b.example/arcgis");
    assertEquals("/certs/client.pfx", certificate.getPath());
    assertEquals("pfx", certificate.getPassword());

    // Text that is not JSON, including empty text, is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> CredentialCache.restoreFromJson("not json"));
    assertThrows(IllegalArgumentException.class, () -> CredentialCache.restoreFromJson(""));
  }

  @Test
  void lookupsTokensAndValidationFollowTheServerContext() {
    UserCredential ann = new UserCredential("ann", "secret");
    mCache.cacheCredential(CONTEXT, ann);
    assertSame(ann, CredentialCache.getCredential("WWW.Host.Example/arcgis"));
    assertNull(CredentialCache.getCredential("host.example/other"));

    // a token is reused only for an equal credential and until it expires
    ann.setToken(new Token("T1", System.currentTimeMillis() + 60000, true));
    // The given credential is matched by equality: a new object with the same name and password
    // gets T1, while a different password gets null.
    assertEquals("T1", mCache.getCachedToken(CONTEXT, new UserCredential("ann", "secret")).getToken());
    assertNull(mCache.getCachedToken(CONTEXT, new UserCredential("ann", "other")));
    // A token that expired 1 ms ago, looked up with no credential at all, yields null.
    ann.setToken(new Token("T0", System.currentTimeMillis() - 1, true));
    assertNull(mCache.getCachedToken(CONTEXT, null));

    // a failed request drops a credential still being validated; a validated one replaces the
    // cached one, an unknown rejected one changes nothing, and the cached one rejected is dropped
    mCache.invalidateCredentialIfIsValidating(CONTEXT, ann);
    assertNull(CredentialCache.getCredential(CONTEXT));
    UserCredential bob = new UserCredential("bob", "pw");
    // bob, marked VALID, is cached; invalidating him afterwards has no effect, and rejecting eve,
    // who was never cached, leaves bob in place.
    mCache.validateCredential(CONTEXT, bob, CredentialCacheValidity.VALID);
    mCache.invalidateCredentialIfIsValidating(CONTEXT, bob);
    mCache.validateCredential(CONTEXT, new UserCredential("eve", "pw"), CredentialCacheValidity.INVALID);
    assertSame(bob, CredentialCache.getCredential(CONTEXT));
    UserCredential carl = new UserCredential("carl", "pw");
    mCache.validateCredential(CONTEXT, carl, CredentialCacheValidity.VALID);
    assertSame(carl, CredentialCache.getCredential(CONTEXT));
    // Rejecting the credential that is currently cached removes the entry.
    mCache.validateCredential(CONTEXT, carl, CredentialCacheValidity.INVALID);
    assertNull(CredentialCache.getCredential(CONTEXT));
  }

  @Test
  void changeListenersAddedOnTheJavaFxThreadAreCalledThere() throws Exception {
    UserCredential ann = new UserCredential("ann", "secret");
    // Each listener completes its future with whether it ran on the FX thread, so get both waits
    // for the event and checks the thread.
    CompletableFuture<Boolean> cacheEventOnFx = new CompletableFuture<>();
    CompletableFuture<Boolean> credentialEventOnFx = new CompletableFuture<>();
    CredentialCache.CredentialCacheChangedListener listener =
        event -> cacheEventOnFx.complete(Platform.isFxApplicationThread());
    // Both listeners are registered from the JavaFX application thread.
    FxThread.run(() -> {
      CredentialCache.addCredentialCacheChangedListener(listener);
      ann.addCredentialChangedListener(event -> credentialEventOnFx.complete(Platform.isFxApplicationThread()));
    });
    try {
      // Caching fires the cache listener; the password change then fires the credential listener.
      mCache.cacheCredential(CONTEXT, ann);
      ann.setPassword("changed");
      // The 10 s limit makes a missing event fail the test instead of hanging it.
      assertTrue(cacheEventOnFx.get(10, TimeUnit.SECONDS));
      assertTrue(credentialEventOnFx.get(10, TimeUnit.SECONDS));
    } finally {
      // Done in finally so that a failed assertion does not leave the listener on the shared
      // cache.
      CredentialCache.removeCredentialCacheChangedListener(listener);
    }
  }
}
