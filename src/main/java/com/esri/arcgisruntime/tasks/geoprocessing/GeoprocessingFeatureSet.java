package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatureSet;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Iterator;
import java.util.List;

/**
 * Represents a set of geoprocessing features.
 */
public final class GeoprocessingFeatureSet implements FeatureSet {

    private final CoreGeoprocessingFeatureSet mCoreGeoprocessingFeatureSet;

    private SpatialReference mSpatialReference;
    private List<Field> mFields;

    private IteratorWrapper mFeatureIterator;

    /**
     * Only createFromInternal builds instances. Unlike the parameter classes, this wraps an
     * existing core set and does not extend GeoprocessingParameter.
     */
    private GeoprocessingFeatureSet(CoreGeoprocessingFeatureSet sourceCoreGeoprocessingFeatureSet) {
        mCoreGeoprocessingFeatureSet = sourceCoreGeoprocessingFeatureSet;
    }

    /**
     * Whether the features in the feature set exceeded the transfer limit, and were therefore not returned from
     * the service.
     *
     * @return true if transfer limit exceeded
     */
    public boolean isTransferLimitExceeded() {
        return mCoreGeoprocessingFeatureSet.getIsTransferLimitExceeded();
    }

    @Override public List<Field> getFields() {
        // Built on the first call and reused after that; callers get an unmodifiable list.
        if (mFields == null) {
            mFields = UnmodifiableListImpl.createFromInternal(mCoreGeoprocessingFeatureSet.getFields());
        }
        return mFields;
    }

    /**
     * The type of geometry held within the features.
     *
     * @return The type of geometry held within the features
     */
    @Override public GeometryType getGeometryType() {
        // Not cached; converted from the core value on each call.
        return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingFeatureSet.getGeometryType());
    }

    @Override public SpatialReference getSpatialReference() {
        // Converted once and reused afterwards, the same as getFields.
        if (mSpatialReference == null) {
            mSpatialReference =  SpatialReference.createFromInternal(mCoreGeoprocessingFeatureSet.getSpatialReference());
        }
        return mSpatialReference;
    }

    /**
     * Returns an iterator over the features of the feature set. Only one iterator is valid at a time; calling this
     * method invalidates any iterator returned previously.
     *
     * @return the iterator for this feature set
     */
    @Override public Iterator<Feature> iterator() {
        // Each call, including the implicit one in a for-each loop, invalidates the previous
        // iterator. Two loops over the same set cannot be nested.
        if (mFeatureIterator != null) {
            // there is only one iterator that should exist at any given time
            mFeatureIterator.setInvalid();
        }

        mFeatureIterator = new IteratorWrapper<>(mCoreGeoprocessingFeatureSet.iterator());

        return mFeatureIterator;
    }

    /**
     * Instantiates a Java peer object from a core object
     *
     * @param coreFeatureQueryResult core object
     * @return A new GeoprocessingFeatureSet object wrapped around the core instance, or null if the core object is null
     */
    public static GeoprocessingFeatureSet createFromInternal(CoreGeoprocessingFeatureSet coreFeatureQueryResult) {
        return coreFeatureQueryResult != null ? new GeoprocessingFeatureSet(coreFeatureQueryResult) : null;
    }

    /**
     * Returns the underlying core object
     *
     * @return A reference to the wrapped core object
     */
    public CoreGeoprocessingFeatureSet getInternal() {
        // Returns the same core object given at creation.
        return mCoreGeoprocessingFeatureSet;
    }
}
