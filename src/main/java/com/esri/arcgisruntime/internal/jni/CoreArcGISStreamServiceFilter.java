/*
 * Owns a native stream service filter through mHandle and exposes its geometry, output fields,
 * output spatial reference and where clause. Its getters and setters forward to static native
 * calls. The public constructor creates a fresh native filter, while
 * createCoreArcGISStreamServiceFilterFromHandle adopts one made elsewhere. dispose and finalize
 * both go through disposeInner, which destroys the native object at most once and then zeroes the
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

//@@EXCLUDE
public class CoreArcGISStreamServiceFilter {

    static {
        // Runs ArcGISRuntimeEnvironment.initialize() when the class is first initialized, before
        // any of its constructors or native calls.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    /**
     * Set once disposal starts, so the native object is destroyed at most once, even when dispose
     * and the finalizer both run or race on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static CoreArcGISStreamServiceFilter createCoreArcGISStreamServiceFilterFromHandle(long handle) {

        CoreArcGISStreamServiceFilter result = null;

        if (handle != 0) {

            // The public constructor calls nativeCreate, so result.mHandle is already nonzero when
            // that call succeeds. The check below destroys that fresh native filter before the
            // passed handle replaces it.
            result = new CoreArcGISStreamServiceFilter();

            // destroy any existing object as we are replacing it
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    public CoreArcGISStreamServiceFilter() {

        // This wrapper owns the created handle and frees it in disposeInner.
        setHandle(nativeCreate());
    }

    /**
     * Returns 0 after disposal, and every getter and setter then forwards that 0 to native.
     */
    public long getHandle() {

        return mHandle;
    }

    public CoreGeometry getGeometry() {

        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public void setGeometry(CoreGeometry geometry) {

        nativeSetGeometry(getHandle(), (geometry != null) ? geometry.getHandle() : 0);
    }

    public CoreVector getOutFields() {

        return CoreVector.createCoreVectorFromHandle(nativeGetOutFields(getHandle()));
    }

    public void setOutFields(CoreVector out_fields) {

        nativeSetOutFields(getHandle(), (out_fields != null) ? out_fields.getHandle() : 0);
    }

    public CoreSpatialReference getOutSpatialReference() {

        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
    }

    public void setOutSpatialReference(CoreSpatialReference out_spatial_reference) {

        nativeSetOutSpatialReference(getHandle(), (out_spatial_reference != null) ? out_spatial_reference.getHandle() : 0);
    }

    public String getWhereClause() {

        String retVal = null;

        byte[] byteArray = nativeGetWhereClause(getHandle());

        if (byteArray != null) {
            try {
                // Null bytes give null; anything else is decoded as UTF-8, as in the other string
                // getters.
                retVal = new String(byteArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }

        return retVal;
    }

    public void setWhereClause(String where_clause) {

        nativeSetWhereClause(getHandle(), where_clause);
    }

    @Override
    protected void finalize() throws Throwable {

        try {
            // Goes through the same once-only path as dispose, so a filter already disposed is not
            // destroyed again.
            disposeInner();
        } catch (Exception e) {
            // The exception is printed to stderr rather than rethrown, and the finally block still
            // runs super.finalize().
            System.err.println("Error - exception thrown in finalizer of CoreArcGISStreamServiceFilter.\n" + e.getMessage());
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

    private void disposeInner() {

        // compareAndSet switches false to true for exactly one caller, and later calls skip the
        // block. For example, dispose() followed by finalize() destroys the handle during dispose,
        // and the finalizer then finds true and does nothing.
        if (mDisposed.compareAndSet(false, true)) {

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // Zeroing the field makes later getHandle calls return 0 instead of the value of a
            // freed object.
            setHandle(0);
        }
    }


    private static native long nativeCreate();

    /**
     * Frees the native filter behind a handle; both disposeInner and the adopting factory call it.
     */
    protected static native void nativeDestroy(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native long nativeGetOutFields(long handle);

    private static native long nativeGetOutSpatialReference(long handle);

    private static native byte[] nativeGetWhereClause(long handle);

    private static native void nativeSetGeometry(long handle, long geometry);

    private static native void nativeSetOutFields(long handle, long out_fields);

    private static native void nativeSetOutSpatialReference(long handle, long out_spatial_reference);

    private static native void nativeSetWhereClause(long handle, String where_clause);

}
