package com.esri.arcgisruntime.internal.jni;

/**
 * The code -1 marks a custom ramp, while 0 and above are the presets.
 */
public enum CorePresetColorRampType {
    /// <summary>
    /// Do not use any preset type. Use a custom color ramp.
    /// </summary>
    NONE(-1),

    /// <summary>
    /// The color ramp for displaying elevation data with the rainbow color scheme.
    /// </summary>
    ELEVATION(0),

    /// <summary>
    /// The color ramp for displaying elevation data without any fill.
    /// </summary>
    DEMSCREEN(1),

    /// <summary>
    /// The color ramp for displaying elevation data with white fill.
    /// </summary>
    DEMLIGHT(2);

    /**
     * Returns the CorePresetColorRampType with the matching value.
     *
     * @param value the value
     * @return the CorePresetColorRampType
     */
    public static CorePresetColorRampType fromValue(int value) {
        // NONE uses -1, so fromValue(-1) returns NONE rather than throwing. Codes above 2 and
        // below -1 throw.
        CorePresetColorRampType result = null;
        for (CorePresetColorRampType enumeration : CorePresetColorRampType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePresetColorRampType.values()");
        }
        return result;
    }

    /**
     * Returns the value.
     *
     * @return the value
     */
    public int getValue() {
        return mValue;
    }

    private final int mValue;

    private CorePresetColorRampType(int value) {
        mValue = value;
    }
}
