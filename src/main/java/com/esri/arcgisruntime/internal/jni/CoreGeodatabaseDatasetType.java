/*
 * Maps the native integer codes for geodatabase dataset kinds to enum constants and back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeodatabaseDatasetType {

  UNKNOWN(-1), // Unknown dataset type
  TRANSPORTATIONNETWORKDATASET(0); // Transportation network dataset type

  private final int mValue;

  private CoreGeodatabaseDatasetType(int value) {
    this.mValue = value;
  }

  /**
   * Linear search over the constants; -1 maps to UNKNOWN, but any other unlisted code, for example
   * 5, throws UnsupportedOperationException instead of returning null.
   */
  public static CoreGeodatabaseDatasetType fromValue(int value) {

    CoreGeodatabaseDatasetType result = null;

    for (CoreGeodatabaseDatasetType enumeration : CoreGeodatabaseDatasetType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreGeodatabaseDatasetType.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
