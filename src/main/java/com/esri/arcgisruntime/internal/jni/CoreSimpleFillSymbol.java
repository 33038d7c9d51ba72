/*
 * Wraps a native simple fill symbol handle and adds fill style get and set, comparison with
 * another fill symbol, and conversion to a multilayer polygon symbol on top of CoreFillSymbol.
 * Each method forwards getHandle() to a static native call, and enum styles cross that boundary as
 * their int values.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleFillSymbol extends CoreFillSymbol {
    public static CoreSimpleFillSymbol createCoreSimpleFillSymbolFromHandle(long nativeHandle) {
        CoreSimpleFillSymbol wrapper = null;
        if (nativeHandle != 0) {
            wrapper = new CoreSimpleFillSymbol();
            // The no-arg constructor has already created a native default symbol. That object is
            // destroyed before the given handle is adopted, so no native symbol is left without an
            // owner.
            if (wrapper.mHandle != 0) {
                CoreSimpleFillSymbol.nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(nativeHandle);
        }
        return wrapper;
    }

    public CoreSimpleFillSymbol() {
        super();
        setHandle(nativeCreate());
    }

    private static native long nativeCreate();

    public CoreSimpleFillSymbol(CoreSimpleFillSymbolStyle style, CoreColor color, CoreLineSymbol outline) {
        super();
        // A null color or outline is passed as handle 0. The style must be non-null, because its
        // int value is read.
        setHandle(nativeCreateWith(style.getValue(), (color != null) ? color.getHandle() : 0, (outline != null) ? outline.getHandle() : 0));
    }

    private static native long nativeCreateWith(int style, long color, long outline);

    public CoreSimpleFillSymbolStyle getStyle() {
        return CoreSimpleFillSymbolStyle.fromValue(nativeGetStyle(getHandle()));
    }

    private static native int nativeGetStyle(long handle);

    public void setStyle(CoreSimpleFillSymbolStyle value) {
        nativeSetStyle(getHandle(), value.getValue());
    }

    private static native void nativeSetStyle(long handle, int value);

    /**
     * This overloads equals rather than overriding equals(Object), so it is picked only when the
     * argument's static type is CoreSimpleFillSymbol; a null argument becomes handle 0.
     */
    public boolean equals(CoreSimpleFillSymbol simple_fill_symbol_2) {
        return nativeEquals(getHandle(), (simple_fill_symbol_2 != null) ? simple_fill_symbol_2.getHandle() : 0);
    }

    private static native boolean nativeEquals(long handle, long simple_fill_symbol_2_handle);

    public CoreMultilayerPolygonSymbol toMultilayerSymbol() {
        return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
    }

    private static native long nativeToMultilayerSymbol(long handle);
}
