/*
 * Holds the settings of a feature query in a native object reached through a long handle. The
 * settings are a where clause, geometry and spatial relationship, object ids, output and order-by
 * fields, in and out spatial references, maximum allowable offset, maximum feature count, result
 * offset, return-geometry flag, time extent and URL parameters. Each getter and setter passes the
 * handle to a static native method. Object arguments travel as their own handles, with null sent
 * as 0, and object results are wrapped by the matching factory. The public constructor allocates a
 * fresh native object, while createCoreQueryParametersFromHandle adopts an existing one. dispose
 * or the finalizer releases the handle once, after which getHandle returns 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreQueryParameters {

    static {
        // Class initialization runs this before the constructor or any static method, so the
        // runtime environment is initialized before the first native call.
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Returns null for a zero handle. The public constructor already calls nativeCreate, so the
     * new wrapper holds a fresh native object. The check destroys that object before the given
     * handle replaces it, so it is not left unreleased.
     */
    public static CoreQueryParameters createCoreQueryParametersFromHandle(long handle) {
        CoreQueryParameters result = null;
        if (handle != 0) {
            result = new CoreQueryParameters();
            if (result.mHandle != 0) {
                CoreQueryParameters.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    public CoreQueryParameters() {
        // The allocated handle belongs to this wrapper and is released by disposeInner.
        setHandle(CoreQueryParameters.nativeCreate());
    }

    /**
     * Flipped to true by the first disposeInner call; compareAndSet makes later or concurrent
     * calls do nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Zero after disposal; every native call below receives this value as it stands.
     */
    protected long mHandle;

    public long getHandle() {
        return this.mHandle;
    }

    public CoreDictionary getURLParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(CoreQueryParameters.nativeGetURLParameters(this.getHandle
                ()));
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(CoreQueryParameters.nativeGetGeometry(this.getHandle()));
    }

    public void setGeometry(CoreGeometry geometry) {
        // A null geometry is sent as handle 0, the same convention each object setter in this
        // class follows.
        CoreQueryParameters.nativeSetGeometry(this.getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    public CoreSpatialReference getInSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(CoreQueryParameters
                .nativeGetInSpatialReference(this.getHandle()));
    }

    public double getMaxAllowableOffset() {
        return CoreQueryParameters.nativeGetMaxAllowableOffset(this.getHandle());
    }

    public void setMaxAllowableOffset(double max_allowable_offset) {
        CoreQueryParameters.nativeSetMaxAllowableOffset(this.getHandle(), max_allowable_offset);
    }

    public int getMaxFeatures() {
        return CoreQueryParameters.nativeGetMaxFeatures(this.getHandle());
    }

    public void setMaxFeatures(int max_features) {
        // Passed straight to native code with no check in Java, so zero or negative counts are
        // left to the native side.
        CoreQueryParameters.nativeSetMaxFeatures(this.getHandle(), max_features);
    }

    public CoreVector getObjectIds() {
        return CoreVector.createCoreVectorFromHandle(CoreQueryParameters.nativeGetObjectIds(this.getHandle()));
    }

    public void setObjectIds(CoreVector object_ids) {
        CoreQueryParameters.nativeSetObjectIds(this.getHandle(), object_ids != null ? object_ids.getHandle(): 0);
    }

    public CoreVector getOrderByFields() {
        return CoreVector.createCoreVectorFromHandle(CoreQueryParameters.nativeGetOrderByFields(this.getHandle()));
    }

    public void setOrderByFields(CoreVector order_by_fields) {
        CoreQueryParameters.nativeSetOrderByFields(this.getHandle(), order_by_fields != null ? order_by_fields
            .getHandle(): 0);
    }

    public CoreVector getOutFields() {
        return CoreVector.createCoreVectorFromHandle(CoreQueryParameters.nativeGetOutFields(this.getHandle()));
    }

    public void setOutFields(CoreVector out_fields) {
        CoreQueryParameters.nativeSetOutFields(this.getHandle(), out_fields != null ? out_fields.getHandle(): 0);
    }

    public CoreSpatialReference getOutSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(CoreQueryParameters
                .nativeGetOutSpatialReference(this.getHandle()));
    }

    public void setOutSpatialReference(CoreSpatialReference out_spatial_reference) {
        CoreQueryParameters.nativeSetOutSpatialReference(this.getHandle(),
                                                         out_spatial_reference != null ? out_spatial_reference
            .getHandle(): 0);
    }

    public int getResultOffset() {
        return CoreQueryParameters.nativeGetResultOffset(this.getHandle());
    }

    public void setResultOffset(int result_offset) {
        // Like the feature count, the offset is forwarded unchecked.
        CoreQueryParameters.nativeSetResultOffset(this.getHandle(), result_offset);
    }

    public boolean getReturnGeometry() {
        return CoreQueryParameters.nativeGetReturnGeometry(this.getHandle());
    }

    public void setReturnGeometry(boolean return_geometry) {
        CoreQueryParameters.nativeSetReturnGeometry(this.getHandle(), return_geometry);
    }

    public CoreSpatialRelationship getSpatialRelationship() {
        // The native side returns an int code, which fromValue maps back to the enum.
        return CoreSpatialRelationship.fromValue(CoreQueryParameters.nativeGetSpatialRelationship(this.getHandle()));
    }

    public void setSpatialRelationship(CoreSpatialRelationship spatial_relationship) {
        // getValue is called without a null check, so a null argument throws NullPointerException
        // before any native call.
        CoreQueryParameters.nativeSetSpatialRelationship(this.getHandle(), spatial_relationship.getValue());
    }

    public CoreTimeExtent getTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(CoreQueryParameters.nativeGetTimeExtent(this.getHandle()));
    }

    public void setTimeExtent(CoreTimeExtent time_extent) {
        CoreQueryParameters.nativeSetTimeExtent(this.getHandle(), time_extent != null ? time_extent.getHandle(): 0);
    }

    public String getWhereClause() {
        String retVal = null;
        // No bytes from the native side yields a null result; otherwise the bytes are decoded as
        // UTF-8.
        byte[] byteArray = CoreQueryParameters.nativeGetWhereClause(this.getHandle());
        if (byteArray != null) {
            try {
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return retVal;
    }

    public void setWhereClause(String where_clause) {
        // The String is handed over as is, including null; unlike the getter, no UTF-8 conversion
        // happens in Java.
        CoreQueryParameters.nativeSetWhereClause(this.getHandle(), where_clause);
    }

    /**
     * Finalizer. To be used by GC. This is only here in case dispose is not called.
     */
    @Override
    protected void finalize() throws Throwable {
        // Any Exception from cleanup is only printed, and the finally block still calls
        // super.finalize.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreQueryParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Only the caller that wins the flag reaches here. The handle is reset to 0 even when
            // it was already 0, so later getters and setters pass 0 instead of a released handle.
            if (getHandle() != 0) {
                CoreQueryParameters.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    private static native long nativeCreate();

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native long nativeGetInSpatialReference(long handle);

    private static native double nativeGetMaxAllowableOffset(long handle);

    private static native int nativeGetMaxFeatures(long handle);

    private static native long nativeGetObjectIds(long handle);

    private static native long nativeGetOrderByFields(long handle);

    private static native long nativeGetOutFields(long handle);

    private static native long nativeGetOutSpatialReference(long handle);

    private static native int nativeGetResultOffset(long handle);

    private static native boolean nativeGetReturnGeometry(long handle);

    private static native int nativeGetSpatialRelationship(long handle);

    private static native long nativeGetTimeExtent(long handle);

    private static native long nativeGetURLParameters(long handle);

    private static native byte[] nativeGetWhereClause(long handle);

    private static native void nativeSetGeometry(long handle, long geometry);

    private static native void nativeSetMaxAllowableOffset(long handle, double max_allowable_offset);

    private static native void nativeSetMaxFeatures(long handle, int max_features);

    private static native void nativeSetObjectIds(long handle, long object_ids);

    private static native void nativeSetOrderByFields(long handle, long order_by_fields);

    private static native void nativeSetOutFields(long handle, long out_fields);

    private static native void nativeSetOutSpatialReference(long handle, long out_spatial_reference);

    private static native void nativeSetResultOffset(long handle, int result_offset);

    private static native void nativeSetReturnGeometry(long handle, boolean return_geometry);

    private static native void nativeSetSpatialRelationship(long handle, int spatial_relationship);

    private static native void nativeSetTimeExtent(long handle, long time_extent);

    private static native void nativeSetWhereClause(long handle, String where_clause);

}
