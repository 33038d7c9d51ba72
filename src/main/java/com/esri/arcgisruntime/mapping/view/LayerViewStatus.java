package com.esri.arcgisruntime.mapping.view;

/**
 * The status of a layer in a geo view; several can apply at once.
 */
public enum LayerViewStatus {

  /**
   * The layer is displayed.
   */
  ACTIVE,

  /**
   * The layer is not visible.
   */
  NOT_VISIBLE,

  /**
   * The layer is outside its scale range.
   */
  OUT_OF_SCALE,

  /**
   * The layer is loading.
   */
  LOADING,

  /**
   * The layer has an error.
   */
  ERROR,

  /**
   * The layer has a warning.
   */
  WARNING

}
