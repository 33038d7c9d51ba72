package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.io.handler.request.ServerContextConcurrentHashMap;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.security.AuthenticationManager.CredentialCache.CredentialCacheChangedEvent;
import com.esri.arcgisruntime.security.AuthenticationManager.CredentialCache.CredentialCacheChangedListener;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialCacheEntry;
import com.esri.arcgisruntime.security.CredentialPersistence;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class contains a collection of all {@link Credential Credentials}. Those credentials are mapped against server
 * contexts. The scope of a certain credential is restricted to the server context it was registered with. A
 * credential registered to the server context http://localhost/arcgis/ can successfully be used for all requests that
 * point to any resources beneath /arcgis/ such as http://localhost/arcgis/MapServer.
 */
public final class CredentialCacheImpl {

  /**
   * Created lazily on first use. setPersistence also reaches the cache through this accessor.
   */
  private static CredentialCacheImpl sInstance;
  /**
   * Keys are server contexts. Every change to this map reaches the listener set in the
   * constructor, which drives both change notification and persistence.
   */
  private final ServerContextConcurrentHashMap<CredentialCacheValue>
      mCredentialCache = new ServerContextConcurrentHashMap<>(4, 0.75f, 4);
  private static final String JSON_SERVER_CONTEXT = "serverContext";
  private static final String JSON_CREDENTIAL = "credential";
  /**
   * Copy-on-write, so notification can iterate while listeners are added or removed without extra
   * locking.
   */
  private final List<CredentialCacheChangedListenerRunner> mCredentialCacheChangedListenerRunners =
      new CopyOnWriteArrayList<>();
  /**
   * Null means changes are not persisted. setPersistence leaves this null until replaying stored
   * entries has finished.
   */
  private static CredentialPersistence sCredentialPersistence = null;

  /**
   * Represents the validity of a {@link Credential}.
   */
  public enum CredentialCacheValidity {
    /**
     * The Credential is invalid.
     */
    INVALID,

    /**
     * The Credential could not be validated yet.
     */
    UNDETERMINED,

    /**
     * The Credential is valid.
     */
    VALID
  }

  /**
   * Wraps a {@link Credential} and defines its {@link CredentialCacheValidity validity}.
   */
  public final class CredentialCacheValue {
    /**
     * The credential is fixed for the life of this value. Changing it means putting a new value
     * into the map.
     */
    private final Credential mCredential;
    /**
     * Volatile so that getValidity, which takes no lock, sees the latest value written by
     * setValidity on another thread.
     */
    private volatile CredentialCacheValidity mValidity;

    /**
     * Whether the credential is currently being validated.
     */
    private volatile boolean mIsValidating;

    /**
     * Constructor
     *
     * @param validity the validity
     */
    public CredentialCacheValue(Credential credential, CredentialCacheValidity validity, boolean isValidating) {
      mCredential = credential;
      mValidity = validity;
      mIsValidating = isValidating;
    }

    /**
     * Returns the credential.
     *
     * @return a {@link Credential}
     */
    public Credential getCredential() {
      return mCredential;
    }

    /**
     * Returns this credential's {@link CredentialCacheValidity validity}.
     *
     * @return the validity
     */
    public CredentialCacheValidity getValidity() {
      return mValidity;
    }

    /**
     * Sets the {@link CredentialCacheValidity validity} of the credentials.
     *
     * @param validity the new validity of the credentials
     */
    public synchronized void setValidity(CredentialCacheValidity validity) {
      mValidity = validity;

      // wake up others waiting for a validation result
      mIsValidating = false;
      // notifyAll needs this object's monitor, which is why the method is synchronized.
      // mIsValidating is cleared before waking, so woken threads see validation as finished.
      this.notifyAll();
    }

    public boolean isValidating() {
      return mIsValidating;
    }

    /**
     * Unlike setValidity, this does not wake threads waiting on this value.
     */
    public void setIsValidating(boolean isValidating) {
      this.mIsValidating = isValidating;
    }
  }

  /**
   * Returns the singleton instance of {@code CredentialCacheImpl}.
   *
   * @return the singleton instance
   */
  public static CredentialCacheImpl getInstance() {
    if (sInstance == null) {
      sInstance = new CredentialCacheImpl();
    }
    return sInstance;
  }

