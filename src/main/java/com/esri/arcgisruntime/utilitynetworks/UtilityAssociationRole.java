package com.esri.arcgisruntime.utilitynetworks;

/**
 * The role of a feature in containment and structural attachment associations.
 */
public enum UtilityAssociationRole {

  /**
   * No role.
   */
  NONE,

  /**
   * The feature can contain others.
   */
  CONTAINER,

  /**
   * Other features can be attached to it.
   */
  STRUCTURE

}
