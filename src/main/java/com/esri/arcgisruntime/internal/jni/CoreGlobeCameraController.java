/*
 * Globe camera controller wrapper: the public constructor creates a new native controller, and the
 * factory wraps an existing handle instead.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGlobeCameraController extends CoreCameraController {

    /**
     * A 0 handle returns null. The public constructor used here already calls nativeCreate, so the
     * new instance may hold its own handle, and the nonzero branch releases it before adopting the
     * given one.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController createCoreGlobeCameraControllerFromHandle(long handle) {
        com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController result = null;

        // Create object if handle is valid
        if (handle != 0L) {
            result = new com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController();

            // Decrement existing jni_ref
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            // Assign new handle
            result.setHandle(handle);
        }

        return result;
    }
    
    public CoreGlobeCameraController() {
        setHandle(nativeCreate());
    }

    private static native long nativeCreate();

}
