/*
 * Maps native feature-reduction type codes to Java constants; the only known code is 1, for
 * clustering.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureReductionType {
    CLUSTERINGFEATUREREDUCTION(1);

    private final int mValue;

    CoreFeatureReductionType(int value) {
        this.mValue = value;
    }

    /**
     * Scans all constants, so fromValue(1) returns CLUSTERINGFEATUREREDUCTION and any other code,
     * such as 0 or 2, throws UnsupportedOperationException.
     */
    public static CoreFeatureReductionType fromValue(int value) {
        CoreFeatureReductionType result = null;
        for (CoreFeatureReductionType enumeration: CoreFeatureReductionType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureReductionType.values()");
        }
        return result;
    }

    public int getValue () {
        return this.mValue;
    }
}
