package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreReverseGeocodeParameters {
    static {
        // Runs before any native method of this class can be called, so the runtime environment is
        // set up before the first native call.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create a CoreReverseGeocodeParameters instance from a handle.
     */
    public static CoreReverseGeocodeParameters createCoreReverseGeocodeParametersFromHandle(long handle) {
        CoreReverseGeocodeParameters result = null;
        // A zero handle means no native object, so null is returned instead of a wrapper around
        // nothing.
        if(handle != 0) {
            result = new CoreReverseGeocodeParameters();
            // The default constructor has already allocated a native object. It is destroyed here
            // before the given handle is adopted, or it would leak. The wrapper now owns the
            // handle and destroys it on dispose or finalization.
            if(result.mHandle != 0)
                result.nativeDestroy(result.mHandle);
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Default constructor for reverse geocode parameters, which determine how results are returned for
     * reverse geocoding operations.
     */
    public CoreReverseGeocodeParameters() {
        // Every instance built this way owns a freshly created native object until dispose or
        // finalization frees it.
        setHandle(nativeCreate());
    }

    /**
     * The native handle for the reverse geocode parameters object.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * The set of addresses to be returned by the reverse geocode task.
     */
    public CoreVector getFeatureTypes() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFeatureTypes(getHandle()));
    }

    /**
     * Setter for the set of addresses to be returned by the reverse geocode task.
     */
    public void setFeatureTypes(CoreVector feature_types) {
        // A null vector is passed to native code as handle 0.
        nativeSetFeatureTypes(getHandle(), feature_types != null ? feature_types.getHandle() : 0);
    }

    /**
     * Indicates if the results should be stored permanently.
     */
    public boolean getForStorage() {
        return nativeGetForStorage(getHandle());
    }

    /**
     * Setter for indicating if the results should be stored permanently.
     */
    public void setForStorage(boolean for_storage) {
        nativeSetForStorage(getHandle(), for_storage);
    }

    /**
     *  The maximum distance within which results should be returned.
     */
    public double getMaxDistance() {
        return nativeGetMaxDistance(getHandle());
    }

    /**
     * Setter for the maximum distance within which results should be returned.
     */
    public void setMaxDistance(double max_distance) {
        nativeSetMaxDistance(getHandle(), max_distance);
    }

    /**
     * The maximum results to be returned.
     */
    public int getMaxResults() {
        return nativeGetMaxResults(getHandle());
    }

    /**
     * Setter for the maximum results to be returned.
     */
    public void setMaxResults(int max_results) {
        nativeSetMaxResults(getHandle(), max_results);
    }

    /**
     * The requested output language code
     */
    public String getOutputLanguageCode() {
        String retVal = null;
        byte[] byteArray = nativeGetOutputLanguageCode(getHandle());
        // Native code hands back UTF-8 bytes; a null array yields a null code rather than an empty
        // string.
        if(byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this wrapper around the checked
                // exception is not expected to be reached.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        e);
            }
        }
        return retVal;
    }

    /**
     * Set the requested output language code
     */
    public void setOutputLanguageCode(String output_language_code) {
        // The setter passes the String itself to native code, while the getter receives raw bytes.
        nativeSetOutputLanguageCode(getHandle(), output_language_code);
    }

    /**
     * The spatial reference of the output geometries.
     */
    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference
                .createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    /**
     * Set the spatial reference of the output geometries.
     */
    public void setOutputSpatialReference(CoreSpatialReference output_spatial_reference) {
        // A null spatial reference is passed to native code as handle 0.
        nativeSetOutputSpatialReference(getHandle(), output_spatial_reference != null ? output_spatial_reference
                .getHandle() : 0);
    }

    /**
     * The returned address attribute names.
     */
    public CoreVector getResultAttributeNames() {
        return CoreVector.createCoreVectorFromHandle(nativeGetResultAttributeNames(getHandle()));
    }

    /**
     * Sets the returned address attribute names.
     */
    public void setResultAttributeNames(CoreVector result_attribute_names) {
        // A null vector is passed to native code as handle 0.
        nativeSetResultAttributeNames(getHandle(), result_attribute_names != null ? result_attribute_names.getHandle()
                : 0);
    }

    @Override
    protected void finalize() throws Throwable {
        // Errors are printed and swallowed so that super.finalize always runs in the finally
        // block.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println(
                "Error - exception thrown in finalizer of CoreReverseGeocodeParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected static native void nativeDestroy(long jhandle);

    protected void setHandle(long jhandle) {
        mHandle = jhandle;
    }

    /**
     * Zero means no native object, either never set or already disposed.
     */
    protected long mHandle;

    /** 
      * Permanently destroy native instance.
      */
    public void dispose() {
        disposeInner();
    }

    /** 
      * Permanently destroy native instance.
      */
    private void disposeInner() {
        // compareAndSet ensures the native object is destroyed at most once, even when dispose is
        // called twice or races with the finalizer.
        if(mDisposed.compareAndSet(false, true)) {
            long handle = getHandle();
            if(handle != 0) {
                nativeDestroy(handle);
            }
            // After disposal the handle reads 0, so later getter calls pass 0 to native code.
            setHandle(0);
        }
    }

    /** 
      * Atomic flag used to track disposed state of instance.
      */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private static native long nativeCreate();

    private static native long nativeGetFeatureTypes(long jhandle);

    private static native void nativeSetFeatureTypes(long jhandle, long jfeature_types);

    private static native boolean nativeGetForStorage(long jhandle);

    private static native void nativeSetForStorage(long jhandle, boolean jfor_storage);

    private static native double nativeGetMaxDistance(long jhandle);

    private static native void nativeSetMaxDistance(long jhandle, double jmax_distance);

    private static native int nativeGetMaxResults(long jhandle);

    private static native void nativeSetMaxResults(long jhandle, int jmax_results);

    private static native byte[] nativeGetOutputLanguageCode(long jhandle);

    private static native void nativeSetOutputLanguageCode(long jhandle, String joutput_language_code);

    private static native long nativeGetOutputSpatialReference(long jhandle);

    private static native void nativeSetOutputSpatialReference(long jhandle, long joutput_spatial_reference);

    private static native long nativeGetResultAttributeNames(long jhandle);

    private static native void nativeSetResultAttributeNames(long jhandle, long jresult_attribute_names);

}
