/*
 * Lists area unit identifiers with the integer codes native code uses. OTHER is 0 and the other
 * codes are sparse, so lookup must search instead of using ordinal().
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreAreaUnitId {
  OTHER(0),
  HECTARES(109401),
  ACRES(109402),
  SQUAREMETERS(109404),
  SQUAREFEET(109405),
  SQUAREKILOMETERS(109414),
  SQUAREMILES(109439),
  SQUAREYARDS(109442),
  SQUAREDECIMETERS(109450),
  SQUARECENTIMETERS(109451),
  SQUAREMILLIMETERS(109452);

  private final int mValue;

  private CoreAreaUnitId(int value) {
    mValue = value;
  }

  /**
   * Codes that fall in gaps, such as 109403 between ACRES and SQUAREMETERS, throw
   * UnsupportedOperationException just like any other unknown code.
   */
  public static CoreAreaUnitId fromValue(int value) {
    CoreAreaUnitId result = null;
    for (CoreAreaUnitId enumeration : CoreAreaUnitId.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAreaUnitId.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
