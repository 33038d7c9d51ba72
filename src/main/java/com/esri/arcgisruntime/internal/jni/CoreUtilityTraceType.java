package com.esri.arcgisruntime.internal.jni;

/**
 * The value sent to native code is mValue, not ordinal(). A new trace type needs an explicit
 * number that matches the native side.
 */
public enum CoreUtilityTraceType {
  // Finds elements connected to the starting points.
  CONNECTED(0),
  // Finds elements of the subnetworks.
  SUBNETWORK(1),
  // Finds elements upstream of the starting points.
  UPSTREAM(2),
  // Finds elements downstream of the starting points.
  DOWNSTREAM(3),
  // Isolation trace.
  ISOLATION(4),
  // Finds loops in the network.
  LOOPS(5),
  // Finds elements on the shortest path between starting points.
  SHORTESTPATH(6);

  private final int mValue;

  CoreUtilityTraceType(int value) {
    mValue = value;
  }

  /**
   * Maps a native int back to its constant. For example, 6 gives SHORTESTPATH, and 7 or -1 throws
   * UnsupportedOperationException.
   */
  public static CoreUtilityTraceType fromValue(int value) {
    CoreUtilityTraceType result = null;
    for (CoreUtilityTraceType enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value "+value+" not found in CoreUtilityTraceType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
