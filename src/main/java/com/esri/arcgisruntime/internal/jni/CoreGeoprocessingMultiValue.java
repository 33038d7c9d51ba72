/*
 * Wraps a native geoprocessing value that holds several values of one parameter type in a
 * CoreVector. Handle ownership and disposal come from CoreGeoprocessingParameter, whose static
 * initializer runs before this subclass is first used.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoprocessingMultiValue extends CoreGeoprocessingParameter {

    /**
     * Adopts an existing native handle without creating a new native object. The private
     * constructor leaves mHandle at 0, so a handle of 0 returns null, and any other handle yields
     * a wrapper that destroys it on dispose or finalization.
     */
    public static CoreGeoprocessingMultiValue createCoreGeoprocessingMultiValueFromHandle(long handle) {
        CoreGeoprocessingMultiValue result = null;

        if (handle != 0) {
            result = new CoreGeoprocessingMultiValue();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }    
    
    private static native long nativeCreateWithType(int parameter_type);

    private CoreGeoprocessingMultiValue() { }
    public CoreGeoprocessingMultiValue(CoreGeoprocessingParameterType parameter_type) {
        setHandle(nativeCreateWithType(parameter_type.getValue()));
    }

    private static native long nativeCreateWithValues(int parameter_type, long values_handle);

    public CoreGeoprocessingMultiValue(CoreGeoprocessingParameterType parameter_type, CoreVector values) {
        // A null vector is sent to native code as handle 0.
        setHandle(nativeCreateWithValues(parameter_type.getValue(), values != null ? values.getHandle() : 0));
    }

    private static native int nativeGetValueParameterType(long handle);

    public CoreGeoprocessingParameterType getValueParameterType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetValueParameterType(getHandle()));
    }

    private static native long nativeGetValues(long handle);

    public CoreVector getValues() {
        return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
    }

    private static native void nativeSetValues(long handle, long values_handle);

    public void setValues(CoreVector values) {
        nativeSetValues(getHandle(), values != null ? values.getHandle() : 0);
    }

}
