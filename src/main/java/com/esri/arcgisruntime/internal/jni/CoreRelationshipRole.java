/*
 * Translates native integer role codes to relationship roles, where -1 is UNKNOWN, 0 is
 * DESTINATION and 1 is ORIGIN. fromValue throws UnsupportedOperationException for any other value,
 * such as 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRelationshipRole {
  UNKNOWN(-1),
  DESTINATION(0),
  ORIGIN(1);

  private final int mValue;

  CoreRelationshipRole(int value) {
    mValue = value;
  }

  public static CoreRelationshipRole fromValue(int value) {
    CoreRelationshipRole result = null;

    for (CoreRelationshipRole enumeration : CoreRelationshipRole.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreRelationshipRole.values()");
    }

    return result;
  }
  
  public int getValue() {
    return mValue;
  }
  

}
