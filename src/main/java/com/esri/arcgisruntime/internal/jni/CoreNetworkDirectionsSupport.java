/*
 * Maps the integer codes -1, 0 and 1 to the UNKNOWN, UNSUPPORTED and SUPPORTED constants, and back
 * again.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNetworkDirectionsSupport {
  UNKNOWN(-1),
  UNSUPPORTED(0),
  SUPPORTED(1);

  private final int mValue;

  private CoreNetworkDirectionsSupport(int value) {
    mValue = value;
  }

  /**
   * Scans values() for a matching code, so fromValue(-1) gives UNKNOWN; any code outside -1 to 1
   * throws UnsupportedOperationException.
   */
  public static CoreNetworkDirectionsSupport fromValue(int value) {
    CoreNetworkDirectionsSupport result = null;
    for (CoreNetworkDirectionsSupport enumeration : CoreNetworkDirectionsSupport.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreNetworkDirectionsSupport.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
