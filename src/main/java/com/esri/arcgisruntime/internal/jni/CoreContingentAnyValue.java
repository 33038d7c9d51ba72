package com.esri.arcgisruntime.internal.jni;

/**
 * A contingent value that does not nullify or structurally limit a field.
 */
public class CoreContingentAnyValue extends CoreContingentValue {

    /**
     * Handle 0 gives null. Otherwise the new wrapper owns the given handle and destroys it on
     * dispose or finalization.
     */
    public static CoreContingentAnyValue createCoreContingentAnyValueFromHandle(long n_handle) {
        CoreContingentAnyValue wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreContingentAnyValue();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    private CoreContingentAnyValue() { }

}
