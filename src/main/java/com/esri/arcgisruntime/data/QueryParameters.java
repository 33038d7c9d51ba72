package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreOrderBy;
import com.esri.arcgisruntime.internal.jni.CoreQueryParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.List;

/**
 * Parameters for querying a FeatureTable.
 */
public final class QueryParameters {

	/**
	 * Represents the spatial relationship of a geometry to another geometry.
	 */
	public enum SpatialRelationship {
		/**
		 * Spatial relationship is not well known or not one of the options in this
		 * enumeration
		 */
		UNKNOWN,
		/**
		 * Spatial relationship is described by a well-known text (WKT) string
		 */
		RELATE,
		/**
		 * Spatial relationship is equal
		 */
		EQUALS,
		/**
		 * Spatial relationship is disjoint
		 */
		DISJOINT,
		/**
		 * Spatial relationship is intersects
		 */
		INTERSECTS,
		/**
		 * Spatial relationship is touches
		 */
		TOUCHES,
		/**
		 * Spatial relationship is crosses
		 */
		CROSSES,
		/**
		 * Spatial relationship is within
		 */
		WITHIN,
		/**
		 * Spatial relationship is contains
		 */
		CONTAINS,
		/**
		 * Spatial relationship is overlaps
		 */
		OVERLAPS,
		/**
		 * Spatial relationship is envelope intersects
		 */
		ENVELOPE_INTERSECTS,
		/**
		 * Spatial relationship is index intersects
		 */
		INDEX_INTERSECTS
	}

	/**
	 * Represents the sort order of a feature query result
	 */
	public enum SortOrder {
		/**
		 * Sort order is ascending
		 */
		ASCENDING,
		/**
		 * Sort order is descending
		 */
		DESCENDING
	}

	/**
	 * Immutable pairing of a field name and a sort order. It has no setters and its only field is
	 * final.
	 */
	public static final class OrderBy {
		private final CoreOrderBy mCoreOrderBy;

		/**
		 * Creates an order by instance.
		 *
		 * @param fieldName The field to order the result by
		 * @param sortOrder The sort order of the result
		 * @throws IllegalArgumentException if {@code fieldName} or {@code sortOrder}
		 *                                  are {@code null}
		 */
		public OrderBy(String fieldName, SortOrder sortOrder) {
			// The field name must be non-null and non-empty, and the sort order must be non-null.
			// Both are checked before the core object is built.
			Check.throwIfNullOrEmpty(fieldName, "fieldName");
			Check.throwIfNull(sortOrder, "sortOrder");
			mCoreOrderBy = new CoreOrderBy(fieldName, CoreTypeConverterUtil.convertToInternal(sortOrder));
		}

		/**
		 * Creates an order by instance from the core object.
		 *
		 * @param coreOrderBy core order by object
		 */
		private OrderBy(CoreOrderBy coreOrderBy) {
			mCoreOrderBy = coreOrderBy;
		}

		public static OrderBy createFromInternal(CoreOrderBy coreOrderBy) {
			// A null core object gives null. Every call builds a new wrapper, so two calls on the
			// same core object return distinct instances.
			return coreOrderBy != null ? new OrderBy(coreOrderBy) : null;
		}

		public CoreOrderBy getInternal() {
			return mCoreOrderBy;
		}

		/**
		 * @return Gets the order by field name.
		 */
		public String getFieldName() {
			return mCoreOrderBy.getFieldName();
		}

		/**
		 * @return Gets the sort order.
		 */
		public SortOrder getSortOrder() {
			return CoreTypeConverterUtil.convertToPublic(mCoreOrderBy.getSortOrder());
		}
	}

	/**
	 * The core object holds all query state. The fields below only cache public wrappers built
	 * from it, and each stays null until first read or set.
	 */
	private final CoreQueryParameters mCoreQueryParameters;

	private ListImpl<Long> mObjectIds;

	private ListImpl<OrderBy> mOrderBy;

	private Geometry mGeometry;

	private SpatialReference mOutSR;

	private TimeExtent mTimeExtent;

	/**
	 * Creates a new instance of QueryParameters.
	 */
	public QueryParameters() {
		// A fresh core object starts with the core's default values for every parameter.
		mCoreQueryParameters = new CoreQueryParameters();
	}

	/**
	 * Creates a new instance of QueryParameters.
	 *
	 * @param coreQueryParameters the core counterpart
	 * @return QueryParameters
	 */
	public static QueryParameters createFromInternal(CoreQueryParameters coreQueryParameters) {
		return coreQueryParameters != null ? new QueryParameters(coreQueryParameters) : null;
	}

	/**
	 * Creates an instance from the core object.
	 *
	 * @param coreQueryParameters the core counterpart
	 */
	private QueryParameters(CoreQueryParameters coreQueryParameters) {
		mCoreQueryParameters = coreQueryParameters;
	}

	/**
	 * Gets the whereClause.
	 *
	 * @return the whereClause
	 */
	public String getWhereClause() {
		return mCoreQueryParameters.getWhereClause();
	}

