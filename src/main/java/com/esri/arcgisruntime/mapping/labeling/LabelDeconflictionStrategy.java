package com.esri.arcgisruntime.mapping.labeling;

/**
 * How labels are moved or removed to avoid overlaps.
 */
public enum LabelDeconflictionStrategy {

  /**
   * The strategy is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Labels are repositioned as the view changes.
   */
  DYNAMIC,

  /**
   * Labels are not deconflicted.
   */
  NONE,

  /**
   * Labels are placed once and may be removed.
   */
  STATIC,

  /**
   * Labels are repositioned as the view changes but never removed.
   */
  DYNAMIC_NEVER_REMOVE

}
