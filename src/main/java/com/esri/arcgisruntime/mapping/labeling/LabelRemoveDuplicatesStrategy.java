package com.esri.arcgisruntime.mapping.labeling;

/**
 * Which duplicate labels are removed.
 */
public enum LabelRemoveDuplicatesStrategy {

  /**
   * The strategy is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Duplicates across all labels are removed.
   */
  ALL,

  /**
   * Duplicates within a feature type are removed.
   */
  FEATURE_TYPE,

  /**
   * Duplicates within a label class are removed.
   */
  LABEL_CLASS,

  /**
   * Duplicates are kept.
   */
  NONE

}
