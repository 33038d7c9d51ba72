/*
 * Wraps a native fill symbol, a kind of CoreSymbol, exposing its fill color, its outline line
 * symbol and a handle-based equality test; handle storage and release come from CoreSymbol.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreFillSymbol extends CoreSymbol {

    /**
     * A zero handle gives null; otherwise the new wrapper adopts the handle, with nativeDestroy
     * inherited through the superclass chain.
     */
    public static CoreFillSymbol createCoreFillSymbolFromHandle(long handle) {
        CoreFillSymbol result = null;
        if (handle != 0) {
            result = new CoreFillSymbol();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }

        return result;
    }

    protected CoreFillSymbol() {
    }

    //---------------------------------------------------------------------------
    // Fill Symbol properties.
    //---------------------------------------------------------------------------

    public CoreColor getColor() {

        return CoreColor.createFromHandle(nativeGetColor(this.getHandle()));
    }

    public void setColor(CoreColor color) {

        // A null color is sent as handle 0 rather than throwing; setOutline treats null the same
        // way.
        nativeSetColor(this.getHandle(), (color != null) ? color.getHandle() : 0);
    }

    public CoreLineSymbol getOutline() {

        // The superclass factory's result is cast, so a native outline that is not wrapped as a
        // CoreLineSymbol would throw ClassCastException.
        return (CoreLineSymbol)CoreLineSymbol.createFromHandle(nativeGetOutline(this.getHandle()));
    }

    public void setOutline(CoreLineSymbol outline) {

        nativeSetOutline(this.getHandle(), (outline != null) ? outline.getHandle() : 0);
    }

    /**
     * Overloads equals with a CoreFillSymbol parameter instead of overriding equals(Object), so
     * collections and Object-typed calls do not use it; the comparison is done natively on the two
     * handles, with null passed as 0.
     */
    public boolean equals(CoreFillSymbol fill_symbol_2) {

        return nativeEquals(this.getHandle(), (fill_symbol_2 != null) ? fill_symbol_2.getHandle() : 0);
    }

    //native methods
    private static native boolean nativeEquals( long handle, long fill_symbol_2);

    private static native long nativeGetColor( long handle);

    private static native long nativeGetOutline( long handle);

    private static native void nativeSetColor( long handle, long color);

    private static native void nativeSetOutline( long handle, long outline);

}
