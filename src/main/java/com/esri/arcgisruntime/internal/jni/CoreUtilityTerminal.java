/*
 * Wraps a native terminal behind a long handle and reads its instance id, upstream flag, name and
 * terminal id through static native calls. The instance id is fetched from native code and cached
 * in a volatile field, and the name arrives as UTF-8 bytes that are decoded here. The factory
 * adopts the handle, and the first of dispose or finalize destroys it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminal implements CoreInstanceId {
    /**
     * Returns null for handle 0; otherwise the created terminal owns the handle.
     */
    public static CoreUtilityTerminal createCoreUtilityTerminalFromHandle(long handle) {
        CoreUtilityTerminal result = null;
        if (handle != 0) {
            result = new CoreUtilityTerminal();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityTerminal() {
    }

    protected long mHandle;

    public long getHandle() {
        return mHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Cache for getInstanceId; null until the first call, and volatile so a value written by one
     * thread is seen by others.
     */
    private volatile Long mInstanceId;

    /**
     * Gets InstanceId.
     */
    @Override
    public Long getInstanceId() {
        // Only calls that find the cache empty reach native code; later calls return the cached
        // Long.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    private static native long nativeGetInstanceId(long handle);

    /**
     * Gets IsUpstreamTerminal.
     */
    public boolean getIsUpstreamTerminal() {
        return nativeGetIsUpstreamTerminal(getHandle());
    }

    private static native boolean nativeGetIsUpstreamTerminal(long handle);

    /**
     * Gets Name.
     */
    public String getName() {
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
        // A null byte array from native code is returned as a null name instead of being decoded.
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // The checked encoding exception is rewrapped as an ArcGISRuntimeException
                // carrying the user-defined-failure error code.
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetName(long handle);

    /**
     * Gets TerminalId.
     */
    public int getTerminalId() {
        return nativeGetTerminalId(getHandle());
    }

    private static native int nativeGetTerminalId(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminal.\n" + e.getMessage());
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
            setHandle(0);
        }
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);
}
