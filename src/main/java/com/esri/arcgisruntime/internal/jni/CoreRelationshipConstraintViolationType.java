/*
 * Maps the integer codes that cross the native boundary to relationship constraint violation kinds
 * and back. fromValue scans values() for the constant whose code matches, so 0, 1 and 2 give NONE,
 * CARDINALITY and ORPHANED.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRelationshipConstraintViolationType {
  NONE(0),
  CARDINALITY(1),
  ORPHANED(2);

  private final int mValue;

  CoreRelationshipConstraintViolationType(int value) {
    mValue = value;
  }

  public static CoreRelationshipConstraintViolationType fromValue(int value) {
    CoreRelationshipConstraintViolationType result = null;

    for (CoreRelationshipConstraintViolationType enumeration : CoreRelationshipConstraintViolationType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    // A code with no match, such as 3, throws here, so callers never receive null.
    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreRelationshipConstraintViolationType.values()");
    }

    return result;
  }
  
  public int getValue() {
    return mValue;
  }
  

}
