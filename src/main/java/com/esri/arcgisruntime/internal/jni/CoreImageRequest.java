/*
 * Represents a native image request as a CoreRequest subtype, built only through the handle
 * factory because its constructor is private.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreImageRequest extends CoreRequest {

    public static CoreImageRequest createCoreImageRequestFromHandle(long handle) {
        CoreImageRequest result = null;
        if (handle != 0) {
            result = new CoreImageRequest();
            if (result.mHandle != 0)
                nativeDestroy(result.mHandle);
            result.setHandle(handle);
        }
        return result;
    }

    private CoreImageRequest() {
    }
}
