/*
 * StringDictionary presents a native CoreDictionary as a Java Map of String to String and keeps no
 * data of its own. AbstractMap derives get, containsKey, remove and the rest from entrySet, which
 * returns the SetWrapper view. That view's iterator walks a key array fetched when the iterator is
 * created, and each Entry reads its value from the dictionary on every call.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class StringDictionary extends AbstractMap<String, String> {

  private final CoreDictionary mCoreStringDictionary;
  private SetWrapper mSetWrapper = new SetWrapper();

  public StringDictionary(CoreDictionary coreStringDictionary) {

    mCoreStringDictionary = coreStringDictionary;
  }

  @Override public String put(String key, String value) {

    String retVal = null;

    CoreElement coreKey = CoreElement.fromString(key);
    // The value's string being null is read as the key being absent, and that choice decides
    // between replace and insert; the old string is returned as the Map contract requires.
    CoreElement coreValue = mCoreStringDictionary.at(coreKey);
    CoreElement newCoreValue = CoreElement.fromString(value);

    retVal = coreValue.getValueAsString();

    if (retVal != null) {

      mCoreStringDictionary.replace(coreKey, newCoreValue);

    } else {

      mCoreStringDictionary.insert(coreKey, newCoreValue);
    }

    // Disposing of memory allocated by CoreElements
    coreKey.dispose();
    coreValue.dispose();
    newCoreValue.dispose();

    return retVal;
  }

  @Override public Set<Map.Entry<String, String>> entrySet() {

    return mSetWrapper;
  }


  private class Entry implements Map.Entry<String, String> {

    /**
     * Only the key is held, so getValue sees later changes made to the dictionary under this key.
     */
    private CoreElement mKey;

    private Entry(CoreElement key) {

      mKey = key;
    }

    @Override public String getKey() {

      return mKey.getValueAsString();
    }

    @Override public String getValue() {

      return mCoreStringDictionary.at(mKey).getValueAsString();
    }

    @Override public String setValue(String value) {

      String retVal = null;

      CoreElement coreValue = mCoreStringDictionary.at(mKey);

      retVal = coreValue.getValueAsString();

      // If the key no longer has a value, nothing is written and null is returned.
      if (retVal != null) {

        CoreElement newCoreValue = CoreElement.fromString(value);
        mCoreStringDictionary.replace(mKey, newCoreValue);
        newCoreValue.dispose();
      }

      //Disposing of CoreElement used in case a local variable was created
      coreValue.dispose();

      return retVal;
    }
  }


  private class SetWrapperIterator implements Iterator<Map.Entry<String, String>> {

    /**
     * mIndex is the position in the mKeys array; mPreviousKey is the key last returned by next and
     * is the one remove deletes.
     */
    private int mIndex = 0;
    private CoreArray mKeys;
    private CoreElement mPreviousKey;

    private SetWrapperIterator() {

      // Keys are fetched once, so keys added after this point are not visited; a null dictionary
      // gives an empty iteration.
      mKeys = mCoreStringDictionary != null ? mCoreStringDictionary.getKeys() : null;
    }

    @Override public boolean hasNext() {

      return mKeys != null && mIndex < mKeys.getSize();
    }

    @Override public Map.Entry<String, String> next() {

      Map.Entry<String, String> retVal = null;

      // Past the end this returns null instead of throwing.
      if (hasNext()) {

        mPreviousKey = mKeys.at(mIndex);

        retVal = new Entry(mKeys.at(mIndex));
        mIndex++;
      }

      return retVal;
    }

    @Override public void remove() {

      // mPreviousKey is cleared after removing, so a second remove without a new next does
      // nothing.
      if (mPreviousKey != null) {

        mCoreStringDictionary.remove(mPreviousKey);
        mPreviousKey = null;
      }
    }
  }


  private class SetWrapper extends AbstractSet<Map.Entry<String, String>> {

    @Override public int size() {

      // The core size is a long and is narrowed to int here.
      return (int) mCoreStringDictionary.getSize();
    }

    @Override public boolean isEmpty() {

      return mCoreStringDictionary.isEmpty();
    }

    @Override public boolean contains(Object keyValuePair) {

      // Note, compares for both key and value to be equal, not just key

      boolean retVal = false;

      // Only this class's own Entry is matched; any other Map.Entry gives false.
      if (keyValuePair instanceof Entry) {

        Entry entry = (Entry) keyValuePair;

        CoreElement coreKey = CoreElement.fromString(entry.getKey());

        String value = mCoreStringDictionary.at(coreKey).getValueAsString();
        coreKey.dispose();  // Clean up local references

        if (value != null && value.equals(entry.getValue())) {

          retVal = true;
        }
      }

      return retVal;
    }

    @Override public Iterator<Map.Entry<String, String>> iterator() {

      return new SetWrapperIterator();
    }

    @Override public boolean add(Map.Entry<String, String> e) {

      boolean retVal = false;

      CoreElement coreKey = CoreElement.fromString(e.getKey());
      CoreElement coreValue = CoreElement.fromString(e.getValue());

      // An existing key keeps its value, and false is returned.
      if (!mCoreStringDictionary.contains(coreKey)) {

        mCoreStringDictionary.insert(coreKey, coreValue);
        retVal = true;
      }

      //Clearing Core Element memory, if they were local
      coreKey.dispose();
      coreValue.dispose();

      return retVal;
    }

    @Override public void clear() {

      mCoreStringDictionary.removeAll();
    }
  }


}
