/*
 * Maps each field data type to the integer code exchanged with the native layer, and converts such
 * codes back with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFieldType {
    /**
     * The only negative code; the other constants run from 0 to 16 in declaration order.
     */
    UNKNOWN(-1),
    INT16(0),
    INT32(1),
    INT64(2),
    GUID(3),
    FLOAT32(4),
    FLOAT64(5),
    DATE(6),
    TEXT(7),
    OID(8),
    GLOBALID(9),
    BLOB(10),
    GEOMETRY(11),
    RASTER(12),
    XML(13),
    DATEONLY(14),
    TIMEONLY(15),
    TIMESTAMPOFFSET(16);

    private final int mValue;

    CoreFieldType(int value) {
        mValue = value;
    }

    /**
     * Linear scan over all constants: 7 returns TEXT, while 17 matches nothing and throws
     * UnsupportedOperationException rather than returning null.
     */
    public static CoreFieldType fromValue(int value) {
        CoreFieldType result = null;

        for (CoreFieldType enumeration : CoreFieldType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFieldType.values()");
        }

        return result;
    }

    public int getValue() {
        return mValue;
    }
}
