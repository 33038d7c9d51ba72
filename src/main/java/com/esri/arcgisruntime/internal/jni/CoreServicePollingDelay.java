/*
 * Maps the two service polling-delay modes to the integer codes used across the native boundary.
 * fromValue scans the constants for a matching code and throws UnsupportedOperationException when
 * no constant has it, for example for 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreServicePollingDelay {
  INCREASINGDELAY(0),
  NODELAY(1);

  private final int mValue;

  private CoreServicePollingDelay(int value) {
    mValue = value;
  }

  public static CoreServicePollingDelay fromValue(int value) {
    CoreServicePollingDelay result = null;
    for(CoreServicePollingDelay enumeration : CoreServicePollingDelay.values()){
      if (value == enumeration.mValue){
        result = enumeration;
        break;
      }
    }
    if (result == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreServicePollingDelay.values()");
    return result;
  }

  public int getValue() {
    return mValue;
  }

}
