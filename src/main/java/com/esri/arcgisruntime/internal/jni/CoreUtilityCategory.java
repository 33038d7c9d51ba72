/*
 * Wraps a native utility-category handle and reads its name. Objects come from
 * createCoreUtilityCategoryFromHandle, and getName passes the stored handle to a static native
 * method. dispose or the finalizer releases the handle at most once through nativeDestroy. The
 * static initializer calls ArcGISRuntimeEnvironment.initialize() when the class is first
 * initialized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityCategory {

    protected long mHandle;
    /**
     * Set on the first disposal, so later dispose or finalize calls skip nativeDestroy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle; otherwise the new wrapper owns the handle until it is
     * disposed.
     */
    public static CoreUtilityCategory createCoreUtilityCategoryFromHandle(long handle) {
        CoreUtilityCategory result = null;
        if(handle != 0) {
            result = new CoreUtilityCategory();

            if(result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityCategory() {
    }



    public long getHandle() {
        return mHandle;
    }




    /**
     * Decodes the native bytes as UTF-8; a null array yields null, and an encoding failure is
     * rethrown as ArcGISRuntimeException.
     */
    public String getName(){
         String retVal = null;
         byte [] byteArray = nativeGetName(getHandle());
         if (byteArray != null) {
             try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException x) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, x);
            }
         }
          return retVal;
    }


    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityCategory.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected static native void nativeDestroy(long handle);
	private static native byte[] nativeGetName(long handle);
	protected void setHandle(long handle) {
        mHandle = handle;
    }


    public void dispose() {
        disposeInner();
    }


    /**
     * After this runs the handle is 0, so any later getter passes 0 to native code.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if(getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
