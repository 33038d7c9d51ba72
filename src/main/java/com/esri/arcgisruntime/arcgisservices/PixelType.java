package com.esri.arcgisruntime.arcgisservices;

/**
 * The type of the pixel values of a raster.
 */
public enum PixelType {

  /**
   * An unknown pixel type.
   */
  UNKNOWN,

  /**
   * Unsigned 1-bit integer.
   */
  UNSIGNED_1_BIT,

  /**
   * Unsigned 2-bit integer.
   */
  UNSIGNED_2_BIT,

  /**
   * Unsigned 4-bit integer.
   */
  UNSIGNED_4_BIT,

  /**
   * Unsigned 8-bit integer.
   */
  UNSIGNED_8_BIT,

  /**
   * Signed 8-bit integer.
   */
  INTEGER_8_BIT,

  /**
   * Unsigned 16-bit integer.
   */
  UNSIGNED_16_BIT,

  /**
   * Signed 16-bit integer.
   */
  INTEGER_16_BIT,

  /**
   * Unsigned 32-bit integer.
   */
  UNSIGNED_32_BIT,

  /**
   * Signed 32-bit integer.
   */
  INTEGER_32_BIT,

  /**
   * 32-bit floating point.
   */
  FLOAT_32_BIT,

  /**
   * 64-bit floating point.
   */
  FLOAT_64_BIT

}