  /**
   * Creates an instance of {@code CredentialCacheImpl}.
   */
  private CredentialCacheImpl() {
    // update cache when concurrent hash map changes
    mCredentialCache.setHashMapChangedListener(event -> {
      // Listeners are told about the change before persistence is updated.
      notifyCredentialCacheChanged();

      // Update persistence and sync the concurrent hash map data
      CredentialPersistence persistence = sCredentialPersistence;
      if (persistence != null) {
        final Entry<String, CredentialCacheValue> entry = event.getEntry();
        switch (event.getAction()) {
          case ADD:
            persistence.add(new CredentialCacheEntry(entry.getKey(), entry.getValue().getCredential()));
            break;
          case REPLACE:
          case UPDATE:
            persistence.update(new CredentialCacheEntry(entry.getKey(), entry.getValue().getCredential()));
            break;
          case CLEAR:
            persistence.clear();
            break;
          case REMOVE:
            persistence.remove(entry.getKey());
            break;
          default:
            // Any new action must be handled here. Otherwise every such change throws while
            // persistence is set.
            throw new UnsupportedOperationException("Value not found in Actions: " + event.getAction());
        }
      }
    });
  }

  /**
   * Adds the credential with the specified server context to the cache. Marks the credential as
   * UNDETERMINED and as being validated.
   *
   * @param serverContext the context that corresponds to the credential
   * @param creds the credential
   */
  public void cacheCredential(String serverContext, Credential creds) {
    // Replaces any value already under this context. The value is marked as validating so that
    // invalidateCredentialIfIsValidating can drop it if validation fails.
    mCredentialCache.put(serverContext, new CredentialCacheValue(creds, CredentialCacheValidity.UNDETERMINED, true));
  }

  /**
   * Returns the cache value for the credential that corresponds to the specified server context.
   *
   * @param serverContext the server context
   * @return the cache value or null if there is no corresponding cache value
   */
  public CredentialCacheValue getCredentialCacheValue(String serverContext) {
    return mCredentialCache.get(serverContext);
  }

  /**
   * Returns the credential for the server context. If the credentials for that server are not valid it will return
   * null.
   *
   * @param serverContext the server context
   * @return the corresponding credential or null if none is found or the corresponding credential is invalid
   */
  public Credential getCredential(String serverContext) {
    Credential credential = null;
    CredentialCacheImpl.CredentialCacheValue credentialCacheValue = getCredentialCacheValue(serverContext);
    if (credentialCacheValue != null) {
      // UNDETERMINED credentials are returned as well; only INVALID ones are hidden.
      if (credentialCacheValue.getValidity() != CredentialCacheValidity.INVALID) {
        credential = credentialCacheValue.getCredential();
      }
    }
    return credential;
  }

  /**
   * Returns a cached token for the server context.
   * <p>
   * If remoteResourceCredential is null the cached token corresponding to the serverContext is returned regardless
   * of its credential.
   *
   * @param serverContext the server context
   * @param remoteResourceCredential the credential
   * @return a cached token
   */
  public Token getCachedToken(String serverContext, Credential remoteResourceCredential) {
    Token token = null;
    final CredentialCacheValue cachedValue = getCredentialCacheValue(serverContext);
    if (cachedValue != null) {
      final Credential cachedCredential = cachedValue.getCredential();
      if (cachedCredential instanceof TokenCredential) {
        // Credentials are compared with equals, not identity.
        if (remoteResourceCredential == null || (remoteResourceCredential.equals(cachedCredential))) {
          final TokenCredential tokenCred = (TokenCredential) cachedCredential;
          token = tokenCred.getToken();
        }
      }
    }
    return token;
  }

  /**
   * Removes a credential corresponding to the specified server context from the identity cache. It is not
   * removed if the specified credential is not identical to the credential corresponding to the server context.
   *
   * @param serverContext the server context
   * @param credential the credentials
   */
  public void removeCredential(String serverContext, Credential credential) {
    CredentialCacheImpl.CredentialCacheValue credentialCacheValue = mCredentialCache.get(serverContext);
    // Removal happens only when the cached credential equals the given one. Removing an older
    // credential therefore leaves a different credential stored under the same context in place.
    if (credentialCacheValue != null && credentialCacheValue.getCredential() != null
        && credentialCacheValue.getCredential().equals(credential)) {
      // The map removal comes first and fires REMOVE to listeners and persistence before the HTTP
      // and key store caches are touched.
      mCredentialCache.remove(serverContext);
      //remove from HTTPHandler
      HttpHandler.removeCredentialFromHttpCredAndContextCache(serverContext);

      // Clear the credential from the request-level key store
      if (credential instanceof CertificateCredential) {
        // If removing the certificate from the key store throws, the flag below keeps its current
        // value.
        try {
          CertificateCredential userCredential = (CertificateCredential) credential;
          HttpHandler.removeCertFromClientKeystore(userCredential.getAlias());
          userCredential.getInternal().setCredentialSetOnClientKeyStore(false);
        } catch (IOException e) {
        }
      }
    }
  }

