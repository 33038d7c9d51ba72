package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreRelatedFeatureQueryResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Iterator;
import java.util.List;

/**
 * A {@code FeatureSet} of related features that belong to a relationship class
 * and their properties, as well as a reference to the originating feature.
 * <p>
 * <b>Note:</b> Relationship query results can be inconsistent when using a
 * combination of large relationship query results and large returnGeometry
 * results due to system resource issues. In such cases, the best option is to
 * execute smaller queries and iterate through the results. This can be done by
 * using ResultOffset and ResultRecordCount properties and implementing a
 * mechanism to stop iterating through results when no more features are
 * returned by the query.
 */
public final class RelatedFeatureQueryResult implements FeatureSet {

	/**
	 * Every field below except the core result is filled lazily on first access and then reused.
	 */
	private final CoreRelatedFeatureQueryResult mCoreRelatedFeatureQueryResult;
	private ArcGISFeatureTable mRelatedFeatureTable;
	private ArcGISFeature mFeature;
	private IteratorWrapper mFeatureIterator;
	private SpatialReference mSpatialReference;
	private List<Field> mFields;

	private RelationshipInfo mRelationshipInfo;

	/**
	 * Creates an instance that corresponds to an internal {@code CoreRelatedFeatureQueryResult}.
	 *
	 * @param coreRelatedQueryResult {@code CoreRelatedFeatureQueryResult} this instance corresponds to
	 * @return a result, or {@code null} if {@code coreRelatedQueryResult} is {@code null}
	 */
	public static RelatedFeatureQueryResult createFromInternal(
			CoreRelatedFeatureQueryResult coreRelatedQueryResult) {

		return coreRelatedQueryResult != null ? new RelatedFeatureQueryResult(coreRelatedQueryResult) : null;
	}

	/**
	 * Creates an instance using an internal {@code CoreRelatedFeatureQueryResult}.
	 *
	 * @param coreRelatedQueryResultInternal {@code CoreRelatedFeatureQueryResult} to be used
	 */
	private RelatedFeatureQueryResult(CoreRelatedFeatureQueryResult coreRelatedQueryResultInternal) {
		mCoreRelatedFeatureQueryResult = coreRelatedQueryResultInternal;
	}

	@Override
	public List<Field> getFields() {
		if (mFields == null) {
			// The unmodifiable list is built once, so callers cannot add or remove fields through
			// it.
			mFields = UnmodifiableListImpl.createFromInternal(mCoreRelatedFeatureQueryResult.getFields());
		}

		return mFields;
	}

	@Override
	public GeometryType getGeometryType() {
		return CoreTypeConverterUtil.convertToPublic(mCoreRelatedFeatureQueryResult.getGeometryType());
	}

	@Override
	public SpatialReference getSpatialReference() {
		if (mSpatialReference == null) {
			mSpatialReference = SpatialReference
					.createFromInternal(mCoreRelatedFeatureQueryResult.getSpatialReference());
		}

		return mSpatialReference;
	}

	@Override
	public Iterator<Feature> iterator() {
		// Only one iterator stays valid. Each call, including the implicit one in a for-each loop,
		// invalidates the previous iterator before creating a new one.
		if (mFeatureIterator != null) {
			mFeatureIterator.setInvalid();
		}

		mFeatureIterator = new IteratorWrapper<Feature>(mCoreRelatedFeatureQueryResult.iterator());

		return mFeatureIterator;
	}

	/**
	 * Gets the feature that this collection of {@link RelatedFeatureQueryResult}
	 * originated from.
	 *
	 * @return the originating feature
	 */
	public ArcGISFeature getFeature() {
		if (mFeature == null) {
			// Built once and reused. A null conversion result is not cached and is converted again
			// on the next call.
			mFeature = ArcGISFeature.createFromInternal(mCoreRelatedFeatureQueryResult.getFeature());
		}

		return mFeature;
	}

	/**
	 * Gets the {@link RelationshipInfo} describing the relationship query
	 * parameters.
	 *
	 * @return the relationship information
	 */
	public RelationshipInfo getRelationshipInfo() {
		if (mRelationshipInfo == null) {
			mRelationshipInfo = RelationshipInfo
					.createFromInternal(mCoreRelatedFeatureQueryResult.getRelationshipInfo());
		}

		return mRelationshipInfo;
	}

	/**
	 * Gets the value of whether more related features exist, but are not included
	 * in the result set due to a transfer limit.
	 *
	 * @return True if the transfer limit was exceeded
	 */
	public boolean isTransferLimitExceeded() {
		// The flag is read from the core on every call.
		return mCoreRelatedFeatureQueryResult.getIsTransferLimitExceeded();
	}

	/**
	 * Get the table that this collection of {@link ArcGISFeature}s belongs to.
	 *
	 * @return the feature table
	 */
	public ArcGISFeatureTable getRelatedTable() {
		if (mRelatedFeatureTable == null) {
			// The cast assumes the converted table is an ArcGISFeatureTable. Any other type fails
			// with ClassCastException.
			mRelatedFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreRelatedFeatureQueryResult.getRelatedTable());
		}

		return mRelatedFeatureTable;
	}

	/**
	 * Gets the core implementation of a {@code RelatedFeatureQueryResult} instance.
	 *
	 * @return core implementation of a {@code RelatedFeatureQueryResult} instance
	 */
	public CoreRelatedFeatureQueryResult getInternal() {
		return mCoreRelatedFeatureQueryResult;
	}
}
