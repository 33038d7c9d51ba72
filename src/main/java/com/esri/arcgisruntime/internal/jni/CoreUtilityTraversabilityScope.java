/*
 * Converts a traversability scope between its enum constant and the integer code stored natively,
 * for example 2 to EDGES.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreUtilityTraversabilityScope {
  // Junctions and edges.
  JUNCTIONSANDEDGES(0),
  // Junctions only.
  JUNCTIONS(1),
  // Edges only.
  EDGES(2);

  private final int mValue;

  CoreUtilityTraversabilityScope(int value) {
    mValue = value;
  }

  public static CoreUtilityTraversabilityScope fromValue(int value) {
    CoreUtilityTraversabilityScope result = null;
    // Scans the constants in declaration order and stops at the first matching code.
    for (CoreUtilityTraversabilityScope enumeration : values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }
    if (result == null) {
      // A code with no constant, such as 3, raises UnsupportedOperationException.
      throw new UnsupportedOperationException("Value "+value+" not found in CoreUtilityTraversabilityScope.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
