/*
 * Wraps a native set of geoprocessing inputs and execution settings: the execution type chosen at
 * construction, a dictionary of input values, output and processing spatial references, and flags
 * for returning M and Z values. Each getter reads from native code, and for object values it
 * builds a new Java wrapper around the returned handle. Each setter passes the argument's handle,
 * or 0 for null. The handle is either adopted through the factory or created by the public
 * constructor, and it is released at most once through dispose or finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingParameters {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A handle of 0 returns null; otherwise the new wrapper takes ownership and destroys the
     * handle on dispose or finalization.
     */
    public static CoreGeoprocessingParameters createCoreGeoprocessingParametersFromHandle(long handle) {
        CoreGeoprocessingParameters result = null;

        if (handle != 0) {
            result = new CoreGeoprocessingParameters();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    private static native long nativeCreateWithExecutionType(int executionType);

    protected CoreGeoprocessingParameters() { }
    /**
     * Creates a new native object, owned by this wrapper, from the execution type's int code.
     */
    public CoreGeoprocessingParameters(CoreGeoprocessingExecutionType type) {
        setHandle(nativeCreateWithExecutionType(type.getValue()));
    }

    protected long mHandle;

    public long getHandle() { return mHandle; }

    private static native int nativeGetExecutionType(long handle);

    public CoreGeoprocessingExecutionType getExecutionType() {
        return CoreGeoprocessingExecutionType.fromValue(nativeGetExecutionType(getHandle()));
    }

    private static native long nativeGetInputs(long handle);

    /**
     * Each call builds a new CoreDictionary wrapper around the handle that native code returns,
     * and that wrapper is disposed separately.
     */
    public CoreDictionary getInputs() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetInputs(getHandle()));
    }

    private static native void nativeSetInputs(long handle, long inputs_handle);

    public void setInputs(CoreDictionary inputs) {
        // Null is sent as handle 0, and the caller keeps its own dictionary wrapper.
        nativeSetInputs(getHandle(), inputs != null ? inputs.getHandle() : 0);
    }

    private static native long nativeGetOutputSpatialReference(long handle);

    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    private static native void nativeSetOutputSpatialReference(long handle, long spatial_reference_handle);

    /**
     * The output and processing spatial references are separate fields with their own native
     * getters and setters. A null reference is sent as handle 0.
     */
    public void setOutputSpatialReference(CoreSpatialReference output_spatial_reference) {
        nativeSetOutputSpatialReference(getHandle(), output_spatial_reference != null ? output_spatial_reference.getHandle() : 0);
    }

    private static native long nativeGetProcessSpatialReference(long handle);

    public CoreSpatialReference getProcessSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetProcessSpatialReference(getHandle()));
    }

    private static native void nativeSetProcessSpatialReference(long handle, long spatial_reference_handle);

    public void setProcessSpatialReference(CoreSpatialReference process_spatial_reference) {
        nativeSetProcessSpatialReference(getHandle(), process_spatial_reference != null ? process_spatial_reference.getHandle() : 0);
    }

    private static native boolean nativeGetReturnM(long handle);

    public boolean getReturnM() {
        return nativeGetReturnM(getHandle());
    }

    private static native void nativeSetReturnM(long handle, boolean return_m);

    public void setReturnM(boolean return_m) {
        nativeSetReturnM(getHandle(), return_m);
    }

    private static native boolean nativeGetReturnZ(long handle);

    public boolean getReturnZ() {
        return nativeGetReturnZ(getHandle());
    }

    private static native void nativeSetReturnZ(long handle, boolean return_z);

    public void setReturnZ(boolean return_z) {
        nativeSetReturnZ(getHandle(), return_z);
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameters.\n" + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) { mHandle = handle; }

    public void dispose() { disposeInner(); }

    protected static native void nativeDestroy(long handle);

    /**
     * Destroys the native object on the first call only and then zeroes mHandle, so later calls,
     * including the one from the finalizer, do nothing.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

}
