/*
 * Wraps a native WMS service-info object and exposes its text properties and its keyword,
 * image-format and layer-info collections. Getters pass the handle to static native methods,
 * decode string bytes as UTF-8, and wrap returned handles through their factories. The wrapper
 * owns the handle given to createCoreWMSServiceInfoFromHandle and destroys it once, through
 * dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSServiceInfo {
    /**
     * Owned native handle; 0 after disposal.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Ensures the runtime environment is initialized before this class's native methods are
        // first called.
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /**
     * Returns null for handle 0, which getServiceInfo passes straight back to its caller;
     * otherwise it returns a new wrapper that takes ownership of the handle.
     */
    public static CoreWMSServiceInfo createCoreWMSServiceInfoFromHandle(long handle) {

        CoreWMSServiceInfo result = null;

        if (handle != 0) {
            result = new CoreWMSServiceInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }
    
    protected CoreWMSServiceInfo() {
    }
    
    public long getHandle() {
        return mHandle;
    }
    
    /**
     * Null bytes from native code give a null string. The UTF-8 decode cannot fail on a standard
     * platform, so the catch only satisfies the checked exception.
     */
    public String getDescription() {
        String retVal = null;
        byte[] byteArray = nativeGetDescription(getHandle());
        if (byteArray != null)
        {
          try {
            retVal = new String(byteArray, "UTF-8");
          }
          catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
          }
        }
        return retVal;
    }
    
    public com.esri.arcgisruntime.internal.jni.CoreArray getImageFormats() {
        return com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(nativeGetImageFormats(getHandle()));
    }
    
    public com.esri.arcgisruntime.internal.jni.CoreArray getKeywords() {
        return com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
    }
    
    public CoreVector getLayerInfos() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLayerInfos(getHandle()));
    }
    
    public String getName() {
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
        if (byteArray != null)
        {
          try {
            retVal = new String(byteArray, "UTF-8");
          }
          catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
          }
        }
        return retVal;
    }    
    
    public String getTitle() {
        String retVal = null;
        byte[] byteArray = nativeGetTitle(getHandle());
        if (byteArray != null)
        {
          try {
            retVal = new String(byteArray, "UTF-8");
          }
          catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
          }
        }
        return retVal;
    }

    @Override
    protected void finalize() throws java.lang.Throwable{
        try {
            disposeInner();
        }
        catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreWMSServiceInfo.\n" + ex.getMessage());
            ex.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long value) {
        mHandle = value;
    }
    
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first dispose or finalize call destroys the native object; the handle is then
        // set to 0 so later getHandle calls return 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    /**
     * String getters return UTF-8 bytes, and collection getters return native handles that the
     * methods above wrap.
     */
    protected native static void nativeDestroy(long handle);
    private native static byte[] nativeGetDescription(long handle);
    private native static long nativeGetImageFormats(long handle);
    private native static long nativeGetKeywords(long handle);
    private native static long nativeGetLayerInfos(long handle);
    private native static byte[] nativeGetName(long handle);
    private native static byte[] nativeGetTitle(long handle);
    
}
