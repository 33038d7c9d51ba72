/*
 * Wraps a native solid fill symbol layer, adding creation with a color and get/set of that color
 * on top of the handle management inherited from CoreFillSymbolLayer.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSolidFillSymbolLayer
        extends CoreFillSymbolLayer
{

    /**
     * Returns null for handle 0. Otherwise the native object made by the no-argument constructor
     * is destroyed with the inherited nativeDestroy before the given handle is adopted.
     */
    public static CoreSolidFillSymbolLayer createCoreSolidFillSymbolLayerFromHandle(long handle) {
        CoreSolidFillSymbolLayer retVal = null;

        if (handle != 0) {
            retVal = new CoreSolidFillSymbolLayer();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }

        return retVal;
    }

    public CoreSolidFillSymbolLayer() {

        setHandle(nativeCreate());
    }

    private native static long nativeCreate();

    public CoreSolidFillSymbolLayer(CoreColor color) {

        setHandle(nativeCreateWithColor(color != null ? color.getHandle() : 0));
    }

    private native static long nativeCreateWithColor(long color_handle);

    public CoreColor getColor() {

        return CoreColor.createFromHandle(nativeGetColor(getHandle()));
    }

    private native static long nativeGetColor(long handle);

    public void setColor(CoreColor color) {

        // A null color is sent to native code as handle 0.
        nativeSetColor(getHandle(), color != null ? color.getHandle() : 0);
    }

    private native static void nativeSetColor(long handle, long color_handle);
}
