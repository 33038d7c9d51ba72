package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreMosaicRule;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.List;

/**
 * The mosaic rule for an image service or mosaic dataset.
 * <p>
 * Mosaic rules define how the individual images within the image service or mosaic dataset are assembled to create the final image.
 * </p>
 */
public final class MosaicRule {

    /**
     * Only the object-valued properties below are cached in wrappers. Flags, enums and strings are
     * read from the core on every call.
     */
    private final CoreMosaicRule mCoreMosaicRule;
    private RenderingRule mItemRenderingRule;
    private List<Long> mLockRasterIds;
    private List<Long> mRasterIds;
    private Viewpoint mViewpoint;

    /**
     * Constructs a new MosaicRule value object around a core object.
     *
     * @param coreMosaicRule a core object to be used by the MosaicRule being created
     */
    private MosaicRule(CoreMosaicRule coreMosaicRule) {
        mCoreMosaicRule = coreMosaicRule;
    }

    /**
     * Constructs a new MosaicRule.
     */
    public MosaicRule() {
        // The no-argument constructor always starts from a new core rule. createFromInternal wraps
        // an existing one instead.
        this(createCore());
    }

    /**
     * Creates a CoreMosaicRule
     * @return a CoreMosaicRule object
     */
    private static CoreMosaicRule createCore() {

        return new CoreMosaicRule();
    }

    /**
     * Gets whether the underlying sort is ascending or descending.
     *
     * @return true when ascending, false when descending
     */
    public boolean isAscending() {
        // This is read straight from the core each time, with no cached copy to keep in step.
        return mCoreMosaicRule.getIsAscending();
    }

    /**
     * Changes the sort order to ascending (true) or descending (false).
     *
     * @param isAscending defines whether sortings should be done in ascending or descending order
     */
    public void setAscending(boolean isAscending) {
        mCoreMosaicRule.setIsAscending(isAscending);
    }

    /**
     * Get the rendering rule that can be applied to all images in the mosaic.
     *
     * @return the rendering rule that can be applied to all images in the mosaic
     */
    public RenderingRule getItemRenderingRule() {

        // The wrapper is built once and reused. A null from the core is not cached and is asked
        // for again next time.
        if (mItemRenderingRule == null) {
            mItemRenderingRule = RenderingRule.createFromInternal(mCoreMosaicRule.getItemRenderingRule());
        }
        return mItemRenderingRule;
    }

    /**
     * Set the rendering rule that can be applied to all images in the mosaic.
     *
     * @param itemRenderingRule the rendering rule that can be applied to all images in the mosaic
     */
    public void setItemRenderingRule(RenderingRule itemRenderingRule) {
        // The cache is updated before the core. Null clears the item rendering rule in both.
        mItemRenderingRule = itemRenderingRule;
        mCoreMosaicRule.setItemRenderingRule(itemRenderingRule == null ? null : itemRenderingRule.getInternal());
    }

    /**
     * Gets a list of IDs that should appear on top of all other mosaicked images.
     *
     * @return List of all locked rasters' IDs
     */
    public List<Long> getLockRasterIds() {
        if (mLockRasterIds == null) {
            // This class has no setter for these IDs. The cached list, built with ListImpl, is the
            // instance every caller gets back.
            mLockRasterIds = new ListImpl<>(mCoreMosaicRule.getLockRasterIds());
        }
        return mLockRasterIds;
    }

    /**
     * Gets the raster selection method.
     *
     * @return the mosaic method
     */
    public MosaicMethod getMosaicMethod() {
        return CoreTypeConverterUtil.convertToPublic(mCoreMosaicRule.getMosaicMethod());
    }

    /**
     * Sets a method to choose rasters for the mosaic dataset.
     *
     * @param mosaicMethod the mosaic method to be set
     */
    public void setMosaicMethod(MosaicMethod mosaicMethod) {
        // Null is rejected, so a mosaic method cannot be cleared once set. The value is converted
        // to the core enum before storing.
        Check.throwIfNull(mosaicMethod, "mosaicMethod");
        mCoreMosaicRule.setMosaicMethod(CoreTypeConverterUtil.convertToInternal(mosaicMethod));
    }

