/*
 * Wraps a native capabilities handle and answers four yes/no questions, each by passing the stored
 * handle to a static native method. Instances come from the factory, which adopts the handle it is
 * given. dispose or finalization releases that handle once through disposeInner, after which the
 * stored handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNetworkCapabilities {

    static {
        // Runs once when the class loads, so the runtime is initialized before any native method
        // of this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Guards release so the native handle is destroyed at most once, even if dispose and the
     * finalizer both run.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

    /**
     * Returns null for handle 0. Otherwise the new wrapper takes the handle and destroys it when
     * disposed or finalized.
     */
    public static CoreUtilityNetworkCapabilities createCoreUtilityNetworkCapabilitiesFromHandle(long handle) {
        CoreUtilityNetworkCapabilities object = null;
        if (handle != 0) {				
            object = new CoreUtilityNetworkCapabilities();
            if (object.mHandle != 0) {
                nativeDestroy(object.mHandle);
            }				
            object.setHandle(handle);
        }
        return object;
    }

    protected CoreUtilityNetworkCapabilities() {
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getSupportsNetworkState() {

        boolean retVal = nativeGetSupportsNetworkState(getHandle());
        return retVal;
    }
    private static native boolean nativeGetSupportsNetworkState(long handle);

    public boolean getSupportsQueryAssociations() {

        boolean retVal = nativeGetSupportsQueryAssociations(getHandle());
        return retVal;
    }
    private static native boolean nativeGetSupportsQueryAssociations(long handle);

    public boolean getSupportsTrace() {

        boolean retVal = nativeGetSupportsTrace(getHandle());
        return retVal;
    }
    private static native boolean nativeGetSupportsTrace(long handle);

    public boolean getSupportsValidateNetworkTopology() {

        boolean retVal = nativeGetSupportsValidateNetworkTopology(getHandle());
        return retVal;
    }
    private static native boolean nativeGetSupportsValidateNetworkTopology(long handle);

    protected static native void nativeDestroy(long uniqueId);

    /**
     * Exceptions from releasing the handle are printed rather than rethrown, and super.finalize
     * still runs in the finally block.
     */
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreUtilityNetworkCapabilities" + ".\n" +
                    e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through, so later calls do nothing. Zeroing the
        // handle afterwards means getters called after dispose pass 0 to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
