package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Unlike CoreAnalysis, this wrapper can create its own native overlay through the public
 * constructor.
 */
public class CoreAnalysisOverlay implements CoreInstanceId {

    static {
      ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Adopt Core {@code CoreAnalysisOverlay} object from the given {@code handle} using
     * the <em>copy constructor</em> memory management model. If {@code handle} is NULL, return NULL.
     *
     * <p> <b> NOTE: This method is needed for framework use only. Applications should not call this
     * method.  </b>
     *
     * @param handle Native handle to {@code CoreAnalysisOverlay} native object
     * @return New {@code CoreAnalysisOverlay} object with internal handle set, or NULL if
     *         {@code handle == NULL}.
     */

    public static CoreAnalysisOverlay createCoreAnalysisOverlayFromHandle(long handle) {

        CoreAnalysisOverlay obj = null;

        if(handle != 0) {
            obj = new CoreAnalysisOverlay();

            // if handle already set, delete it before adopting a new one via copy construction
            if (obj.mHandle != 0) {
                // new CoreAnalysisOverlay() above runs the public constructor, which already made
                // a native overlay through nativeCreate. That overlay is destroyed here so the
                // wrapper owns only the adopted handle.
                nativeDestroy(obj.mHandle);
            }

            obj.setHandle(handle);
        }

        return obj;
    }

    // ==================================================== NATIVE METHOD DECLARATIONS
    private static native long nativeCreate();
    private static native long nativeGetAnalyses(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native void nativeSetAnalyses(long handle, long vector);
    private static native void nativeSetIsVisible(long handle, boolean isVisible);

    // Java generic utility methods
    private static native long nativeGetInstanceId(long handle);
    protected static native void nativeDestroy(long handle);

    // ==================================================== CONSTRUCTOR
    // Public constructor creating a new native object
    public CoreAnalysisOverlay() {
        // If nativeCreate returns 0, the wrapper holds 0 and disposal skips nativeDestroy.
        setHandle(nativeCreate());
    }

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

    public CoreVector getAnalyses() {
        // Every call goes back to native code; the list of analyses is never cached.
        return CoreVector.createCoreVectorFromHandle(
            nativeGetAnalyses(getHandle())
        );
    }

    public void setAnalyses(CoreVector analyses) {
        // A null vector is sent as handle 0.
        nativeSetAnalyses(getHandle(),
            (analyses != null) ? analyses.getHandle() : 0
        );
    }
    /**
     * Returns true if AnalysisOverlay is visible
     *
     * @return AnalysisOverlay visible status
     */
    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    /**
     * Sets whether this AnalysisOverlay is visible.
     *
     * @param isVisible Flag that AnalysisOverlay is visible or not
     */
    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    /**
     * Returns the native instance id, cached after the first call.
     *
     * @return instance id of the native object.
     */
    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            // Lazily cached without a lock; concurrent first calls may each query native code.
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
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAnalysisOverlay.\n"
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
        // compareAndSet limits release to one time across dispose and the finalizer.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

}
