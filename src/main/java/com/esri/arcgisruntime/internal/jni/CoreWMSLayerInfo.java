/*
 * Wraps a native WMS layer-info object, held by the long handle mHandle, and exposes its
 * properties through read-only getters. Each getter passes the handle to a static native method
 * and converts the result: byte arrays are decoded as UTF-8 strings, long results are wrapped by
 * the matching factory, and int or boolean values are returned unchanged. A wrapper is built
 * around an existing handle by createCoreWMSLayerInfoFromHandle. It releases that handle once,
 * through dispose or the finalizer, after which getHandle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSLayerInfo implements com.esri.arcgisruntime.internal.jni.CoreInstanceId {

    /**
     * Native handle owned by this wrapper; 0 means none was given or it has already been released.
     */
    protected long mHandle;
    /**
     * Flipped once by disposeInner, so the native object is destroyed at most once even if dispose
     * and the finalizer both run.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Lazily filled cache for getInstanceId; volatile so a value written on one thread is seen by
     * the others.
     */
    private volatile Long mInstanceId;

    static {
        // Runs when the class is initialized, so the runtime environment is set up before any
        // factory, constructor or native method here is used.
        ArcGISRuntimeEnvironment.initialize();
    }
    
    /**
     * Returns null for a 0 handle; otherwise it returns a new wrapper that takes over the handle,
     * so each call yields a separate wrapper owning that handle.
     */
    public static CoreWMSLayerInfo createCoreWMSLayerInfoFromHandle(long handle) {

        CoreWMSLayerInfo result = null;

        if (handle != 0) {
            result = new CoreWMSLayerInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }
    
    protected CoreWMSLayerInfo() {
    }
    
    public long getHandle() {
        return mHandle;
    }
    
    /**
     * Returns null when the native side gives no bytes, otherwise decodes them as UTF-8. Every
     * Java platform must support UTF-8, so the catch exists only because this String constructor
     * declares the checked exception; it would rethrow as ArcGISRuntimeException with the
     * COMMONUSERDEFINEDFAILURE code.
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
    
    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }
    
    public int getFixedImageHeight() {
        return nativeGetFixedImageHeight(getHandle());
    }
    
    public int getFixedImageWidth() {
        return nativeGetFixedImageWidth(getHandle());
    }

    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            // Only the first call reaches native code; later calls, including calls after dispose,
            // return the cached value.
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    
    public com.esri.arcgisruntime.internal.jni.CoreArray getKeywords() {
        return com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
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
   
    public boolean getOpaque() {
        return nativeGetOpaque(getHandle());
    }
   
    public boolean getQueryable() {
        return nativeGetQueryable(getHandle());
    }
    
    public com.esri.arcgisruntime.internal.jni.CoreArray getSpatialReferences() {
        return com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(nativeGetSpatialReferences(getHandle()));
    }
    
    public com.esri.arcgisruntime.internal.jni.CoreArray getStyles() {
        return com.esri.arcgisruntime.internal.jni.CoreArray.createFromHandle(nativeGetStyles(getHandle()));
    }
    
    public CoreVector getSublayerInfos() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSublayerInfos(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreWMSLayerInfo.\n" + ex.getMessage());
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
        // compareAndSet lets only the first caller through, so later calls do nothing; the handle
        // is then zeroed so getHandle reports 0 once released.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected native static void nativeDestroy(long handle);
    
    /**
     * Native getters take the raw handle; string properties come back as UTF-8 bytes, and object
     * properties come back as native handles that the methods above wrap.
     */
    private native static byte[] nativeGetDescription(long handle);
    private native static long nativeGetExtent(long handle);
    private native static int nativeGetFixedImageHeight(long handle);
    private native static int nativeGetFixedImageWidth(long handle);
    private native static long nativeGetInstanceId(long mHandle);
    private native static long nativeGetKeywords(long handle);
    private native static byte[] nativeGetName(long handle);
    private native static boolean nativeGetOpaque(long handle);
    private native static boolean nativeGetQueryable(long handle);
    private native static long nativeGetSpatialReferences(long handle);
    private native static long nativeGetStyles(long handle);
    private native static long nativeGetSublayerInfos(long handle);
    private native static byte[] nativeGetTitle(long handle);
}
