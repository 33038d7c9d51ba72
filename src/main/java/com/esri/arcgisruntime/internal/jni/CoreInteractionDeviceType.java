/*
 * Maps the int codes that cross the native boundary to input device kinds: mouse 0, touch 1 and
 * stylus 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreInteractionDeviceType {

  MOUSE (0),
  TOUCH (1),
  STYLUS (2);

  private final int mValue;

  private CoreInteractionDeviceType(int value) {
    mValue = value;
  }

  /**
   * Searches the constants in order for a matching code; for example, 2 returns STYLUS, while 3
   * matches none and throws UnsupportedOperationException.
   */
  public static CoreInteractionDeviceType fromValue(int value) {
    CoreInteractionDeviceType found = null;
    for (CoreInteractionDeviceType item : CoreInteractionDeviceType.values()) {
      if (value == item.getValue()) {
        found = item;
        break;
      }
    }
    if (null == found) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreInteractionDeviceType.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
