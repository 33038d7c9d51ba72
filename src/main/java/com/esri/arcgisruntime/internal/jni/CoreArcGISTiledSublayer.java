package com.esri.arcgisruntime.internal.jni;

/**
 * Adds no members of its own. It exists so createFromHandle can return a distinct type for
 * ARCGISTILEDSUBLAYER handles.
 */
public class CoreArcGISTiledSublayer extends CoreArcGISSublayer {

    /**
     * Creates a CoreArcGISTiledSublayer from a handle.
     * @param handle Handle to the native peer used in JNI calls.
     * @return A CoreArcGISTiledSublayer or null if the handle is 0.
     */
    public static CoreArcGISTiledSublayer createCoreArcGISTiledSublayerFromHandle(long handle) {
        CoreArcGISTiledSublayer result = null;
        if (handle != 0) {
            result = new CoreArcGISTiledSublayer();
            if (result.mHandle != 0) {
                result.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Private, so instances only come from createCoreArcGISTiledSublayerFromHandle with a non-zero
     * handle.
     */
    private CoreArcGISTiledSublayer() {
    }
}
