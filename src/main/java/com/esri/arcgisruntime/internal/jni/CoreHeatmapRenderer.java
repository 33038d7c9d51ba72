package com.esri.arcgisruntime.internal.jni;

/**
 * <p>
 * Specifies how points in a point layer are rendered as a heatmap, in which the density or concentration of points in a given area is
 * represented by their color.
 * </p>
 *
 */
public class CoreHeatmapRenderer extends CoreRenderer {

    /**
     * Creates and returns a Java CoreHeatmapRenderer which may be a subclass of
     * CoreHeatmapRenderer. The returned Java object will own the Core object represented by the
     * handle and will dispose the underlying Core object during finalization.
     *
     * @param handle Pointer to underlying Core library object.
     * @return CoreHeatmapRenderer owning the underlying Core library object.
     */
    public static CoreHeatmapRenderer createCoreHeatmapRendererFromHandle(final long handle) {
        CoreHeatmapRenderer result = null;
        if (handle != 0) {
            // The constructor is private, so this factory is the only way to obtain an instance.
            result = new CoreHeatmapRenderer();

            // Releases any native object set during construction before adopting the passed
            // handle, so the wrapper owns exactly one.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Constructs a heatmap renderer.
     */
    private CoreHeatmapRenderer() {
        super();
    }

}
