package com.esri.arcgisruntime.mapping;

/**
 * Specifies the language to use on labels for the Esri/vector-basemap-styles request:
 * 1) Default - use the map specific language.
 * 2) Primary style language - use the primary language of the style.
 * 3) Local language - use the local language for the area.
 * 4) Application language - use languages of the app locale.
 */
public enum BasemapStyleLanguageStrategy {

  /**
   * Default - use the map specific language.
   */
  DEFAULT,

  /**
   * Primary style language - use the primary language of the style.
   */
  GLOBAL,

  /**
   * Local language - use the local language for the area.
   */
  LOCAL,

  /**
   * Application language - use languages of the app locale.
   */
  APPLICATION_LOCALE

}
