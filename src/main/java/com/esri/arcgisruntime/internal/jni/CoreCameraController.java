/*
 * Base wrapper for native camera controllers held by a long handle. createFromHandle reads the
 * controller kind from native code and hands the handle to the matching subclass factory, so
 * callers get the concrete wrapper type. createCoreCameraControllerFromHandle instead adopts any
 * handle as a plain base-class wrapper. In either case the wrapper frees its handle at most once,
 * through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCameraController {

    static {
        // Initializes the runtime environment on first class initialization, before any native
        // call.
        ArcGISRuntimeEnvironment.initialize();
    }

    // Protected static native methods.


    protected static native void    nativeDestroy (long nativeHandle);

    // Private static native methods.

    private static native int       nativeGetObjectType (long nativeHandle);

    // Public static methods.

    public static CoreCameraController createFromHandle(long handle) {
        CoreCameraController object = null;
        // A zero handle returns null without querying native code for a type.
        if (handle != 0) {
            // fromValue throws UnsupportedOperationException for a value that no constant carries,
            // such as 7, so such handles fail before the switch.
            CoreCameraControllerType type = CoreCameraControllerType.fromValue(nativeGetObjectType(handle));
            switch (type) {
            case GLOBECAMERACONTROLLER:
                object = CoreGlobeCameraController.createCoreGlobeCameraControllerFromHandle(handle);
                break;
            case ORBITGEOELEMENTCAMERACONTROLLER:
                object = CoreOrbitGeoElementCameraController.createCoreOrbitGeoElementCameraControllerFromHandle(handle);
                break;

            case ORBITLOCATIONCAMERACONTROLLER:
                object = CoreOrbitLocationCameraController.createCoreOrbitLocationCameraControllerFromHandle(handle);
                break;
                
            case TRANSFORMATIONMATRIXCAMERACONTROLLER:
                object = CoreTransformationMatrixCameraController.createCoreTransformationMatrixCameraControllerFromHandle(handle);
                break;
                
            // Reached for UNKNOWN (value -1), the only constant without a case, so the message
            // names UNKNOWN.
            default:
                throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return object;
    }

    public static CoreCameraController createCoreCameraControllerFromHandle(long handle) {
        CoreCameraController object = null;
        if (handle != 0) {
            // The protected constructor allocates nothing, so mHandle is 0 and the destroy branch
            // is skipped; the result is the base class even when getObjectType reports a specific
            // kind.
            object = new CoreCameraController();
            if (object.mHandle != 0) {
                nativeDestroy(object.mHandle);
            }
            object.setHandle(handle);
        }
        return object;
    }

    // Public instance methods.

    public long getHandle() {
        return mHandle;
    }

    public CoreCameraControllerType getObjectType() {
        // Each call queries native code and throws UnsupportedOperationException if the returned
        // value matches no constant.
        return CoreCameraControllerType.fromValue(nativeGetObjectType(getHandle()));
    }

    // Protected methods.

    protected CoreCameraController() {}

    /**
     * Errors during disposal are printed to standard error so that super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreCameraController.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    protected long mHandle;

    // Public methods.

    public void dispose() {
        disposeInner();
    }

    // Private methods.

    private void disposeInner() {
        // Only the first caller gets past compareAndSet, so nativeDestroy runs at most once and
        // the handle is then set to 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
