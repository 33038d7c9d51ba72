package com.esri.arcgisruntime.tasks.vectortilecache;

/**
 * The service a vector tile cache is downloaded from.
 */
public enum EsriVectorTilesDownloadOption {

  /**
   * Download from the original service.
   */
  USE_ORIGINAL_SERVICE,

  /**
   * Download from a service with a reduced set of fonts.
   */
  USE_REDUCED_FONTS_SERVICE

}
