package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreMinMaxStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * The minimum/maximum values used to scale the raster data during the stretch renderer process.
 */
public final class MinMaxStretchParameters implements StretchParameters {

    /**
     * The core object is the only source of values. The two lists below are lazily built views of
     * it.
     */
    private final CoreMinMaxStretchParameters mCoreMinMaxStretchParameters;
    private List<Double> mMinValues;
    private List<Double> mMaxValues;

    /**
     * Constructs the stretch parameters; the min and max values determine the range of values used during the
     * stretch rendering process.
     *
     * @param minValues value list with the minimum values used as the lower end of the range during stretch rendering
     * @param maxValues value list with the maximum values used as the upper end of the range during stretch rendering
     */
    public MinMaxStretchParameters(List<Double> minValues, List<Double> maxValues) {
        // Both lists must be non-null. Nothing here checks their lengths against each other.
        Check.throwIfNull(minValues, "minValues");
        Check.throwIfNull(maxValues, "maxValues");

        mCoreMinMaxStretchParameters = new CoreMinMaxStretchParameters(CoreCollectionTypeConverterUtil.convertToInternal(minValues, Double.class),
                CoreCollectionTypeConverterUtil.convertToInternal(maxValues, Double.class));
    }

    /**
     * Constructs a new MinMaxStretchParameters value object around a core object.
     *
     * @param coreMinMaxStretchParameters a core object to be used by the MinMaxStretchParameters being created
     */
    private MinMaxStretchParameters(CoreMinMaxStretchParameters coreMinMaxStretchParameters) {
        // There is no null check here; createFromInternal is the only caller and filters out null
        // first.
        mCoreMinMaxStretchParameters = coreMinMaxStretchParameters;
    }

    /**
     * Gets the minimum values used as the lower end of the range during stretch rendering.
     *
     * @return an immutable List<Double> containing the Min values
     */
    public List<Double> getMinValues() {
        // The list is built on the first call and cached. Later calls return the same instance
        // without asking the core again.
        if (mMinValues == null) {
            mMinValues = UnmodifiableListImpl.createFromInternal(mCoreMinMaxStretchParameters.getMinValues());
        }
        return mMinValues;
    }

    /**
     * Gets the maximum values used as the upper end of the range during stretch rendering.
     *
     * @return an immutable List<Double> containing the Max values
     */
    public List<Double> getMaxValues() {
        // The same caching applies as for the minimum values.
        if (mMaxValues == null) {
            mMaxValues = UnmodifiableListImpl.createFromInternal(mCoreMinMaxStretchParameters.getMaxValues());
        }
        return mMaxValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreStretchParameters getInternal() {
        return mCoreMinMaxStretchParameters;
    }

    /**
     * Creates a new MinMaxStretchParameters value object around a core object.
     *
     * @param coreMinMaxStretchParameters a core object to be used by the MinMaxStretchParameters being created
     */
    public static MinMaxStretchParameters createFromInternal(CoreMinMaxStretchParameters coreMinMaxStretchParameters) {

        // A null core maps to null, so callers must handle a missing value.
        return coreMinMaxStretchParameters == null ? null : new MinMaxStretchParameters(coreMinMaxStretchParameters);
    }
}
