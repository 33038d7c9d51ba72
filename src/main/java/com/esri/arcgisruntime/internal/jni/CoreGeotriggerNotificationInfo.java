/*
 * Wraps a native geotrigger notification behind a long handle and exposes its actions, feed entity
 * id, feed location, monitor, message and message properties through static native getters.
 * createFromHandle reads the native object type and builds the matching subclass, so a fence
 * notification comes back as its subclass rather than this base type. String getters receive UTF-8
 * bytes from native code and decode them. dispose or finalize releases the native object at most
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggerNotificationInfo {

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Dispatches on type: a handle of 0 returns null, and FENCEGEOTRIGGERNOTIFICATIONINFO builds
     * the fence subclass. An int type code outside the enum throws from fromValue before the
     * switch runs, and an enum constant with no case throws UnsupportedOperationException.
     */
    public static CoreGeotriggerNotificationInfo createFromHandle(long handle) {
        CoreGeotriggerNotificationInfo result = null;

        if (handle != 0L) {
            final CoreGeotriggerNotificationInfoType type = CoreGeotriggerNotificationInfoType.fromValue(nativeGetObjectType(handle));
            switch (type) {
                case FENCEGEOTRIGGERNOTIFICATIONINFO:
                    result = CoreFenceGeotriggerNotificationInfo.createCoreFenceGeotriggerNotificationInfoFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return result;
    }
    
    /**
     * Builds a plain base-class wrapper with no type check, unlike createFromHandle.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo createCoreGeotriggerNotificationInfoFromHandle(long handle) {
        com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo result = null;

        // Create object if handle is valid
        if (handle != 0L) {
            result = new com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo();

            // Decrement existing jni_ref
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            // Assign new handle
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreGeotriggerNotificationInfo() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreArray getActions() {
        return CoreArray.createFromHandle(nativeGetActions(getHandle()));
    }

    /**
     * Native code returns UTF-8 bytes or null, and null gives a null result rather than an empty
     * string. The checked encoding exception is rethrown unchecked as ArcGISRuntimeException with
     * the COMMONUSERDEFINEDFAILURE code.
     */
    public String getFeedEntityId() {
        String retVal = null;
        byte[] byteArray = nativeGetFeedEntityId(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }
    
    public CoreLocation getFeedLocation() {
        return CoreLocation.createFromHandle(nativeGetFeedLocation(getHandle()));
    }

    /**
     * Each call yields a new CoreGeotriggerMonitor wrapper, or null if the native handle is 0.
     * That wrapper releases its handle on its own dispose, independently of this object.
     */
    public CoreGeotriggerMonitor getGeotriggerMonitor() {
        return CoreGeotriggerMonitor.createCoreGeotriggerMonitorFromHandle(nativeGetGeotriggerMonitor(getHandle()));
    }

    /**
     * Decoded the same way as getFeedEntityId, including the null and exception cases.
     */
    public String getMessage() {
        String retVal = null;
        byte[] byteArray = nativeGetMessage(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }
    
    public CoreDictionary getMessageProperties() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetMessageProperties(getHandle()));
    }

    public CoreGeotriggerNotificationInfoType getObjectType() {
        return CoreGeotriggerNotificationInfoType.fromValue(nativeGetObjectType(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of " + "CoreGeotriggerNotificationInfo" + ".\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * With no callbacks to remove, disposal only releases the native object. The compareAndSet
     * guard stops a second dispose or a later finalize from releasing it twice.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false,  true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long java_user_ref);

    private static native long nativeGetActions(long handle);

    private static native byte[] nativeGetFeedEntityId(long handle);

    private static native long nativeGetFeedLocation(long handle);

    private static native long nativeGetGeotriggerMonitor(long handle);

    private static native byte[] nativeGetMessage(long handle);

    private static native long nativeGetMessageProperties(long handle);

    private static native int nativeGetObjectType(long handle);

}
