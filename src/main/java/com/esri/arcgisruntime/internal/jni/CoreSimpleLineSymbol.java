/*
 * Wraps a native simple line symbol handle and adds line style, marker style and marker placement
 * on top of CoreLineSymbol, plus comparison and conversion to a multilayer polyline symbol. The
 * constructors build the native object from plain values, while the factory adopts an existing
 * handle. Each getter maps the native int back through the matching enum's fromValue, so an
 * unknown code shows up as UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleLineSymbol extends CoreLineSymbol {
    public static CoreSimpleLineSymbol createCoreSimpleLineSymbolFromHandle(long nativeHandle) {
        CoreSimpleLineSymbol wrapper = null;
        if (nativeHandle != 0) {
            wrapper = new CoreSimpleLineSymbol();
            // The no-arg constructor has already built a native symbol, which is destroyed before
            // the given handle replaces it.
            if (wrapper.mHandle != 0) {
                CoreSimpleLineSymbol.nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(nativeHandle);
        }
        return wrapper;
    }

    public CoreSimpleLineSymbol() {
        super();
        setHandle(nativeCreate());
    }

    private static native long nativeCreate();

    public CoreSimpleLineSymbol(CoreSimpleLineSymbolStyle style, CoreColor color, float width) {
        super();
        // A null color becomes handle 0. The style must be non-null, because its int code is read.
        setHandle(nativeCreateWith(style.getValue(), (color != null) ? color.getHandle() : 0, width));
    }

    private static native long nativeCreateWith(int style, long color, float width);

    public CoreSimpleLineSymbol(CoreSimpleLineSymbolStyle style, CoreColor color, float width, CoreSimpleLineSymbolMarkerStyle marker_style, CoreSimpleLineSymbolMarkerPlacement marker_placement) {
        super();
        // Marker style and marker placement are sent as their int codes, so both of them, like
        // style, must be non-null.
        setHandle(nativeCreateWithMarkerStyleAndPlacement(style.getValue(), (color != null) ? color.getHandle() : 0, width, marker_style.getValue(), marker_placement.getValue()));
    }

    private static native long nativeCreateWithMarkerStyleAndPlacement(int style, long color, float width, int marker_style, int marker_placement);

    public CoreSimpleLineSymbolMarkerPlacement getMarkerPlacement() {
        // Decodes the native int; for example, 2 maps to BEGINANDEND.
        return CoreSimpleLineSymbolMarkerPlacement.fromValue(nativeGetMarkerPlacement(getHandle()));
    }

    private static native int nativeGetMarkerPlacement(long handle);

    public void setMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement value) {
        // Passing null throws NullPointerException from getValue before the native call is made.
        nativeSetMarkerPlacement(getHandle(), value.getValue());
    }

    private static native void nativeSetMarkerPlacement(long handle, int value);

    public CoreSimpleLineSymbolMarkerStyle getMarkerStyle() {
        return CoreSimpleLineSymbolMarkerStyle.fromValue(nativeGetMarkerStyle(getHandle()));
    }

    private static native int nativeGetMarkerStyle(long handle);

    public void setMarkerStyle(CoreSimpleLineSymbolMarkerStyle value) {
        nativeSetMarkerStyle(getHandle(), value.getValue());
    }

    private static native void nativeSetMarkerStyle(long handle, int value);

    public CoreSimpleLineSymbolStyle getStyle() {
        return CoreSimpleLineSymbolStyle.fromValue(nativeGetStyle(getHandle()));
    }

    private static native int nativeGetStyle(long handle);

    public void setStyle(CoreSimpleLineSymbolStyle value) {
        nativeSetStyle(getHandle(), value.getValue());
    }

    private static native void nativeSetStyle(long handle, int value);

    /**
     * An overload of equals, not an override of equals(Object); a null argument is sent as handle
     * 0.
     */
    public boolean equals(CoreSimpleLineSymbol simple_line_symbol_2) {
        return nativeEquals(getHandle(), (simple_line_symbol_2 != null) ? simple_line_symbol_2.getHandle() : 0);
    }

    private static native boolean nativeEquals(long handle, long simple_line_symbol_2_handle);

    public CoreMultilayerPolylineSymbol toMultilayerSymbol() {
        return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
    }

    private static native long nativeToMultilayerSymbol(long handle);
}
