package com.esri.arcgisruntime.internal.jni;

/**
 * Mirrors a native enumeration. Each constant carries the integer passed across JNI, so convert
 * with getValue and fromValue.
 */
public enum CoreTextAntialiasingMode {

    NONE(0),
    NORMAL(1),
    FORCE(2);

    private final int mValue;

    private CoreTextAntialiasingMode(int value) {
        this.mValue = value;
    }

    /**
     * @param value Integer value of the enumeration value
     * @return CoreTextAntialiasingMode
     */
    public static CoreTextAntialiasingMode fromValue(int value) {
        CoreTextAntialiasingMode result = null;
        for (CoreTextAntialiasingMode enumeration : CoreTextAntialiasingMode.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        // An unmatched integer throws instead of returning null, so callers never receive null.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreTextAntialiasingMode.values()");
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
