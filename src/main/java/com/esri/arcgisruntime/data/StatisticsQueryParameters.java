package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.TimeExtent;

import java.util.List;

/**
 * StatisticsQueryParameters encapsulates parameters you can use to perform a statistical query on a feature service
 * layer or a feature table.
 */
public final class StatisticsQueryParameters {

  /**
   * Every value lives in this core object. The fields below only cache public wrappers of core
   * values, so the core stays the source of truth.
   */
  private CoreStatisticsQueryParameters mCoreStatisticsQueryParameters;

  /**
   * Filled lazily by the getters and written by the setters. A null field means "not read yet" or
   * "the core holds none".
   */
  private Geometry mGeometry;
  private QueryParameters.SpatialRelationship mSpatialRelationship;
  private ListImpl<StatisticDefinition> mStatisticDefinitions;
  private ListImpl<String> mGroupedFieldNames;
  private ListImpl<QueryParameters.OrderBy> mOrderByFields;
  private TimeExtent mTimeExtent;

  /**
   * Constructs an instance with the given statistic definitions.
   *
   * @param statisticDefinitions the statistics to compute; must not be null or empty
   */
  public StatisticsQueryParameters(Iterable<StatisticDefinition> statisticDefinitions) {
    // A null or empty list is rejected here, so no core object is ever built without at least one
    // statistic definition.
    Check.throwIfNullOrEmpty(statisticDefinitions, "statisticDefinitions");
    mCoreStatisticsQueryParameters = new CoreStatisticsQueryParameters(
        CoreCollectionTypeConverterUtil.convertToInternal(statisticDefinitions, StatisticDefinition.class));
  }

  /**
   * Creates a StatisticsQueryParameters instance using an internal CoreStatisticsQueryParameters instance.
   */
  public static StatisticsQueryParameters createFromInternal(
      CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
    // A null core instance yields null rather than a wrapper around nothing.
    return (coreStatisticsQueryParameters != null) ? new StatisticsQueryParameters(coreStatisticsQueryParameters)
        : null;
  }

  private StatisticsQueryParameters(CoreStatisticsQueryParameters coreStatisticsQueryParameters) {
    mCoreStatisticsQueryParameters = coreStatisticsQueryParameters;
  }

  /**
   * Gets the geometry used as a spatial filter for the query.
   */
  public Geometry getGeometry() {
    // If the core has no geometry, the cache stays null and the conversion runs again on every
    // call until a geometry is set.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreStatisticsQueryParameters.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Sets the geometry used as a spatial filter for the query.
   *
   * @param geometry is the geometry to use in a spatial filter
   */
  public void setGeometry(Geometry geometry) {
    // Null is rejected, so this setter can replace the geometry but cannot clear it.
    Check.throwIfNull(geometry, "geometry");
    // The core is written before the cache, so a failure here leaves the cache matching the core's
    // previous value.
    mCoreStatisticsQueryParameters.setGeometry(geometry.getInternal());
    mGeometry = geometry;
  }

  /**
   * Gets the spatial relationship used to filter features in the query.
   */
  public QueryParameters.SpatialRelationship getSpatialRelationship() {
    if (mSpatialRelationship == null) {
      mSpatialRelationship = CoreTypeConverterUtil.convertToPublic(mCoreStatisticsQueryParameters.getSpatialRelationship());
    }
    return mSpatialRelationship;
  }

  /**
   * Sets the spatial relationship used to filter features in the query.
   *
   * @param spatialRelationship the spatial relationship to use in a filter
   */
  public void setSpatialRelationship(QueryParameters.SpatialRelationship spatialRelationship) {
    Check.throwIfNull(spatialRelationship, "spatialRelationship");
    mCoreStatisticsQueryParameters.setSpatialRelationship(CoreTypeConverterUtil.convertToInternal(spatialRelationship));
    mSpatialRelationship = spatialRelationship;
  }

  /**
   * Gets the expression used as a filter on attribute fields of queried records.
   */
  public String getWhereClause() {
    // Not cached: each call reads the current value from the core.
    return mCoreStatisticsQueryParameters.getWhereClause();
  }

  /**
   * Sets the expression used as a filter on attribute fields of queried records.
   *
   * @param whereClause the expression to use for filtering results
   */
  public void setWhereClause(String whereClause) {
    // Only null is rejected; an empty string is passed on to the core as is.
    Check.throwIfNull(whereClause, "whereClause");
    mCoreStatisticsQueryParameters.setWhereClause(whereClause);
  }

  /**
   * Gets the attribute fields used to group the statistic records.
   */
  public List<String> getGroupByFieldNames() {
    if (mGroupedFieldNames == null) {
      // Built once from the core collection; later calls return the same list instance.
      mGroupedFieldNames = new ListImpl<>(mCoreStatisticsQueryParameters.getGroupByFieldNames());
    }
    return mGroupedFieldNames;
  }

  /**
   * Gets the attribute fields and order (ascending or descending) used to sort the records returned by a query.
   */
  public List<QueryParameters.OrderBy> getOrderByFields() {
    if (mOrderByFields == null) {
      mOrderByFields = new ListImpl<>(mCoreStatisticsQueryParameters.getOrderByFields());
    }
    return mOrderByFields;
  }

  /**
   * Gets the statistics to compute on fields in the queried feature table.
   */
  public List<StatisticDefinition> getStatisticDefinitions() {
    if (mStatisticDefinitions == null) {
      mStatisticDefinitions = new ListImpl<>(mCoreStatisticsQueryParameters.getStatisticDefinitions());
    }
    return mStatisticDefinitions;
  }

  /**
   * Sets the time extent to search features within.
   *
   * @param timeExtent is the time extent, may be null
   */
  public void setTimeExtent(TimeExtent timeExtent) {
    // Null is allowed and clears the core's time extent. The cache is set to the same value, so a
    // later get re-reads the core.
    mCoreStatisticsQueryParameters.setTimeExtent((timeExtent != null) ? timeExtent.getInternal() : null);
    mTimeExtent = timeExtent;
  }

  /**
   * Gets the time extent to search features within.
   */
  public TimeExtent getTimeExtent() {
    if (mTimeExtent == null) {
      // When the core holds no time extent, this runs again on each call and keeps returning null.
      mTimeExtent = TimeExtent.createFromInternal(mCoreStatisticsQueryParameters.getTimeExtent());
    }
    return mTimeExtent;
  }

  /**
   * Gets the internal CoreStatisticsQueryParameters instance that backs this StatisticsQueryParameters.
   */
  public CoreStatisticsQueryParameters getInternal() {
    // Returns the backing object itself. Values set on it directly are not reflected in fields
    // already cached here.
    return mCoreStatisticsQueryParameters;
  }
}
