/*
 * Wraps a native solid stroke symbol layer. Its constructors add, in turn, a width, a color, a
 * vector of geometric effects and a 3D line style, and it offers get/set of color and geometric
 * effects. Object arguments cross to native code as their handles, with a null color or null
 * effects becoming 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSolidStrokeSymbolLayer
        extends CoreStrokeSymbolLayer
{

    /**
     * Returns null for handle 0. Otherwise the native object made by the no-argument constructor
     * is destroyed with the inherited nativeDestroy before the given handle is adopted.
     */
    public static CoreSolidStrokeSymbolLayer createCoreSolidStrokeSymbolLayerFromHandle(long handle) {
        CoreSolidStrokeSymbolLayer retVal = null;

        if (handle != 0) {
            retVal = new CoreSolidStrokeSymbolLayer();
            if (retVal.mHandle != 0) {
                nativeDestroy(retVal.mHandle);
            }
            retVal.setHandle(handle);
        }

        return retVal;
    }

    public CoreSolidStrokeSymbolLayer() {

        setHandle(nativeCreate());
    }

    private native static long nativeCreate();

    public CoreSolidStrokeSymbolLayer(double width, CoreColor color) {

        setHandle(nativeCreateWithWidthColor(width, color != null ? color.getHandle() : 0));
    }

    private native static long nativeCreateWithWidthColor(double width, long color_handle);

    public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector geometric_effects) {

        setHandle(nativeCreateWithWidthColorGeometricEffects(width, color != null ? color.getHandle() : 0, geometric_effects != null ? geometric_effects.getHandle() : 0));
    }

    private native static long nativeCreateWithWidthColorGeometricEffects(double width, long color_handle, long geometric_effects_handle);

    public CoreSolidStrokeSymbolLayer(double width, CoreColor color, CoreVector geometric_effects, CoreStrokeSymbolLayerLineStyle3D line_style_3d)
    {

        // Unlike color and effects, line_style_3d has no null check, so a null style throws
        // NullPointerException before any native object is created. Its enum code is passed as an
        // int.
        setHandle(nativeCreateWithWidthColorGeometricEffectsLineStyle3D(width, color != null ? color.getHandle() : 0, geometric_effects != null ? geometric_effects.getHandle() : 0, line_style_3d.getValue()));
    }

    private native static long nativeCreateWithWidthColorGeometricEffectsLineStyle3D(double width, long color_handle, long geometric_effects_handle, int line_style_3d);

    public CoreColor getColor() {

        return CoreColor.createFromHandle(nativeGetColor(getHandle()));
    }

    private native static long nativeGetColor(long handle);

    public void setColor(CoreColor color) {

        nativeSetColor(getHandle(), color != null ? color.getHandle() : 0);
    }

    private native static void nativeSetColor(long handle, long color_handle);

    /**
     * Each call wraps the native effects handle in a new CoreVector through its factory.
     */
    public CoreVector getGeometricEffects() {

        return CoreVector.createCoreVectorFromHandle(nativeGetGeometricEffects(getHandle()));
    }

    private native static long nativeGetGeometricEffects(long handle);

    /**
     * Passing null sends handle 0 for the effects.
     */
    public void setGeometricEffects(CoreVector geometric_effects) {

        nativeSetGeometricEffects(getHandle(), geometric_effects != null ? geometric_effects.getHandle() : 0);
    }

    private native static void nativeSetGeometricEffects(long handle, long geometric_effects_handle);
}
