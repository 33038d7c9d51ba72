package com.esri.arcgisruntime.internal.util;

/**
 * Utility class for Exception handling.
 */
public final class Exceptions {

  /**
   * %1$s is the simple class name, used for both type names. For example, class Point and value v
   * give "Conversion from CorePoint v to Point is not supported."
   */
  private static final String MSG_UNSUPPORTED_CONVERSION_TO_PUBLIC =
      "Conversion from Core%1$s %2$s to %1$s is not supported.";
  private static final String MSG_UNSUPPORTED_CONVERSION_TO_INTERNAL =
      "Conversion from %1$s %2$s to Core%1$s is not supported.";
  private static final String MSG_UNSUPPORTED_CONVERSION =
      "Conversion from %1$s %2$s to %3$s is not supported.";

  /**
   * Throws an {@link UnsupportedOperationException} indicating that the conversion from
   * coreValue to the type represented by publicClass is not supported. Does nothing if publicKlass is null.
   *
   * @param publicKlass the type that coreValue is being converted to
   * @param coreValue the object being converted to the type represented by publicClass
   * @throws UnsupportedOperationException if publicKlass is not null
   */
  public static void throwUnsupportedConversionToPublic(Class<?> publicKlass, Object coreValue) throws UnsupportedOperationException {
    // A null class makes the call return without throwing, and the caller carries on.
    if (publicKlass == null) {
      return;
    }
    final String message = String.format(MSG_UNSUPPORTED_CONVERSION_TO_PUBLIC, publicKlass.getSimpleName(),
        coreValue);

    throw new UnsupportedOperationException(message);
  }

  /**
   * Throws an {@link UnsupportedOperationException} indicating that the conversion from publicValue to the
   * core type represented by publicClass is not supported. Does nothing if publicKlass is null.
   *
   * @param publicKlass the public type of publicValue
   * @param publicValue the object being converted to the core type represented by publicClass
   * @throws UnsupportedOperationException if publicKlass is not null
   */
  public static void throwUnsupportedConversionToInternal(Class<?> publicKlass, Object publicValue) throws UnsupportedOperationException {
    if (publicKlass == null) {
      return;
    }
    final String message =
        String.format(MSG_UNSUPPORTED_CONVERSION_TO_INTERNAL, publicKlass.getSimpleName(), publicValue);

    throw new UnsupportedOperationException(message);
  }

  /**
   * Throws an UnsupportedOperationException indicating that the conversion from fromType to toType is not
   * supported.
   *
   * @param fromType a type name
   * @param fromValue the object being converted
   * @param toType a type name
   * @throws UnsupportedOperationException always
   */
  public static void throwUnsupportedConversion(String fromType, Object fromValue, String toType) {
    // Always throws. Because it is declared void, callers still need their own return or throw
    // after it to satisfy the compiler.
    throw new UnsupportedOperationException(
        String.format(MSG_UNSUPPORTED_CONVERSION, fromType, fromValue, toType));
  }

}
