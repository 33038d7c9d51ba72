/*
 * Translates between KML graphic kinds and the integer codes that native calls use: getValue
 * returns the stored code, and fromValue rebuilds the constant from it.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLGraphicType {

  UNKNOWN(-1), NONE(0), POINT(1), POLYLINE(2), POLYGON(3), EXTRUDEDPOINT(4), EXTRUDEDPOLYLINE(5), EXTRUDEDPOLYGON(6), MODEL(7), MULTIGEOMETRY(8);

  private final int mValue;

  private CoreKMLGraphicType(int value) {
    mValue = value;
  }

  public static CoreKMLGraphicType fromValue(int value) {

    CoreKMLGraphicType enumValue = null;

    for (CoreKMLGraphicType enumeration : CoreKMLGraphicType.values()) {
      if (value == enumeration.getValue())
      {
        enumValue = enumeration;
        break;
      }
    }

    // Any code outside -1 to 8, for example 9, finds no constant and raises
    // UnsupportedOperationException instead of returning null.
    if (enumValue == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLGraphicType.values()");
    }

    return enumValue;
  }

  public int getValue() {
    return mValue;
  }
}
