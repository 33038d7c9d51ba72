/*
 * Maps each attachment-return option to a fixed integer code and back: getValue gives a constant's
 * code, and fromValue scans values() for the constant whose code matches.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreReturnLayerAttachmentOption {
NONE(0),
ALLLAYERS(1),
READONLYLAYERS(2),
EDITABLELAYERS(3),;


    private final int mValue;

    private CoreReturnLayerAttachmentOption(int value) {
        mValue = value;
    }

    /** 
      * Find a enumeration with the specified value.
      */
    public static CoreReturnLayerAttachmentOption fromValue(int value) {
        CoreReturnLayerAttachmentOption result = null;
        for (CoreReturnLayerAttachmentOption enumeration : CoreReturnLayerAttachmentOption.values())
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        // Result stays null only when no constant matched, so fromValue(4) throws instead of
        // returning null.
        if (result == null)
            throw new UnsupportedOperationException("Value "+value+" not found in CoreReturnLayerAttachmentOption.values()");

        return result;
    }

    /** 
      * Get the value.
      */
    public int getValue() {
        return mValue;
    }
}
