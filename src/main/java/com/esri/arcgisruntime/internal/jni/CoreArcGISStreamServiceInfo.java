/*
 * Wraps a native stream service info object, identified by a long handle, and exposes its
 * properties as Java values by passing that handle to static native getters. Instances come from
 * createCoreArcGISStreamServiceInfoFromHandle, which adopts an existing native handle. String
 * getters decode UTF-8 byte arrays returned by native code, and object getters hand returned
 * handles to the matching Core* factory. The handle is the one piece of shared state: dispose or
 * the finalizer destroys the native object once, guarded by an atomic flag, then sets the handle
 * to 0, and any later getter passes 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISStreamServiceInfo  {

    static {
        // Runs once when the class is initialized, so the runtime environment is set up before the
        // factory or any native method of this class is first used.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null when nativeId is 0; otherwise returns a new wrapper that takes ownership of the
     * handle. The wrapper destroys the handle on dispose or finalization, so the caller must not
     * destroy it separately.
     */
    public static CoreArcGISStreamServiceInfo createCoreArcGISStreamServiceInfoFromHandle(long nativeId) {
        CoreArcGISStreamServiceInfo retVal = null;
        if (nativeId != 0) {
            retVal = new CoreArcGISStreamServiceInfo();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(nativeId);
        }
        return retVal;
    }

    protected CoreArcGISStreamServiceInfo() {
    }

    /**
     * Native handle of the wrapped object; 0 means none. It is set by the factory and reset to 0
     * by disposeInner.
     */
    protected long mHandle;

    public long getHandle() {
        return mHandle;
    }

    /**
     * Returns the native double unchanged; there is no check that the handle is still non-zero.
     */
    public double getArchiveMaximumFeatureAge() {
        return nativeGetArchiveMaximumFeatureAge(getHandle());
    }

    /**
     * A null array from native code yields null rather than an empty string; otherwise the bytes
     * are decoded as UTF-8. Every Java platform must support UTF-8, so the catch branch only
     * rewraps the checked exception as an ArcGISRuntimeException with the common user-defined
     * failure code.
     */
    public String getArchiveServiceURL() {
        String retVal = null;
        byte[] valArray = nativeGetArchiveServiceURL(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    public long getArchiveUpdateInterval() {
        return nativeGetArchiveUpdateInterval(getHandle());
    }

    /**
     * Uses the same null-or-UTF-8 decoding as getArchiveServiceURL.
     */
    public String getCurrentVersion() {
        String retVal = null;
        byte[] valArray = nativeGetCurrentVersion(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    public String getDescription() {
        String retVal = null;
        byte[] valArray = nativeGetDescription(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Each call asks native code for a fresh drawing-info handle and passes it to
     * CoreDrawingInfo's factory, so the result follows that factory's rules for a 0 handle and for
     * ownership.
     */
    public CoreDrawingInfo getDrawingInfo() {
        return CoreDrawingInfo
                .createCoreDrawingInfoFromHandle(nativeGetDrawingInfo(getHandle()));
    }

    public String getEndTimeField() {
        String retVal = null;
        byte[] valArray = nativeGetEndTimeField(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    /**
     * The native call returns a handle to an array of field objects, which
     * CoreArray.createFromHandle wraps.
     */
    public CoreArray getFields() {
        return CoreArray.createFromHandle(nativeGetFields(getHandle()));
    }

    public String getGeometryField() {
        String retVal = null;
        byte[] valArray = nativeGetGeometryField(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Native code returns the geometry type as an int, which CoreGeometryType.fromValue maps to
     * the enum constant.
     */
    public CoreGeometryType getGeometryType() {
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    public String getGlobalIdField() {
        String retVal = null;
        byte[] valArray = nativeGetGlobalIdField(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    public String getObjectIdField() {
        String retVal = null;
        byte[] valArray = nativeGetObjectIdField(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    public String getRelatedFeaturesJoinField() {
        String retVal = null;
        byte[] valArray = nativeGetRelatedFeaturesJoinField(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    public String getRelatedFeaturesURL() {
        String retVal = null;
        byte[] valArray = nativeGetRelatedFeaturesURL(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Like getDrawingInfo, this wraps a handle obtained on each call, here through the spatial
     * reference factory.
     */
    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(
                nativeGetSpatialReference(getHandle()));
    }

    public String getStartTimeField() {
        String retVal = null;
        byte[] valArray = nativeGetStartTimeField(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Decoded like the other string getters; a null from native code is passed through as null.
     */
    public String getToken() {
        String retVal = null;
        byte[] valArray = nativeGetToken(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    public String getTrackIdField() {
        String retVal = null;
        byte[] valArray = nativeGetTrackIdField(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Last of the string getters; it follows the same null check and UTF-8 decoding, and can throw
     * the same ArcGISRuntimeException.
     */
    public String getWebSocketURL() {
        String retVal = null;
        byte[] valArray = nativeGetWebSocketURL(getHandle());
        if (valArray != null) {
            try {
                retVal = new String(valArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(
                        CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return retVal;
    }

    /**
     * Fallback cleanup when dispose was never called. Exceptions from disposeInner are printed to
     * standard error rather than rethrown, and the finally block makes sure super.finalize runs in
     * every case.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreArcGISStreamServiceInfo.\n" + e
                            .getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Only replaces the field and does not destroy a handle already held, so a caller swapping
     * handles must release the old one itself.
     */
    protected void setHandle(long nativeId) {
        mHandle = nativeId;
    }

    /**
     * Can be called more than once; only the first call that wins the atomic flag destroys the
     * native object.
     */
    public void dispose() {
        disposeInner();
    }

    /**
     * Atomic so that an explicit dispose and the finalizer, which may run on different threads,
     * cannot both destroy the same handle.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private void disposeInner() {
        // The first call changes the flag from false to true and goes on to destroy; a second call
        // finds it already true, so compareAndSet fails and nothing happens.
        if (mDisposed.compareAndSet(false, true)) {
            // A wrapper whose handle is already 0 skips the native destroy call but is still
            // marked disposed.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Resets the handle so getHandle returns 0 after disposal instead of the address of a
            // destroyed object.
            setHandle(0);
        }
    }

    /**
     * Shared by the factory and disposeInner; it is protected rather than private so subclasses in
     * this package can release handles too.
     */
    protected static native void nativeDestroy(long nativeId);

    /**
     * The private native getters all take the raw handle. Strings come back as byte arrays, nested
     * objects as long handles, and enumerations as int codes, and the public methods above convert
     * them.
     */
    private static native double nativeGetArchiveMaximumFeatureAge(long nativeId);

    private static native byte[] nativeGetArchiveServiceURL(long nativeId);

    private static native long nativeGetArchiveUpdateInterval(long nativeId);

    private static native byte[] nativeGetCurrentVersion(long nativeId);

    private static native byte[] nativeGetDescription(long nativeId);

    /**
     * Returns a handle rather than an object, so the Java side decides how it is wrapped.
     */
    private static native long nativeGetDrawingInfo(long nativeId);

    private static native byte[] nativeGetEndTimeField(long nativeId);

    private static native long nativeGetFields(long nativeId);

    private static native byte[] nativeGetGeometryField(long nativeId);

    /**
     * The int result is meaningful only through CoreGeometryType.fromValue.
     */
    private static native int nativeGetGeometryType(long nativeId);

    private static native byte[] nativeGetGlobalIdField(long nativeId);

    private static native byte[] nativeGetObjectIdField(long nativeId);

    private static native byte[] nativeGetRelatedFeaturesJoinField(long nativeId);

    private static native byte[] nativeGetRelatedFeaturesURL(long nativeId);

    private static native long nativeGetSpatialReference(long nativeId);

    private static native byte[] nativeGetStartTimeField(long nativeId);

    private static native byte[] nativeGetToken(long nativeId);

    private static native byte[] nativeGetTrackIdField(long nativeId);

    /**
     * Like the other byte-array getters, this may return null, which getWebSocketURL turns into a
     * null String.
     */
    private static native byte[] nativeGetWebSocketURL(long nativeId);

}
