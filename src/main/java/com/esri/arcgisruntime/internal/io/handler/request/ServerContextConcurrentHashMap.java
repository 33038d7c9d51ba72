package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.security.Credential;

import java.util.AbstractMap;
import java.util.EventObject;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent HashMap that supports server contexts as map keys. Useful when dealing with values that may be cached based on server context - credentials, responses, server info, etc.
 * Keys are used as server context values. A HashMapChangedListener can be registered.
 *
 */
public final class ServerContextConcurrentHashMap<V> {

    /**
     * Listener for changes.
     */
    public interface HashMapChangedListener {
        void hashMapChanged(HashMapChangedEvent event);
    }

    private final ConcurrentHashMap<String, V> mCache;
    private HashMapChangedListener mHashMapChangedListener;

    /**
     * Situation where the credential attached to an entry changes, notify an update.
     */
    private final Credential.CredentialChangedListener mCredentialChangedListener = event ->
            handleCredentialChanged(event);

    @SuppressWarnings("unchecked")
    private void handleCredentialChanged(Credential.CredentialChangedEvent event) {
        // Every value is cast to CredentialCacheValue, so this relies on the map holding only such
        // values. Only the first matching entry is reported. With no match, UPDATE is sent with a
        // null entry.
        Credential credential = event.getSource();
        AbstractMap.SimpleEntry<String, V> element = null;
        // find the element that supplied this credential
        for (Map.Entry<String, V> entry : mCache.entrySet()) {
            if (credential.equals(((CredentialCacheImpl.CredentialCacheValue)entry.getValue()).getCredential())) {
                element = new AbstractMap.SimpleEntry<>(entry.getKey(), entry.getValue());
                break;
            }
        }
        // alert the change listeners
        notifyHashMapChanged(HashMapChangedEvent.Action.UPDATE, element);
    }

    public ServerContextConcurrentHashMap(int initialCapacity, float loadFactor, int concurrencyLevel) {
        mCache = new ConcurrentHashMap<>(initialCapacity, loadFactor, concurrencyLevel);
    }

    public V put(String serverContext, V value) {
        String normalizedServerContext = normalizeServerContext(serverContext);
        // Notification happens after the map is updated, so listeners see the new value already
        // stored.
        V ret = mCache.put(normalizedServerContext, value);
        // notify cache update
        AbstractMap.SimpleEntry<String, V> simpleEntry = new AbstractMap.SimpleEntry<>(normalizedServerContext, value);
        // register credential listener to handle possible credential contents change
        registerCredentialChangedListener(value);
        // ConcurrentHashMap rejects null values, so a null ret always means the key was new.
        if (ret == null) {
            // notify addition
            notifyHashMapChanged(HashMapChangedEvent.Action.ADD, simpleEntry);
        } else {
            // notify replacement
            unregisterCredentialChangedListener(ret);
            notifyHashMapChanged(HashMapChangedEvent.Action.REPLACE, simpleEntry);
        }
		return ret;
    }

