/*
 * A typed contingent value wrapper with no members of its own, so
 * CoreContingentValue.createFromHandle can return the null variant while reusing all inherited
 * handle and disposal logic.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A contingent value that nullifies a field.
 */
public class CoreContingentNullValue extends CoreContingentValue {

    public static CoreContingentNullValue createCoreContingentNullValueFromHandle(long n_handle) {
        CoreContingentNullValue wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreContingentNullValue();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    private CoreContingentNullValue() { }

}
