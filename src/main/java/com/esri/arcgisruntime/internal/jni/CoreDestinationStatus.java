package com.esri.arcgisruntime.internal.jni;

/**
 * Describes whether the waypoint following the last reported \c RouteTracker target is not reached, approaching or has been reached.
 * <p>
 * The destination is the waypoint following the one most recently reached. The \c DestinationStatus.REACHED value normally only occurs
 * when the final waypoint in the route has been reached. However, the value may also be set once an intermediate waypoint has been
 * reached if \c getStopsOnDeparture() on the reached waypoint is set to false.
 */
public enum CoreDestinationStatus {

  /**
   * The destination has not been reached, or approached.
   */

  NOTREACHED(0), 
  /**
   * The traveler is approaching, but has not planned to stop at, the destination.
   */

  APPROACHING(1), 
  /**
   * The traveler has reached the destination.
   */

  REACHED(2);


  /**
   * Here the values equal the ordinals, but lookups use mValue. Reordering constants keeps each
   * native number, provided the values stay 0, 1 and 2.
   */
  private final int mValue;

  CoreDestinationStatus(int value) { mValue = value; }

  /**
   * Return Enum instance associated with given value.
   */
  public static CoreDestinationStatus fromValue(int value) {
    CoreDestinationStatus result = null;
    for (CoreDestinationStatus enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    // Any value outside 0 to 2 throws instead of falling back to NOTREACHED, so an unexpected
    // native status surfaces as an exception.
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreDestinationStatus.values()");
    }
    return result;
  }

  /**
   * Returns value associated with this Enum instance.
   */
  public int getValue() { return mValue; }
}
