package com.esri.arcgisruntime.internal.jni;

/**
 * Codes are sparse: 0 for OTHER, then 9101 through 9105. fromValue rejects any other value, such
 * as 9100 or 9106.
 */
public enum CoreAngularUnitId {

   /**
    * Angular Unit is based on an unknown system.
    */

   OTHER(0),

   /**
    * 6.2832 radians in 360 degrees
    */

   RADIANS(9101),

   /**
    * 360 degrees in a circle
    */

   DEGREES(9102),

   /**
    * 60 minutes in 1 degree, 1/60th of a degree
    */

   MINUTES(9103),

   /**
    * 60 seconds in 1 minute, 1/3600th of a degree
    */

   SECONDS(9104),

   /**
    * 400 grads in a circle
    */

   GRADS(9105);

  private final int mValue;

  private CoreAngularUnitId(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreAngularUnitId fromValue(int value) {
    CoreAngularUnitId result = null;
    for (CoreAngularUnitId enumeration : CoreAngularUnitId.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      // Throws instead of mapping an unknown code to OTHER.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAngularUnitId.values()");
    }
    return result;
  }
}
