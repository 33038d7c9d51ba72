package com.esri.arcgisruntime.mapping.labeling;

/**
 * How strongly a feature acts as a barrier for labels.
 */
public enum LabelBarrierWeight {

  /**
   * The feature is not a barrier.
   */
  NONE,

  /**
   * A low weight barrier.
   */
  LOW,

  /**
   * A medium weight barrier.
   */
  MEDIUM,

  /**
   * A high weight barrier.
   */
  HIGH

}