	public V get(String serverContext) {
        String normalizedServerContext = normalizeServerContext(serverContext);
        V v = mCache.get(normalizedServerContext);
        // arcgis.com and maps.arcgis.com are both valid host names
        // an entry stored under maps.arcgis.com can be accessed with arcgis.com
        // in this case a plain get on arcgis.com would fail
        if (v == null && normalizedServerContext.startsWith("arcgis.com")) {
            // entry starting with arcgis.com wasn't found, try maps.arcgis.com
            Iterator<Map.Entry<String, V>> iterator = mCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, V> entry = iterator.next();
                if (entry.getKey().toLowerCase(Locale.ENGLISH).contains("maps.arcgis.com")) {
                    v = entry.getValue();
                    break;
                }
            }
        }
        return v;
    }

	public void clear() {
        // unregister listener on existing entries
        for (Map.Entry<String, V> entry : mCache.entrySet()) {
            unregisterCredentialChangedListener(entry.getValue());
        }
        // CLEAR carries no entry, so getEntry() returns null for it.
        mCache.clear();
		// notify
        notifyHashMapChanged(HashMapChangedEvent.Action.CLEAR, null);
	}

    public Set<Map.Entry<String, V>> entrySet() {
        // This is a live view of the backing map. Changes made through it skip normalization,
        // credential listeners and notifications.
        return mCache.entrySet();
    }

    public V remove(String serverContext) {
        String normalizedServerContext = normalizeServerContext(serverContext);
        V ret = mCache.remove(normalizedServerContext);
        if (ret != null) {
            // unregister listener
            unregisterCredentialChangedListener(ret);
            // notify
            notifyHashMapChanged(HashMapChangedEvent.Action.REMOVE,
                    new AbstractMap.SimpleEntry<>(normalizedServerContext, ret));
        }
        return ret;
    }

    /**
     * Normalize against a simple lowercase host/root form.
     *
     * @param serverContext the server context to normalize
     * @return normalized server context
     */
    private String normalizeServerContext(String serverContext) {
        // A null or empty context throws before any normalization.
        Check.throwIfNullOrEmpty(serverContext, "serverContext");
        // remove www. from start if necessary
        if (serverContext.toLowerCase(Locale.ENGLISH).startsWith("www.")) {
            serverContext = serverContext.substring(4);
        }
        // ensure minimum host/root format
        String[] serverContextParts = serverContext.split("/");
        // split drops trailing empty strings, so "/" alone gives zero parts and is rejected, and
        // "host/" becomes "host". Empty middle parts such as "a//b" are kept.
        if (serverContextParts.length == 0) {
            throw new IllegalArgumentException("Malformed server context");
        } else {
            // lowercase the host name
            serverContextParts[0] = serverContextParts[0].toLowerCase(Locale.ENGLISH);
        }
        // add back to single string
        return String.join("/", serverContextParts);
    }

	public void setHashMapChangedListener(HashMapChangedListener listener) {
		mHashMapChangedListener = listener;
	}

    private void notifyHashMapChanged(HashMapChangedEvent.Action action,
                                      final Map.Entry<String, V> v) {
		// Read into a local so a listener swapped concurrently cannot become null between the
		// check and the call.
		HashMapChangedListener listener = mHashMapChangedListener;
		if (listener != null) {
			listener.hashMapChanged(new HashMapChangedEvent<>(this, action, v));
        }
	}

    @SuppressWarnings("unchecked")
    private void registerCredentialChangedListener(V value) {
        // Values of other types are ignored, so put and remove accept any V.
        if (value instanceof CredentialCacheImpl.CredentialCacheValue) {
            Credential credential = ((CredentialCacheImpl.CredentialCacheValue)value).getCredential();
            if (credential != null) {
                credential.addCredentialChangedListener(mCredentialChangedListener);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void unregisterCredentialChangedListener(V value) {
        if (value instanceof CredentialCacheImpl.CredentialCacheValue) {
            Credential credential = ((CredentialCacheImpl.CredentialCacheValue)value).getCredential();
            if (credential != null) {
                credential.removeCredentialChangedListener(mCredentialChangedListener);
            }
        }
    }

	/**
	 * Event describing a change to the map.
	 */
	public static final class HashMapChangedEvent<V> extends EventObject {

        /**
         * UPDATE comes from a credential change on a stored value, not from put. REPLACE comes
         * from put on an existing key.
         */
        public enum Action {
            ADD,
            REMOVE,
            CLEAR,
            REPLACE,
            UPDATE
        }

        /**
         * Kept separately so getSource can return this type instead of EventObject's Object.
         */
        private final ServerContextConcurrentHashMap mSource;
        private final Action mAction;
        private final Map.Entry<String, V> mEntry;

        public HashMapChangedEvent(
                ServerContextConcurrentHashMap source,
                Action action,
                Map.Entry<String, V> entry) {
            super(source);
            mSource = source;
            mAction = action;
            mEntry = entry;
        }

        @Override
        public ServerContextConcurrentHashMap getSource() {
            return mSource;
        }

        public Action getAction() {
            return mAction;
        }

        public Map.Entry<String, V> getEntry() {
            return mEntry;
        }
    }
}
