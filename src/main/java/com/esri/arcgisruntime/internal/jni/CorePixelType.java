package com.esri.arcgisruntime.internal.jni;

/**
 * Codes shared with the native side. They start at -1 for UNKNOWN, so they differ from ordinal()
 * and must be mapped through getValue().
 */
public enum CorePixelType {

    /**
     * Unknown
     */
    UNKNOWN(-1),

    /**
     * 1-bit pixel
     */
    UINT1(0),

    /**
     * unsigned 2-bit pixel
     */
    UINT2(1),

    /**
     * unsigned 4-bit pixel
     */
    UINT4(2),

    /**
     * unsigned 8-bit pixel
     */
    UINT8(3),

    /**
     * signed 8-bit pixel
     */
    INT8(4),

    /**
     * unsigned 16-bit integer pixel
     */
    UINT16(5),

    /**
     * signed 16-bit integer pixel
     */
    INT16(6),

    /**
     * unsigned 32-bit integer pixel
     */
    UINT32(7),

    /**
     * signed 32-bit integer pixel
     */
    INT32(8),

    /**
     * 32-bit floating point pixel
     */
    FLOAT32(9),

    /**
     * 64-bit floating point pixel
     */
    FLOAT64(10);

    private final int mValue;

    private CorePixelType(int value) {
        mValue = value;
    }

    /**
     * Linear search over all constants. An unmatched code throws instead of returning null, so
     * callers never get null.
     */
    static public CorePixelType fromValue(int aValue) {
        CorePixelType result = null;
        CorePixelType[] list = CorePixelType.values();
        for (CorePixelType enumeration : list) {
            if (aValue == enumeration.getValue()) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + aValue
                    + " not found in CorePixelType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