  /**
   * Marks the credentials as valid/invalid for the specified server context. In case the credentials are not present
   * in the cache (i.e. the credentials for the key differ) the existing credentials are replaced by the specified
   * credentials if they are validated successfully.
   *
   * @param serverContext the session
   * @param credentials the credentials
   * @param validity the new validity of the credentials
   */
  public void validateCredential(String serverContext, Credential credentials, CredentialCacheValidity validity) {
    // Cases: same credential with a changed validity updates it, and INVALID also removes it. A
    // different credential that is VALID replaces the cached one. No entry and VALID adds one.
    // Anything else leaves the cache untouched.
    CredentialCacheValue credentialCacheValue = getCredentialCacheValue(serverContext);
    if (credentialCacheValue != null && credentialCacheValue.getCredential() != null
        && credentialCacheValue.getCredential().equals(credentials)) {
      // Reporting the same validity again does nothing, so repeated results fire no change events.
      if (credentialCacheValue.getValidity() != validity) {

        // invalidates a cached credential
        if (validity == CredentialCacheValidity.INVALID) {
          // The entry leaves the map first. The value is still updated afterwards so that threads
          // waiting on it are released.
          removeCredential(serverContext, credentials);
        }

        // set the validity on the CredentialCacheValue
        credentialCacheValue.setValidity(validity);
      }
    } else if (credentialCacheValue != null && credentialCacheValue.getCredential() != null
        && !credentialCacheValue.getCredential().equals(credentials) && validity == CredentialCacheValidity.VALID) {
      // in case the validation was successful and the credentials are different from the cached credentials, the
      // cached credentials are replaced by the validated ones
      mCredentialCache.put(serverContext, new CredentialCacheValue(credentials, CredentialCacheValidity.VALID, false));
    } else if (credentialCacheValue == null && validity == CredentialCacheValidity.VALID && credentials != null) {
      // A null credential, or an INVALID or UNDETERMINED result for an unknown context, is
      // ignored.
      mCredentialCache.put(serverContext, new CredentialCacheValue(credentials, CredentialCacheValidity.VALID, false));
    }
  }

  /**
   * Marks credentials as invalid if they are being validated.
   *
   * @param serverContext the session to validate
   * @param credential the credentials to validate
   */
  public void invalidateCredentialIfIsValidating(String serverContext, Credential credential) {
    CredentialCacheValue credentialCacheValue = getCredentialCacheValue(serverContext);
    // Acts only while validation is pending. Nothing changes unless the given credential equals
    // the cached one.
    if (credentialCacheValue != null && credentialCacheValue.isValidating()) {
      validateCredential(serverContext, credential, CredentialCacheValidity.INVALID);
    }
  }

  /**
   * Removes any credential from the cache. This includes removing credentials from the identity cache, the token,
   * HTTP and certificate authentication caches, the HTTP credentials and the client certificate key store.
   */
  public void clear() {
    // clear the identity cache
    mCredentialCache.clear();

    // clear the HTTP credential cache used for token credentials
    RequestUtil.clearAuthMap(AuthenticationType.TOKEN);
    // The map clear above already fired CLEAR, which also empties any persistence that is set.
    clearHttpCredentials();
    clearCertificateCredentials();
  }

  /**
   * An IOException is ignored so that the HTTP auth map is still cleared.
   */
  private static void clearHttpCredentials() {
    // Clear the HTTP credentials
    try {
      HttpHandler.clearAuth();
    } catch (IOException ignored) {
    }

    // clear the HTTP credential cache
    RequestUtil.clearAuthMap(AuthenticationType.HTTP);
  }

  /**
   * An IOException is ignored so that the certificate auth map is still cleared.
   */
  private static void clearCertificateCredentials() {
    // Clear the client certificate key store
    try {
      HttpHandler.clearClientCertKeystore();
    } catch (IOException ignored) {
    }

    // clear the certificate cache
    RequestUtil.clearAuthMap(AuthenticationType.CERTIFICATE);
  }

