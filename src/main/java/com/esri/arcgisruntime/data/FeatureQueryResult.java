package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreFeatureQueryResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Iterator;
import java.util.List;

/**
 * The result of a feature query, containing {@link Feature Features}.
 */
public final class FeatureQueryResult implements FeatureSet {

    private final CoreFeatureQueryResult mCoreFeatureQueryResult;

    private List<Field> mFields;
    private GeometryType mGeometryType;
    private SpatialReference mSpatialReference;
    /**
     * This holds the last iterator handed out, so the next call to iterator can invalidate it.
     */
    private IteratorWrapper mFeatureIterator;

    private FeatureQueryResult(CoreFeatureQueryResult coreFeatureQueryResult) {
        this.mCoreFeatureQueryResult = coreFeatureQueryResult;
    }

    /**
     * Creates an instance of FeatureQueryResult from an internal {@code CoreFeatureQueryResult} object.
     *
     * @param coreFeatureQueryResult the {@code CoreFeatureQueryResult} to create the {@link FeatureQueryResult}
     *                               from
     * @return the public {@link FeatureQueryResult} object
     */
    public static FeatureQueryResult createFromInternal(CoreFeatureQueryResult coreFeatureQueryResult) {
        // A null core object gives null rather than an exception.
        return coreFeatureQueryResult != null ? new FeatureQueryResult(coreFeatureQueryResult) : null;
    }

    /**
     * Returns {@code true} when the transfer limit has been exceeded by the query result, otherwise {@code false}.
     *
     * @return the boolean
     */
    public boolean isTransferLimitExceeded() {
        // This is read from the core result on every call, not cached.
        return mCoreFeatureQueryResult.getIsTransferLimitExceeded();
    }

    /**
     * Returns an iterator over all the Features the query returned. Any iterator previously returned by this method
     * is invalidated.
     *
     * @return iterator that allows the holder to inspect all the Features in the
     *         query result
     */
    @Override
    public Iterator<Feature> iterator() {

        // Invalidate the existing running iterator if exists
        if (mFeatureIterator != null) {
            // Only the most recent iterator stays valid; the previous one is marked invalid before
            // a new core iterator replaces it.
            mFeatureIterator.setInvalid();
        }
        mFeatureIterator = new IteratorWrapper<>(mCoreFeatureQueryResult.iterator());
        return mFeatureIterator;
    }

    /**
     * Returns a list of Field definitions in the FeatureQueryResult.
     *
     * @return fields from the query result
     */
    @Override
    public List<Field> getFields() {
        if (mFields == null) {
            // The list is converted on first call and cached; it is unmodifiable.
            mFields = UnmodifiableListImpl.createFromInternal(mCoreFeatureQueryResult.getFields());
        }
        return mFields;
    }

    /**
     * Returns the geometry type of the features in the result.
     *
     * @return the geometry type.
     */
    @Override
    public GeometryType getGeometryType() {
        // The cache is keyed on null, so a conversion that yields null is repeated on each call.
        if (mGeometryType == null) {
            mGeometryType = CoreTypeConverterUtil.convertToPublic(mCoreFeatureQueryResult.getGeometryType());
        }

        return mGeometryType;
    }

    /**
     * Returns the spatialReference of this result.
     *
     * @return the spatial reference
     */
    @Override
    public SpatialReference getSpatialReference() {
        if (mSpatialReference == null) {
            // The spatial reference is built on first call and cached; while the result is null,
            // the conversion runs again on each call.
            mSpatialReference = SpatialReference.createFromInternal(mCoreFeatureQueryResult.getSpatialReference());
        }

        return mSpatialReference;
    }

    public CoreFeatureQueryResult getInternal() {
        return mCoreFeatureQueryResult;
    }
}
