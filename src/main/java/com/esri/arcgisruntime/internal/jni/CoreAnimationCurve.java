/*
 * Names easing curves by integer codes 0 to 21 and converts between those codes and the enum
 * constants.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAnimationCurve {

   LINEAR(0),

   EASEINQUAD(1),

   EASEOUTQUAD(2),

   EASEINOUTQUAD(3),

   EASEINCUBIC(4),

   EASEOUTCUBIC(5),

   EASEINOUTCUBIC(6),

   EASEINQUART(7),

   EASEOUTQUART(8),

   EASEINOUTQUART(9),

   EASEINQUINT(10),

   EASEOUTQUINT(11),

   EASEINOUTQUINT(12),

   EASEINSINE(13),

   EASEOUTSINE(14),

   EASEINOUTSINE(15),

   EASEINEXPO(16),

   EASEOUTEXPO(17),

   EASEINOUTEXPO(18),

   EASEINCIRC(19),

   EASEOUTCIRC(20),

   EASEINOUTCIRC(21);

  /**
   * Code exchanged with native calls through getValue and fromValue; here each constant's code
   * equals its ordinal.
   */
  private final int mValue;

  private CoreAnimationCurve(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Linear search over values(); a code outside 0..21, such as 22 or -1, throws
   * UnsupportedOperationException, so callers never receive null.
   */
  public static CoreAnimationCurve fromValue(int value) {
    CoreAnimationCurve result = null;
    for (CoreAnimationCurve enumeration : CoreAnimationCurve.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAnimationCurve.values()");
    }
    return result;
  }
}
