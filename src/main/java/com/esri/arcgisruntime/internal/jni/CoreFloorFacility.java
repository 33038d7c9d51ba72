/*
 * Wraps a native floor facility through a handle and reads its facility id, name, geometry, levels
 * and site, each fetched from the native object on every call. It implements CoreInstanceId with
 * an identifier that is read natively once and then cached. Instances come from the factory, which
 * adopts an existing handle; dispose or the finalizer destroys the native object at most once and
 * zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A wrapper around an Floor Facility JNI bridge.
 */
public class CoreFloorFacility implements CoreInstanceId {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for 0; otherwise the returned wrapper owns the given handle.
     */
    public static CoreFloorFacility createCoreFloorFacilityFromHandle(long handle) {
        CoreFloorFacility result = null;
        if (handle != 0) {
            result = new CoreFloorFacility();
            // Any handle the new wrapper already holds is destroyed before being replaced.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreFloorFacility() {
    }

    //private variables
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // protected variables
    protected long mHandle;

    /**
     * Boxed so that null can mean not yet read; volatile so that a value cached by one thread is
     * seen by others.
     */
    private volatile Long mInstanceId;

    public long getHandle() {
        return this.mHandle;
    }

    //---------------------------------------------------------------------------
    // Floor Facility properties.
    //---------------------------------------------------------------------------

    /**
     * ID of the Floor Facility
     * @return an ID of the facility
     */
    public String getFacilityId() {

        byte[] byteArray = null;
        String retVal = null;
        // Null from the native side gives a null id; otherwise the bytes are decoded as UTF-8.
        byteArray = nativeGetFacilityId(this.getHandle());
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
     * Geometry of the Floor Facility.
     * @return the geometry of the facility
     */
    public CoreGeometry getGeometry() {

        return CoreGeometry.createFromHandle(nativeGetGeometry(this.getHandle()));
    }

    @Override
    public Long getInstanceId() {
        // Two threads arriving together may both call the native side, each storing the value it
        // gets. Once cached, the id is still returned after dispose, when the handle is 0.
        if (mInstanceId == null) {
            mInstanceId = nativeGetInstanceId(getHandle());
        }
        return mInstanceId;
    }

    /**
     * Associated levels of the Floor Facility.
     * @return a collection of levels
     */
    public CoreArray getLevels() {

        return CoreArray.createFromHandle(nativeGetLevels(this.getHandle()));
    }

    /**
     * Name of the Floor Facility
     * @return a string that represents the name of the facility
     */
    public String getName() {

        byte[] byteArray = null;
        String retVal = null;
        // Same null-or-UTF-8 decoding as getFacilityId.
        byteArray = nativeGetName(this.getHandle());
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
     * Site asssociated with the Floor Facility
     * @return a CoreFloorSite
     */
    public CoreFloorSite getSite() {

        return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetSite(this.getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {

            // Releases the native object if dispose was never called; errors are printed so
            // super.finalize still runs.
            this.disposeInner();
        } catch (Exception e) {
            System.err
                    .println("Error - exception thrown in finalizer of CoreFloorFacility.\n"
                            + e.getMessage());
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
        // compareAndSet admits only the first of dispose and the finalizer, so nativeDestroy runs
        // at most once, and any later getter then receives the zeroed handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0);
        }
    }

    //native methods
    protected static native void nativeDestroy(long handle);

    private static native byte[] nativeGetFacilityId( long handle);

    private static native long nativeGetGeometry( long handle);

    private static native long nativeGetInstanceId( long handle);

    private static native long nativeGetLevels( long handle);

    private static native byte[] nativeGetName( long handle);

    private static native long nativeGetSite( long handle);

}
