package com.esri.arcgisruntime.mapping.labeling;

/**
 * How connected line features are labeled.
 */
public enum LabelLineConnection {

  /**
   * The connection is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Connected lines are labeled as one to reduce labels.
   */
  MINIMIZE_LABELS,

  /**
   * Lines are not connected.
   */
  NONE,

  /**
   * Connected lines are labeled so each label is unambiguous.
   */
  UNAMBIGUOUS_LABELS

}
