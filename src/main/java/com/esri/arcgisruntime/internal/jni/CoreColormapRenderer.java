package com.esri.arcgisruntime.internal.jni;

/**
 * A Renderer that assigns a color to raster values based on the colormap.
 */
public class CoreColormapRenderer extends CoreRasterRenderer {

    /**
     * Wraps an existing native handle and returns null for handle 0. If the superclass constructor
     * created a native object, that object is released before the given handle is adopted, so the
     * wrapper owns exactly one.
     */
    public static CoreColormapRenderer createCoreColormapRendererFromHandle(long n_handle) {
        CoreColormapRenderer wrapper = null;
        if (n_handle != 0) {
            wrapper = new CoreColormapRenderer();
            if (wrapper.mHandle != 0) {
                nativeDestroy(wrapper.mHandle);
            }
            wrapper.setHandle(n_handle);
        }
        return wrapper;
    }

    private CoreColormapRenderer() { }

    /**
     * Constructs a CoreColormapRenderer given the colormap.
     *
     * @param colormap the CoreColormap with which to create the renderer (may be null)
     */
    public CoreColormapRenderer(CoreColormap colormap) {
        // A null colormap is passed to native code as handle 0.
        setHandle(nativeCreateWithColormap(colormap != null ? colormap.getHandle() : 0));
    }

    /**
     * Constructs a CoreColormapRenderer given the colors.
     *
     * @param colors the colors with which to create the renderer (may be null)
     */
    public CoreColormapRenderer(CoreVector colors) {
        // A null vector is passed as handle 0, as in the colormap constructor.
        setHandle(nativeCreateWithColors(colors != null ? colors.getHandle() : 0));
    }

    /**
     * Returns the colormap.
     *
     * @return the colormap
     */
    public CoreColormap getColormap() {
        return CoreColormap.createCoreColormapFromHandle(nativeGetColormap(getHandle()));
    }

    private static native long nativeCreateWithColormap(long n_handle_colormap);

    private static native long nativeCreateWithColors(long n_handle_colors);

    private static native long nativeGetColormap(long n_handle);
}
