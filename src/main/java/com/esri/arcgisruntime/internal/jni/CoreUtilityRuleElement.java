/*
 * Wraps a native rule element behind a long handle and reads its asset group, asset type, network
 * source and terminal. Each getter hands the handle to a static native method and passes the
 * returned handle to the matching type's FromHandle factory. The handle is adopted at creation and
 * released by the first of dispose or finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityRuleElement  {
    /**
     * A zero handle gives null; any other handle is adopted by a new instance, which becomes
     * responsible for destroying it.
     */
    public static CoreUtilityRuleElement createCoreUtilityRuleElementFromHandle(long handle) {
        CoreUtilityRuleElement result = null;
        if (handle != 0) {
            result = new CoreUtilityRuleElement();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityRuleElement() {
    }

    protected long mHandle;

    public long getHandle() {
        return mHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Gets AssetGroup.
     */
    public CoreUtilityAssetGroup getAssetGroup() {
        return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle()));
    }

    private static native long nativeGetAssetGroup(long handle);

    /**
     * Gets AssetType.
     */
    public CoreUtilityAssetType getAssetType() {
        return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle()));
    }

    private static native long nativeGetAssetType(long handle);

    /**
     * Gets NetworkSource.
     */
    public CoreUtilityNetworkSource getNetworkSource() {
        return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle()));
    }

    private static native long nativeGetNetworkSource(long handle);

    /**
     * Gets Terminal.
     */
    public CoreUtilityTerminal getTerminal() {
        // Builds a new CoreUtilityTerminal that owns the returned handle, or null if native code
        // returns 0.
        return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetTerminal(getHandle()));
    }

    private static native long nativeGetTerminal(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Errors from disposal are logged to standard error so the finalizer does not throw;
            // super.finalize runs in the finally block either way.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityRuleElement.\n" + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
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
        // If this is the first time disposing, tell native code to release the handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After disposal getHandle returns 0, so any later getter call here passes 0 to native
            // code.
            setHandle(0);
        }
    }

    static {
        // Initializes the runtime environment when this class is first initialized.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);
}
