/*
 * Wraps a native suggestion result, exposing whether it is a collection and its label, which is
 * decoded from UTF-8 bytes. Objects come only through the factory, since the constructor is
 * protected and creates no native object. Dispose or the finalizer releases the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class wraps a native SuggestResult object.
 */

public class CoreSuggestResult
{
    protected long mHandle;

    /**
     * Returns null for handle 0. Otherwise it adopts the handle, and since the constructor leaves
     * mHandle at 0 nothing is destroyed first.
     */
    public static CoreSuggestResult createCoreSuggestResultFromHandle(long handle) {
        CoreSuggestResult result = null;

        if (handle != 0) {
            result = new CoreSuggestResult();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected CoreSuggestResult(){}

    public long getHandle(){ return mHandle; }

    public boolean getIsCollection() {
        return nativeGetIsCollection(getHandle());
    }

    public String getLabel() {
        String retVal = null;
        // A null byte array from native code gives a null label, and any other array is decoded as
        // UTF-8.
        byte[] byteArray = nativeGetLabel(getHandle());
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
    protected void finalize() throws Throwable { try { disposeInner(); } catch (Exception e) { System.err.println("Error - exception thrown in finalizer of CoreSuggestResult.\n" + e.getMessage()); e.printStackTrace(); } finally { super.finalize(); } }

    protected void setHandle(long handle){ mHandle = handle; };

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public void dispose() { disposeInner(); }

    private void disposeInner() {
        // Only the first call through dispose or the finalizer passes the flag check, so the
        // native object is destroyed once and the handle then reads 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) { nativeDestroy(getHandle()); }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);
    private static native boolean nativeGetIsCollection(long handle);
    private static native byte[] nativeGetLabel(long handle);
}
