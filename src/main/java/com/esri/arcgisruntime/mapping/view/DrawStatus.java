package com.esri.arcgisruntime.mapping.view;

/**
 * The draw status of a geo view.
 */
public enum DrawStatus {

  /**
   * Drawing is in progress.
   */
  IN_PROGRESS,

  /**
   * Drawing has completed.
   */
  COMPLETED

}
