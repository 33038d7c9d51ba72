/*
 * String-keyed attribute dictionary backed by a CoreDictionary; put rejects a null or empty key
 * before the entry reaches DictionaryImpl.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;

/**
 * Implementation of the Map interface using core-types.
 */
public class AttributeMap extends DictionaryImpl<String, Object> {

  public AttributeMap(CoreDictionary coreDictionary) {
    super(coreDictionary);
  }

  @Override
  public Object put(String key, Object value) {
    Check.throwIfNullOrEmpty(key, "key");
    return super.put(key, value);
  }
}
