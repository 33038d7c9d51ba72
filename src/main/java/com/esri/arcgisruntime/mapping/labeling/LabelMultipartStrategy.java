package com.esri.arcgisruntime.mapping.labeling;

/**
 * How multipart features are labeled.
 */
public enum LabelMultipartStrategy {

  /**
   * The strategy is chosen automatically.
   */
  AUTOMATIC,

  /**
   * Only the largest part is labeled.
   */
  LABEL_LARGEST,

  /**
   * One label for the whole feature.
   */
  LABEL_PER_FEATURE,

  /**
   * Each part is labeled.
   */
  LABEL_PER_PART,

  /**
   * Each segment is labeled.
   */
  LABEL_PER_SEGMENT

}
