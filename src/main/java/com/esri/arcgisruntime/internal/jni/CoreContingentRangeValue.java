package com.esri.arcgisruntime.internal.jni;

/**
 * A contingent value that specifies a non-structural, non-null range of values.
 */
public class CoreContingentRangeValue extends CoreContingentValue {

    /**
     * Handle 0 gives null. Otherwise the wrapper owns the handle and destroys it once, on dispose
     * or finalization.
     */
    public static CoreContingentRangeValue createCoreContingentRangeValueFromHandle(long n_handle) {
        CoreContingentRangeValue wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreContingentRangeValue();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    private CoreContingentRangeValue() { }

    /**
     * Maximum value of the contingent range.
     *
     * @return the maximum value
     */
    public CoreElement getMaxValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
    }

    /**
     * Minimum value of the contingent range.
     *
     * @return the minimum value
     */
    public CoreElement getMinValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
    }

    private static native long nativeGetMaxValue(long n_handle);

    private static native long nativeGetMinValue(long n_handle);

}
