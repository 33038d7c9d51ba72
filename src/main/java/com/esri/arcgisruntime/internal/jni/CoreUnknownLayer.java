package com.esri.arcgisruntime.internal.jni;

public class CoreUnknownLayer extends CoreLayer {

    public static CoreUnknownLayer createCoreUnknownLayerFromHandle(long handle) {
        CoreUnknownLayer result = null;

        if(handle != 0) {
            result = new CoreUnknownLayer();

            // If the base constructor already allocated a native object, it is destroyed here so
            // it does not leak when the given handle replaces it.
            if(result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    /*
    Prevent instantiate of constructor for this class. Construction
    is only possible via factory method which returns null for a zero handle.
    */
    private CoreUnknownLayer() {
    }
}
