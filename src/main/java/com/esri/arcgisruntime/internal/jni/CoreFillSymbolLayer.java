/*
 * Adds nothing but a factory to CoreSymbolLayer: a nonzero handle is adopted by a new wrapper, and
 * zero yields null.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFillSymbolLayer extends CoreSymbolLayer {

    public static CoreFillSymbolLayer createCoreFillSymbolLayerFromHandle(long handle) {
        CoreFillSymbolLayer result = null;
        if (handle != 0) {
            result = new CoreFillSymbolLayer();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreFillSymbolLayer() {
    }

}
