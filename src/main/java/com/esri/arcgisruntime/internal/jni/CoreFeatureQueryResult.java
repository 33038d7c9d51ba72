/*
 * Owns a native query-result handle and exposes its fields, geometry type, spatial reference,
 * transfer-limit flag and an iterator, each by passing the handle to a static native method. A
 * handle is adopted through the static factory and released at most once, by dispose or by the
 * finalizer, both through disposeInner's AtomicBoolean guard. After release getHandle returns 0,
 * and every later read passes 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureQueryResult implements CoreFeatureSet {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs when the class initializes, so the runtime environment is set up before the factory
        // or any native method of this class is used.
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreFeatureQueryResult createCoreFeatureQueryResultFromHandle(long handle) {
        CoreFeatureQueryResult result = null;
        if (handle != 0) {
            result = new CoreFeatureQueryResult();
            // A new instance from the protected constructor starts with mHandle 0, so in practice
            // the given handle is simply adopted.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreFeatureQueryResult() {
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public CoreArray getFields() {
        return CoreArray.createFromHandle(nativeGetFields(getHandle()));
    }

    @Override
    public CoreGeometryType getGeometryType() {
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    public boolean getIsTransferLimitExceeded() {
        return nativeGetIsTransferLimitExceeded(getHandle());
    }

    @Override
    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    @Override
    public CoreIterator iterator() {
        // The iterator is a separate native object, wrapped through CoreIterator's factory; this
        // result keeps its own handle.
        return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() throws Throwable {
        try {
            // Releases the native handle; exceptions are printed rather than rethrown, so
            // super.finalize still runs.
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreFeatureQueryResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // if was not disposed
        if (mDisposed.compareAndSet(false, true)) {
            // Zero is checked so nativeDestroy is never called with no handle, and the handle is
            // then set to 0, so later getters pass 0 instead of a released handle.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);
    private static native long nativeGetFields(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native boolean nativeGetIsTransferLimitExceeded(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIterator(long handle);

}
