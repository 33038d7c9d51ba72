package com.esri.arcgisruntime.internal.jni;

public class CoreUnsupportedRenderer extends CoreRenderer {

   public static CoreUnsupportedRenderer createCoreUnsupportedRendererFromHandle(long handle) {
        CoreUnsupportedRenderer result = null;

        if(handle != 0) {
            result = new CoreUnsupportedRenderer();

            // A handle left by the base constructor is destroyed before adopting the caller's
            // handle, so at most one native object is owned.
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
    private CoreUnsupportedRenderer() {
    }
}
