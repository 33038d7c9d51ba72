/*
 * Wraps a native terminal configuration path behind a long handle and reads its description, name
 * and terminal paths. Both string getters decode UTF-8 bytes returned by native code and give null
 * when no bytes come back, while the terminal paths arrive as a CoreArray built from a returned
 * handle. The handle is adopted by the static factory and destroyed by whichever of dispose or
 * finalize runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTerminalConfigurationPath  {
    /**
     * Handle 0 gives null; any other handle becomes owned by the new instance.
     */
    public static CoreUtilityTerminalConfigurationPath createCoreUtilityTerminalConfigurationPathFromHandle(long handle) {
        CoreUtilityTerminalConfigurationPath result = null;
        if (handle != 0) {
            result = new CoreUtilityTerminalConfigurationPath();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityTerminalConfigurationPath() {
    }

    protected long mHandle;

    public long getHandle() {
        return mHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Gets Description.
     */
    public String getDescription() {
        String retVal = null;
        byte[] byteArray = nativeGetDescription(getHandle());
        // When native code returns no bytes the description stays null; decoding happens only for
        // a non-null array.
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Wraps the checked UnsupportedEncodingException in an ArcGISRuntimeException
                // carrying the user-defined-failure code, so getDescription declares no checked
                // exception.
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetDescription(long handle);

    /**
     * Gets Name.
     */
    public String getName() {
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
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
     * Gets TerminalPaths.
     */
    public CoreArray getTerminalPaths() {
        return CoreArray.createFromHandle(nativeGetTerminalPaths(getHandle()));
    }

    private static native long nativeGetTerminalPaths(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Catches any Exception from disposal so finalize does not throw it, and the finally
            // block still reaches super.finalize.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTerminalConfigurationPath.\n" + e.getMessage());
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
        // A second dispose, or the later finalizer, does nothing, because disposeInner acts only
        // on its first call.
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
        // Runs during class initialization, before any method of this class executes.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);
}
