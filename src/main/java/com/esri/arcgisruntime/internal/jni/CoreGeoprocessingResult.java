/*
 * Wraps the native result of a geoprocessing run and exposes its outputs as a dictionary, along
 * with a map image layer. Both getters build new Java wrappers around the handles that native code
 * returns. The constructor creates no native object, so a wrapper gets its handle from the static
 * factory or from setHandle, and the handle is destroyed at most once through dispose or finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingResult {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A handle of 0 gives null; otherwise the wrapper takes ownership of the handle.
     */
    public static CoreGeoprocessingResult createCoreGeoprocessingResultFromHandle(long handle) {
        CoreGeoprocessingResult result = null;

        if (handle != 0) {
            result = new CoreGeoprocessingResult();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    protected long mHandle;

    protected CoreGeoprocessingResult() { }

    public long getHandle() { return mHandle; }

    private static native long nativeGetMapImageLayer(long handle);

    public CoreArcGISMapImageLayer getMapImageLayer() {
        // Each call builds a new layer wrapper from the returned handle.
        return CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(nativeGetMapImageLayer(getHandle()));
    }

    private static native long nativeGetOutputs(long handle);

    public CoreDictionary getOutputs() {
        // Each call returns a new CoreDictionary wrapper, which is disposed on its own.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetOutputs(getHandle()));
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingResult.\n" + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) { mHandle = handle; }

    public void dispose() { disposeInner(); }

    protected static native void nativeDestroy(long handle);

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

}
