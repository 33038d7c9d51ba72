package com.esri.arcgisruntime.internal.symbology;

/**
 * Converts an image to the raw bytes a picture symbol loads instead of fetching them from a URI.
 */
public interface ImageToRawByteConverter {

  /**
   * Converts the image.
   *
   * @return the image bytes
   */
  byte[] convert();
}
