package com.esri.arcgisruntime.internal.jni;

public class CoreUnsupportedLayer extends CoreLayer {

	public static CoreUnsupportedLayer createCoreUnsupportedLayerFromHandle(long handle) {
		CoreUnsupportedLayer result = null;

        if(handle != 0) {
            result = new CoreUnsupportedLayer();

            // Any native object the base constructor created is released before being overwritten
            // by the handle passed in, so it is not leaked.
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
    private CoreUnsupportedLayer() {
    }
}
