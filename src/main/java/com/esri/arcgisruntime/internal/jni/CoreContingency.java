package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a contingent scenario.
 *
 * Contingent scenarios may be disabled due to modeling or cartographic reasons.
 * Contingencies can be programmatically enabled by developers. Contingencies
 * are associated with a reason, to provide an explanation for its application.
 */
public class CoreContingency {

    /**
     * Adopts an existing native handle. Handle 0 yields null rather than an empty wrapper.
     */
    public static CoreContingency createCoreContingencyFromHandle(long n_handle) {
        CoreContingency wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreContingency();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    protected CoreContingency() { }

    static {
        // Runs when the class is loaded, so the runtime is initialized before any native method of
        // this class is invoked.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    public long getHandle() { return mHandle; }

    /**
     * Guards disposal so the native object is destroyed at most once. This holds even if dispose()
     * and the finalizer both run, or dispose() is called from several threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * The unique ID for this contingency object in a particular dataset.
     *
     * @return the contingency ID
     */
    public int getContingencyId() {
        return nativeGetContingencyId(getHandle());
    }

    /**
     * Indicates if the contingency is retired or not.
     *
     * @return true if the contingency is retired
     */
    public boolean getIsRetired() {
        return nativeGetIsRetired(getHandle());
    }

    /**
     * The feature subtype of contingency objects.
     *
     * @return the feature subtype
     */
    public CoreFeatureSubtype getSubtype() {
        return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetSubtype(getHandle()));
    }

    /**
     * The values for the fields used by the feature subtype of contingency
     * objects.
     *
     * @return a dictionary of the values
     */
    public CoreDictionary getValues() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValues(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Fallback for wrappers that were never disposed explicitly. Exceptions are printed
            // rather than rethrown, and super.finalize() always runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreContingency.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long n_handle) {
        mHandle = n_handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After disposal the handle reads 0, and later getters pass 0 to native code.
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long n_handle);

    private static native int nativeGetContingencyId(long n_handle);

    private static native boolean nativeGetIsRetired(long n_handle);

    private static native long nativeGetSubtype(long n_handle);

    private static native long nativeGetValues(long n_handle);

}
