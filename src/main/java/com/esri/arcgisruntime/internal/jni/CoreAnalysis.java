package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAnalysis implements CoreInstanceId {

    static {
      // Runs when the class is first initialized, before any factory or constructor here can reach
      // a native method.
      ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create CoreAnalysis object of the correct type from the given
     * {@code handle}. If {@code handle} is NULL, return NULL.
     *
     * <p> <b> NOTE: This method is needed for framework use only. Applications should not call this
     * method.  </b>
     *
     * @param handle Native handle to {@code CoreAnalysis} native object
     * @return New {@code CoreAnalysis} object with internal handle set, or NULL if
     *         {@code handle == NULL}.
     */
    public static CoreAnalysis createFromHandle(long handle) {

        // Unlike createCoreAnalysisFromHandle, this returns the subclass that matches the native
        // object's reported type.
        CoreAnalysis obj = null;

        if(handle != 0) {

            // Get the object type from the native api
            // Use this to cast to correct type
            CoreAnalysisType objectType = CoreAnalysisType.fromValue(nativeGetObjectType(handle));

            switch(objectType) {

                case GEOELEMENTLINEOFSIGHT:
                    // Each case gives the same handle to the matching subclass factory, which
                    // adopts it.
                    obj = CoreGeoElementLineOfSight.createCoreGeoElementLineOfSightFromHandle(handle);
                    break;
                case GEOELEMENTVIEWSHED:
                    obj = CoreGeoElementViewshed.createCoreGeoElementViewshedFromHandle(handle);
                    break;
                case LOCATIONDISTANCEMEASUREMENT:
                    obj = CoreLocationDistanceMeasurement.createCoreLocationDistanceMeasurementFromHandle(handle);
                    break;
                case LOCATIONLINEOFSIGHT:
                    obj = CoreLocationLineOfSight.createCoreLocationLineOfSightFromHandle(handle);
                    break;
                case LOCATIONVIEWSHED:
                    obj = CoreLocationViewshed.createCoreLocationViewshedFromHandle(handle);
                    break;
                default:
                    // UNKNOWN (-1) ends up here, because no wrapper type exists for it.
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle "
                            + "of type: " + objectType.toString());
            }
        }

        return obj;
    }

    // Adopts CoreAnalysis object from native handle using copy constructor. If object already
    // exists, delete it first.

    /**
     * Adopt Core {@code CoreAnalysis} object from the given {@code handle} using
     * the <em>copy constructor</em> memory management model. If {@code handle} is NULL, return NULL.
     *
     * <p> <b> NOTE: This method is needed for framework use only. Applications should not call this
     * method.  </b>
     *
     * @param handle Native handle to {@code CoreAnalysis} native object
     * @return New {@code CoreAnalysis} object with internal handle set, or NULL if
     *         {@code handle == NULL}.
     */

    public static CoreAnalysis createCoreAnalysisFromHandle(long handle) {

        CoreAnalysis obj = null;

        if(handle != 0) {
            // Builds a plain CoreAnalysis, not a subclass; getObjectType still reports the native
            // object's real type.
            obj = new CoreAnalysis();

            // if handle already set, delete it before adopting a new one via copy construction
            if (obj.mHandle != 0) {
                nativeDestroy(obj.mHandle);
            }

            obj.setHandle(handle);
        }

        return obj;
    }

    // ==================================================== NATIVE METHOD DECLARATIONS
    private static native boolean nativeGetIsVisible(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native void nativeSetIsVisible(long handle, boolean isVisible);

    // Java generic utility methods
    private static native long nativeGetInstanceId(long handle);
    /**
     * Protected so that subclasses in this package can release a handle.
     */
    protected static native void nativeDestroy(long handle);

    // ==================================================== CONSTRUCTOR
    // Default protected constructor
    protected CoreAnalysis() {}

    // ==================================================== HANDLE LOGIC

    // Handle to the native object; released through nativeDestroy.
    protected long mHandle;

    /**
     * Returns the handle to the native C++ class.
     *
     * <p> <b> NOTE: This method is needed for framework use only. Applications should not call this
     * method.  </b>
     *
     * @return pointer to the native C++ class
     */
    public long getHandle() {
        return mHandle;
    }

    // Sets object's handle to the one given

    /**
     * Set internal handle (64-bit) from value.
     * @param handle Instance handle
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    // ==================================================== CACHED FIELDS

    private volatile Long mInstanceId;

    /**
     * Returns true if Analysis is visible
     *
     * @return Analysis visible status
     */
    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    /**
     * Sets whether this Analysis is visible.
     *
     * @param isVisible Flag that Analysis is visible or not
     */
    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    /**
     * Return type of {@code CoreAnalysis} object.
     *
     * @return Type of native object.
     */
    public CoreAnalysisType getObjectType() {
        return CoreAnalysisType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * Returns the native instance id, cached after the first call.
     *
     * @return instance id of the native object.
     */
    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            // Check-then-set without a lock: two threads making the first call together may both
            // query native code. The volatile field makes the stored value visible to every
            // thread.
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    // ==================================================== DESTRUCTOR

    /**
     * Flag indicating if object has been previously disposed (deleting C++ reference) or not.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Object finalized (garbage collected). Ensures C++ reference deleted if not already disposed.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() throws Throwable {
        try {
            // Releases only if dispose has not already done so. Exceptions are printed instead of
            // thrown, so super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAnalysis.\n"
                    + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Release native object and set handle to 0. Call only when disposing the class.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet limits release to one time, even when dispose and the finalizer run on
        // different threads.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Reset happens even if the handle was already 0. From then on, getHandle returns 0
            // and native calls receive 0.
            setHandle(0);
        }
    }

}
