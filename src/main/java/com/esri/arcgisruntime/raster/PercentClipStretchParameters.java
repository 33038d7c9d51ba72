package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CorePercentClipStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * Percentage of highest and lowest values to cut out. The required parameters are min and max percent.
 */
public final class PercentClipStretchParameters implements StretchParameters {

    /**
     * Min and max are copied into final fields when the object is built, so the getters never call
     * the core.
     */
    private final CorePercentClipStretchParameters mCorePercentClipStretchParameters;
    private final double mMin;
    private final double mMax;

    /**
     * Creates a new PercentClipStretchParameters instance.
     *
     * @param min percentage of pixels, with the lower values will be dropped
     * @param max percentage of pixels, with the highest values will be dropped
     */
    public PercentClipStretchParameters(double min, double max) {

        // Min and max are not range-checked here. They go to the core as given, for example 2.0
        // and 98.0.
        mCorePercentClipStretchParameters = new CorePercentClipStretchParameters(min, max);
        mMin = min;
        mMax = max;
    }

    /**
     * Constructs a new PercentClipStretchParameters value object around a core object.
     *
     * @param corePercentClipStretchParameters a core object to be used by the PercentClipStretchParameters being created
     */
    private PercentClipStretchParameters(CorePercentClipStretchParameters corePercentClipStretchParameters) {

        mCorePercentClipStretchParameters = corePercentClipStretchParameters;
        // The values are read once from the core here. A null core never reaches this constructor
        // because createFromInternal filters it.
        mMin = corePercentClipStretchParameters.getMin();
        mMax = corePercentClipStretchParameters.getMax();
    }

    /**
     * Gets the percentage of pixels to drop, with the lowest values dropped.
     *
     * @return percentage of pixels to drop
     */
    public double getMin() {

        // This returns the value captured at construction.
        return mMin;
    }

    /**
     * Gets the percentage of pixels to drop, with the highest values dropped.
     *
     * @return percentage of pixels to drop
     */
    public double getMax() {

        return mMax;
    }

    /**
     * Returns the core CorePercentClipStretchParameters object.
     *
     * @return The core CorePercentClipStretchParameters object.
     */
    @Override
    public CoreStretchParameters getInternal() {

        return mCorePercentClipStretchParameters;
    }

    /**
     * Creates a new PercentClipStretchParameters value object around a core object.
     *
     * @param corePercentClipStretchParameters a core object to be used by the PercentClipStretchParameters being created
     * @return a new PercentClipStretchParameters value object
     */
    public static PercentClipStretchParameters createFromInternal(CorePercentClipStretchParameters corePercentClipStretchParameters) {

        // A null core maps to null.
        return corePercentClipStretchParameters == null ? null : new PercentClipStretchParameters(corePercentClipStretchParameters);
    }
}
