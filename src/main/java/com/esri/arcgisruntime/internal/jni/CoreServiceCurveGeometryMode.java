/*
 * Maps the integer codes that native code uses for curve-geometry handling to enum constants and
 * back. The codes are 0 and 2, not ordinals, so conversions must go through getValue and
 * fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreServiceCurveGeometryMode {
    DENSIFYCURVES(0), TRUECURVECLIENT(2);
    
    private final int mValue;
    
    public static CoreServiceCurveGeometryMode fromValue(int value) {
        CoreServiceCurveGeometryMode result = null;
        for (CoreServiceCurveGeometryMode enumeration : CoreServiceCurveGeometryMode.values()) {
            if (value == enumeration.getValue()) {
                result = enumeration;
                break;
            }
        }

        // An unknown code such as 1 throws instead of returning null, so callers never receive a
        // null constant.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value +
                    " not found in CoreServiceCurveGeometryMode.values()");
        }

        return result;
    }

    CoreServiceCurveGeometryMode(int value) {
        mValue = value;
    }

    public int getValue() { return this.mValue; }
}
