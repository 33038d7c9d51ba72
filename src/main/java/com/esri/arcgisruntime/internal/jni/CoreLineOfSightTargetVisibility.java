/*
 * Maps the native integer codes 0, 1 and 2 to visibility states and back.
 */
package com.esri.arcgisruntime.internal.jni;

 public enum  CoreLineOfSightTargetVisibility {

    VISIBLE(0),
    OBSTRUCTED(1),
    UNKNOWN(2);

  private final int mValue;

  CoreLineOfSightTargetVisibility(int value)
  {
    mValue = value;
  }

  /**
   * Scans values() for a matching code: 1 gives OBSTRUCTED, while 3 matches nothing and throws
   * UnsupportedOperationException instead of returning null.
   */
  static public CoreLineOfSightTargetVisibility fromValue(int value)
  {
    CoreLineOfSightTargetVisibility result = null;
    for (CoreLineOfSightTargetVisibility item : values()) {
        if (value == item.mValue) {
            result = item;
            break;
        }
    }
    if (result == null) {
        throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreLineOfSightTargetVisibility.values()");
    }
    return result;

  }

  public int getValue() {
    return mValue;
  }
}
