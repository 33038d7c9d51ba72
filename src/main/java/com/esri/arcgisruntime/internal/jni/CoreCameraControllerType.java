package com.esri.arcgisruntime.internal.jni;

/**
 * The kinds of camera controller.
 */
public enum CoreCameraControllerType {
    /** constant value for invalid controller types */
    UNKNOWN(-1),
    /** constant value for globe controller types */
    GLOBECAMERACONTROLLER(1),
    /** constant value for orbit geo element controller types */
    ORBITGEOELEMENTCAMERACONTROLLER(2),
    /** constant value for orbit location controller types */
    ORBITLOCATIONCAMERACONTROLLER(3),
    /** constant value for transformation matrix controller types */
    TRANSFORMATIONMATRIXCAMERACONTROLLER(4);

    /** Gets the value of the enumeration value. */
    public int getValue() {
        return mValue;
    }
    
    /** Creates a CoreCameraControllerType from an integral value. */
    public static CoreCameraControllerType fromValue(int value) {
        // Codes are -1 and 1 to 4, with no 0. So fromValue(0) throws
        // UnsupportedOperationException, as does any other unlisted value.
        CoreCameraControllerType retVal = null;
        CoreCameraControllerType[] values = CoreCameraControllerType.values();
        for (CoreCameraControllerType item : values) {
            if (value == item.mValue) {
                retVal = item;
                break;
            }
        }
        if (retVal == null) {
            throw new UnsupportedOperationException("Value " + Integer.toString(value)
                    + " not found in CoreCameraControllerType.values()");
        }
        return retVal;
    }

    /**
     * Each code must be unique, because fromValue returns the first constant that matches.
     */
    private CoreCameraControllerType(int value) {
    mValue = value;
    }

    private final int mValue;
}
