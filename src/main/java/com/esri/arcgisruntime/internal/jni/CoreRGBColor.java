/*
 * Wraps a native colour built either from one packed long value or from separate red, green, blue
 * and alpha channels. The getters read the packed value or a single channel back through static
 * native methods, using the handle held by the CoreColor superclass.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRGBColor extends CoreColor {

    /**
     * Returns null for a zero handle. Otherwise it uses the inherited static nativeDestroy to
     * release any handle the CoreColor constructor may have set, then adopts the given one.
     */
    public static CoreRGBColor createCoreRGBColorFromHandle(long handle) {
        CoreRGBColor result = null;
        if (handle != 0) {
            result = new CoreRGBColor();
            if (result.mHandle != 0) {
                CoreRGBColor.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreRGBColor() {
    }

    public CoreRGBColor(long value) {
        setHandle(CoreRGBColor.nativeCreateFromRGBA(value));
    }

    public CoreRGBColor(short red, short green, short blue, short alpha) {
        setHandle(CoreRGBColor.nativeCreateFromValues(red, green, blue, alpha));
    }

    public long getRGBA() {
        return CoreRGBColor.nativeGetRGBA(this.getHandle());
    }

    public short getAlpha() {
        return CoreRGBColor.nativeGetAlpha(this.getHandle());
    }

    public short getBlue() {
        return CoreRGBColor.nativeGetBlue(this.getHandle());
    }

    public short getGreen() {
        return CoreRGBColor.nativeGetGreen(this.getHandle());
    }

    public short getRed() {
        return CoreRGBColor.nativeGetRed(this.getHandle());
    }

    private static native long nativeCreateFromRGBA(long value);

    private static native long nativeCreateFromValues(short red, short green, short blue, short alpha);

    private static native short nativeGetAlpha(long handle);

    private static native short nativeGetBlue(long handle);

    private static native short nativeGetGreen(long handle);

    private static native long nativeGetRGBA(long handle);

    private static native short nativeGetRed(long handle);

}
