/*
 * Read-only wrapper around a native extension license handle that exposes its expiry, permanence,
 * status and name, each fetched through a static native method taking the handle. Outside the
 * package and subclasses, instances come only from the static factory, because the sole
 * constructor is protected and takes no arguments. dispose or finalize destroys the handle at most
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExtensionLicense {
    
    /**
     * Adopts an existing native handle; a zero handle yields null. The nativeDestroy branch does
     * not run here because the protected constructor leaves mHandle at 0.
     */
    public static CoreExtensionLicense createCoreExtensionLicenseFromHandle(long cppobjAsLong) {
        CoreExtensionLicense retVal = null;

        if (cppobjAsLong != 0) {
            retVal = new CoreExtensionLicense();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            
            retVal.setHandle(cppobjAsLong);
        }

        return retVal;
    }

    protected CoreExtensionLicense() {

    }

    /**
     * A fallback for when dispose was never called. Exceptions are printed rather than thrown, so
     * super.finalize still runs.
     */
    @Override
    protected void finalize() throws  Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreExtensionLicense.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected long mHandle;
    public long getHandle() {
        return mHandle;
    }
   

    /**
     * Set once through compareAndSet, so dispose and finalize together destroy the handle no more
     * than once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreDateTime getExpiry() {
        CoreDateTime retVal = null;

        retVal = CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpiry(getHandle()));
        return retVal;
    }

    
    private static native long nativeGetExpiry(long handle);
    public boolean getIsPermanent() {
        final boolean retVal =     nativeGetIsPermanent(getHandle());
        return retVal;
    }

    
    private static native boolean nativeGetIsPermanent(long handle);
    /**
     * Native code returns an int, which CoreLicenseStatus.fromValue maps to the enum.
     */
    public CoreLicenseStatus getLicenseStatus() {
        CoreLicenseStatus retVal = null;

        final int retValAsInt =     nativeGetLicenseStatus(getHandle());
        retVal = CoreLicenseStatus.fromValue(retValAsInt);
        return retVal;
    }

    
    private static native int nativeGetLicenseStatus(long handle);
    /**
     * The name arrives as UTF-8 bytes, and a null array gives a null name.
     */
    public String getName() {
        String retVal = null;

        byte[] __cvntemp = nativeGetName(getHandle());
        if (__cvntemp != null) {
            try {
                retVal = new String(__cvntemp, "UTF-8");
            }
            catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    
    private static native byte[] nativeGetName(long handle);
    
    protected static native void nativeDestroy(long handle);
    protected void setHandle(long cppobjAsLong) {
        mHandle = cppobjAsLong;
    }

    public void dispose() {
        disposeInner();
    }
       
    /**
     * The handle is set to 0 after destruction, so getHandle reports 0 from then on.
     */
    private void disposeInner() {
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
}
