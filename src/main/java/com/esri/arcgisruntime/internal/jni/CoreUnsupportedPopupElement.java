package com.esri.arcgisruntime.internal.jni;

public class CoreUnsupportedPopupElement extends CorePopupElement {

	public static CoreUnsupportedPopupElement createCoreUnsupportedPopupElementFromHandle(long handle) {
		CoreUnsupportedPopupElement result = null;

        if(handle != 0) {
            result = new CoreUnsupportedPopupElement();

            // The new wrapper should hold no handle yet. If the base constructor set one, it is
            // destroyed first so that setHandle does not orphan it.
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
    private CoreUnsupportedPopupElement() {
    }
}
