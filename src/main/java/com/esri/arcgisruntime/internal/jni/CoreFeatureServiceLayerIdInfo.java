package com.esri.arcgisruntime.internal.jni;

/**
 * Handle storage and disposal come from CoreIdInfo. This class only adds property getters.
 */
public class CoreFeatureServiceLayerIdInfo extends CoreIdInfo {
    
    /** Creates a new CoreFeatureServiceLayerIdInfo on the heap given a 
    valid (nonzero) JNI handle.
    The caller is responsible for managing the lifetime of the object 
    returned.  If the handle supplied is zero, null is returned.    
    @param handle Native C++ object to be used as the basis of the new class.
    @returns CoreFeatureServiceLayerIdInfo
    */    
    public static CoreFeatureServiceLayerIdInfo createCoreFeatureServiceLayerIdInfoFromHandle(long handle) {
        CoreFeatureServiceLayerIdInfo result = null;
        if (handle != 0) {
            result = new CoreFeatureServiceLayerIdInfo();
            // Destroyed through CoreIdInfo because the handle belongs to the base class's native
            // object.
            if (result.mHandle != 0) {
                CoreIdInfo.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }
    
    // Default constructor is only used within this class
    private CoreFeatureServiceLayerIdInfo() {}
    
    private static native boolean nativeGetDefaultVisibility(long handle);
    /** Gets the DefaultVisibility property applied to the ::CoreFeatureServiceLayerIdInfo object.
    @returns boolean result
    */
    public boolean getDefaultVisibility() {
        return CoreFeatureServiceLayerIdInfo.nativeGetDefaultVisibility(getHandle());
    }    

    private static native int nativeGetGeometryType(long handle);
    /** Gets the GeometryType property applied to the ::CoreFeatureServiceLayerIdInfo object.
    @returns CoreGeometryType 	result
    */
    public CoreGeometryType getGeometryType() {
        // The native integer must match a CoreGeometryType value, because the conversion is done
        // by that enum.
        return CoreGeometryType.fromValue(CoreFeatureServiceLayerIdInfo.nativeGetGeometryType(getHandle()));
    }    

    private static native double nativeGetMaxScale(long handle);
    /** Gets the MaxScale property applied to the ::CoreFeatureServiceLayerIdInfo object.
    @returns double result
    */
    public double getMaxScale() {
        // The scale is returned exactly as the native layer reports it, without conversion.
        return CoreFeatureServiceLayerIdInfo.nativeGetMaxScale(getHandle());
    }    

    private static native double nativeGetMinScale(long handle);
    /** Gets the MinScale property applied to the ::CoreFeatureServiceLayerIdInfo object.
    @returns double result
    */
    public double getMinScale() {
        return CoreFeatureServiceLayerIdInfo.nativeGetMinScale(getHandle());
    }    

    private static native int nativeGetServiceType(long handle);
    /** Gets the ServiceType property applied to the ::CoreFeatureServiceLayerIdInfo object.
    @returns CoreArcGISFeatureLayerInfoServiceType 	result
    */
    public CoreArcGISFeatureLayerInfoServiceType getServiceType() {
        // As with the geometry type, the integer must match a
        // CoreArcGISFeatureLayerInfoServiceType value.
        return CoreArcGISFeatureLayerInfoServiceType.fromValue(CoreFeatureServiceLayerIdInfo.nativeGetServiceType(getHandle()));
    }    
}
