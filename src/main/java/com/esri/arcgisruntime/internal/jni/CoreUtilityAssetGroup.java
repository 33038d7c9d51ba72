/*
 * Wraps a native asset-group handle held as a long and reads its code, name, asset types and named
 * asset types through static native methods. Instances come from
 * createCoreUtilityAssetGroupFromHandle, and every getter passes getHandle() to its native
 * counterpart. dispose or the finalizer releases the handle at most once through nativeDestroy and
 * then sets it to 0. The static initializer calls ArcGISRuntimeEnvironment.initialize() before any
 * native method of the class can run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssetGroup implements CoreInstanceId {

    protected long mHandle;
    /**
     * Becomes true on the first disposal, so a later dispose or finalize skips nativeDestroy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle yields null; otherwise the new wrapper takes the handle and destroys it when
     * disposed or finalized.
     */
    public static CoreUtilityAssetGroup createCoreUtilityAssetGroupFromHandle(long handle) {
        CoreUtilityAssetGroup result = null;
        if(handle != 0) {
            result = new CoreUtilityAssetGroup();

            if(result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    protected CoreUtilityAssetGroup() {
    }



    public long getHandle() {
        return mHandle;
    }


public CoreArray getAssetTypes(){
    return CoreArray.createFromHandle(nativeGetAssetTypes(getHandle()));
}

public int getCode(){
    return nativeGetCode(getHandle());
}

    /**
     * Cached after the first native lookup; volatile so a value stored by one thread is seen by
     * others, though concurrent first calls may each query native code.
     */
    private volatile Long mInstanceId;

    @Override
    public Long getInstanceId() {
        if(mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }


    /**
     * Decodes the native bytes as UTF-8, returns null for a null array, and rethrows an encoding
     * failure as ArcGISRuntimeException.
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


/**
 * The name goes straight to native code, and a zero handle in reply becomes null through the
 * CoreUtilityAssetType factory.
 */
public CoreUtilityAssetType getAssetType(String name){
    return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle(), name));
}
    /**
     * Releases the handle if dispose was never called; exceptions are printed rather than thrown,
     * and super.finalize runs in every case.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityAssetGroup.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected static native void nativeDestroy(long handle);
	private static native long nativeGetAssetType(long handle, java.lang.String name);
	private static native long nativeGetAssetTypes(long handle);
	private static native int nativeGetCode(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native byte[] nativeGetName(long handle);
	protected void setHandle(long handle) {
        mHandle = handle;
    }


    public void dispose() {
        disposeInner();
    }


    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if(getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
