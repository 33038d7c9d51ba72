/*
 * Wraps a native feature-reduction object by handle, exposing an enabled flag and the native
 * object type. createFromHandle picks the Java subclass from the native type, while
 * createCoreFeatureReductionFromHandle wraps the handle as the base class without checking it.
 * Disposal works as in the other wrappers: dispose and finalize share disposeInner, which destroys
 * the handle at most once and then sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureReduction {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreFeatureReduction createFromHandle(long handle) {
        CoreFeatureReduction result = null;
        if (handle != 0) {
            // The type is read from the raw handle before any wrapper exists; code 1 becomes
            // CLUSTERINGFEATUREREDUCTION, and any other code makes fromValue throw
            // UnsupportedOperationException.
            CoreFeatureReductionType type = CoreFeatureReductionType.fromValue(nativeGetObjectType(handle));
            switch (type) {
                case CLUSTERINGFEATUREREDUCTION:
                    // The clustering subclass takes the handle, so the caller gets that subclass
                    // typed as CoreFeatureReduction.
                    result = CoreClusteringFeatureReduction.createCoreClusteringFeatureReductionFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return result;
    }

    /**
     * Wraps the handle as the base class whatever its native type; callers who need the subclass
     * use createFromHandle.
     */
    public static CoreFeatureReduction createCoreFeatureReductionFromHandle(long handle) {
        CoreFeatureReduction result = null;
        if (handle != 0) {
            result = new CoreFeatureReduction();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreFeatureReduction() {
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getEnabled() {
        return nativeGetEnabled(getHandle());
    }

    public void setEnabled(boolean enabled) {
        nativeSetEnabled(getHandle(), enabled);
    }

    public CoreFeatureReductionType getObjectType() {
        // Uses the same code-to-constant mapping as createFromHandle; after dispose it passes
        // handle 0.
        return CoreFeatureReductionType.fromValue(nativeGetObjectType(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Releases the native handle; exceptions are printed rather than rethrown, so
            // super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreFeatureReduction.\n" + e.getMessage());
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
        // The compare-and-set lets only the first of dispose and finalize destroy the handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);
    private static native boolean nativeGetEnabled(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native void nativeSetEnabled(long handle, boolean enabled);

}
