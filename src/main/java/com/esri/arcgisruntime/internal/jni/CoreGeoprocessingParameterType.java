/*
 * Maps the eleven native geoprocessing parameter type codes, 0 through 10, to enum constants that
 * choose wrapper subclasses.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeoprocessingParameterType {

    GEOPROCESSINGBOOLEAN(0),
    GEOPROCESSINGDATAFILE(1),
    GEOPROCESSINGDATE(2),
    GEOPROCESSINGDOUBLE(3),
    GEOPROCESSINGFEATURES(4),
    GEOPROCESSINGLINEARUNIT(5),
    GEOPROCESSINGLONG(6),
    GEOPROCESSINGMULTIVALUE(7),
    GEOPROCESSINGRASTER(8),
    GEOPROCESSINGSTRING(9),
    GEOPROCESSINGUNKNOWNPARAMETER(10);

    private final int mValue;

    CoreGeoprocessingParameterType(int value) { mValue = value; }

    /**
     * Searches values() in order: 8 returns GEOPROCESSINGRASTER, while 11 or -1 throws
     * UnsupportedOperationException, so callers never receive null.
     */
    public static CoreGeoprocessingParameterType fromValue(int value) {
        CoreGeoprocessingParameterType result = null;

        for (CoreGeoprocessingParameterType enumeration : values())
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterType.values()");
        }

        return result;
    }

    /**
     * This code is what native methods such as nativeCreateWithType receive.
     */
    public int getValue() { return mValue; }
}
