package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaParameters;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * Represents parameters for solving a service area task. The task is used to generate a result polygon that surrounds
 * the area of reachable streets from a specified facility and time
 */
public final class ServiceAreaParameters {

  public static ServiceAreaParameters createFromInternal(CoreServiceAreaParameters coreServiceAreaParameters) {
    return (coreServiceAreaParameters != null) ? new ServiceAreaParameters(coreServiceAreaParameters) : null;
  }

  private final CoreServiceAreaParameters mCoreServiceAreaParameters;

  private List<String> mAccumulateAttributeNames;
  private TravelMode mTravelMode;
  private Calendar mStartTime;
  private SpatialReference mOutputSpatialReference;
  private List<Double> mDefaultImpedanceCutoffs;

  private ServiceAreaParameters(CoreServiceAreaParameters coreServiceAreaParameters) {
    mCoreServiceAreaParameters = coreServiceAreaParameters;
  }

  /**
   * Built once from the core object's list and cached; later calls return the same list instance.
   */
  public List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      mAccumulateAttributeNames = new ListImpl<String>(mCoreServiceAreaParameters.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets the travel mode to use with the service area parameters.
   */
  public TravelMode getTravelMode() {
    // Converted on first use and cached until setTravelMode replaces it.
    if (mTravelMode == null) {
      mTravelMode = TravelMode.createFromInternal(mCoreServiceAreaParameters.getTravelMode());
    }
    return mTravelMode;
  }

  /**
   * Travel mode to set for the service area parameters. The TravelMode determines how a service area is calculated.
   *
   * @param travelMode the travel mode
   */
  public void setTravelMode(TravelMode travelMode) {
    // Null is rejected first. The core object is updated before the cache, so if that call throws,
    // the previously cached travel mode is kept.
    Check.throwIfNull(travelMode, "travelMode");
    mCoreServiceAreaParameters.setTravelMode(travelMode.getInternal());
    mTravelMode = travelMode;
  }

  /**
   * The service area's start time of day.
   */
  public Calendar getStartTime() {

    // If the core object has no start time, nothing is cached and the core is asked again on the
    // next call.
    if (mStartTime == null) {
      CoreDateTime coreStartTime = mCoreServiceAreaParameters.getStartTime();
      if (coreStartTime != null) {

        // Disposed in finally so the native date is released even if conversion throws; the cached
        // Calendar outlives it.
        try {
          mStartTime = CoreTypeConverterUtil.convertToPublic(coreStartTime);
        } finally {
          coreStartTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  /**
   * The service area's start time of day.
   */
  public void setStartTime(Calendar startTime) {

    // A non-null time reaches the core object as milliseconds since the Unix epoch, so only the
    // instant is kept. For example, 08:00 in a UTC+2 zone and 06:00 UTC set the same value. A null
    // time clears the core start time.
    if (startTime != null) {
      CoreDateTime coreStartTime = CoreDateTime.fromUnixMilliseconds(startTime.getTimeInMillis());
      if (coreStartTime != null) {
        try {
          mCoreServiceAreaParameters.setStartTime(coreStartTime);
        } finally {
          // The native date is disposed once it has been passed on, whether or not the set call
          // throws.
          coreStartTime.dispose();
        }
      }
    } else {
      mCoreServiceAreaParameters.setStartTime(null);
    }
    // The caller's Calendar itself is cached, not a copy. Changing it later changes what
    // getStartTime returns, but not the value already handed to the core object.
    mStartTime = startTime;
  }

  /**
   * The spatial reference desired for the output features of the service area.
   */
  public SpatialReference getOutputSpatialReference() {

    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = SpatialReference
          .createFromInternal(mCoreServiceAreaParameters.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * The spatial reference desired for the output features of the service area.
   */
  public void setOutputSpatialReference(SpatialReference outputSpatialReference) {
    // Null is rejected. The cache holds the caller's instance, so the getter returns it without
    // converting.
    Check.throwIfNull(outputSpatialReference, "outputSpatialReference");
    mOutputSpatialReference = outputSpatialReference;
    mCoreServiceAreaParameters.setOutputSpatialReference(outputSpatialReference.getInternal());
  }

  /**
   * The default cutoffs to use for the service area.
   */
  public List<Double> getDefaultImpedanceCutoffs() {

    // Built once and cached; later calls return the same list instance.
    if (mDefaultImpedanceCutoffs == null) {
      mDefaultImpedanceCutoffs = new ListImpl<Double>(mCoreServiceAreaParameters.getDefaultImpedanceCutoffs());
    }
    return mDefaultImpedanceCutoffs;
  }

  /**
   * The direction used for traveling from the facility to the polygon boundary or vice versa.
   */
  public TravelDirection getTravelDirection() {

    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaParameters.getTravelDirection());
  }

  /**
   * The direction used for traveling from the facility to the polygon boundary or vice versa.
   */
  public void setTravelDirection(TravelDirection travelDirection) {
    // Null is rejected before conversion to the core value. The same rule holds for the other enum
    // setters below.
    Check.throwIfNull(travelDirection, "travelDirection");
    mCoreServiceAreaParameters.setTravelDirection(RoutingCoreTypeConverterUtil.convertToInternal(travelDirection));
  }

  /**
   * The custom buffer distance for the service area polygons.
   */
  public double getPolygonBufferDistance() {

    return mCoreServiceAreaParameters.getPolygonBufferDistance();
  }

  /**
   * The custom buffer distance for the service area polygons.
   */
  public void setPolygonBufferDistance(double polygonBufferDistance) {
    mCoreServiceAreaParameters.setPolygonBufferDistance(polygonBufferDistance);
  }

  /**
   * The level of detail used for the service area polygons.
   */
  public ServiceAreaPolygonDetail getPolygonDetail() {

    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaParameters.getPolygonDetail());
  }

  /**
   * The level of detail used for the service area polygons.
   */
  public void setPolygonDetail(ServiceAreaPolygonDetail polygonDetail) {
    Check.throwIfNull(polygonDetail, "polygonDetail");
    mCoreServiceAreaParameters.setPolygonDetail(RoutingCoreTypeConverterUtil.convertToInternal(polygonDetail));
  }

  /**
   * The option to include the polygon or line geometry for a service area when it crosses another service area.
   */
  public ServiceAreaOverlapGeometry getGeometryAtOverlap() {

    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaParameters.getGeometryAtOverlap());
  }

  /**
   * The option to include the polygon or line geometry for a service area when it crosses another service area.
   */
  public void setGeometryAtOverlap(ServiceAreaOverlapGeometry geometryAtOverlap) {
    Check.throwIfNull(geometryAtOverlap, "geometryAtOverlap");
    mCoreServiceAreaParameters.setGeometryAtOverlap(RoutingCoreTypeConverterUtil.convertToInternal(geometryAtOverlap));
  }

  /**
   * The option to include the polygon geometry for a given cutoff when there is more than one cutoff for the analysis.
   */
  public ServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {

    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreServiceAreaParameters.getGeometryAtCutoff());
  }

  /**
   * The option to include the polygon geometry for a given cutoff when there is more than one cutoff for the analysis.
   */
  public void setGeometryAtCutoff(ServiceAreaPolygonCutoffGeometry geometryAtCutoff) {
    Check.throwIfNull(geometryAtCutoff, "geometryAtCutoff");
    mCoreServiceAreaParameters.setGeometryAtCutoff(RoutingCoreTypeConverterUtil.convertToInternal(geometryAtCutoff));
  }

  /**
   * Determines whether to return the point barriers as part of the solution.
   */
  public boolean isReturnPointBarriers() {
    return mCoreServiceAreaParameters.getReturnPointBarriers();
  }

  /**
   * Determines whether to return the point barriers as part of the solution.
   */
  public void setReturnPointBarriers(boolean returnPointBarriers) {
    mCoreServiceAreaParameters.setReturnPointBarriers(returnPointBarriers);
  }

  /**
   * Determines whether to return the polyline barriers as part of the solution.
   */
  public boolean isReturnPolylineBarriers() {
    return mCoreServiceAreaParameters.getReturnPolylineBarriers();
  }

  /**
   * Determines whether to return the polyline barriers as part of the solution.
   */
  public void setReturnPolylineBarriers(boolean returnPolylineBarriers) {
    mCoreServiceAreaParameters.setReturnPolylineBarriers(returnPolylineBarriers);
  }

  /**
   * Determines whether to return the polygon barriers as part of the solution.
   */
  public boolean isReturnPolygonBarriers() {
    return mCoreServiceAreaParameters.getReturnPolygonBarriers();
  }

  /**
   * Determines whether to return the polygon barriers as part of the solution.
   */
  public void setReturnPolygonBarriers(boolean returnPolygonBarriers) {
    mCoreServiceAreaParameters.setReturnPolygonBarriers(returnPolygonBarriers);
  }

  /**
   * Determines whether to return the polylines as part of the solution for the service area.
   */
  public boolean isReturnPolylines() {
    return mCoreServiceAreaParameters.getReturnPolylines();
  }

  /**
   * Determines whether to return the polylines as part of the solution for the service area.
   */
  public void setReturnPolylines(boolean returnPolylines) {
    mCoreServiceAreaParameters.setReturnPolylines(returnPolylines);
  }

  /**
   * Determines whether to return the polygons as part of the solution for the service area.
   */
  public boolean isReturnPolygons() {
    return mCoreServiceAreaParameters.getReturnPolygons();
  }

  /**
   * Determines whether to return the polygons as part of the solution for the service area.
   */
  public void setReturnPolygons(boolean returnPolygons) {
    mCoreServiceAreaParameters.setReturnPolygons(returnPolygons);
  }

  /**
   * Clears the existing facilities from the task and replaces them with the facilities provided.
   *
   * @param facilities the facilities of the service area
   */
  public void setFacilities(Iterable<ServiceAreaFacility> facilities) {
    // The iterable is converted into a core collection, and that collection replaces whatever
    // facilities were set before.
    Check.throwIfNull(facilities, "facilities");
    mCoreServiceAreaParameters.setFacilities(
        CoreCollectionTypeConverterUtil.convertToInternal(facilities, ServiceAreaFacility.class));
  }

  /**
   * Clears the existing facilities from the task and replaces them with the facilities provided.
   *
   * @param featureTable the facilities feature table
   * @param queryParameters the facilities query parameters
   */
  public void setFacilities(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    // Both arguments are required and are handed to the core object together; neither is kept in
    // this wrapper.
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters
        .setFacilitiesWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  /**
   * Clears the existing facilities from the task.
   */
  public void clearFacilities() {

    mCoreServiceAreaParameters.clearFacilities();
  }

  /**
    * Clears the existing point barriers from the task and replaces them with the barriers provided.
   *
   * @param barriers the point barriers
   */
  public void setPointBarriers(Iterable<PointBarrier> barriers) {
    // Converted into a core collection that replaces the point barriers set before.
    Check.throwIfNull(barriers, "barriers");
    mCoreServiceAreaParameters
        .setPointBarriers(CoreCollectionTypeConverterUtil.convertToInternal(barriers, PointBarrier.class));
  }

  /**
   * Clears the existing point barriers from the task and replaces them with the barriers provided.
   *
   * @param featureTable the point barriers feature table
   * @param queryParameters the point barriers query parameters
   */
  public void setPointBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    // Both the table and the query are required; neither is cached here.
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters
        .setPointBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  /**
    * Clears the existing point barriers from the task.
   */
  public void clearPointBarriers() {

    mCoreServiceAreaParameters.clearPointBarriers();
  }

  /**
   * Clears the existing polyline barriers from the task and replaces them with the barriers provided.
   *
   * @param barriers the polyline barriers
   */
  public void setPolylineBarriers(Iterable<PolylineBarrier> barriers) {
    // Converted into a core collection that replaces the polyline barriers set before.
    Check.throwIfNull(barriers, "barriers");
    mCoreServiceAreaParameters
        .setPolylineBarriers(CoreCollectionTypeConverterUtil.convertToInternal(barriers, PolylineBarrier.class));
  }

  /**
   * Clears the existing polyline barriers from the task and replaces them with the barriers provided.
   *
   * @param featureTable the polyline barriers feature table
   * @param queryParameters the polyline barriers query parameters
   */
  public void setPolylineBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters
        .setPolylineBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  /**
    * Clears the existing polyline barriers from the task.
   */
  public void clearPolylineBarriers() {

    mCoreServiceAreaParameters.clearPolylineBarriers();
  }

  /**
    * Clears the existing polygon barriers from the task and replaces them with the barriers provided.
   *
   * @param barriers the polygon barriers
   */
  public void setPolygonBarriers(Iterable<PolygonBarrier> barriers) {
    // Converted into a core collection that replaces the polygon barriers set before.
    Check.throwIfNull(barriers, "barriers");
    mCoreServiceAreaParameters
        .setPolygonBarriers(CoreCollectionTypeConverterUtil.convertToInternal(barriers, PolygonBarrier.class));
  }

  /**
   * Clears the existing polygon barriers from the task and replaces them with the barriers provided.
   *
   * @param featureTable the polygon barriers feature table
   * @param queryParameters the polygon barriers query parameters
   */
  public void setPolygonBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreServiceAreaParameters
        .setPolygonBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  /**
    * Clears the existing polygon barriers from the task.
   */
  public void clearPolygonBarriers() {

    mCoreServiceAreaParameters.clearPolygonBarriers();
  }

  /**
   * Gets the additional Where clause for searching inputs of the given source by attribute.
   *
   * @param sourceName the name of the input source
   *
   * @return the Where clause for the source
   */
  public String getSearchWhereClause(String sourceName) {
    // Each input source has its own clause, looked up by source name in the core object.
    return mCoreServiceAreaParameters.getSearchWhereClause(sourceName);
  }

  /**
   * Sets the additional Where clause for searching inputs of the given source by attribute.
   *
   * @param sourceName the name of the input source
   * @param searchWhereClause the Where clause for the source
   */
  public void setSearchWhereClause(String sourceName, String searchWhereClause) {
    mCoreServiceAreaParameters.setSearchWhereClause(sourceName, searchWhereClause);
  }

  /**
   * @return the internal type
   */
  public CoreServiceAreaParameters getInternal() {
    // Returns the wrapped core object itself, which holds all state not cached here.
    return mCoreServiceAreaParameters;
  }

}
