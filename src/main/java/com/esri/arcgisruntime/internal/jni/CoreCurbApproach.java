package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the side of a street to approach a stop.
 *
 */
public enum CoreCurbApproach {

  /**
   Vehicles can approach the stop from either side of the vehicle.
   */
  EITHERSIDE(0),

  /**
   The stop can only be approached with vehicles entering from the left side of the street.
   */
  LEFTSIDE(1),

  /**
   The stop can only be approached with vehicles entering from the right side of the street.
   */
  RIGHTSIDE(2),

  /**
   The stop cannot be approached with U-turns.

  Even in areas where U-turns are allowed, certain stops may prohibit U-turns due to local
   congestion.
   */
  NOUTURN(3),

  /**
   Unknown.
   */
  UNKNOWN(4);

  /**
   * The integer code that crosses JNI. The constants are numbered 0 to 4 in declaration order.
   */
  private final int mValue;

  CoreCurbApproach(final int value) {
    mValue = value;
  }

  /**
   * Linear search over the constants. An int with no matching constant throws
   * UnsupportedOperationException, so this never returns null.
   */
  public static CoreCurbApproach fromValue(final int value) {

    CoreCurbApproach result = null;

    for (final CoreCurbApproach enumeration : CoreCurbApproach.values()) {
      if (value == enumeration.mValue)
      {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreCurbApproach.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
