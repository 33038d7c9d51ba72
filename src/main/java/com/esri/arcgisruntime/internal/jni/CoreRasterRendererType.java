/*
 * Maps the native raster renderer type codes 0 to 5 to constants;
 * CoreRasterRenderer.createFromHandle uses fromValue to choose the wrapper class.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRasterRendererType {

  RASTERRENDERER(0),
  BLENDRENDERER(1),
  COLORMAPRENDERER(2),
  HILLSHADERENDERER(3),
  RGBRENDERER(4),
  STRETCHRENDERER(5);

  private final int mValue;

  private CoreRasterRendererType(int value) {

    mValue = value;
  }

  /**
   * Searches values() in order. For example, 3 gives HILLSHADERENDERER, while 6 or -1 throw
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreRasterRendererType fromValue(int value) {

    CoreRasterRendererType result = null;
    for (CoreRasterRendererType enumeration : CoreRasterRendererType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRasterRendererType.values()");
    }
    return result;
  }

  public int getValue() {

    return mValue;
  }
}
