package com.esri.arcgisruntime.internal.jni;

public class CoreCompositeSymbol extends CoreSymbol {

    /**
     * Returns null for handle 0. Otherwise the wrapper takes over the given handle, after
     * releasing any native object the superclass constructor may have created.
     */
    public static CoreCompositeSymbol createCoreCompositeSymbolFromHandle(long n_handle) {
        CoreCompositeSymbol wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreCompositeSymbol();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    /**
     * Creates an empty composite symbol.
     */
    public CoreCompositeSymbol() {
        setHandle(nativeCreate());
    }

    /**
     * Constructs a CoreCompositeSymbol with a given collection of symbols.
     *
     * @param symbols a collection of Symbols (may be null)
     */
    public CoreCompositeSymbol(CoreVector symbols) {
        // A null collection is passed to native code as handle 0.
        setHandle(nativeCreateWithSymbols(symbols != null ? symbols.getHandle() : 0));
    }

    /**
     * Gets the collection of Symbols.
     *
     * @return a collection
     */
    public CoreVector getSymbols() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSymbols(getHandle()));
    }

    /**
     * Sets the collection of Symbols.
     *
     * @param symbols a collection
     */
    public void setSymbols(CoreVector symbols) {
        // A null collection is passed as handle 0.
        nativeSetSymbols(getHandle(), symbols != null ? symbols.getHandle() : 0);
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithSymbols(long n_handle_symbols);

    private static native long nativeGetSymbols(long n_handle);

    private static native void nativeSetSymbols(long n_handle, long n_handle_symbols);
}
