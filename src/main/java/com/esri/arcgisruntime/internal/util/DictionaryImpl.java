/*
 * Presents a native CoreDictionary as a java.util.Map, converting keys and values on each call
 * through CoreCollectionTypeConverterUtil and keeping converted values in a HashMap keyed by the
 * public key. get and EntryImpl.getValue fill that cache lazily. put, remove, the entry set's add
 * and clear, and the iterator's remove write to both the cache and the native dictionary. size and
 * containsKey ask the native dictionary directly. Every native CoreElement created for a call is
 * disposed in a finally block, so it is released even when a conversion or native call throws.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a {@link CoreDictionary} so it behaves like a Java {@link Map}.
 */
public class DictionaryImpl<K, V> extends AbstractMap<K, V> {

  /**
   * One shared entry-set view, so every entrySet call returns the same live object.
   */
  private final DictionaryImpl<K, V>.SetImpl mSetWrapper;
  private final CoreDictionary mCoreDictionary;
  private final CoreElementType mKeyCoreElementType;
  private final CoreElementType mValueCoreElementType;
  /**
   * Maps a public key to its converted value; a null mapping counts as a miss, so a value that
   * converts to null is read from the native dictionary on every get.
   */
  private final Map<K, V> mElementsCache;

  /**
   * Constructor
   *
   * @param coreDictionary to be wrapped
   */
  public DictionaryImpl(final CoreDictionary coreDictionary) {
    mElementsCache = new HashMap<>();
    mSetWrapper = new SetImpl();
    mCoreDictionary = Objects.requireNonNull(coreDictionary);
    // Key and value types are read once here and reused for every conversion into native elements.
    mKeyCoreElementType = mCoreDictionary.getKeyType();
    mValueCoreElementType = mCoreDictionary.getValueType();
  }

  @SuppressWarnings("unchecked")
  @Override
  public V get(Object key) {
    Check.throwIfNull(key, "key");

    V retVal = mElementsCache.get(key);

    // On a miss the key is converted and looked up natively.
    if (retVal == null) {
      CoreElement keyElement = null;
      CoreElement valueElement = null;

      try {
        keyElement = CoreCollectionTypeConverterUtil.convertToInternal(key, mKeyCoreElementType);

        // The contains check comes first, so an absent key returns null and nothing is added to
        // the cache.
        if (mCoreDictionary.contains(keyElement)) {
          valueElement = mCoreDictionary.at(keyElement);

          retVal = (V) CoreCollectionTypeConverterUtil.convertToPublic(valueElement);

          mElementsCache.put((K) key, retVal);
        }
      } finally {
        // Both native elements are released here whether or not the lookup succeeded or threw.
        if (keyElement != null) {
          keyElement.dispose();
        }

        if (valueElement != null) {
          valueElement.dispose();
        }
      }
    }

    return retVal;
  }

  @Override
  public V put(K key, V value) {
    Check.throwIfNull(key, "key");

    V retVal = null;
    CoreElement keyElement = null;
    CoreElement valueElement = null;
    CoreElement retElement = null;

    try {
      keyElement = CoreCollectionTypeConverterUtil.convertToInternal(key, mKeyCoreElementType);
      valueElement = CoreCollectionTypeConverterUtil.convertToInternal(value, mValueCoreElementType);
      // The current native value decides the path: a non-null element means the key exists and is
      // replaced, otherwise the pair is inserted.
      retElement = mCoreDictionary.at(keyElement);

      // The returned previous value comes from the cache rather than the native dictionary, so it
      // is null for a key never read or written through this wrapper.
      retVal = mElementsCache.put(key, value);

      if (retElement != null) {
        mCoreDictionary.replace(keyElement, valueElement);
      } else {
        mCoreDictionary.insert(keyElement, valueElement);
      }
    } finally {
      if (keyElement != null) {
        keyElement.dispose();
      }

      if (valueElement != null) {
        valueElement.dispose();
      }

      // The old native value fetched only to choose between replace and insert is also released.
      if (retElement != null) {
        retElement.dispose();
      }
    }

    return retVal;
  }

