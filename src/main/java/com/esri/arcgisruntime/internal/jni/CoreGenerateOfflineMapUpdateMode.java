/*
 * Maps each update mode to the int code exchanged with native code, and maps codes back to modes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGenerateOfflineMapUpdateMode {
  SYNCWITHFEATURESERVICES(0),

  NOUPDATES(1);

  private final int mValue;

  private CoreGenerateOfflineMapUpdateMode(int value) {
    mValue = value;
  }

  /**
   * Searches values() linearly: 1 gives NOUPDATES, while 2 throws UnsupportedOperationException
   * naming the value.
   */
  public static CoreGenerateOfflineMapUpdateMode fromValue(int value) {

    CoreGenerateOfflineMapUpdateMode retVal = null;

    for (CoreGenerateOfflineMapUpdateMode enumeration : values()) {
      if (value == enumeration.mValue) {
        retVal = enumeration;
        break;
      }
    }

    if (retVal == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in " + "CoreGenerateOfflineMapUpdateMode" + ".values()");
    }

    return retVal;
  }

  public int getValue() {
    return mValue;
  }
}
