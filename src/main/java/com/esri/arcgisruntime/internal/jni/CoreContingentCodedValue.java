/*
 * A typed contingent value wrapper whose one extra accessor wraps the native coded value handle;
 * creation, handle storage and disposal are inherited from CoreContingentValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A contingent value that specifies a structural, non-null value.
 */
public class CoreContingentCodedValue extends CoreContingentValue {

    public static CoreContingentCodedValue createCoreContingentCodedValueFromHandle(long n_handle) {
        CoreContingentCodedValue wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreContingentCodedValue();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    private CoreContingentCodedValue() { }

    /**
     * The coded value.
     *
     * @return the coded value
     */
    public CoreCodedValue getCodedValue() {
        // Each call builds a new CoreCodedValue wrapper around the handle that the native call
        // returns.
        return CoreCodedValue.createCoreCodedValueFromHandle(nativeGetCodedValue(getHandle()));
    }

    private static native long nativeGetCodedValue(long n_handle);

}
