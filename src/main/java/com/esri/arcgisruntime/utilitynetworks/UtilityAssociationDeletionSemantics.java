package com.esri.arcgisruntime.utilitynetworks;

/**
 * What happens to associated features when a feature is deleted.
 */
public enum UtilityAssociationDeletionSemantics {

  /**
   * Associated features are not affected.
   */
  NONE,

  /**
   * Associated features are deleted too.
   */
  CASCADE,

  /**
   * The feature cannot be deleted while it has associations.
   */
  RESTRICTED

}
