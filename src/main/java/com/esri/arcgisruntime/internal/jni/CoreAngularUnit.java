package com.esri.arcgisruntime.internal.jni;

/**
 * Angular unit wrapper; the conversions themselves are done by the native unit.
 */
public class CoreAngularUnit extends CoreUnit {

    // ==================================================== NATIVE METHOD DECLARATIONS
    private static native double nativeConvertFrom(long handle, long fromUnit, double value);
    private static native double nativeConvertTo(long handle, long toUnit, double value);
    private static native long nativeCreate(int unitId);
    private static native double nativeFromRadians(long handle, double value);
    private static native int nativeGetAngularUnitId(long handle);
    private static native double nativeToRadians(long handle, double value);

    // ==================================================== CONSTRUCTOR

    /**
     * Adopt Core {@code CoreAngularUnit} object from the given {@code handle} using
     * the <em>copy constructor</em> memory management model. If {@code handle} is NULL, return NULL.
     *
     * <p> <b> NOTE: This method is needed for framework use only. Applications should not call this
     * method.  </b>
     *
     * @param handle Native handle to {@code CoreAngularUnit} native object
     * @return New {@code CoreAngularUnit} object with internal handle set, or NULL if
     *         {@code handle == NULL}.
     */

    public static CoreAngularUnit createCoreAngularUnitFromHandle(long handle) {

        CoreAngularUnit obj = null;

        if(handle != 0) {
            obj = new CoreAngularUnit();

            // if handle already set, delete it before adopting a new one via copy construction
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }

            obj.setHandle(handle);
        }

        return obj;
    }

    // Default private constructor
private    CoreAngularUnit() {}

    /**
     * Initializes an instance of an Angular {@code CoreUnit} from an associated {@code AngularUnitId}.
     *
     * @param unitId the angular unit id
     */
    public CoreAngularUnit(CoreAngularUnitId unitId) {
        // A null unitId throws NullPointerException at getValue(), before any native object is
        // created.
        setHandle(nativeCreate(unitId.getValue()));
    }

    /**
     * The conversion factor of a {@code CoreAngularUnit} as defined by the {@code AngularUnitId}.
     *
     * @return unitId {@code AngularUnitId} that defines an {@code CoreAngularUnit}'s conversion factor to radians
     */
    public CoreAngularUnitId getAngularUnitId() {
        // A native id not listed in CoreAngularUnitId throws UnsupportedOperationException.
        return CoreAngularUnitId.fromValue(nativeGetAngularUnitId(getHandle()));
    }

    /**
     * Convert an {@code angle} value from {@code fromUnit} to this
     * {@code CoreAngularUnit}
     *
     * @return the angle expressed in this unit
     * @param angle    double representing the angle value to convert
     * @param fromUnit {@code CoreAngularUnit} system to convert from
     */
    public double convertFrom(CoreAngularUnit fromUnit, double angle) {
        // A null fromUnit is sent as handle 0.
        return nativeConvertFrom(getHandle(),
                (fromUnit != null) ? fromUnit.getHandle() : 0,
                angle
        );
    }

    /**
     * Convert an {@code angle} value from this {@code CoreAngularUnit} to another
     * {@code CoreAngularUnit}
     *
     * @return the angle expressed in {@code toUnit}
     * @param toUnit {@code CoreAngularUnit} to convert to
     * @param angle double representing the angle value to convert
     */
    public double convertTo(CoreAngularUnit toUnit, double angle) {
        // A null toUnit is sent as handle 0.
        return nativeConvertTo(getHandle(),
                (toUnit != null) ? toUnit.getHandle() : 0,
                angle
        );
    }

    /**
     * Converts an {@code angle} in radians to this {@code CoreAngularUnit}.
     *
     * @param angle double representing the angle in radians
     * @return the angle expressed in this unit
     */
    public double fromRadians(double angle) {
        return nativeFromRadians(getHandle(), angle);
    }

    /**
     * Converts an {@code angle} to Radians from a {@code CoreAngularUnit}
     *
     * @param angle double representing the angle
     * @return the angle in radians
     */
    public double toRadians(double angle) {
        return nativeToRadians(getHandle(), angle);
    }
}
