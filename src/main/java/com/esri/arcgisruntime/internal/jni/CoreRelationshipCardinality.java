/*
 * Maps native relationship cardinality codes to constants: -1 is UNKNOWN, and 0 to 2 are
 * many-to-many, one-to-many and one-to-one.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRelationshipCardinality {

  UNKNOWN(-1),
  MANYTOMANY(0),
  ONETOMANY(1),
  ONETOONE(2);

  private final int mValue;

  private CoreRelationshipCardinality(int value) {

    mValue = value;
  }

  /**
   * Scans values() in order. For example, 1 gives ONETOMANY, and a code such as 3 throws
   * UnsupportedOperationException rather than falling back to UNKNOWN.
   */
  public static CoreRelationshipCardinality fromValue(int value) {

    CoreRelationshipCardinality result = null;
    for (CoreRelationshipCardinality enumeration : CoreRelationshipCardinality.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipCardinality.values()");
    }
    return result;
  }

  public int getValue() {

    return mValue;
  }
}