    /**
     * Gets the mosaic operation.
     *
     * @return the mosaic operation
     */
    public MosaicOperation getMosaicOperation() {

        return CoreTypeConverterUtil.convertToPublic(mCoreMosaicRule.getMosaicOperation());
    }

    /**
     * Sets the mosaic operation.
     *
     * @param mosaicOperation the mosaic operation
     */
    public void setMosaicOperation(MosaicOperation mosaicOperation) {

        // Null is rejected, as for the mosaic method.
        Check.throwIfNull(mosaicOperation, "mosaicOperation");
        mCoreMosaicRule.setMosaicOperation(CoreTypeConverterUtil.convertToInternal(mosaicOperation));
    }

    /**
     * Gets a list of raster IDs.
     *
     * @return List of raster IDs
     */
    public List<Long> getRasterIds() {
        if (mRasterIds == null) {
            // As with the lock IDs, this list is built once and then shared by every caller.
            mRasterIds = new ListImpl<>(mCoreMosaicRule.getRasterIds());
        }
        return mRasterIds;
    }

    /**
     * Get the sort field.
     *
     * @return sort field
     */
    public String getSortField() {

        return mCoreMosaicRule.getSortField();
    }

    /**
     * Sets the sort field of the mosaic dataset/image service.
     *
     * @param sortField of mosaic dataset
     */
    public void setSortField(String sortField) {
        // Null throws, but an empty string is passed to the core as given.
        Check.throwIfNull(sortField, "sortField");
        mCoreMosaicRule.setSortField(sortField);
    }

    /**
     * Gets the identifier that represents the sort value contained within the sortField of the mosaic dataset.
     *
     * @return Identifier
     */
    public String getSortValue() {

        return mCoreMosaicRule.getSortValue();
    }

    /**
     * Sets the identifier that represents the sort value contained within the sortField of the mosaic dataset.
     *
     * @param sortValue identifier
     */
    public void setSortValue(String sortValue) {
        // Null throws; an empty string is passed through unchanged.
        Check.throwIfNull(sortValue, "sortValue");
        mCoreMosaicRule.setSortValue(sortValue);
    }

    /**
     * Get the viewpoint for the mosaic dataset.
     *
     * @return viewpoint
     */
    public Viewpoint getViewpoint() {

        if (mViewpoint == null) {
            // The viewpoint wrapper is cached after the first non-null read.
            mViewpoint = Viewpoint.createFromInternal(mCoreMosaicRule.getViewpoint());
        }
        return mViewpoint;
    }

    /**
     * Sets the viewpoint for the mosaic dataset.
     *
     * @param viewpoint the viewpoint to be set
     */
    public void setViewpoint(Viewpoint viewpoint) {

        // Null clears the viewpoint in both the cache and the core.
        mViewpoint = viewpoint;
        mCoreMosaicRule.setViewpoint(viewpoint == null ? null : viewpoint.getInternal());
    }

    /**
     * Get a where clause to filter images out of the mosaic.
     *
     * @return selection rule that filters the images coming from the mosaic.
     */
    public String getWhereClause() {

        return mCoreMosaicRule.getWhereClause();
    }

    /**
     * Sets a where clause to filter images out of the mosaic.
     *
     * @param whereClause selection rule that filters the images coming from the mosaic.
     */
    public void setWhereClause(String whereClause) {
        // Null throws; an empty where clause is passed to the core unchanged.
        Check.throwIfNull(whereClause, "whereClause");
        mCoreMosaicRule.setWhereClause(whereClause);
    }

    /**
     * Returns the core CoreMosaicRule object.
     *
     * @return The core CoreMosaicRule object.
     */
    public CoreMosaicRule getInternal() {
        return mCoreMosaicRule;
    }

    /**
     * Creates a new MosaicRule value object around a core object.
     *
     * @param coreMosaicRule a core object to be used by the MosaicRule being created
     * @return a new MosaicRule value object
     */
    public static MosaicRule createFromInternal(CoreMosaicRule coreMosaicRule) {

        // A null core maps to null.
        return coreMosaicRule == null ? null : new MosaicRule(coreMosaicRule);
    }

}
