package com.esri.arcgisruntime.internal.jni;

public enum CoreTileImageFormat {

    /**
     * UNKNOWN is -1, so the codes differ from ordinal(). Always convert with getValue and
     * fromValue.
     */
    UNKNOWN(-1),
    PNG(0),
    PNG8(1),
    PNG24(2),
    PNG32(3),
    JPG(4),
    MIXED(5),
    LERC(6);

    private final int mValue;

    private CoreTileImageFormat(int value) {
        this.mValue = value;
    }

    /**
     * @param value Integer value of the enumeration value
     * @return CoreTileImageFormat
     */
    public static CoreTileImageFormat fromValue(int value) {
        CoreTileImageFormat result = null;
        for (CoreTileImageFormat enumeration : CoreTileImageFormat.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        // An unmatched integer throws rather than mapping to UNKNOWN.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTileImageFormat.values()");
        }
        return result;
    }

    /**
     * @return The value of the enumeration cast as an integer
     */
    public int getValue() {
        return this.mValue;
    }

}