  @SuppressWarnings("unchecked")
  @Override
  public V remove(Object key) {
    Check.throwIfNull(key, "key");

    V ret = null;
    CoreElement keyElement = null;

    try {
      // As with put, the returned value is the cached one, while the native removal runs whether
      // or not the key was cached.
      ret = mElementsCache.remove(key);

      keyElement = CoreCollectionTypeConverterUtil.convertToInternal(key, mKeyCoreElementType);

      mCoreDictionary.remove(keyElement);
    } finally {
      if (keyElement != null) {
        keyElement.dispose();
      }
    }

    return ret;
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    // A view backed by the native dictionary; AbstractMap builds keySet, values and the other
    // operations on top of it.
    return mSetWrapper;
  }

  @Override
  public boolean containsKey(Object key) {
    Check.throwIfNull(key, "key");

    boolean retVal = false;
    CoreElement keyElement = null;

    try {
      keyElement = CoreCollectionTypeConverterUtil.convertToInternal(key, mKeyCoreElementType);

      // Answers from the native dictionary, so keys never read through this wrapper are still
      // found.
      retVal = mCoreDictionary.contains(keyElement);
    } finally {
      if (keyElement != null) {
        keyElement.dispose();
      }
    }

    return retVal;
  }

  @Override
  public int size() {
    // The native size is narrowed to int by the cast.
    return (int) mCoreDictionary.getSize();
  }

  /**
   * Retrieves the {@link CoreDictionary} wrapped in this dictionary wrapper
   *
   * @return the {@link CoreDictionary} wrapped in this dictionary wrapper
   */
  public CoreDictionary getInternal() {
    return mCoreDictionary;
  }

  /**
   * Entry-set view over the native dictionary; AbstractSet derives operations such as remove from
   * contains and iterator.
   */
  private class SetImpl extends AbstractSet<Entry<K, V>> {

    @Override
    public int size() {
      return (int) mCoreDictionary.getSize();
    }

    @Override
    public boolean isEmpty() {
      return mCoreDictionary.isEmpty();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean contains(Object key) {
      boolean retVal = false;

      // Only this class's own entries are recognised, and only their key is checked. An entry with
      // key k and any value gives true whenever the native dictionary holds k, while entries of
      // other Entry types give false.
      if (key instanceof DictionaryImpl.EntryImpl) {
        EntryImpl entry = (EntryImpl) key;
        CoreElement keyElement = null;

        try {
          keyElement = CoreCollectionTypeConverterUtil.convertToInternal(entry.getKey(), mKeyCoreElementType);
          retVal = mCoreDictionary.contains(keyElement);
        } finally {
          if (keyElement != null) {
            keyElement.dispose();
          }
        }
      }

      return retVal;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
      return new SetImplIterator();
    }

    /**
     * Returns true only when the key was new and inserted; replacing an existing key's value
     * returns false, and a null entry changes nothing.
     */
    @Override
    public boolean add(Entry<K, V> e) {
      boolean retVal = false;
      CoreElement keyElement = null;
      CoreElement valueElement = null;

      if (e != null) {
        try {
          keyElement = CoreCollectionTypeConverterUtil.convertToInternal(e.getKey(), mKeyCoreElementType);
          valueElement = CoreCollectionTypeConverterUtil.convertToInternal(e.getValue(), mValueCoreElementType);

          mElementsCache.put(e.getKey(), e.getValue());

          if (!mCoreDictionary.contains(keyElement)) {
            mCoreDictionary.insert(keyElement, valueElement);
            retVal = true;
          } else {
            mCoreDictionary.replace(keyElement, valueElement);
          }
        } finally {
          if (keyElement != null) {
            keyElement.dispose();
          }

          if (valueElement != null) {
            valueElement.dispose();
          }
        }
      }

      return retVal;
    }

    @Override
    public void clear() {
      // Cache and native dictionary are cleared together so no stale cached value survives.
      mElementsCache.clear();
      mCoreDictionary.removeAll();
    }
  }

  /**
   * Entry that keeps a native key element, converted once in the constructor, for its value
   * lookups and replacements until dispose; the value itself is not stored and comes from the
   * cache or the native dictionary.
   */
  private class EntryImpl implements Entry<K, V> {

