/*
 * Lists the KML list item kinds with the integer codes used across the native boundary, converting
 * in both directions through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLListItemType {

  UNKNOWN(-1), CHECK(0), RADIOFOLDER(1), CHECKHIDECHILDREN(2), CHECKOFFONLY(3);

  private final int mValue;

  private CoreKMLListItemType(int value) {
    mValue = value;
  }

  public static CoreKMLListItemType fromValue(int value) {

    CoreKMLListItemType enumValue = null;

    for (CoreKMLListItemType enumeration : CoreKMLListItemType.values()) {
      if (value == enumeration.getValue())
      {
        enumValue = enumeration;
        break;
      }
    }

    // An unmatched code, such as 4, ends the scan with null and becomes an
    // UnsupportedOperationException.
    if (enumValue == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLListItemType.values()");
    }

    return enumValue;
  }

  public int getValue() {
    return mValue;
  }
}
