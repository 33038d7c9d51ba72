/*
 * Scene symbol that holds a list of ranges, stored natively and read or replaced as a CoreVector.
 * Handle storage and release come from CoreSymbol.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreDistanceCompositeSceneSymbol extends CoreSymbol {
    public static CoreDistanceCompositeSceneSymbol createCoreDistanceCompositeSceneSymbolFromHandle(long handle) {
        CoreDistanceCompositeSceneSymbol result = null;
        if (handle != 0) {
            result = new CoreDistanceCompositeSceneSymbol();
            if (result.mHandle != 0) {
                CoreDistanceCompositeSceneSymbol.nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }
        return result;
    }

    public CoreDistanceCompositeSceneSymbol() {
        setHandle(nativeCreate());
    }

    /**
     * Each call wraps the native handle returned for the ranges in a new CoreVector.
     */
    public CoreVector getRanges() {
        return CoreVector.createCoreVectorFromHandle(nativeGetRanges(getHandle()));
    }

    /**
     * A null argument is passed to native code as handle 0.
     */
    public void setRanges(CoreVector ranges) {
        nativeSetRanges(getHandle(), ranges != null ? ranges.getHandle() : 0);
    }



    private static native long nativeCreate();

    private static native long nativeGetRanges(long handle);

    private static native void nativeSetRanges(long handle, long ranges);

}
