/*
 * Maps the native load-state codes -1 to 3 to load statuses and back.
 */
package com.esri.arcgisruntime.internal.jni;

 public enum  CoreLoadStatus {

    UNKNOWN(-1),
    LOADED(0),
    LOADING(1),
    FAILEDTOLOAD(2),
    NOTLOADED(3);

  private final int mValue;

  CoreLoadStatus(int value)
  {
    mValue = value;
  }

  /**
   * fromValue(-1) returns UNKNOWN through the scan, while a code outside -1 to 3, such as 4,
   * throws UnsupportedOperationException.
   */
  static public CoreLoadStatus fromValue(int value)
  {
    CoreLoadStatus result = null;
    for (CoreLoadStatus item : values()) {
        if (value == item.mValue) {
            result = item;
            break;
        }
    }
    if (result == null) {
        throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreLoadStatus.values()");
    }
    return result;

  }

  public int getValue() {
    return mValue;
  }
}
