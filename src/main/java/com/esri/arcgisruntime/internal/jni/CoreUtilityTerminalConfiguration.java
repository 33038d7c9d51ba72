/*
 * Wraps a native terminal configuration behind a long handle and reads its configuration paths,
 * default path, directionality, name, id and terminals. Getters hand the handle to static native
 * methods: returned handles become CoreArray or CoreUtilityTerminalConfigurationPath wrappers, the
 * directionality int goes through CoreUtilityTerminalDirectionality.fromValue, and the name is
 * decoded from UTF-8 bytes. The instance adopts its handle at creation and releases it on the
 * first dispose or finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminalConfiguration  {
    /**
     * For a nonzero handle the new object takes ownership; for 0 it returns null, so callers must
     * check the result.
     */
    public static CoreUtilityTerminalConfiguration createCoreUtilityTerminalConfigurationFromHandle(long handle) {
        CoreUtilityTerminalConfiguration result = null;
        if (handle != 0) {
            result = new CoreUtilityTerminalConfiguration();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityTerminalConfiguration() {
    }

    protected long mHandle;

    public long getHandle() {
        return mHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Gets ConfigurationPaths.
     */
    public CoreArray getConfigurationPaths() {
        return CoreArray.createFromHandle(nativeGetConfigurationPaths(getHandle()));
    }

    private static native long nativeGetConfigurationPaths(long handle);

    /**
     * Gets DefaultConfigurationPath.
     */
    public CoreUtilityTerminalConfigurationPath getDefaultConfigurationPath() {
        // Each call creates a separate path wrapper that owns the handle it receives; a zero
        // handle from native code gives null.
        return CoreUtilityTerminalConfigurationPath.createCoreUtilityTerminalConfigurationPathFromHandle(nativeGetDefaultConfigurationPath(getHandle()));
    }

    private static native long nativeGetDefaultConfigurationPath(long handle);

    /**
     * Gets Directionality.
     */
    public CoreUtilityTerminalDirectionality getDirectionality() {
        // Native values other than 1 or 2 make fromValue throw UnsupportedOperationException.
        return CoreUtilityTerminalDirectionality.fromValue(nativeGetDirectionality(getHandle()));
    }

    private static native int nativeGetDirectionality(long handle);

    /**
     * Gets Name.
     */
    public String getName() {
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
        // A null byte array stays a null name; otherwise the bytes are decoded as UTF-8, and an
        // encoding failure becomes an ArcGISRuntimeException.
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetName(long handle);

    /**
     * Gets TerminalConfigurationId.
     */
    public int getTerminalConfigurationId() {
        return nativeGetTerminalConfigurationId(getHandle());
    }

    private static native int nativeGetTerminalConfigurationId(long handle);

    /**
     * Gets Terminals.
     */
    public CoreArray getTerminals() {
        return CoreArray.createFromHandle(nativeGetTerminals(getHandle()));
    }

    private static native long nativeGetTerminals(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // A failure while disposing is printed and swallowed so finalization does not
            // propagate it; super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalConfiguration.\n" + e.getMessage());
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
            // Zeroing the handle after the first disposal leaves getHandle at 0 for any later
            // caller.
            setHandle(0);
        }
    }

    static {
        // Runs when this class is initialized, ahead of any static or native call made through it.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);
}
