/*
 * Builds a native RGB stretch renderer from stretch parameters, band indexes and gammas,
 * optionally adding a pansharpen type, a panchromatic raster and weights. It reads the band
 * indexes, pansharpen settings and weights back. Constructors turn each object argument into its
 * handle, sending null as 0, and store the returned handle through setHandle. Getters wrap native
 * results as CoreArray, CoreRaster or the enum. The private no-argument constructor is used by
 * createCoreRGBRendererFromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRGBRenderer extends CoreBaseStretchRenderer {

    /**
     * Returns null for a zero handle; any handle set by a superclass constructor is destroyed
     * before the given one is adopted.
     */
    public static CoreRGBRenderer createCoreRGBRendererFromHandle(long handle) {
        CoreRGBRenderer result = null;
        if (handle != 0) {
            result = new CoreRGBRenderer();
            if (result.mHandle != 0) {
                CoreRGBRenderer.nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreRGBRenderer() {
    }

    public CoreRGBRenderer(CoreStretchParameters stretch_parameters, CoreVector band_indexes, CoreVector gammas,
                           boolean estimate_statistics) {
        // estimate_statistics is forwarded unchanged, and null stretch parameters, band indexes or
        // gammas become handle 0.
        setHandle(CoreRGBRenderer.nativeCreateWithStretchParameters(stretch_parameters != null ? stretch_parameters
            .getHandle(): 0, band_indexes != null ? band_indexes.getHandle(): 0,
                                                                    gammas != null ? gammas.getHandle(): 0,
                                                                    estimate_statistics));
    }

    public CoreRGBRenderer(CoreStretchParameters stretch_parameters, CoreVector band_indexes, CoreVector gammas,
                           boolean estimate_statistics, CorePansharpenType pansharpen_type,
                           CoreRaster panchromatic_raster, CoreVector weights) {
        // Unlike the object arguments, pansharpen_type is dereferenced with no null check, so null
        // throws NullPointerException before the native object is created. The raster and weights
        // may be null and are sent as 0.
        setHandle(CoreRGBRenderer.nativeCreateWithStretchParametersAndPansharpenType(stretch_parameters != null
                                                                                                ? stretch_parameters
            .getHandle(): 0, band_indexes != null ? band_indexes.getHandle(): 0, gammas != null ? gammas.getHandle():
            0,
                                                                                     estimate_statistics,
                                                                                     pansharpen_type.getValue(),
                                                                                     panchromatic_raster != null
                                                                                             ? panchromatic_raster
            .getHandle(): 0, weights != null ? weights.getHandle(): 0));
    }

    public CoreArray getBandIndexes() {
        // The band indexes come back as a CoreArray built from the returned handle, not as the
        // CoreVector type the constructors take.
        return CoreArray.createFromHandle(CoreRGBRenderer.nativeGetBandIndexes(this.getHandle()));
    }

    public CoreRaster getPanchromaticRaster() {
        return CoreRaster.createFromHandle(CoreRGBRenderer.nativeGetPanchromaticRaster(this.getHandle()));
    }

    public CorePansharpenType getPansharpenType() {
        // Maps the native int code to the enum through fromValue.
        return CorePansharpenType.fromValue(CoreRGBRenderer.nativeGetPansharpenType(this.getHandle()));
    }

    public CoreArray getWeights() {
        return CoreArray.createFromHandle(CoreRGBRenderer.nativeGetWeights(this.getHandle()));
    }

    private static native long nativeCreateWithStretchParameters(long stretch_parameters, long band_indexes,
                                                                 long gammas, boolean estimate_statistics);

    private static native long nativeCreateWithStretchParametersAndPansharpenType(long stretch_parameters,
                                                                                  long band_indexes, long gammas,
                                                                                  boolean estimate_statistics,
                                                                                  int pansharpen_type,
                                                                                  long panchromatic_raster,
                                                                                  long weights);

    private static native long nativeGetBandIndexes(long handle);

    private static native long nativeGetPanchromaticRaster(long handle);

    private static native int nativeGetPansharpenType(long handle);

    private static native long nativeGetWeights(long handle);
}
