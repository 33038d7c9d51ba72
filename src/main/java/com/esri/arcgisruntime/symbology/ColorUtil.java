/*
 * Unpacks an ARGB int into a JavaFX Color, scaling the alpha byte from 0–255 to the 0.0–1.0
 * opacity that Color.rgb takes.
 */
package com.esri.arcgisruntime.symbology;

import javafx.scene.paint.Color;

/**
 * Converts colors given as ARGB-packed ints.
 */
public final class ColorUtil {

  private ColorUtil() {
  }

  /**
   * Converts an ARGB-packed int (alpha in the high byte, then red, green and blue) to a Color.
   *
   * @param argb the ARGB-packed color
   * @return the color
   */
  public static Color argbToColor(int argb) {
    // The mask drops the sign bits that the arithmetic shift copies in, so 0x80FF0000 gives alpha
    // 128, which becomes an opacity of about 0.502.
    int alpha = (argb >> 24) & 0xff;
    int red = (argb >> 16) & 0xff;
    int green = (argb >> 8) & 0xff;
    int blue = argb & 0xff;
    return Color.rgb(red, green, blue, alpha / 255.0);
  }
}
