package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreShapefileInfo {
    static {
        // Runs when the class is initialized, so the runtime environment is set up before any
        // native method of this class is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a 0 handle; otherwise it stores the given handle, and from then on this
     * wrapper's dispose or finalizer destroys it.
     */
    public static CoreShapefileInfo createCoreShapefileInfoFromHandle(long nativeHandle) {
        CoreShapefileInfo wrapper = null;
        if (nativeHandle != 0) {
            wrapper = new CoreShapefileInfo();
            // The protected constructor leaves mHandle at 0, so nothing is destroyed here before
            // the given handle is stored.
            if (wrapper.mHandle != 0) {
                CoreShapefileInfo.nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(nativeHandle);
        }
        return wrapper;
    }

    /**
     * Turns true on the first disposal; compareAndSet on it keeps nativeDestroy from running twice
     * for one handle, even if dispose and the finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    protected CoreShapefileInfo() {
    }

    public long getHandle() {
        return mHandle;
    }

    public String getCopyrightText() {
        // A null array from native code gives null, not an empty string; otherwise the bytes are
        // decoded as UTF-8.
        String retVal = null;
        byte[] byteArray = nativeGetCopyrightText(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this wrap into ArcGISRuntimeException
                // with the user-defined-failure code is not expected to run.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetCopyrightText(long handle);

    /**
     * Same null handling and UTF-8 decoding as getCopyrightText, applied to the credits.
     */
    public String getCredits() {
        String retVal = null;
        byte[] byteArray = nativeGetCredits(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetCredits(long handle);

    /**
     * Same null handling and UTF-8 decoding as getCopyrightText, applied to the description.
     */
    public String getDescription() {
        String retVal = null;
        byte[] byteArray = nativeGetDescription(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetDescription(long handle);

    /**
     * Same null handling and UTF-8 decoding as getCopyrightText, applied to the summary.
     */
    public String getSummary() {
        String retVal = null;
        byte[] byteArray = nativeGetSummary(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    private static native byte[] nativeGetSummary(long handle);

    public CoreArray getTags() {
        // The returned CoreArray wraps whatever handle native code gives back for this object's
        // tags.
        return CoreArray.createFromHandle(nativeGetTags(getHandle()));
    }

    private static native long nativeGetTags(long handle);

    public CoreImage getThumbnail() {
        return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
    }

    private static native long nativeGetThumbnail(long handle);

    @Override
    protected void finalize() throws Throwable {
        // An Exception thrown by disposal is printed to stderr and swallowed, and super.finalize
        // still runs in the finally block.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreShapefileInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long nativeHandle) {
        mHandle = nativeHandle;
    }

    /**
     * A second call, or the finalizer running later, does nothing further.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first caller to flip the flag destroys the handle. The handle is then zeroed,
        // so the getters pass 0 to native code from then on.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);
}
