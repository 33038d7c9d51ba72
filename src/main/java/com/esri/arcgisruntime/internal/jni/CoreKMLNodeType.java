/*
 * Maps the integer KML node type codes reported by native code to Java constants and back, with
 * UNKNOWN at -1 and the concrete kinds numbered 0 to 7.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLNodeType {
    UNKNOWN(-1),
    KMLDOCUMENT(0),
    KMLFOLDER(1),
    KMLNETWORKLINK(2),
    KMLPLACEMARK(3),
    KMLPHOTOOVERLAY(4),
    KMLGROUNDOVERLAY(5),
    KMLSCREENOVERLAY(6),
    KMLTOUR(7);

    private final int mValue;

    private CoreKMLNodeType(int value) {
        mValue = value;
    }

    /**
     * Linear search over values(). For example, fromValue(3) gives KMLPLACEMARK, while 8 throws
     * UnsupportedOperationException.
     */
    public static CoreKMLNodeType fromValue(int value) {
        CoreKMLNodeType result = null;
        for (CoreKMLNodeType enumeration : values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreKMLNodeType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }
}
