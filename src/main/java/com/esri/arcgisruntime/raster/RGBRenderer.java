package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRGBRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Provides the information needed to render a Raster in 3 distinct RGB bands.
 */
public final class RGBRenderer extends BaseStretchRenderer{

    /**
     * This is the same core object given to the superclass, which also keeps the stretch
     * parameters.
     */
    private final CoreRGBRenderer mCoreRGBRenderer;
    private List<Integer> mBandIndexes;
    /**
     * These fields are filled lazily from the core, not from the constructor arguments.
     */
    private Raster mPanchromaticRaster;
    private List<Double> mWeights;

    /**
     * Pansharpening type.
     */
    public enum PansharpenType {
        /**
         * No pansharpening.
         */
        NONE,
        /**
         * Intensity Hue Saturation (IHS).
         */
        IHS,
        /**
         * Brovey transform.
         */
        BROVEY,
        /**
         * Mean.
         */
        MEAN,
        /**
         * Esri.
         */
        ESRI,
        /**
         * Gram-Schmidt.
         */
        GRAM_SCHMIDT
    }

    /**
     *
     * Constructs an instance with a stretch parameters, a list of band indexes,
     * a list of gamma values, and a boolean that signifies whether Statistics need to be estimated.
     *
     * @param stretchParameters stretch parameters
     * @param bandIndexes band indexes
     * @param gammas list of Gamma values
     * @param estimateStatistics signifies whether Statistics need to be estimated
     */
    public RGBRenderer(StretchParameters stretchParameters, List<Integer> bandIndexes, List<Double> gammas, boolean estimateStatistics) {

        // createCore runs first, so a null stretchParameters throws before the superclass sees it.
        // The same object is then handed up unchanged.
        this(createCore(stretchParameters, bandIndexes, gammas, estimateStatistics), stretchParameters);
    }

    /**
     *
     * Constructs an instance with a stretch parameters, a list of band indexes,
     * a list of gamma values, and a boolean that signifies whether Statistics need to be estimated.
     * A Pansharpening type and a raster that will be used as the Pansharpening point of reference can be added,
     * as well as weights.
     *
     * @param stretchParameters stretch parameters
     * @param bandIndexes band indexes
     * @param gammas list of Gamma values
     * @param estimateStatistics signifies whether Statistics need to be estimated
     * @param pansharpenType type of Pansharpening operation
     * @param panchromaticRaster raster where Pansharpenning uses a reference to fill in details
     * @param weights Pansharpenning weights
     * @throws IllegalArgumentException if panchromaticRaster is null and pansharpenType is not PansharpenType.NONE
     */
    public RGBRenderer(StretchParameters stretchParameters, List<Integer> bandIndexes, List<Double> gammas, boolean estimateStatistics,
                       PansharpenType pansharpenType, Raster panchromaticRaster, List<Double> weights) {

        this(createCore(stretchParameters, bandIndexes, gammas, estimateStatistics, pansharpenType, panchromaticRaster, weights), stretchParameters);
    }

    /**
     * Creates a CoreRGBRenderer from the specified arguments.
     * @param stretchParameters stretch parameters
     * @param bandIndexes band indexes
     * @param gammas list of Gamma values
     * @param estimateStatistics signifies whether Statistics need to be estimated
     * @return a new CoreRGBRenderer object
     */
    private static CoreRGBRenderer createCore(StretchParameters stretchParameters, List<Integer> bandIndexes,
                                             List<Double> gammas, boolean estimateStatistics) {

        // Only the stretch parameters are checked here. The band indexes and gammas go to the
        // converter without a null check.
        Check.throwIfNull(stretchParameters, "stretchParameters");
        return new CoreRGBRenderer(stretchParameters.getInternal(),
                CoreCollectionTypeConverterUtil.convertToInternal(bandIndexes, Integer.class),
                CoreCollectionTypeConverterUtil.convertToInternal(gammas, Double.class),
                estimateStatistics);
    }

