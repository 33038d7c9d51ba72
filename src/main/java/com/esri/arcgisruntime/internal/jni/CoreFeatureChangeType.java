/*
 * Maps the native integer codes 1, 2 and 3 for geometry, attribute and combined feature changes to
 * enum constants, and back.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * An enum representing the possible changes to a feature.
 */
public enum CoreFeatureChangeType {
  GEOMETRY(1),
  ATTRIBUTES(2),
  ATTRIBUTESANDGEOMETRY(3);

  CoreFeatureChangeType(int value) {
    mValue = value;
  }

  public static CoreFeatureChangeType fromValue(int value) {
    CoreFeatureChangeType result = null;

    // Scans the constants one by one. A code such as 0 or 4 matches none and throws.
    for (CoreFeatureChangeType enumeration : CoreFeatureChangeType.values()) {
      if (value == enumeration.mValue) {
        result = enumeration;
        break;
      }
    }

    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureChangeType.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;
}
