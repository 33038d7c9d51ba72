/*
 * Maps native raster type codes to constants, with -1 reserved for UNKNOWN.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRasterType {

  UNKNOWN(-1),
  RASTER(0),
  MOSAICDATASETRASTER(1),
  GEOPACKAGERASTER(2),
  IMAGESERVICERASTER(3);

  private final int mValue;

  private CoreRasterType(int value) {

    mValue = value;
  }

  /**
   * Scans values() for a matching code. For example, 2 returns GEOPACKAGERASTER, -1 returns
   * UNKNOWN, and an unlisted code such as 4 throws UnsupportedOperationException.
   */
  public static CoreRasterType fromValue(int value) {

    CoreRasterType result = null;
    for (CoreRasterType enumeration : CoreRasterType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterType.values()");
    }
    return result;
  }

  public int getValue() {

    return mValue;
  }
}
