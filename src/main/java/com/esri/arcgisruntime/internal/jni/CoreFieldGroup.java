/*
 * Wraps a native field group through a handle and reads its name, its editing-restrictive flag,
 * and its fields and contingencies as CoreArray wrappers. It has no public constructor, so
 * instances come only from createCoreFieldGroupFromHandle. Release follows a once-only pattern:
 * dispose or the finalizer destroys the native object and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A wrapper around an Field Group JNI bridge.
 */
public class CoreFieldGroup {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle gives null; a nonzero one is adopted and owned by the returned wrapper.
     */
    public static CoreFieldGroup createCoreFieldGroupFromHandle(long handle) {
        CoreFieldGroup result = null;
        if (handle != 0) {
            result = new CoreFieldGroup();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreFieldGroup() {
    }

    //private variables
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // protected variables
    protected long mHandle;

    public long getHandle() {
        return this.mHandle;
    }

    //---------------------------------------------------------------------------
    // Field Group properties.
    //---------------------------------------------------------------------------

    public CoreArray getContingencies() {

        // Each call fetches the contingencies from the native side again; nothing is cached in
        // this object.
        return CoreArray.createFromHandle(nativeGetContingencies(this.getHandle()));
    }

    public CoreArray getFields() {

        return CoreArray.createFromHandle(nativeGetFields(this.getHandle()));
    }

    public boolean getIsEditingRestrictive() {

        return nativeGetIsEditingRestrictive(this.getHandle());
    }

    public String getName() {

        byte[] byteArray = null;
        String retVal = null;
        // Null from the native side gives a null name; otherwise the bytes are decoded as UTF-8.
        byteArray = nativeGetName(this.getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Runs the same once-only release as dispose, printing any exception instead of
            // letting it escape the finalizer.
            this.disposeInner();
        } catch (Exception e) {
            System.err
                    .println("Error - exception thrown in finalizer of CoreFieldGroup.\n"
                            + e.getMessage());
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
        // Only the first caller passes this check, so the native group is destroyed at most once
        // and the handle is then 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0);
        }
    }

    //native methods
    protected static native void nativeDestroy(long handle);

    private static native long nativeGetContingencies( long handle);

    private static native long nativeGetFields( long handle);

    private static native boolean nativeGetIsEditingRestrictive( long handle);

    private static native byte[] nativeGetName( long handle);

}
