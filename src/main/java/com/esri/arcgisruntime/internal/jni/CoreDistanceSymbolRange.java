/*
 * Wraps a native pairing of a symbol with a minimum and a maximum distance, held as a long handle.
 * The three constructors create the native object with no symbol, with a symbol, or with a symbol
 * and both bounds, and setters change each part later. Symbol arguments cross the boundary as
 * handles, with null sent as 0, and getSymbol wraps the returned handle through
 * CoreSymbol.createFromHandle. The handle is released once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDistanceSymbolRange {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static CoreDistanceSymbolRange createCoreDistanceSymbolRangeFromHandle(long handle) {
        CoreDistanceSymbolRange result = null;
        if (handle != 0) {
            result = new CoreDistanceSymbolRange();
            if (result.mHandle != 0) {
                CoreDistanceSymbolRange.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    public CoreDistanceSymbolRange() {
        setHandle(nativeCreate());
    }

    /**
     * A null symbol is sent as handle 0.
     */
    public CoreDistanceSymbolRange(CoreSymbol symbol) {
        setHandle(nativeCreateWithSymbol(symbol != null ? symbol.getHandle() : 0));
    }

    /**
     * Both bounds pass to native code without any check here, so any rule about their order is
     * left to the native side.
     */
    public CoreDistanceSymbolRange(CoreSymbol symbol, double min_distance, double max_distance) {
        setHandle(nativeCreateWithSymbolAndRange(symbol != null ? symbol.getHandle() : 0, min_distance, max_distance));
    }

    public long getHandle() {
        return mHandle;
    }

    public double getMaxDistance() {
        return nativeGetMaxDistance(getHandle());
    }

    public void setMaxDistance(double max_distance) {
        nativeSetMaxDistance(getHandle(), max_distance);
    }

    public double getMinDistance() {
        return nativeGetMinDistance(getHandle());
    }

    public void setMinDistance(double min_distance) {
        nativeSetMinDistance(getHandle(), min_distance);
    }

    /**
     * The symbol is fetched from native code on every call, so it reflects the latest setSymbol.
     */
    public CoreSymbol getSymbol() {
        return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
    }

    public void setSymbol(CoreSymbol symbol) {
        nativeSetSymbol(getHandle(), symbol != null ? symbol.getHandle() : 0);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDistanceSymbolRange.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs nativeDestroy at most once. Setting the handle to 0 means later getters pass 0 to
     * native code.
     */
    private void disposeInner() {
        // This will only cause the native destructor to be invoked once
        if(mDisposed.compareAndSet(false, true)) {
            if(getHandle() != 0)
            {
                CoreDistanceSymbolRange.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }



    private static native long nativeCreate();

    private static native long nativeCreateWithSymbol(long symbol);

    private static native long nativeCreateWithSymbolAndRange(long symbol, double min_distance, double max_distance);

    protected static native void nativeDestroy(long handle);

    private static native double nativeGetMaxDistance(long handle);

    private static native double nativeGetMinDistance(long handle);

    private static native long nativeGetSymbol(long handle);

    private static native void nativeSetMaxDistance(long handle, double max_distance);

    private static native void nativeSetMinDistance(long handle, double min_distance);

    private static native void nativeSetSymbol(long handle, long symbol);

}