    private final CoreElement mKeyElement;
    private final K mKey;
    private final AtomicBoolean mDisposed;

    private EntryImpl(K key) {
      mDisposed = new AtomicBoolean(false);
      mKey = key;
      mKeyElement = CoreCollectionTypeConverterUtil.convertToInternal(key, mKeyCoreElementType);
    }

    @Override
    public K getKey() {
      return mKey;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getValue() {
      V retVal = mElementsCache.get(mKey);

      if (retVal == null) {
        CoreElement coreValueElement = null;

        try {
          coreValueElement = mCoreDictionary.at(mKeyElement);
          retVal = (V) CoreCollectionTypeConverterUtil.convertToPublic(coreValueElement);
          mElementsCache.put(mKey, retVal);
        } finally {
          if (coreValueElement != null) {
            coreValueElement.dispose();
          }
        }
      }

      return retVal;
    }

    @Override
    public V setValue(V value) {
      V retVal = null;
      CoreElement coreValueElement = null;

      try {
        // Reading through getValue first may fill the cache with the old value before it is
        // overwritten below.
        retVal = getValue();

        mElementsCache.put(mKey, value);

        coreValueElement = CoreCollectionTypeConverterUtil.convertToInternal(value, mValueCoreElementType);
        mCoreDictionary.replace(mKeyElement, coreValueElement);
      } finally {
        if (coreValueElement != null) {
          coreValueElement.dispose();
        }
      }

      return retVal;
    }

    // releases the native key element; only the first call has an effect
    public void dispose() {
      if (mDisposed.compareAndSet(false, true)) {
        mKeyElement.dispose();
      }
    }
  }

  /**
   * Fetches the native key array once and walks it by index, exposing one EntryImpl at a time. The
   * previous entry's native key element is disposed when next advances or when hasNext finds the
   * end, so callers should finish with an entry before stepping on.
   */
  private class SetImplIterator implements Iterator<Entry<K, V>> {

    private int mNextIndex = 0;
    private K mPreviousKey;
    private DictionaryImpl<K, V>.EntryImpl mCurrentEntry;
    private final CoreArray mKeys;

    public SetImplIterator() {
      mKeys = mCoreDictionary.getKeys();
    }

    @Override
    public boolean hasNext() {
      boolean hasNext = mKeys != null && mNextIndex < mKeys.getSize();

      // Reaching the end releases the last entry's native key.
      if (!hasNext && mCurrentEntry != null) {
        mCurrentEntry.dispose();
        mCurrentEntry = null;
      }

      return hasNext;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Entry<K, V> next() {
      // Past the end nothing advances and the current entry is returned, which is null because
      // hasNext has just disposed and cleared it.
      if (hasNext()) {
        if (mCurrentEntry != null) {
          mCurrentEntry.dispose();
        }

        CoreElement valueElement = null;

        try {
          valueElement = mKeys.at(mNextIndex);
          mPreviousKey = (K) CoreCollectionTypeConverterUtil.convertToPublic(valueElement);
          mCurrentEntry = new EntryImpl(mPreviousKey);
        } finally {
          if (valueElement != null) {
            valueElement.dispose();
          }
        }

        // The index moves only after a successful conversion, so a throw leaves it pointing at the
        // same key.
        ++mNextIndex;
      }

      return mCurrentEntry;
    }

    @Override
    public void remove() {

      // Removes the key returned by the last next from both cache and native dictionary; the key
      // array is not re-read, so the index walk continues over the fetched keys.
      if (mPreviousKey != null) {
        CoreElement keyElement = null;

        try {
          mElementsCache.remove(mPreviousKey);

          keyElement = CoreCollectionTypeConverterUtil.convertToInternal(mPreviousKey, mKeyCoreElementType);

          mCoreDictionary.remove(keyElement);
        } finally {
          if (keyElement != null) {
            keyElement.dispose();
          }
        }

        // Clearing the key makes a second remove without an intervening next do nothing.
        mPreviousKey = null;
      }
    }
  }

  /**
   * Drops cached values only; later reads convert again from the native dictionary.
   */
  public void clearCache() {
    mElementsCache.clear();
  }
}
