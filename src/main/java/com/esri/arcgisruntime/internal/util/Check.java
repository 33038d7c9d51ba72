/*
 * Argument guards for API entry points. Each method tests one condition and, on failure, throws
 * IllegalArgumentException with a message built from a StringUtil template and the parameter name;
 * the thread check throws InterruptedException instead. The methods are stateless and independent,
 * so they can be called in any order, and they do nothing when the value is accepted.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.geometry.Geometry;

import java.util.Map;

/**
 * Parameter guards. Each check throws an IllegalArgumentException naming the parameter when the value is not
 * accepted. Range bounds are inclusive.
 */
public final class Check {

  /**
   * The private constructor keeps this static-only class from being instantiated.
   */
  private Check() {
  }

  /**
   * Gets the message used for a null parameter.
   *
   * @param name the parameter name
   * @return the message
   */
  public static String nullMessage(String name) {
    // The name fills the template's placeholder, so the message names the rejected parameter.
    return String.format(StringUtil.PARAMETER_NULL_EXCEPTION_MSG, name);
  }

  /**
   * Throws if the value is null.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is null
   */
  public static void throwIfNull(Object value, String name) {
    if (value == null) {
      throw new IllegalArgumentException(nullMessage(name));
    }
  }

  /**
   * Throws if the string is null or empty.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is null or empty
   */
  public static void throwIfNullOrEmpty(String value, String name) {
    // The null test must come first: || short-circuits, so isEmpty is never called on a null
    // string.
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException(nullOrEmptyMessage(name));
    }
  }

  /**
   * Throws if the iterable is null or has no elements.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is null or empty
   */
  public static void throwIfNullOrEmpty(Iterable<?> value, String name) {
    // Emptiness is found by asking a fresh iterator for a first element, which works for any
    // Iterable without counting its elements.
    if (value == null || !value.iterator().hasNext()) {
      throw new IllegalArgumentException(nullOrEmptyMessage(name));
    }
  }

  /**
   * Throws if the map is null or empty.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is null or empty
   */
  public static void throwIfNullOrEmpty(Map<?, ?> value, String name) {
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException(nullOrEmptyMessage(name));
    }
  }

  /**
   * Throws if the array is null or has length 0.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is null or empty
   */
  public static void throwIfNullOrEmpty(byte[] value, String name) {
    if (value == null || value.length == 0) {
      throw new IllegalArgumentException(nullOrEmptyMessage(name));
    }
  }

  /**
   * Throws if the geometry is null or empty.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is null or empty
   */
  public static void throwIfNullOrEmpty(Geometry value, String name) {
    // Emptiness here is whatever the geometry's own isEmpty reports.
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException(nullOrEmptyMessage(name));
    }
  }

  /**
   * Throws if the value is less than 0.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is negative
   */
  public static void throwIfNegative(long value, String name) {
    // Zero passes and only strictly negative values throw: 0 is accepted, -1 throws.
    if (value < 0) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_NEGATIVE_MSG, name));
    }
  }

  /**
   * Throws if the value is less than 0.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is negative
   */
  public static void throwIfNegative(double value, String name) {
    // NaN compares false with 0, so NaN passes this check. -0.0 also passes, because -0.0 < 0 is
    // false.
    if (value < 0) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_NEGATIVE_MSG, name));
    }
  }

  /**
   * Throws if the value is 0 or less.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is zero or negative
   */
  public static void throwIfZeroOrNegative(long value, String name) {
    // Unlike throwIfNegative, zero throws here: 1 passes, while 0 and -5 throw.
    if (value <= 0) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_ZERO_OR_NEGATIVE_MSG, name));
    }
  }

  /**
   * Throws if the value is 0 or less.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is zero or negative
   */
  public static void throwIfZeroOrNegative(double value, String name) {
    // NaN <= 0 is false, so NaN passes this check.
    if (value <= 0) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_ZERO_OR_NEGATIVE_MSG, name));
    }
  }

  /**
   * Throws if the value is outside min to max, both inclusive.
   *
   * @param value the value
   * @param name the parameter name
   * @param min the smallest accepted value
   * @param max the largest accepted value
   * @throws IllegalArgumentException if value is out of range
   */
  public static void throwIfNotInRange(long value, String name, long min, long max) {
    // With min 0 and max 10, the values 0 and 10 pass and 11 throws. If min is greater than max,
    // every value throws.
    if (value < min || value > max) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_OUT_OF_RANGE_EXCEPTION_MSG, name));
    }
  }

  /**
   * Throws if the value is outside min to max, both inclusive. NaN is outside every range.
   *
   * @param value the value
   * @param name the parameter name
   * @param min the smallest accepted value
   * @param max the largest accepted value
   * @throws IllegalArgumentException if value is out of range
   */
  public static void throwIfNotInRange(double value, String name, double min, double max) {
    // The test is written as a negated in-range test because NaN fails every comparison. The form
    // value < min || value > max would let NaN pass.
    if (!(value >= min && value <= max)) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_OUT_OF_RANGE_EXCEPTION_MSG, name));
    }
  }

  /**
   * Throws if the index is outside min to max, both inclusive. When max is smaller than min, as for an empty
   * collection, every index throws.
   *
   * @param index the index
   * @param name the parameter name
   * @param min the smallest accepted index
   * @param max the largest accepted index
   * @throws IllegalArgumentException if index is out of bounds
   */
  public static void throwIfIndexOutOfBounds(double index, String name, double min, double max) {
    // Indexes are compared as doubles, so int arguments widen. Take a list of size 3, with min 0
    // and max size - 1 = 2: index 3 throws. For an empty list max is -1, so index 0 throws.
    if (!(index >= min && index <= max)) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_OUT_OF_BOUNDS_MSG, name));
    }
  }

  /**
   * Throws if the value is smaller than min.
   *
   * @param value the value
   * @param name the parameter name
   * @param min the smallest accepted value
   * @throws IllegalArgumentException if value is smaller than min
   */
  public static void throwIfSmaller(double value, String name, int min) {
    // min is an int, widened to double for the comparison. The template receives both the name and
    // min. NaN passes, because NaN < min is false.
    if (value < min) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_LESS_THAN_MIN_MSG, name, min));
    }
  }

  /**
   * Throws if the value is NaN.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is NaN
   */
  public static void throwIfIsNaN(double value, String name) {
    // Double.isNaN is needed because NaN == NaN is false, so an equality test could never detect
    // NaN.
    if (Double.isNaN(value)) {
      throw new IllegalArgumentException(String.format(StringUtil.PARAMETER_NOT_A_NUMBER_MSG, name));
    }
  }

  /**
   * Throws if the value is not of a type a utility network attribute holds: Boolean, Short, Integer, Long, Float or
   * Double.
   *
   * @param value the value
   * @param name the parameter name
   * @throws IllegalArgumentException if value is of another type
   */
  public static void throwIfNotValidUtilityNetworkAttributeDataType(Object value, String name) {
    // null fails every instanceof test and so throws, as do Byte, Character, BigDecimal and String
    // values.
    if (!(value instanceof Boolean || value instanceof Short || value instanceof Integer || value instanceof Long
        || value instanceof Float || value instanceof Double)) {
      throw new IllegalArgumentException(
          String.format(StringUtil.PARAMETER_NOT_COMPATIBLE_WITH_UTILITY_NETWORK_ATTRIBUTE_TYPE, name));
    }
  }

  /**
   * Throws if the thread has been interrupted. The interrupt status of the thread is left as it is.
   *
   * @param thread the thread
   * @param message the message of the exception
   * @throws InterruptedException if the thread has been interrupted
   */
  public static void throwIfThreadIsInterrupted(Thread thread, String message) throws InterruptedException {
    // isInterrupted, unlike the static Thread.interrupted, reads the flag without clearing it. A
    // null thread gives a NullPointerException instead.
    if (thread.isInterrupted()) {
      throw new InterruptedException(message);
    }
  }

  /**
   * Throws if the path does not end with the file extension.
   *
   * @param path the path
   * @param extension the file extension, with its dot, such as ".vtpk"
   * @param name the parameter name
   * @throws IllegalArgumentException if path does not end with extension
   */
  public static void throwIfMissingFileExtension(String path, String extension, String name) {
    // The suffix test is case-sensitive, so "a.VTPK" fails for ".vtpk". A null path gets this
    // IllegalArgumentException rather than a NullPointerException. The message is built inline,
    // not from a StringUtil template.
    if (path == null || !path.endsWith(extension)) {
      throw new IllegalArgumentException(String.format("Parameter %s must have the file extension %s", name,
          extension));
    }
  }

  /**
   * Shared by every throwIfNullOrEmpty overload so that all of them report the same wording.
   */
  private static String nullOrEmptyMessage(String name) {
    return String.format(StringUtil.PARAMETER_NULL_OR_EMPTY_EXCEPTION_MSG, name);
  }
}
