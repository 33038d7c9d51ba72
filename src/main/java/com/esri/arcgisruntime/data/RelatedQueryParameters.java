package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.internal.jni.CoreRelatedQueryParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Describes the parameters used to generate a result of the
 * {@link ArcGISFeatureTable#queryRelatedFeaturesAsync(Feature, RelatedQueryParameters)}
 * operation.
 */
public final class RelatedQueryParameters {

	private final CoreRelatedQueryParameters mCoreRelatedQueryParameters;

	/**
	 * The public constructor and setRelationshipInfo set this field. For instances from
	 * createFromInternal it starts null and is built lazily from the core.
	 */
	private RelationshipInfo mRelationshipInfo;

	private List<QueryParameters.OrderBy> mOrderBy;

	/**
	 * Initializes an instance of RelatedQueryParameters with the relationshipInfo
	 * of the source table.
	 *
	 * @param relationshipInfo describes the relationship to query
	 */
	public RelatedQueryParameters(RelationshipInfo relationshipInfo) {
		// The null check runs before getInternal, so a null argument fails with
		// IllegalArgumentException.
		Check.throwIfNull(relationshipInfo, "relationshipInfo");
		mCoreRelatedQueryParameters = new CoreRelatedQueryParameters(relationshipInfo.getInternal());
		// The passed object is cached so that getRelationshipInfo returns that same instance.
		mRelationshipInfo = relationshipInfo;
	}

	/**
	 * Creates an instance from an internal {@code RelatedQueryParameters}.
	 *
	 * @param coreRelatedQueryParameters internal instance to be used
	 */
	private RelatedQueryParameters(CoreRelatedQueryParameters coreRelatedQueryParameters) {
		// The caches start null here and are filled from the core on first access.
		mCoreRelatedQueryParameters = coreRelatedQueryParameters;
	}

	public static RelatedQueryParameters createFromInternal(
			CoreRelatedQueryParameters coreRelatedQueryParameters) {
		return coreRelatedQueryParameters != null ? new RelatedQueryParameters(coreRelatedQueryParameters) : null;
	}

	/**
	 * Gets the list of fields and <i>Ascending</i> properties used to order the
	 * features in the results.
	 *
	 * @return a list of {@code OrderBy}
	 */
	public List<QueryParameters.OrderBy> getOrderByFields() {
		if (mOrderBy == null) {
			// The list is built once over the core's list, and the same list object is returned on
			// every call.
			mOrderBy = new ListImpl<>(mCoreRelatedQueryParameters.getOrderByFields());
		}

		return mOrderBy;
	}

	/**
	 * Sets the related query parameter with the where clause. Input string must be a
	 * valid SQL clause. An empty string or 1=1 clause will return all related
	 * records defined by the relationship query.
	 *
	 * @param whereClause defines which records are returned for the specified
	 *                    relationship.
	 */
	public void setWhereClause(String whereClause) {
		// There is no null check here. The value is passed to the core unchanged.
		mCoreRelatedQueryParameters.setWhereClause(whereClause);
	}

	/**
	 * Gets the related query parameter with the where clause.
	 *
	 * @return relationship where clause
	 */
	public String getWhereClause() {
		return mCoreRelatedQueryParameters.getWhereClause();
	}

	/**
	 * Gets the relationship to query. This is obtained from the originating state
	 * of the source table, and includes the relationship id, table name, role, and
	 * key fields describing the relationship.
	 *
	 * @return the relationship information
	 */
	public RelationshipInfo getRelationshipInfo() {
		if (mRelationshipInfo == null) {
			// A null conversion result is not cached and is converted again on the next call.
			mRelationshipInfo = RelationshipInfo
					.createFromInternal(mCoreRelatedQueryParameters.getRelationshipInfo());
		}

		return mRelationshipInfo;
	}

	/**
	 * Sets the relationship to query. This is obtained from the originating state
	 * of the source table, and includes the relationship id, table name, role, and
	 * key fields describing the relationship.
	 *
	 * @param relationshipInfo relationship information to define the relationship query
	 *                         to execute
	 * @throws IllegalArgumentException if {@code relationshipInfo} is {@code null}
	 */
	public void setRelationshipInfo(RelationshipInfo relationshipInfo) {
		// Null is rejected before anything changes, so the cache and the core keep their previous
		// value.
		Check.throwIfNull(relationshipInfo, "relationshipInfo");

		// The cache is set before the core so that the getter returns the object just passed in.
		mRelationshipInfo = relationshipInfo;
		mCoreRelatedQueryParameters.setRelationshipInfo(relationshipInfo.getInternal());
	}

	/**
	 * Sets a flag to toggle whether the feature geometry is returned with the
	 * related features.
	 *
	 * @param returnGeometry set {@code true} to include geometry information with
	 *                       the features, otherwise set {@code false}
	 */
	public void setReturnGeometry(boolean returnGeometry) {
		mCoreRelatedQueryParameters.setReturnGeometry(returnGeometry);
	}

	/**
	 * Gets the value of whether feature geometry is returned for the related
	 * features.
	 *
	 * @return {@code true} if feature geometry is returned, otherwise returns
	 * {@code false}
	 */
	public boolean isReturnGeometry() {
		return mCoreRelatedQueryParameters.getReturnGeometry();
	}

	/**
	 * Sets the starting record to return as an offset. When paging through query
	 * results, the resultOffset is the number of records to skip before returning
	 * the result
	 *
	 * @param resultOffset number of records to skip before returning the result
	 */
	public void setResultOffset(int resultOffset) {
		// Unlike setMaxFeatures, there is no range check here. Negative values reach the core
		// unchanged.
		mCoreRelatedQueryParameters.setResultOffset(resultOffset);
	}

	/**
	 * Gets the result offset. The result offset is used when paging through query
	 * the result
	 *
	 * @return offset
	 */
	public int getResultOffset() {
		return mCoreRelatedQueryParameters.getResultOffset();
	}

	/**
	 * Sets the maximum number of records to be included in each {@link Feature}
	 * collection populated in a {@link FeatureQueryResult}. Default value will be
	 * set by server. This is a SQL statement set at the database level where the
	 * data source may reside.
	 * <p>
	 * <b>Note: </b> if the number of resulting features exceeds this value, then
	 * the entire resulting {@link FeatureQueryResult} is invalidated.
	 *
	 * @param maxFeatures maximum number of features to return. Must not be
	 *                    negative.
	 */
	public void setMaxFeatures(int maxFeatures) {
		// Zero is accepted and only negative values throw. For example, 0 is passed to the core
		// and -5 is rejected.
		Check.throwIfNegative(maxFeatures, "maxFeatures");
		mCoreRelatedQueryParameters.setMaxFeatures(maxFeatures);
	}

	/**
	 * Gets the maximum number of records to be included in feature collections.
	 *
	 * @return the maximum number of features to return
	 */
	public int getMaxFeatures() {
		return mCoreRelatedQueryParameters.getMaxFeatures();
	}

	/**
	 * Internal implementation of the query parameters object.
	 *
	 * @return core implementation of this class
	 */
	public CoreRelatedQueryParameters getInternal() {

		return mCoreRelatedQueryParameters;
	}
}
