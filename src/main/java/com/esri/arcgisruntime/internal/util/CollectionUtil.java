/*
 * Two stateless array helpers: combine concatenates two arrays into a new one, and startsWith
 * compares the leading bytes of a byte array with a prefix.
 */
package com.esri.arcgisruntime.internal.util;

import java.util.Arrays;

/**
 * Array helpers.
 */
public final class CollectionUtil {

  private CollectionUtil() {
  }

  /**
   * Joins two arrays into a new one holding the elements of the first, then those of the second.
   *
   * @param first the first array
   * @param second the second array
   * @param <T> the element type
   * @return the combined array, of the runtime type of the first array
   */
  public static <T> T[] combine(T[] first, T[] second) {
    // copyOf keeps the runtime component type of first and pads with nulls. For lengths 2 and 3 it
    // gives a 5-slot array, and arraycopy fills slots 2 to 4 from second.
    T[] combined = Arrays.copyOf(first, first.length + second.length);
    System.arraycopy(second, 0, combined, first.length, second.length);
    return combined;
  }

  /**
   * Tells whether the data begins with the bytes of the prefix.
   *
   * @param data the data
   * @param prefix the prefix
   * @return true if data is at least as long as prefix and begins with it
   */
  public static boolean startsWith(byte[] data, byte[] prefix) {
    // The length check has to come first, because Arrays.equals throws when the range runs past
    // the end of data. An empty prefix always matches.
    if (data.length < prefix.length) {
      return false;
    }
    return Arrays.equals(data, 0, prefix.length, prefix, 0, prefix.length);
  }
}
