/*
 * Maps the four shape tool kinds to native integer codes 0 to 3. fromValue returns the matching
 * constant and throws UnsupportedOperationException for any other code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreShapeToolType {
  ARROW(0),
  ELLIPSE(1),
  RECTANGLE(2),
  TRIANGLE(3);

  private final int mValue;

  private CoreShapeToolType(int value) {
    mValue = value;
  }

  public static CoreShapeToolType fromValue(int value) {
    CoreShapeToolType result = null;
    for(CoreShapeToolType enumeration : CoreShapeToolType.values()){
      if (value == enumeration.mValue){
        result = enumeration;
        break;
      }
    }
    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreShapeToolType.values()");
    return result;
  }

  public int getValue() {
    return mValue;
  }

}
