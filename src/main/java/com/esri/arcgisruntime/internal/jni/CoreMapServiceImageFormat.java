/*
 * Maps integer codes passed to and from native code onto image format constants, with UNKNOWN as
 * -1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreMapServiceImageFormat {
  UNKNOWN(-1), DEFAULT(0), PNG(1), PNG8(2), PNG24(3), PNG32(4), JPG(5), JPGPNG(6), BMP(7), GIF(8), TIFF(9);

  /**
   * Searches values() one by one; an unmatched code such as 10 throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreMapServiceImageFormat fromValue(int value) {
    CoreMapServiceImageFormat ret = null;
    for (CoreMapServiceImageFormat enumeration : CoreMapServiceImageFormat.values()) {
      if (value == enumeration.mValue) {
        ret = enumeration;
        break;
      }
    }
    if (ret == null) {
      throw new UnsupportedOperationException("Value " + value
          + " not found in CoreMapServiceImageFormat.values()");
    }
    return ret;
  }
  
  private CoreMapServiceImageFormat(int value) {
    mValue = value;
  }
 
  public int getValue() {
    return mValue;
  }

  private final int mValue;
}
