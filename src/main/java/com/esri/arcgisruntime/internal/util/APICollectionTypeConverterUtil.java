package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;

/**
 * Provides utility methods for converting between public API CollectionTypes and corresponding Core CollectionTypes.
 */
public final class APICollectionTypeConverterUtil {

  /**
   * Converts a Core {@link CoreElement CollectionType} to a corresponding public API CollectionType. Returns null for
   * unsupported element types.
   *
   * @see CoreElement
   */
  public static <E> E convertToPublic(CoreElement element) {
    // The cast to E is unchecked; because of erasure, a wrong E shows up as a ClassCastException
    // where the caller uses the result, not here.
    E wrappedElement = null;
    // A null element throws NullPointerException here; only SYMBOLSTYLESEARCHRESULT is converted
    // and every other type yields null.
    switch (element.getObjectType()) {
      case SYMBOLSTYLESEARCHRESULT:
        wrappedElement =
            (E) SymbolStyleSearchResult.createFromInternal(element.getValueAsSymbolStyleSearchResult());
        break;
      default:
        break;
    }
    return wrappedElement;
  }

  /**
   * Conversion of a public API CollectionType to a Core {@link CoreElement CollectionType}; not supported, always
   * returns null.
   *
   * @see CoreElement
   */
  public static <E> CoreElement convertToInternal(E element) {
    return null;
  }

  /**
   * Conversion of a public API CollectionType to a Core {@link CoreElement CollectionType}; not supported, always
   * returns null.
   *
   * @param coreElementType The CollectionType for the underlying element
   * @see CoreElement
   */
  public static <E> CoreElement convertToInternal(E element, CoreElementType coreElementType) {
    return null;
  }
}
