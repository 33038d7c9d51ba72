/*
 * Keeps wrappers strongly reachable in a concurrent map keyed by K until remove is called with an
 * equal key; add replaces any earlier wrapper under that key.
 */
package com.esri.arcgisruntime.internal.concurrent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds wrappers strongly, so they stay reachable until removed.
 *
 * @param <K> the key type
 * @param <V> the wrapper type
 */
public final class StrongRefWrapperCache<K, V> {

  /**
   * ConcurrentHashMap rejects null keys and values, so add and remove throw NullPointerException
   * on null.
   */
  private final Map<K, V> mWrappers = new ConcurrentHashMap<>();

  /**
   * Adds a wrapper, replacing any held under the same key.
   *
   * @param key the key
   * @param wrapper the wrapper
   */
  public void add(K key, V wrapper) {
    mWrappers.put(key, wrapper);
  }

  /**
   * Removes the wrapper held under the key, if any.
   *
   * @param key the key
   */
  public void remove(K key) {
    mWrappers.remove(key);
  }
}
