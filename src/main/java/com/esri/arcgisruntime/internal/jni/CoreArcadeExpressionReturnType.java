/*
 * Maps each Arcade expression return type to the integer code exchanged with native code.
 * fromValue turns a code back into its constant, and getValue gives the code for a constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcadeExpressionReturnType {
  AUTOMATIC(0),
  NUMBER(1),
  STRING(2),
  DICTIONARY(3),
  ANY(4),
  BOOLEAN(5),
  DATE(6),
  DATEONLY(7),
  TIMEONLY(8),
  TIMESTAMPOFFSET(9);

  private final int mValue;

  private CoreArcadeExpressionReturnType(int value) {
    mValue = value;
  }

  /**
   * Scans values() linearly. A code with no matching constant, such as 10 or -1, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreArcadeExpressionReturnType fromValue(int value) {
    CoreArcadeExpressionReturnType result = null;
    for (CoreArcadeExpressionReturnType enumeration : CoreArcadeExpressionReturnType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreArcadeExpressionReturnType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
