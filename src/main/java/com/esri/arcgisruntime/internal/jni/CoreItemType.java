/*
 * Maps native integer codes to item kinds, and CoreItem relies on fromValue to pick which wrapper
 * to build from a handle's object type.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreItemType {

  /**
   * Unknown object type.
   */
  UNKNOWN(-1),
  /**
   * Item exists as a portal item.
   */
  PORTALITEM(0),
  /**
   * Item exists locally.
   */
  LOCALITEM(1);

  private final int mValue;

  CoreItemType(int value) {
    mValue = value;
  }

  public static CoreItemType fromValue(int value) {
    CoreItemType result = null;
    for (CoreItemType enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    // An unlisted code, such as 2, matches nothing and throws here instead of falling back to
    // UNKNOWN.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreItemType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
