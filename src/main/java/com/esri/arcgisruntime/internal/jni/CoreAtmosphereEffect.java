/*
 * Maps the atmosphere effect settings to the integer codes native code uses, with fromValue and
 * getValue converting between them.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAtmosphereEffect {
  NONE(0),
  HORIZONONLY(1),
  REALISTIC(2);

  private final int mValue;

  private CoreAtmosphereEffect(int value) {
    mValue = value;
  }

  /**
   * Only 0, 1 and 2 map to a constant; every other code throws UnsupportedOperationException.
   */
  public static CoreAtmosphereEffect fromValue(int value) {
    CoreAtmosphereEffect result = null;
    for (CoreAtmosphereEffect enumeration : CoreAtmosphereEffect.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAtmosphereEffect.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
