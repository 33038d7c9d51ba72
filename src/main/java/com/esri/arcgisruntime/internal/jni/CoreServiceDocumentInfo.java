/*
 * Wraps a native record of a service document's descriptive properties, identified by a long
 * handle that this object owns. The factory adopts an existing handle, and each getter makes one
 * native call. Text fields come back as UTF-8 bytes decoded into strings, the two antialiasing
 * settings as integers mapped to enums, and keywords as a handle wrapped in a CoreArray. dispose
 * and the finalizer share one disposal path that destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceDocumentInfo {

    static {
        // Initializes the runtime environment when the class loads, before any native getter can
        // run.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Disposed boolean
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Handle
    protected long mHandle;

    /**
     * Returns 0 once disposeInner has destroyed the native object.
     */
    public long getHandle() {
        return this.mHandle;
    }

    // Factory

    public static CoreServiceDocumentInfo createCoreServiceDocumentInfoFromHandle(long handle) {

        // A 0 handle yields null instead of a wrapper, so callers must allow for a missing
        // document info.
        CoreServiceDocumentInfo result = null;

        if (handle != 0) {
            // The protected constructor creates nothing native, and the adopted handle becomes
            // owned by this wrapper.
            result = new CoreServiceDocumentInfo();

            if (result.mHandle != 0) {
                CoreServiceDocumentInfo.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;

    }

    // Protected constructors

    protected CoreServiceDocumentInfo() {}

    // Public Instance Methods

    public CoreAntialiasingMode getAntialiasingMode() {

        CoreAntialiasingMode retVal = null;
        // The integer from native code is mapped to an enum constant with fromValue.
        int antialiasingMode = CoreServiceDocumentInfo.nativeGetAntialiasingMode(this.getHandle());
        retVal = CoreAntialiasingMode.fromValue(antialiasingMode);
        return retVal;
    }

    public String getAuthor() {

        String retVal = null;
        // Native code returns UTF-8 bytes, and a null array gives a null author instead of an
        // empty string.
        byte[] byteArray = CoreServiceDocumentInfo.nativeGetAuthor(this.getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is required on every Java platform, so this only rethrows the
                // checked exception as the runtime's unchecked exception type.
                throw new ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return retVal;
    }

    public String getCategory() {

        String retVal = null;
        // Decoded the same way as getAuthor; getComments, getSubject and getTitle follow the same
        // pattern.
        byte[] byteArray = CoreServiceDocumentInfo.nativeGetCategory(this.getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return retVal;
    }

    public String getComments() {

        String retVal = null;
        byte[] byteArray = CoreServiceDocumentInfo.nativeGetComments(this.getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return retVal;
    }

    public CoreArray getKeywords() {

        CoreArray retVal = null;
        // Keywords come back as a native array handle wrapped in a CoreArray, not copied into Java
        // strings.
        long handle = CoreServiceDocumentInfo.nativeGetKeywords(this.getHandle());
        retVal = CoreArray.createFromHandle(handle);
        return retVal;
    }

    public String getSubject() {

        String retVal = null;
        byte[] byteArray = CoreServiceDocumentInfo.nativeGetSubject(this.getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return retVal;
    }

    public CoreTextAntialiasingMode getTextAntialiasingMode() {

        CoreTextAntialiasingMode retVal = null;
        // Mapped through fromValue like getAntialiasingMode, but into the text antialiasing enum.
        int textAntialiasingMode = CoreServiceDocumentInfo.nativeGetTextAntialiasingMode(this.getHandle());
        retVal = CoreTextAntialiasingMode.fromValue(textAntialiasingMode);
        return retVal;
    }

    public String getTitle() {

        String retVal = null;
        byte[] byteArray = CoreServiceDocumentInfo.nativeGetTitle(this.getHandle());

        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }

        return retVal;
    }

    // Protected instance methods

    @Override
    protected void finalize() throws Throwable {
        // Frees the native object if dispose was never called, and prints any exception so that
        // super.finalize still runs.
        try {

             disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of " +
                    "CoreServiceDocumentInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Only stores the value and does not release a handle that is already held.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    // Public Instance Methods
    public void dispose() {
        disposeInner();
    }

    // Private instance methods
    private void disposeInner() {
        // compareAndSet lets just the first call from dispose or finalize destroy the handle, so a
        // second call does nothing.
        if (mDisposed.compareAndSet(false, true)) {

        if (this.getHandle() != 0) {
            nativeDestroy(this.getHandle());
        }
            // Resetting to 0 makes getHandle report the disposed state.
            this.setHandle(0);
        }
    }


    // Native Methods
    protected static native void nativeDestroy(long handle);

    /**
    * mAntialiasingMode
     */
    private static native int nativeGetAntialiasingMode(long handle);

    /**
    * mAuthor
     */
    private static native byte[]  nativeGetAuthor(long handle);

    /**
    * mCategory
     */
    private static native byte[]  nativeGetCategory(long handle);

    /**
    * mComments
     */
    private static native byte[]  nativeGetComments(long handle);

    /**
    * mKeywords
     */
    private static native long nativeGetKeywords(long handle);

    /**
    * mSubject
     */
    private static native byte[]  nativeGetSubject(long handle);

    /**
    * mTextAntialiasingMode
     */
    private static native int nativeGetTextAntialiasingMode(long handle);

    /**
    * mTitle
     */
    private static native byte[]  nativeGetTitle(long handle);
}
