package com.esri.arcgisruntime.internal.jni;

/**
 * A histogram equalization stretch attempts to adjust the brightness and contrast values so that all brightness/contrast combinations occur
 * equally. In image processing terms, pixel values are adjusted so that the histogram of pixel values for a band of data is nearly flat. A
 * histogram equalization stretch maps specific intervals of a non-uniform distribution of input values to a wider interval of
 * indices. By allocating more output brightness values to intervals that contain more samples, a histogram equalized image effectively
 * distributes brightness values within a defined range that would otherwise be compressed at the highlight and shadow ends, bringing
 * out details that were formerly obscured.
 */
public class CoreHistogramEqualizationStretchParameters extends CoreStretchParameters {

    /**
     * Creates and returns a Java CoreHistogramEqualizationStretchParameters which may be a subclass
     * of CoreHistogramEqualizationStretchParameters. The returned Java object will own the Core
     * object represented by the handle and will dispose the underlying Core object during
     * finalization.
     *
     * @param handle Pointer to underlying Core library object.
     * @return CoreHistogramEqualizationStretchParameters owning the underlying Core library object.
     */
    public static CoreHistogramEqualizationStretchParameters createCoreHistogramEqualizationStretchParametersFromHandle(
        final long handle) {
        CoreHistogramEqualizationStretchParameters result = null;
        if (handle != 0) {
            result = new CoreHistogramEqualizationStretchParameters();

            // The public constructor always calls nativeCreate, so a native object exists here. It
            // is destroyed before the passed handle is adopted; otherwise nothing would release
            // it.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Creates a CoreHistogramEqualizationStretchParameters object
     */
    public CoreHistogramEqualizationStretchParameters() {
        super();
        // Allocates the native parameters object that this wrapper owns and later disposes.
        setHandle(nativeCreate());
    }

    private static native long nativeCreate();
}
