/*
 * Typed wrapper for a native scene request. It can only be obtained by adopting an existing
 * handle, because its constructor is private.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSceneRequest extends CoreRequest {
    public static CoreSceneRequest createCoreSceneRequestFromHandle(long handle) {
        CoreSceneRequest result = null;
        if (handle != 0) {
            result = new CoreSceneRequest();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);

        }
        return result;
    }

    private CoreSceneRequest() {
    }

}
