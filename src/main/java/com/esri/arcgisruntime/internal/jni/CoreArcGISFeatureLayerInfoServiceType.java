/*
 * Maps the service-type codes from native code to enum constants and back: fromValue turns a code
 * into a constant and getValue returns the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcGISFeatureLayerInfoServiceType {
  UNKNOWN(-1),
  LAYER(0),
  TABLE(1),
  GROUPLAYER(2),
  ANNOTATIONLAYER(3),
  DIMENSIONLAYER(4),
  ;

  private final int mValue;

  private CoreArcGISFeatureLayerInfoServiceType(int value) {
    this.mValue = value;
  }

  /**
   * Scans values() in order; -1 maps to UNKNOWN, while a code with no constant, such as 5, throws
   * UnsupportedOperationException instead of returning null.
   */
  public static CoreArcGISFeatureLayerInfoServiceType fromValue(int value) {
    CoreArcGISFeatureLayerInfoServiceType result = null;
    for (CoreArcGISFeatureLayerInfoServiceType e : CoreArcGISFeatureLayerInfoServiceType.values()) {
      if (value == e.mValue) {
        result = e;
        break;
      }
    }
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISFeatureLayerInfoServiceType.values()");
    }
    return result;
  }

  public int getValue() {
    return mValue;
  }
}