	/**
	 * Sets an SQL query string (where clause) that will be used to filter
	 * attributes data. Input string must be a valid SQL clause. An empty or "1=1"
	 * clause will return all attribute records defined by the data source.
	 *
	 * @param whereClause cannot be {@code null} and must contain well formed SQL.
	 */
	public void setWhereClause(String whereClause) {
		// Unlike most setters here, there is no null check. The value is passed to the core
		// unchanged.
		mCoreQueryParameters.setWhereClause(whereClause);
	}

	/**
	 * Gets the {@link Geometry}. To find which features share the same spatial
	 * extent, overlap, intersect, touch, are within, or share some other
	 * relationship, then the geometry parameter will need to be set. The value of
	 * the spatial relationship needs to be also be considered with an enum value in
	 * {@link SpatialRelationship}.
	 *
	 * @return the geometry
	 */
	public Geometry getGeometry() {
		// The public geometry is built once and then reused, so a geometry given to setGeometry
		// comes back as the same object. If conversion yields null, the field stays null and
		// conversion is tried again on the next call.
		if (mGeometry == null) {
			mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreQueryParameters.getGeometry());
		}

		return mGeometry;
	}

	/**
	 * Sets the {@link Geometry}. To find which features share the same spatial
	 * extent, overlap, intersect, touch, are within, or share some other
	 * relationship, then the geometry parameter will need to be set. The value of
	 * the spatial relationship needs to be also be considered with an enum value in
	 * {@link SpatialRelationship}.
	 * <p>
	 * If a complex collection type is supplied, only the first geometry in the
	 * collection will be considered. If extent geometry supplied is a point or
	 * line, a {@link SpatialRelationship#INTERSECTS} must be used.
	 *
	 * @param geometry the geometry to set
	 */
	public void setGeometry(Geometry geometry) {
		// The core is updated before the cached copy, so both agree after the call. Passing null
		// clears both.
		mCoreQueryParameters.setGeometry(geometry != null ? geometry.getInternal() : null);
		mGeometry = geometry;
	}

	/**
	 * Gets the spatial relationship used.
	 *
	 * @return the spatial relationship used
	 */
	public SpatialRelationship getSpatialRelationship() {
		return CoreTypeConverterUtil.convertToPublic(mCoreQueryParameters.getSpatialRelationship());
	}

	/**
	 * Sets the spatial relationship used. To find which features share the same
	 * spatial extent, overlap, intersect, touch, are within, or share some other
	 * relationship, then the geometry parameter will need to be set and the value
	 * of the spatial relationship defined. Only the first geometry of a complex
	 * collection will be considered. An
	 * {@link SpatialRelationship#INDEX_INTERSECTS} relationship can only be used
	 * if the server supports indexing of the geometries.
	 *
	 * @param spatialRelationship value for spatial relationship to use for the
	 *                            operation to be performed
	 */
	public void setSpatialRelationship(SpatialRelationship spatialRelationship) {
		// Null is rejected before conversion, so the core never receives an unmapped value.
		if (spatialRelationship == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "spatialRelationship"));
		}

		mCoreQueryParameters.setSpatialRelationship(CoreTypeConverterUtil.convertToInternal(spatialRelationship));
	}

	/**
	 * Gets the {@link SpatialReference} of output features. If not set, then the
	 * output features are returned in the spatial reference of the table.
	 *
	 * @return the spatial reference of output features
	 */
	public SpatialReference getOutSpatialReference() {
		// Same lazy pattern as getGeometry. A null result is not cached and is converted again on
		// the next call.
		if (mOutSR == null) {
			mOutSR = SpatialReference.createFromInternal(mCoreQueryParameters.getOutSpatialReference());
		}

		return mOutSR;
	}

	/**
	 * Sets the {@link SpatialReference} of output features. If not set, then the
	 * output features are returned in the spatial reference of the table.
	 *
	 * @param outSR the outSro set
	 */
	public void setOutSpatialReference(SpatialReference outSR) {
		// Null is ignored and the previous value stays. Once set, the output spatial reference
		// cannot be cleared through this setter.
		if (outSR == null) {
			return;
		}

		mCoreQueryParameters.setOutSpatialReference(outSR.getInternal());
		mOutSR = outSR;
	}

	/**
	 * Gets the {@link SpatialReference} of the input geometry in the
	 * mGeometry member. If this geometry is not set, this method returns {@code
	 * null}.
	 *
	 * @return the spatial reference of the input geometry
	 */
	public SpatialReference getInSpatialReference() {
		// This reads only the cached mGeometry, which is filled by setGeometry or getGeometry. It
		// never reads the core directly.
		return mGeometry == null ? null : mGeometry.getSpatialReference();
	}

	/**
	 * Sets whether geometry should be returned with the features.
	 *
	 * @param returnGeometry {@code true} if geometries should be returned with
	 *                       attributes records, otherwise {@code false}
	 */
	public void setReturnGeometry(boolean returnGeometry) {
		mCoreQueryParameters.setReturnGeometry(returnGeometry);
	}

	/**
	 * Gets whether geometry should be returned with the features.
	 *
	 * @return {@code true} if geometries should be returned with attributes
	 * records, otherwise {@code false}
	 */
	public boolean isReturnGeometry() {
		return mCoreQueryParameters.getReturnGeometry();
	}

	/**
	 * Gets a list of the identifier values of the features to be retrieved for the
	 * query.
	 *
	 * @return a list of object ids
	 */
	public List<Long> getObjectIds() {
		if (mObjectIds == null) {
			// The list is built once over the core's list, and the same list object is returned on
			// every call.
			mObjectIds = new ListImpl<>(mCoreQueryParameters.getObjectIds());
		}

		return mObjectIds;
	}

	/**
	 * Gets the list of fields and <i>Ascending</i> properties used to order the
	 * features in the results.
	 *
	 * @return a list of {@code OrderBy}
	 */
	public List<OrderBy> getOrderByFields() {
		if (mOrderBy == null) {
			// The list is built once over the core's list, and the same list object is returned on
			// every call.
			mOrderBy = new ListImpl<>(mCoreQueryParameters.getOrderByFields());
		}

		return mOrderBy;
	}

	/**
	 * Sets the maximum number of records to be included in each {@link Feature}
	 * collection populated in a {@link FeatureQueryResult}. Default value will be
	 * set by server. This is a SQL statement set at the database level where the
	 * data source may reside.
	 * <p>
	 * <b>Note: </b> if the number of resulting features exceeds this value, then
	 * the entire resulting {@code FeatureQueryResult} is invalidated.
	 *
	 * @param maxFeatures the maximum number of features to return. Must not be
	 *                    negative.
	 */
	public void setMaxFeatures(int maxFeatures) {
		// Zero is accepted and only negative values throw. For example, -1 throws and 0 is passed
		// to the core.
		if (maxFeatures < 0) {
			throw new IllegalArgumentException("Max features cannot be less than 0.");
		}

		mCoreQueryParameters.setMaxFeatures(maxFeatures);
	}

	/**
	 * Gets the maximum number of records to be included in feature collections.
	 *
	 * @return the maximum number of features to return.
	 */
	public int getMaxFeatures() {
		return mCoreQueryParameters.getMaxFeatures();
	}

	/**
	 * Sets the starting record to return as an offset. When paging through query
	 * results, the resultOffset is the number of records to skip before returning
	 * the result.
	 *
	 * @param resultOffset number of records to skip before returning the result.
	 */
	public void setResultOffset(int resultOffset) {
		// Unlike setMaxFeatures, there is no range check here. Negative values reach the core
		// unchanged.
		mCoreQueryParameters.setResultOffset(resultOffset);
	}

	/**
	 * Gets the result offset.
	 *
	 * @return number of records to skip before returning the result.
	 */
	public int getResultOffset() {
		return mCoreQueryParameters.getResultOffset();
	}

	/**
	 * Sets the time extent to limit the features returned to those that
	 * intersect specified time extent.
	 *
	 * @param timeExtent the time extent specified to limit the search to
	 */
	public void setTimeExtent(TimeExtent timeExtent) {
		// The core is updated first, then the cache, so both agree. Null clears both.
		mCoreQueryParameters.setTimeExtent(timeExtent != null ? timeExtent.getInternal() : null);
		mTimeExtent = timeExtent;
	}

	/**
	 * Gets the time extent to limit the features returned to those that
	 * intersect specified time extent.
	 *
	 * @return the time extent specified to limit the search to
	 */
	public TimeExtent getTimeExtent() {
		if (mTimeExtent == null) {
			// Lazily built from the core. A null extent is not cached and is looked up again on
			// the next call.
			mTimeExtent = TimeExtent.createFromInternal(mCoreQueryParameters.getTimeExtent());
		}

		return mTimeExtent;
	}

	/**
	 * Gets the threshold to limit the number of geometries returned by a query.
	 *
	 * @return the threshold value
	 */
	public double getMaxAllowableOffset() {
		return mCoreQueryParameters.getMaxAllowableOffset();
	}

	/**
	 * Sets the threshold to limit the number of geometries returned by a query,
	 * based on the shortest distance between the points representing a geometry and
	 * a line drawn between two adjacent points. If geometries are returned encoded
	 * in shared or packed vector format, this value has to be set to zero to
	 * disable the threshold.
	 *
	 * @param maxAllowableOffset the threshold value
	 */
	public void setMaxAllowableOffset(double maxAllowableOffset) {
		mCoreQueryParameters.setMaxAllowableOffset(maxAllowableOffset);
	}

	/**
	 * Gets the internal implementation of QueryParameters.
	 *
	 * @return internal implementation of QueryParameters
	 */
	public CoreQueryParameters getInternal() {
		return mCoreQueryParameters;
	}
}