  private void removeCredentialFromCaches(final Credential credential) {
    Check.throwIfNull(credential, "credential");

    // One credential may be registered under several contexts, and each of them is cleared.
    // Entries are removed while the loop iterates.
    for (Entry<String, CredentialCacheValue> iterator : mCredentialCache.entrySet()) {
      if (credential.equals(iterator.getValue().getCredential())) {
        // The request-level auth cache entry is dropped before the map entry.
        RequestUtil.removeAuthCacheEntry(iterator.getKey());
        removeCredential(iterator.getKey(), credential);
      }
    }
  }


  /**
   * Returns at once; removal and revocation run on the default executor. Removal happens before
   * revoking, so a failed revoke fails the future after the credential has already left the
   * caches.
   */
  public ListenableFuture<Void> removeAndRevokeCredentialAsync(Credential credential) {

    Check.throwIfNull(credential, "credential");

    ListenableFutureTask<Void> futureTask = new ListenableFutureTask<>(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        removeCredentialFromCaches(credential);
        if(credential instanceof OAuthTokenCredential) {
          ((OAuthTokenCredential) credential).revokeToken();
        }
        return null;
      }
    });

    ThreadPools.getDefaultExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Revokes every OAuth credential and records failures per credential instead of stopping. The
   * returned map is empty when every revoke succeeds.
   */
  public ListenableFuture<Map<Credential, Exception>> removeAndRevokeAllCredentialsAsync() {
    ListenableFutureTask<Map<Credential, Exception>> futureTask = new ListenableFutureTask<>(new Callable<Map<Credential, Exception>>() {
      @Override
      public Map<Credential, Exception> call() {
        final Map<Credential, Exception> revokeTokenExceptions = new HashMap<>();
        for (final Entry<String, CredentialCacheImpl.CredentialCacheValue> iterator : mCredentialCache.entrySet()) {
          final Credential credential = iterator.getValue().getCredential();
          if(credential instanceof OAuthTokenCredential) {
            try {
              ((OAuthTokenCredential) credential).revokeToken();
            } catch(Exception e) {
              revokeTokenExceptions.put(credential, e);
            }
          }
        }
        // Runs after the loop so that revocation still sees every cached credential. The cache is
        // cleared even if some revocations failed.
        clear();
        return revokeTokenExceptions;
      }
    });

    ThreadPools.getDefaultExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Returns the object as a JSON string beginning with '[' and ending with ']'. The json string
   * may be an empty JSONArray as well.
   *
   * @return the JSON string representation of the CredentialCacheImpl object
   */
  public String toJson() {
    // Stays null if writing fails.
    String ret = null;
    StringWriter stringWriter = new StringWriter();
    JsonWriter writer = JsonUtil.getStringWriter(stringWriter);
    try {
      writer.beginArray();
      for (Entry<String, CredentialCacheImpl.CredentialCacheValue> entry : mCredentialCache.entrySet()) {
        // Do not write invalid credentials
        if (entry.getValue().getValidity() == CredentialCacheValidity.INVALID) {
          continue;
        }
        writer.beginObject()
            .name(JSON_SERVER_CONTEXT).value(entry.getKey())
            .name(JSON_CREDENTIAL).value(entry.getValue().getCredential().toJson())
            .endObject();
      }
      writer.endArray();
      ret = stringWriter.toString();
    } catch (IOException e) {

    } finally {
      try {
        writer.close();
      } catch (IOException ignored) {
      }
    }
    return ret;
  }

  /**
   * Initializes the credential cache from the specified JSON string. This operation clears all registered credentials
   * from the cache.
   *
   * @param json the JSON string to use
   * @throws IllegalArgumentException if unable to parse the JSON string
   */
  public void fromJson(String json) {
    if (StringUtil.isNullOrEmpty(json)) {
      throw new IllegalArgumentException("CredentialCache json cannot be null or empty string.");
    }
    // Cleared before parsing, which fires CLEAR to persistence. Malformed input leaves only the
    // entries parsed before the error.
    mCredentialCache.clear();
    JsonReader reader = new JsonReader(new StringReader(json));
    try {
      reader.beginArray();
      while (reader.hasNext()) {
        String serverContext = null;
        Credential cred = null;
        reader.beginObject();
        while (reader.hasNext()) {
          String name = reader.nextName();
          if (JSON_SERVER_CONTEXT.equals(name)) {
            serverContext = reader.nextString();
          } else if (JSON_CREDENTIAL.equals(name)) {
            cred = Credential.fromJson(reader.nextString());
          } else {
            // Skip any unrecognized values
            reader.skipValue();
          }
        }
        reader.endObject();
        // Objects missing either field are skipped silently. A repeated field keeps its last
        // value.
        if (serverContext != null && cred != null) {
          // Restored entries are UNDETERMINED and not marked as validating.
          mCredentialCache.put(serverContext, new CredentialCacheValue(cred, CredentialCacheValidity.UNDETERMINED, false));
        }
      }
    } catch (IOException e) {
      throw new IllegalArgumentException(e.getMessage(), e);
    } finally {
      try {
        reader.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Registers a {@link CredentialCacheChangedListener} with the cache.
   *
   * @param listener the listener
   */
  public void addCredentialCacheChangedListener(final CredentialCacheChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    mCredentialCacheChangedListenerRunners.add(new CredentialCacheChangedListenerRunnerImpl(listener));
  }

  /**
   * Unregisters the specified {@link CredentialCacheChangedListener} from the cache.
   *
   * @param listener the listener
   * @return true if the listener has successfully been removed from the cache
   * @throws NullPointerException if listener is null
   */
  public boolean removeCredentialCacheChangedListener(final CredentialCacheChangedListener listener) {
    Check.throwIfNull(listener, "listener");

    // Find the listener runner which belongs to the listener
    for (final CredentialCacheChangedListenerRunner listenerRunner : mCredentialCacheChangedListenerRunners) {
      // Matches by identity. If a listener was added twice, each call removes only the first
      // runner for it.
      if (listenerRunner.getCredentialCacheChangedListener() == listener) {
        return mCredentialCacheChangedListenerRunners.remove(listenerRunner);
      }
    }
    return false;
  }

  /**
   * Notifies all registered {@link CredentialCacheChangedListener CredentialCacheChangedListeners} about changes in the
   * credential cache.
   */
  private void notifyCredentialCacheChanged() {
    if (!mCredentialCacheChangedListenerRunners.isEmpty()) {
      // One event instance is shared by all listeners. Each runner calls its listener in turn, on the
      // JavaFX thread if the listener was added there, so an exception from one stops the ones after it.
      final CredentialCacheChangedEvent credentialCacheChangedEvent = new CredentialCacheChangedEvent();
      for (final CredentialCacheChangedListenerRunner listenerRunner : mCredentialCacheChangedListenerRunners) {
        listenerRunner.run(credentialCacheChangedEvent);
      }
    }
  }

  /**
   * Returns the credential cache entry persistence.
   * <p>
   * The default value is null.
   *
   * @return credential persistence set as the cache entry
   */
  public static CredentialPersistence getPersistence() {
    return sCredentialPersistence;
  }

  /**
   * Sets the credential cache entry persistence value. The cache is cleared in any case. If a null is passed in then
   * credential persistence will not persist any further changes.
   * <p>
   * By default credential persistence is turned off.
   *
   * @param credentialPersistence to set value. non-null value indicates credentials persistence is turned on
   */
  public static void setPersistence(CredentialPersistence credentialPersistence) {
    // unset the persistence so that clearing the cache is not passed on to any persistence
    sCredentialPersistence = null;

    // clear the concurrent hash map
    getInstance().clear();

    // The new persistence is stored only after replay. Entries re-added from it are therefore not
    // written back into it.
    if (credentialPersistence != null) {
      // asynchronously validate stored entries and sync them to the concurrent hash map
      ThreadPools.getDefaultExecutorService().execute(() -> {

        // getCredentials is declared to return an ArrayList, so the cast always holds.
        final ArrayList<CredentialCacheEntry> persistedCredList = credentialPersistence
            .getCredentials();

        if (persistedCredList != null) {
          for (CredentialCacheEntry entry : persistedCredList) {
            // Each stored entry is put as VALID without further checks. Entries with a null
            // credential are skipped by validateCredential.
            getInstance().validateCredential(entry.getServerContext(), entry.getCredential(),
                CredentialCacheValidity.VALID);
          }
        }

        // finally set the credential persistence field
        sCredentialPersistence = credentialPersistence;
      });
    }
  }
}
