package com.esri.arcgisruntime.symbology;

/**
 * The units of a symbol's size.
 */
public enum SymbolSizeUnits {

  /**
   * Device independent pixels.
   */
  DIPS,

  /**
   * Meters.
   */
  METERS

}
