/*
 * Maps integer codes exchanged with native code to KML geometry kinds and back; getValue gives a
 * constant's code and fromValue scans values() for the matching code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLGeometryType {

  /**
   * Codes run from -1 to 6, each unique, so the first match fromValue finds is the only match.
   */
  UNKNOWN(-1), POINT(0), POLYLINE(1), POLYGON(2), MODEL(3), MULTIGEOMETRY(4), TRACK(5), MULTITRACK(6);

  private final int mValue;

  private CoreKMLGeometryType(int value) {
    mValue = value;
  }

  public static CoreKMLGeometryType fromValue(int value) {

    CoreKMLGeometryType enumValue = null;

    for (CoreKMLGeometryType enumeration : CoreKMLGeometryType.values()) {
      if (value == enumeration.getValue())
      {
        enumValue = enumeration;
        break;
      }
    }

    if (enumValue == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLGeometryType.values()");
    }

    return enumValue;
  }

  public int getValue() {
    return mValue;
  }
}
