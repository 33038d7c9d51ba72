/*
 * Finds or creates one wrapper per native instance id and holds each wrapper only through a weak
 * reference registered with a queue. Both public methods are synchronized, which also guards the
 * plain HashMap. Each first drains the queue, dropping entries whose wrappers were collected.
 * getWrapper then calls the creation callback when no live wrapper remains.
 */
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreInstanceId;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps native objects to their wrappers without keeping the wrappers alive. Every native call
 * returns a new core object, so wrappers are keyed by the instance id of the native object and
 * not by the core object itself.
 *
 * @param <K> the core type
 * @param <V> the wrapper type
 */
public final class WeakRefWrapperCache<K extends CoreInstanceId, V> {

  /**
   * Creates the wrapper of a core object that has no live wrapper in the cache.
   *
   * @param <K> the core type
   * @param <V> the wrapper type
   */
  public interface CreateWrapperCallback<K, V> {
    V wrap(K core);
  }

  /**
   * Remembers its key, so a collected wrapper's entry can be removed.
   */
  private static final class WrapperReference<V> extends WeakReference<V> {
    /**
     * Kept here because, once the referent is cleared, get() returns null and the map key could
     * not be found otherwise.
     */
    private final Long mKey;

    WrapperReference(V wrapper, Long key, ReferenceQueue<? super V> queue) {
      super(wrapper, queue);
      mKey = key;
    }
  }

  private final Map<Long, WrapperReference<V>> mWrappers = new HashMap<>();
  /**
   * The garbage collector enqueues each WrapperReference here after clearing it, and
   * expungeStaleEntries drains it.
   */
  private final ReferenceQueue<V> mQueue = new ReferenceQueue<>();
  private final CreateWrapperCallback<K, V> mCreateWrapperCallback;

  public WeakRefWrapperCache(CreateWrapperCallback<K, V> createWrapperCallback) {
    mCreateWrapperCallback = createWrapperCallback;
  }

  /**
   * Gets the live wrapper of the native object, or creates one with the callback and caches it.
   * Creation runs under the cache lock, so a native object never gets two wrappers.
   *
   * @param core the core object
   * @return the wrapper
   */
  public synchronized V getWrapper(K core) {
    expungeStaleEntries();
    Long key = core.getInstanceId();
    WrapperReference<V> reference = mWrappers.get(key);
    // An entry whose wrapper was collected but not yet enqueued also yields null, so a new wrapper
    // replaces it.
    V wrapper = reference != null ? reference.get() : null;
    if (wrapper == null) {
      wrapper = mCreateWrapperCallback.wrap(core);
      // A null result is returned without being cached, so the next call for the same id runs the
      // callback again.
      if (wrapper != null) {
        mWrappers.put(key, new WrapperReference<>(wrapper, key, mQueue));
      }
    }
    return wrapper;
  }

  /**
   * Caches a wrapper for the native object, replacing any earlier one.
   *
   * @param wrapper the wrapper
   * @param core the core object
   */
  public synchronized void addWrapper(V wrapper, K core) {
    expungeStaleEntries();
    Long key = core.getInstanceId();
    // Unlike getWrapper, this replaces even a live wrapper. When the replaced one is collected,
    // its stale reference does not remove the new entry, because the two-argument remove matches
    // only that exact reference.
    mWrappers.put(key, new WrapperReference<>(wrapper, key, mQueue));
  }

  private void expungeStaleEntries() {
    // poll never blocks; it returns null as soon as the queue is empty, which ends the loop.
    for (Object reference; (reference = mQueue.poll()) != null; ) {
      WrapperReference<?> stale = (WrapperReference<?>) reference;
      // The entry may already hold a newer wrapper for the same key.
      mWrappers.remove(stale.mKey, stale);
    }
  }
}
