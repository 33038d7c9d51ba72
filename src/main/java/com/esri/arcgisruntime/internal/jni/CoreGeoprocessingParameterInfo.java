/*
 * Wraps a native description of one geoprocessing parameter: its name, display name, category,
 * description, direction, data type, multi-value data type, required flag, choice list and default
 * value. Text getters decode the UTF-8 bytes that native code returns. Enum getters convert int
 * codes through fromValue, and object getters wrap the returned handles in new Java wrappers. The
 * class owns its handle the same way CoreGeoprocessingParameter does and releases it at most once,
 * through dispose or finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingParameterInfo {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A handle of 0 yields null. The protected constructor leaves mHandle at 0, so nothing is
     * destroyed before the wrapper adopts the handle.
     */
    public static CoreGeoprocessingParameterInfo createCoreGeoprocessingParameterInfoFromHandle(long handle) {
        CoreGeoprocessingParameterInfo result = null;

        if (handle != 0) {
            result = new CoreGeoprocessingParameterInfo();

            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    protected long mHandle;

    protected CoreGeoprocessingParameterInfo() { }

    public long getHandle() { return mHandle; }

    private static native byte[] nativeGetCategory(long handle);

    /**
     * A null byte array from native code gives null; otherwise the bytes are decoded as UTF-8.
     * Every Java platform must support UTF-8, so the catch branch exists only for the checked
     * exception, which it wraps in an ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE
     * code.
     */
    public String getCategory() {
        String retVal = null;
        byte[] byteArray = nativeGetCategory(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return retVal;
    }

    private static native long nativeGetChoiceList(long handle);

    /**
     * Each call builds a new CoreArray wrapper from the handle that native code returns.
     */
    public CoreArray getChoiceList() {
        return CoreArray.createFromHandle(nativeGetChoiceList(getHandle()));
    }

    private static native int nativeGetDataType(long handle);

    public CoreGeoprocessingParameterType getDataType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetDataType(getHandle()));
    }

    private static native long nativeGetDefaultParameter(long handle);

    /**
     * Goes through the polymorphic createFromHandle, so the result is the subclass that matches
     * the native type, such as a CoreGeoprocessingString for a string default. The result is null
     * when the native handle is 0.
     */
    public CoreGeoprocessingParameter getDefaultParameter() {
        return CoreGeoprocessingParameter.createFromHandle(nativeGetDefaultParameter(getHandle()));
    }

    private static native byte[] nativeGetDescription(long handle);

    public String getDescription() {
        String retVal = null;
        byte[] byteArray = nativeGetDescription(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return retVal;
    }

    private static native int nativeGetDirection(long handle);

    /**
     * Throws UnsupportedOperationException if native code reports any code other than 0 or 1.
     */
    public CoreGeoprocessingParameterDirection getDirection() {
        return CoreGeoprocessingParameterDirection.fromValue(nativeGetDirection(getHandle()));
    }

    private static native byte[] nativeGetDisplayName(long handle);

    public String getDisplayName() {
        String retVal = null;
        byte[] byteArray = nativeGetDisplayName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return retVal;
    }

    private static native boolean nativeGetFeaturesRequireGeometry(long handle);

    public boolean getFeaturesRequireGeometry() {
        return nativeGetFeaturesRequireGeometry(getHandle());
    }

    private static native boolean nativeGetIsRequired(long handle);

    public boolean getIsRequired() {
        return nativeGetIsRequired(getHandle());
    }

    private static native int nativeGetMultiValueDataType(long handle);

    /**
     * Uses the same enum as getDataType, so a code outside 0 to 10 throws
     * UnsupportedOperationException.
     */
    public CoreGeoprocessingParameterType getMultiValueDataType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetMultiValueDataType(getHandle()));
    }

    private static native byte[] nativeGetName(long handle);

    public String getName() {
        String retVal = null;
        byte[] byteArray = nativeGetName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, exception);
            }
        }
        return retVal;
    }

    /**
     * Set by the first call to disposeInner, so the handle is destroyed at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameterInfo.\n" + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) { mHandle = handle; }

    public void dispose() { disposeInner(); }

    protected static native void nativeDestroy(long handle);

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroes the handle after destruction, so any later getter passes 0 to native code.
            setHandle(0);
        }
    }

}
