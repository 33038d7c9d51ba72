/*
 * Maps the integer codes 0 to 2 to the AUTO, SWAP and NOSWAP axis-order modes, and back again.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreOGCAxisOrder {
  AUTO(0),
  SWAP(1),
  NOSWAP(2);

  private final int mValue;

  private CoreOGCAxisOrder(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code. fromValue(1) gives SWAP, and an unmatched code such as 3 throws
   * UnsupportedOperationException.
   */
  public static CoreOGCAxisOrder fromValue(int value) {
    CoreOGCAxisOrder result = null;
    for (CoreOGCAxisOrder enumeration : CoreOGCAxisOrder.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreOGCAxisOrder.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
