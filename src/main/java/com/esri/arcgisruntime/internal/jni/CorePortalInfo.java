/*
 * Wraps a native portal-info object reached through a long handle, built either from a JSON string
 * or by adopting an existing handle. Its license info is read through the handle, and the native
 * object is destroyed once, by dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortalInfo {
    /**
     * Returns null for a zero handle; otherwise the new wrapper takes ownership of the handle and
     * destroys it when disposed.
     */
    public static CorePortalInfo createCorePortalInfoFromHandle(long handle) {

        CorePortalInfo result = null;

        if(handle != 0) {

            result = new CorePortalInfo();

            if (result.mHandle != 0)
            {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    protected CorePortalInfo() {

    }

    /**
     * Native code parses the JSON and returns the handle of the created portal info.
     */
    public CorePortalInfo(String portal_info_JSON) {
        setHandle(nativeCreateWithJSON(portal_info_JSON));
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreLicenseInfo getLicenseInfo() {
        return CoreLicenseInfo.createCoreLicenseInfoFromHandle(nativeGetLicenseInfo(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePortalInfo.\n" + e.getMessage());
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

    /**
     * The compare-and-set makes dispose and finalize run the destroy only once; the handle is then
     * set to 0.
     */
    private void disposeInner() {
        if(mDisposed.compareAndSet(false, true)) {
            if(getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private static native long nativeCreateWithJSON(String portalInfoJson);
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetLicenseInfo(long handle);
    static {ArcGISRuntimeEnvironment.initialize();
        }}
