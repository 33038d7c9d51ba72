/*
 * Maps each statistic kind to a fixed integer code and back; the code is what setStatisticType
 * sends to the native peer, and fromValue decodes nativeGetStatisticType results.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Statistic type used in a {@link CoreStatisticDefinition} with
 * queries for grouped statistics of table records.
 */
public enum  CoreStatisticType {

    AVERAGE(0),
    COUNT(1), 
    MAXIMUM(2), 
    MINIMUM(3), 
    STANDARDDEVIATION(4), 
    SUM(5), 
    VARIANCE(6);

    private final int mValue;

    CoreStatisticType(int value) {
        mValue = value;
    }

    static public CoreStatisticType fromValue(int value) {
        CoreStatisticType result = null;
        for (CoreStatisticType enumeration: values()) {
            if(value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        // No match leaves result null, so an unknown code throws rather than returning null; for
        // example, fromValue(4) gives STANDARDDEVIATION, but fromValue(7) throws.
        if(result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreStatisticType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

}
