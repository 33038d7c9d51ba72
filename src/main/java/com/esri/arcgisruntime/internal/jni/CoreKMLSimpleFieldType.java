package com.esri.arcgisruntime.internal.jni;

/**
 * Option to specify the type of SimpleField from a KML file.
 */
public enum CoreKMLSimpleFieldType {

  /**
   * Boolean
   */
  BOOLEAN(0),

  /**
   * Signed 16 bit integer
   */
  INT16(1),

  /**
   * Unsigned 16 bit integer
   */
  UINT16(2),

  /**
   * Signed 32 bit integer
   */
  INT32(3),

  /**
   * Unsigned 32 bit integer
   */
  UINT32(4),

  /**
   * Signed 64 bit integer
   */
  INT64(5),

  /**
   * Unsigned 64 bit integer
   */
  UINT64(6),

  /**
   * 32 bit float
   */
  FLOAT32(7),

  /**
   * 64 bit double
   */
  FLOAT64(8),

  /**
   * Date only
   */
  DATEONLY(9),

  /**
   * Date with time
   */
  DATE(10),

  /**
   * String type
   */
  STRING(11),
  ;

  /**
   * The integer sent to native code, for example by the CoreKMLSimpleField constructor. The
   * constants run from 0 to 11 with no gaps.
   */
  private final int mValue;

  private CoreKMLSimpleFieldType(int value) {
    mValue = value;
  }

  /**
   * Linear search over values(). An integer outside 0 to 11, such as 12, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreKMLSimpleFieldType fromValue(int value) {
    CoreKMLSimpleFieldType result = null;
    for (CoreKMLSimpleFieldType enumeration : CoreKMLSimpleFieldType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLSimpleFieldType.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