    /**
     * Creates a CoreRGBRenderer from the specified arguments.
     *
     * @param stretchParameters stretch parameters
     * @param bandIndexes band indexes
     * @param gammas list of Gamma values
     * @param estimateStatistics signifies whether Statistics need to be estimated
     * @param pansharpenType type of Pansharpening operation
     * @param panchromaticRaster raster where Pansharpenning uses a reference to fill in details
     * @param weights Pansharpenning weights
     * @return a new CoreRGBRenderer object
     */
    private static CoreRGBRenderer createCore(StretchParameters stretchParameters, List<Integer> bandIndexes,
                                             List<Double> gammas, boolean estimateStatistics, PansharpenType pansharpenType,
                                             Raster panchromaticRaster, List<Double> weights) {

        Check.throwIfNull(stretchParameters, "stretchParameters");
        // A null pansharpenType would make the panchromatic-raster rule below unusable, so it is
        // rejected first.
        Check.throwIfNull(pansharpenType, "pansharpenType");
        // a panchromatic raster is required unless no pansharpening is done
        if(panchromaticRaster == null && pansharpenType != PansharpenType.NONE) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "panchromaticRaster"));
        }

        // The panchromatic raster can be null here only when the type is NONE. In that case a null
        // core raster is passed.
        return new CoreRGBRenderer(stretchParameters.getInternal(),
                CoreCollectionTypeConverterUtil.convertToInternal(bandIndexes, Integer.class),
                CoreCollectionTypeConverterUtil.convertToInternal(gammas, Double.class),
                estimateStatistics, CoreTypeConverterUtil.convertToInternal(pansharpenType),
                panchromaticRaster == null ? null : panchromaticRaster.getInternal(),
                CoreCollectionTypeConverterUtil.convertToInternal(weights, Double.class));
    }

    /**
     * Constructs an RGBRenderer based on a core RGB renderer, and stretchParameters.
     *
     * @param coreRGBRenderer renderer
     * @param stretchParameters stretch parameters
     */
    private RGBRenderer(CoreRGBRenderer coreRGBRenderer, StretchParameters stretchParameters) {

        // The private constructor does no checks, because both public constructors validate in
        // createCore first.
        super(coreRGBRenderer, stretchParameters);
        mCoreRGBRenderer = coreRGBRenderer;
    }

    /**
     * Gets band rendering index for each RGB 'gun.'
     *
     * @return immutable list of band indexes.
     */
    public List<Integer> getBandIndexes() {

        // The list is built on the first call and cached.
        if (mBandIndexes == null) {
            mBandIndexes = UnmodifiableListImpl.createFromInternal(mCoreRGBRenderer.getBandIndexes());
        }
        return mBandIndexes;
    }

    /**
     * Gets the pan-sharpening type.
     *
     * @return type of pan-sharpening
     */
    public PansharpenType getPansharpenType() {

        // This is read from the core and converted on every call; it is not cached.
        return CoreTypeConverterUtil.convertToPublic(mCoreRGBRenderer.getPansharpenType());
    }

    /**
     * Get the panchromatic raster used for the pan-sharpened results.
     *
     * @return panchromatic raster
     */
    public Raster getPanchromaticRaster() {

        // The raster passed to the constructor is not kept. This wrapper is made from the core
        // renderer's raster on the first call and then reused.
        if (mPanchromaticRaster == null) {
            mPanchromaticRaster = Raster.createFromInternal(mCoreRGBRenderer.getPanchromaticRaster());
        }
        return mPanchromaticRaster;
    }

    /**
     * Get the weights values used for RGB-based pan-sharpening.
     *
     * @return immutable list of weight values
     */
    public List<Double> getWeights() {

        // The list is built once from the core. A renderer made without pansharpening still goes
        // through the same path.
        if (mWeights == null) {
            mWeights = UnmodifiableListImpl.createFromInternal(mCoreRGBRenderer.getWeights());
        }
        return mWeights;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CoreRGBRenderer getInternal() {
        return mCoreRGBRenderer;
    }
}
