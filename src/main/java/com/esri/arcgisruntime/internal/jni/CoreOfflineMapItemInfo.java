/*
 * Wraps a native item-info object held by a long handle. It exposes text fields (access
 * information, description, snippet, terms of use, title), a tag vector and a thumbnail image
 * through getters and setters that each forward to a static native method. String getters receive
 * UTF-8 bytes and decode them, returning null when native code returns null. The handle comes from
 * the public constructor or is adopted by the factory; dispose or finalize releases it once,
 * guarded by an atomic flag, and then zeroes it, so later calls pass handle 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapItemInfo {

    /**
     * Native object handle; 0 means no native object, either after disposal or before one is set.
     */
    protected long mHandle;

    /**
     * Lets disposeInner destroy the native object at most once, even when dispose and the
     * finalizer both run or race on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static
    {
        // Runs runtime environment initialization when the class loads, before any native method
        // of this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Creates a CoreOfflineMapItemInfo from an int64_t handle.
     *
     * @param handle int64_t handle used to back C++ object
     */
    public static CoreOfflineMapItemInfo createCoreOfflineMapItemInfoFromHandle(long handle)
    {
        // A zero handle yields null rather than a wrapper, so callers must check the result.
        CoreOfflineMapItemInfo result = null;

        if (handle != 0) {
            // The no-arg constructor calls nativeCreate, so this wrapper already owns a fresh
            // native object that must be destroyed before adopting the given handle, or it would
            // leak.
            result = new CoreOfflineMapItemInfo();

            // Free the default handle after grabbing a handle from a different instance
            if (result.mHandle != 0) {
                CoreOfflineMapItemInfo.nativeDestroy(result.mHandle);
            }

            // From here the wrapper owns the passed handle, and disposing or finalizing it
            // destroys that native object.
            result.setHandle(handle);
        }

        return result;
    }


    // constructor
    public CoreOfflineMapItemInfo() {
        // Allocates a new native object owned by this wrapper.
        setHandle(nativeCreate());
    }

    // getHandle
    public long getHandle() {
        return mHandle;
    }

    // getAccessInformation
    public String getAccessInformation() {
        String retVal = null;

        // Native code returns raw bytes instead of a String; null means there is no value, and
        // null is returned unchanged.
        byte[] byteArray = CoreOfflineMapItemInfo.nativeGetAccessInformation(getHandle());

        if (byteArray != null) {
            try {
                // The Java platform must support UTF-8, so the catch below should not be reached;
                // if it is, the error is rethrown as an ArcGISRuntimeException.
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }

        return retVal;
    }

    // setAccessInformation
    public void setAccessInformation(String access_information) {
        // Setters pass the Java String straight to native code, unlike getters, which decode
        // bytes.
        CoreOfflineMapItemInfo.nativeSetAccessInformation(getHandle(), access_information);
    }

    // getDescription
    public String getDescription() {
        String retVal = null;

        byte[] byteArray = CoreOfflineMapItemInfo.nativeGetDescription(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }

        return retVal;
    }

    // setDescription
    public void setDescription(String description) {
        CoreOfflineMapItemInfo.nativeSetDescription(getHandle(), description);
    }

    // getSnippet
    public String getSnippet() {
        String retVal = null;

        byte[] byteArray = CoreOfflineMapItemInfo.nativeGetSnippet(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }

        return retVal;
    }

    // setSnippet
    public void setSnippet(String snippet) {
        CoreOfflineMapItemInfo.nativeSetSnippet(getHandle(), snippet);
    }

    // getTags
    public CoreVector getTags() {
        // The returned native handle is wrapped through the CoreVector factory.
        return CoreVector.createCoreVectorFromHandle(CoreOfflineMapItemInfo.nativeGetTags(getHandle()));
    }

    // setTags
    public void setTags(CoreVector tags) {
        // A null vector is sent as handle 0.
        CoreOfflineMapItemInfo.nativeSetTags(getHandle(), tags != null ? tags.getHandle() : 0);
    }

    // getTermsOfUse
    public String getTermsOfUse() {
        String retVal = null;

        byte[] byteArray = CoreOfflineMapItemInfo.nativeGetTermsOfUse(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }

        return retVal;
    }

    // setTermsOfUse
    public void setTermsOfUse(String terms_of_use) {
        CoreOfflineMapItemInfo.nativeSetTermsOfUse(getHandle(), terms_of_use);
    }

    // getThumbnail
    public CoreImage getThumbnail() {
        return CoreImage.createCoreImageFromHandle(CoreOfflineMapItemInfo.nativeGetThumbnail(getHandle()));
    }

    // setThumbnail
    public void setThumbnail(CoreImage thumbnail) {
        // A null image is sent as handle 0.
        CoreOfflineMapItemInfo.nativeSetThumbnail(getHandle(), thumbnail != null ? thumbnail.getHandle() : 0);
    }

    // getTitle
    public String getTitle() {
        String retVal = null;

        byte[] byteArray = CoreOfflineMapItemInfo.nativeGetTitle(getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }

        return retVal;
    }

    // setTitle
    public void setTitle(String title) {
        CoreOfflineMapItemInfo.nativeSetTitle(getHandle(), title);
    }

    // finalize
    @Override
    protected void finalize() throws Throwable {
        try {
            // Frees the native object if dispose was never called; after an explicit dispose the
            // atomic flag makes this do nothing.
            disposeInner();
        }
        catch (Exception e) {
            // Report any exception during disposal
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapItemInfo.\n" + e.getMessage());
            // The exception is only printed, not rethrown, so super.finalize in the finally block
            // still runs.
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Overwrites the handle without freeing the old one, so callers must destroy any previous
     * handle first, as the factory does.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    // dispose
    public void dispose() {
        // Explicit release; calls after the first do nothing.
        disposeInner();
    }

    /**
     * compareAndSet flips the flag before destroying, so only one caller proceeds; the handle is
     * then zeroed so later getters pass 0 instead of a freed handle.
     */
    private void disposeInner() {
        // Only let resources be disposed once no matter how many call attempts may be made
        if (mDisposed.compareAndSet(false, true)) {
            // Only dispose the native instance if the handle is non-zero
            if (getHandle() != 0) {
                // Call a static native method to destroy the instance
                nativeDestroy(getHandle());
            }

            // Zero the handle since it is no longer valid
            setHandle(0);
        }
    }

    // destroy
    protected static native void nativeDestroy(long handle);

    // native nativeCreate
    private static native long nativeCreate();

    // native nativeGetAccessInformation
    private static native byte[] nativeGetAccessInformation(long handle);

    // native nativeSetAccessInformation
    private static native void nativeSetAccessInformation(long handle, String access_information);

    // native nativeGetDescription
    private static native byte[] nativeGetDescription(long handle);

    // native nativeSetDescription
    private static native void nativeSetDescription(long handle, String description);

    // native nativeGetSnippet
    private static native byte[] nativeGetSnippet(long handle);

    // native nativeSetSnippet
    private static native void nativeSetSnippet(long handle, String snippet);

    // native nativeGetTags
    private static native long nativeGetTags(long handle);

    // native nativeSetTags
    private static native void nativeSetTags(long handle, long tags);

    // native nativeGetTermsOfUse
    private static native byte[] nativeGetTermsOfUse(long handle);

    // native nativeSetTermsOfUse
    private static native void nativeSetTermsOfUse(long handle, String terms_of_use);

    // native nativeGetThumbnail
    private static native long nativeGetThumbnail(long handle);

    // native nativeSetThumbnail
    private static native void nativeSetThumbnail(long handle, long thumbnail);

    // native nativeGetTitle
    private static native byte[] nativeGetTitle(long handle);

    // native nativeSetTitle
    private static native void nativeSetTitle(long handle, String title);

}
