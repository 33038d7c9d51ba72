/*
 * Describes a range domain to be created, holding a name, a field type and minimum and maximum
 * values in a native object. The public constructor builds it from those inputs, and the setters
 * replace the bounds afterward. Bounds travel as CoreElement handles in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRangeDomainDescription extends CoreDomainDescription {

    /**
     * Returns null for a zero handle; otherwise it adopts the handle after destroying any handle
     * the superclass constructor set.
     */
    public static CoreRangeDomainDescription createCoreRangeDomainDescriptionFromHandle(long handle) {
        CoreRangeDomainDescription result = null;
        if (handle != 0) {
            result = new CoreRangeDomainDescription();
            if (result.mHandle != 0) {
                CoreRangeDomainDescription.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreRangeDomainDescription() {
    }

    public CoreRangeDomainDescription(String name, CoreFieldType field_type, CoreElement min_value,
                                      CoreElement max_value) {
        // field_type is dereferenced with no null check, so null throws NullPointerException. Null
        // bounds are sent as 0, and the name String is passed unchanged.
        setHandle(CoreRangeDomainDescription.nativeCreateWithNameTypeAndRange(name, field_type.getValue(),
                                                                              min_value != null ? min_value
            .getHandle(): 0, max_value != null ? max_value.getHandle(): 0));
    }

    public CoreElement getMaxValue() {
        return CoreElement.createCoreElementFromHandle(CoreRangeDomainDescription.nativeGetMaxValue(this.getHandle()));
    }

    public void setMaxValue(CoreElement max_value) {
        // Nothing in Java compares the new maximum with the current minimum; a null value is sent
        // as 0.
        CoreRangeDomainDescription.nativeSetMaxValue(this.getHandle(), max_value != null ? max_value.getHandle(): 0);
    }

    public CoreElement getMinValue() {
        return CoreElement.createCoreElementFromHandle(CoreRangeDomainDescription.nativeGetMinValue(this.getHandle()));
    }

    public void setMinValue(CoreElement min_value) {
        CoreRangeDomainDescription.nativeSetMinValue(this.getHandle(), min_value != null ? min_value.getHandle(): 0);
    }

    private static native long nativeCreateWithNameTypeAndRange(String name, int field_type, long min_value,
                                                                long max_value);

    private static native long nativeGetMaxValue(long handle);

    private static native long nativeGetMinValue(long handle);

    private static native void nativeSetMaxValue(long handle, long max_value);

    private static native void nativeSetMinValue(long handle, long min_value);

}
