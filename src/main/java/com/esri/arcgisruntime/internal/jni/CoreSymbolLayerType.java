/*
 * Maps the native integer codes for symbol layer kinds onto Java constants, with UNKNOWN at -1 and
 * the concrete kinds numbered from 0 to 10.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSymbolLayerType {
  UNKNOWN(-1), SYMBOLLAYER(0), MARKERSYMBOLLAYER(1), VECTORMARKERSYMBOLLAYER(2), STROKESYMBOLLAYER(
      3), SOLIDSTROKESYMBOLLAYER(4), PICTUREMARKERSYMBOLLAYER(5), FILLSYMBOLLAYER(
      6), SOLIDFILLSYMBOLLAYER(7), PICTUREFILLSYMBOLLAYER(8), HATCHFILLSYMBOLLAYER(
      9), MATERIALFILLSYMBOLLAYER(10);

  private final int mValue;

  private CoreSymbolLayerType(int value) {
    mValue = value;
  }

  /**
   * Scans all constants for the code, so -1 gives UNKNOWN and 7 gives SOLIDFILLSYMBOLLAYER, while
   * a code such as 11 throws UnsupportedOperationException.
   */
  public static CoreSymbolLayerType fromValue(int value) {
    CoreSymbolLayerType result = null;
    for (CoreSymbolLayerType enumeration : CoreSymbolLayerType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException(
          "Value " + value + " not found in CoreSymbolLayerType.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }
}
