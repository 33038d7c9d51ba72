/*
 * Wraps native metadata for a dynamic entity source: the entity id field name, the fields, a
 * description, a full extent and a spatial reference. An instance either adopts an existing handle
 * through the static factory or creates a new native object from an id field name and a fields
 * array. String getters decode UTF-8 bytes from native code, and object getters wrap the returned
 * handles. The native object is destroyed once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDynamicEntityDataSourceInfo {

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Adopts the handle: zero gives null; any other value becomes owned by the new wrapper.
     */
    public static CoreDynamicEntityDataSourceInfo createCoreDynamicEntityDataSourceInfoFromHandle(long handle) {
        CoreDynamicEntityDataSourceInfo result = null;
        if (handle != 0) {
            result = new CoreDynamicEntityDataSourceInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreDynamicEntityDataSourceInfo() {
    }

    /**
     * Creates and owns a new native object; a null fields array is passed as handle 0.
     */
    public CoreDynamicEntityDataSourceInfo(String entity_id_field_name, CoreArray fields) {
        setHandle(nativeCreateWithIdFieldNameAndFields(entity_id_field_name, fields != null ? fields.getHandle() : 0));
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Native code returns UTF-8 bytes, decoded here; a null array gives a null string.
     * UnsupportedEncodingException is rethrown as ArcGISRuntimeException with the user-defined
     * failure code and the original exception attached.
     */
    public String getDescription() {
        String retVal = null;
        byte[] byteArray = nativeGetDescription(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    /**
     * The Java string goes to native code as is, while the getter reads back bytes.
     */
    public void setDescription(String description) {
        nativeSetDescription(getHandle(), description);
    }

    /**
     * Decoded the same way as getDescription, with null bytes giving null.
     */
    public String getEntityIdFieldName() {
        String retVal = null;
        byte[] byteArray = nativeGetEntityIdFieldName(getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public CoreArray getFields() {
        return CoreArray.createFromHandle(nativeGetFields(getHandle()));
    }

    public CoreEnvelope getFullExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
    }

    /**
     * A null envelope is sent as handle 0; the same holds for setSpatialReference.
     */
    public void setFullExtent(CoreEnvelope full_extent) {
        nativeSetFullExtent(getHandle(), full_extent != null ? full_extent.getHandle() : 0);
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public void setSpatialReference(CoreSpatialReference spatial_reference) {
        nativeSetSpatialReference(getHandle(), spatial_reference != null ? spatial_reference.getHandle() : 0);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are printed so the finally block can still call super.finalize.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDynamicEntityDataSourceInfo.\n" + e.getMessage());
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
     * Only the first caller passes compareAndSet; the handle is destroyed if non-zero and then
     * zeroed for any later call.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    private static native long nativeCreateWithIdFieldNameAndFields(String entity_id_field_name, long fields_handle);

    protected static native void nativeDestroy(long handle);

    private static native byte[] nativeGetDescription(long handle);

    private static native byte[] nativeGetEntityIdFieldName(long handle);

    private static native long nativeGetFields(long handle);

    private static native long nativeGetFullExtent(long handle);

    private static native long nativeGetSpatialReference(long handle);

    private static native void nativeSetDescription(long handle, String description);

    private static native void nativeSetFullExtent(long handle, long full_extent_handle);

    private static native void nativeSetSpatialReference(long handle, long spatial_reference_handle);
}
