package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreRouteParameters;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.Calendar;
import java.util.List;

/**
 * Represents a set of input parameters and settings that are used to execute a route analysis. 
 * 
 * <p>The input parameters to a route analysis include a set of stops (origins and destinations) and optionally a set
 * of polygon, polyline, and/or point barriers (to restrict travel). Other input options include travel mode.
 * Directions can also be requested.
 */
public final class RouteParameters {

  /**
   * Holds every setting that has no cache field below. Getters without a cache field read from it
   * on each call, so they always show its current state.
   */
  private final CoreRouteParameters mCoreRouteParameters;
  /**
   * These four fields cache public wrappers. Each is filled on its first read or by its setter.
   * Once a field is filled, changes made to the core object through getInternal are not seen here.
   */
  private TravelMode mTravelMode;
  private Calendar mStartTime;
  private SpatialReference mOutputSpatialReference;
  private List<String> mAccumulateAttributeNames;

  /**
   * A null core object gives null, not a wrapper around nothing.
   */
  public static RouteParameters createFromInternal(CoreRouteParameters routeParameters) {
    return routeParameters != null ? new RouteParameters(routeParameters) : null;
  }

  /**
   * Stores the given core object as is. This wrapper and any other holder of that reference share
   * one set of settings.
   */
  private RouteParameters(CoreRouteParameters coreRouteParameters) {
    mCoreRouteParameters = coreRouteParameters;
  }

  /**
   * Constructor for route parameters. 
   */
  public RouteParameters() {
    // Starts from a fresh core object, so every setting begins at the core's own default.
    mCoreRouteParameters = new CoreRouteParameters();
  }

  /**
   * Gets a list of accumulate attribute names that will be used in the result.
   *    
   * @return A list of accumulate attribute names
   */
  public List<String> getAccumulateAttributeNames() {
    // The list is built once. Every later call returns the same instance.
    if (mAccumulateAttributeNames == null) {
      mAccumulateAttributeNames = new ListImpl<String>(mCoreRouteParameters.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets the travel mode for the specified route parameters.
   * 
   * <p>A travel mode contains a set of default settings for a mode of transportation (walking, driving, trucking). By 
   * default a route task created from a portal will use the most commonly used travel mode for solving routes. If 
   * a route task was created with a locator URI and network dataset the first travel mode available will be used. 
   * 
   * @return The travel mode
   * @see #setTravelMode(TravelMode)
   */
  public TravelMode getTravelMode() {
    // Lazy instantiation.
    if (mTravelMode == null) {
      // If the wrapper comes back null, the field stays null and the next call asks the core
      // again.
      mTravelMode = TravelMode.createFromInternal(mCoreRouteParameters.getTravelMode());
    }
    return mTravelMode;
  }

  /**
   * Sets the travel mode for the specified route parameters.
   * 
   * <p>A travel mode contains a set of default settings for a mode of transportation (walking, driving, trucking). By 
   * default a route task created from a portal will use the most commonly used travel mode for solving routes. If 
   * a route task was created with a locator URI and network dataset the first travel mode available will be used.
   * 
   * @param travelMode
   *          The travel mode
   * 
   * @throws ArgumentNullPointerException
   *           If the travel mode is null
   * 
   * @see #getTravelMode()
   */
  public void setTravelMode(TravelMode travelMode) {
    // Rejecting null here keeps it from reaching the core call below.
    Check.throwIfNull(travelMode, "travelMode");
    // The core is updated before the cache. If the core call throws, the cached value still
    // matches the core.
    mCoreRouteParameters.setTravelMode(travelMode.getInternal());
    mTravelMode = travelMode;
  }

  /**
   * Gets the where clause used to query and select network sources.
   * <p>
   * If the WhereClause parameter is missing or empty, all features in network sources are available
   * for analysis; otherwise, only network source features satisfying the where clause are available to the service for
   * analysis.
   * <p>
   * Alternately, each stop in the Stops list may have an AttributeParameterValues list. Each object in this list may
   * specify a network source and a set of where clause parameter values for that source that must be "checked"
   * for the source to be available for routing. For a stop feature, attribute value parameters, when specified, are
   * "OR'd with the where clause text for the network source specified with the layer name.
   * <p>
   * Note: when using the same network source and attribute name in multiple AttributeParameterValues objects
   * belonging to the same stop, combine those objects into one.
   * 
   * @param sourceName The network source name.
   * @return The where clause string.
   */
  public String getSearchWhereClause(String sourceName) {
    // Not cached. Each call reads the clause for this source name from the core.
    return mCoreRouteParameters.getSearchWhereClause(sourceName);
  }

  /**
   * Sets the where clause used to query and select network sources.
   * <p>
   * If the WhereClause parameter is missing or empty, all features in network sources are available
   * for analysis; otherwise, only network source features satisfying the where clause are available to the service for
   * analysis.
   * <p>
   * Alternately, each stop in the Stops list may have an AttributeParameterValues list. Each object in this list may
   * specify a network source and a set of where clause parameter values for that source that must be "checked"
   * for the source to be available for routing. For a stop feature, attribute value parameters, when specified, are
   * "OR'd with the where clause text for the network source specified with the layer name.
   * <p>
   * Note: when using the same network source and attribute name in multiple AttributeParameterValues objects
   * belonging to the same stop, combine those objects into one.
   * 
   * @param sourceName The network source name.
   * @param searchWhereClause The where clause string.
   */
  public void setSearchWhereClause(String sourceName, String searchWhereClause) {
    mCoreRouteParameters.setSearchWhereClause(sourceName, searchWhereClause);
  }

  /**
   * Gets the start time for the route.
   *    
   * @return The start time
   * @see #setStartTime(Calendar) setStartTime
   */
  public Calendar getStartTime() {
    // Lazy instantiation.
    if (mStartTime == null) {
      // The core returns a native date object that this method must dispose. If it is null, no
      // start time is set, the field stays null, and the next call checks the core again.
      CoreDateTime coreDateTime = mCoreRouteParameters.getStartTime();
      if (coreDateTime != null) {
        try {
          // Conversion has to finish before the object is disposed. The finally block also frees
          // the native object if conversion throws.
          mStartTime = CoreTypeConverterUtil.convertToPublic(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  /**
   * Sets the start time for the route.
   *    
   * @param startTime
   *          The start time
   * 
   * @see #getStartTime() getStartTime
   */
  public void setStartTime(Calendar startTime) {
    // Passing null clears the start time in the core.
    if (startTime != null) {
      // Only the instant is passed on, not the Calendar's time zone. For example, 12:00 at UTC+2
      // and 10:00 at UTC give the same milliseconds and so the same start time.
      CoreDateTime coreDateTime = CoreDateTime.fromUnixMilliseconds(startTime.getTimeInMillis());
      if (coreDateTime != null) {
        // The temporary native object is freed once the core has taken the value, even if that
        // call throws.
        try {
          mCoreRouteParameters.setStartTime(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    } else {
      mCoreRouteParameters.setStartTime(null);
    }
    // The caller's own Calendar object is kept, and getStartTime returns that same object.
    mStartTime = startTime;
  }

  /**
   * Gets a value indicating whether or not to find the best order to visit the stops, based on traversal time (taking 
   * into account traffic conditions, if any).  
   *    
   * @return True if the stops will be reordered, false if they will be visited in the order specified; the default value
   *    is false
   * @see #setFindBestSequence(boolean) setFindBestSequence
   */
  public boolean isFindBestSequence() {
    // This flag and the other boolean flags below are not cached. The core holds the only copy.
    return mCoreRouteParameters.getFindBestSequence();
  }

  /**
   * Sets a value indicating whether or not to find the best order to visit the stops, based on traversal time (taking 
   * into account traffic conditions, if any).  
   *    
   * @param findBestSequence
   *          True if the stops will be reordered, false if they will be visited in the order specified
   * 
   * @see #isFindBestSequence() isFindBestSequence
   */
  public void setFindBestSequence(boolean findBestSequence) {
    mCoreRouteParameters.setFindBestSequence(findBestSequence);
  }

  /**
   * Gets a value indicating whether or not the first stop should be the first stop in the route.  
   *    
   * @return True if the first stop will be the first stop in the route, or false if it may be visited as the trip begins
   * @see #setPreserveFirstStop(boolean) setPreserveFirstStop
   */
  public boolean isPreserveFirstStop() {
    return mCoreRouteParameters.getPreserveFirstStop();
  }

  /**
   * Sets a value indicating whether or not the first stop should be the first stop in the route.  
   *    
   * @param preserveFirstStop
   *          True if the first stop will be the first stop in the route, or false if it may be visited as the trip
   *          begins
   * 
   * @see #isPreserveFirstStop() isPreserveFirstStop
   */
  public void setPreserveFirstStop(boolean preserveFirstStop) {
    mCoreRouteParameters.setPreserveFirstStop(preserveFirstStop);
  }

  /**
   * Gets a value indicating whether or not the last stop should be the last stop in the route.  
   *    
   * @return True if the last stop will be the last stop in the route, or false if it may be visited at the end of the
   *         trip
   * @see #setPreserveLastStop(boolean) setPreserveLastStop
   */
  public boolean isPreserveLastStop() {
    return mCoreRouteParameters.getPreserveLastStop();
  }

  /**
   * Sets a value indicating whether or not the last stop should be the last stop in the route.  
   *    
   * @param preserveLastStop
   *          True if the last stop will be the last stop in the route, or false if it may be visited at the end of the
   *          trip
   * 
   * @see #isPreserveLastStop() isPreserveLastStop
   */
  public void setPreserveLastStop(boolean preserveLastStop) {
    mCoreRouteParameters.setPreserveLastStop(preserveLastStop);
  }

  /**
   * Gets the content to be included for the output routes.
   * <p>
   * The default of NoRouteShape is provided so that you can specify no route shape or true geographies as per your 
   * requirement. Creating routes with true geographies will require additional processing time, so it's better to
   * request only the schema if the actual routes aren't required.
   *   
   * @return Content to be included for the output routes
   * @see #setRouteShapeType(RouteShapeType) setRouteShapeType
   */
  public RouteShapeType getRouteShapeType() {
    // The enum is converted from the core value on every call. Nothing is cached.
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreRouteParameters.getRouteShapeType());
  }

  /**
   * Sets the content to be included for the output routes.
   *   
   * @param routeShapeType
   *          Content to be included for the output routes
   * 
   * @see #getRouteShapeType() getRouteShapeType
   */
  public void setRouteShapeType(RouteShapeType routeShapeType) {
    mCoreRouteParameters.setRouteShapeType(RoutingCoreTypeConverterUtil.convertToInternal(routeShapeType));
  }

  /**
   * Gets the spatial reference of the output geometries.
   * <p>
   * The default is WGS84.
   * 
   * @return The spatial reference of the output geometries
   * @see #setOutputSpatialReference(SpatialReference) setOutputSpatialReference
   */
  public SpatialReference getOutputSpatialReference() {
    // Lazy instantiation.
    if (mOutputSpatialReference == null) {
      // Same lazy pattern as the travel mode. A null result is not cached.
      mOutputSpatialReference = SpatialReference.createFromInternal(mCoreRouteParameters.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Sets the spatial reference of the output geometries.
   * <p>
   * The default is WGS84.
   * 
   * @param outputSpatialReference
   *          The spatial reference of the output geometries
   * 
   * @throws ArgumentNullPointerException
   *           If the output spatial reference is null
   * 
   * @see #getOutputSpatialReference() getOutputSpatialReference
   */
  public void setOutputSpatialReference(SpatialReference outputSpatialReference) {
    // The check runs before the core call, so a rejected argument changes neither the core nor the
    // cache.
    Check.throwIfNull(outputSpatialReference, "outputSpatialReference");
    // Core first, then cache, in the same order as setTravelMode.
    mCoreRouteParameters.setOutputSpatialReference(outputSpatialReference.getInternal());
    mOutputSpatialReference = outputSpatialReference;
  }

  /**
   * Gets a value indicating whether or not the route task will return a table (with connecting lines) of the stop 
   * points used for each solved route.
   *    
   * @return True if the geometries used as stops will be returned, false if they won't
   * @see #setReturnStops(boolean) setReturnStops
   */
  public boolean isReturnStops() {
    return mCoreRouteParameters.getReturnStops();
  }

  /**
   * Sets a value indicating whether or not the route task will return a table (with connecting lines) of the stop 
   * points used for each solved route.
   *    
   * @param returnStops
   *          True if the geometries used as stops will be returned, false if they won't
   * 
   * @see #isReturnStops() isReturnStops
   */
  public void setReturnStops(boolean returnStops) {
    mCoreRouteParameters.setReturnStops(returnStops);
  }

  /**
   * Gets a value indicating whether or not to return a table of each barrier point used for each solved route.
   *    
   * @return True if point barrier geometries will be returned, false if they won't
   * @see #setReturnPointBarriers(boolean) setReturnPointBarriers
   */
  public boolean isReturnPointBarriers() {
    return mCoreRouteParameters.getReturnPointBarriers();
  }

  /**
   * Sets a value indicating whether or not to return a table of each barrier point used for each solved route.
   *    
   * @param returnPointBarriers
   *          True if point barrier geometries will be returned, 
   *          false if they won't
   * 
   * @see #isReturnPointBarriers() isReturnPointBarriers
   */
  public void setReturnPointBarriers(boolean returnPointBarriers) {
    mCoreRouteParameters.setReturnPointBarriers(returnPointBarriers);
  }

  /**
   * Gets a value indicating whether or not to return a table of each barrier polyline used for each solved route.
   *    
   * @return True if polyline barrier geometries will be returned, false if they won't
   * @see #setReturnPolylineBarriers(boolean) setReturnPolylineBarriers
   */
  public boolean isReturnPolylineBarriers() {
    return mCoreRouteParameters.getReturnPolylineBarriers();
  }

  /**
   * Sets a value indicating whether or not to return a table of each barrier polyline used for each solved route.
   *    
   * @param returnPolylineBarriers
   *          True if polyline barrier geometries will be returned, false if they won't
   * 
   * @see #isReturnPolylineBarriers() isReturnPolylineBarriers
   */
  public void setReturnPolylineBarriers(boolean returnPolylineBarriers) {
    mCoreRouteParameters.setReturnPolylineBarriers(returnPolylineBarriers);
  }

  /**
   * Gets a value indicating whether or not to return a table of each barrier polygon used for each solved route.
   *    
   * @return True if polygon barrier geometries will be returned, false if they won't
   * @see #setReturnPolygonBarriers(boolean) setReturnPolygonBarriers
   */
  public boolean isReturnPolygonBarriers() {
    return mCoreRouteParameters.getReturnPolygonBarriers();
  }

  /**
   * Sets a value indicating whether or not to return a table of each barrier polygon used for each solved route.
   *    
   * @param returnPolygonBarriers
   *          True if polygon barrier geometries will be returned, false if they won't
   * 
   * @see #isReturnPolygonBarriers() isReturnPolygonBarriers
   */
  public void setReturnPolygonBarriers(boolean returnPolygonBarriers) {
    mCoreRouteParameters.setReturnPolygonBarriers(returnPolygonBarriers);
  }

  /**
   * Gets a value indicating whether or not the route task will return a table of each solved route.
   *    
   * @return True if the routes will be returned, false if they won't
   * @see #setReturnRoutes(boolean) setReturnRoutes
   */
  public boolean isReturnRoutes() {
    return mCoreRouteParameters.getReturnRoutes();
  }

  /**
   * Sets a value indicating whether or not the route task will return a table of each solved route.
   *    
   * @param returnRoutes
   *          True if the routes will be returned, false if they won't
   * 
   * @see #isReturnRoutes() isReturnRoutes
   */
  public void setReturnRoutes(boolean returnRoutes) {
    mCoreRouteParameters.setReturnRoutes(returnRoutes);
  }

  /**
   * Gets a value indicating whether or not the route task will return a table of each step's directions for each 
   * solved route.
   *    
   * @return True if the directions will be returned, false if they won't
   * @see #setReturnDirections(boolean) setReturnDirections
   */
  public boolean isReturnDirections() {
    return mCoreRouteParameters.getReturnDirections();
  }

  /**
   * Sets a value indicating whether or not the route task will return a table of each step's directions for each 
   * solved route.
   *    
   * @param returnDirections
   *          True if the directions will be returned, false if they won't
   * 
   * @see #isReturnDirections() isReturnDirections
   */
  public void setReturnDirections(boolean returnDirections) {
    mCoreRouteParameters.setReturnDirections(returnDirections);
  }

  /**
   * The units to use for directions calculations.
   * 
   * @return The directions distance units
   * @see #setDirectionsDistanceUnits(UnitSystem) setDirectionsDistanceUnits
   */
  public UnitSystem getDirectionsDistanceUnits() {
    // Converted from the core value on each call.
    return CoreTypeConverterUtil.convertToPublic(mCoreRouteParameters.getDirectionsDistanceUnits());
  }

  /**
   * The units to use for directions calculations.
   * 
   * @param directionsDistanceUnits
   *          The directions distance units
   * 
   * @throws ArgumentNullPointerException
   *           If the directions distance units is null
   * 
   * @see #getDirectionsDistanceUnits() getDirectionsDistanceUnits
   */
  public void setDirectionsDistanceUnits(UnitSystem directionsDistanceUnits) {
    // Checked before conversion, so a null unit system never reaches the converter or the core.
    Check.throwIfNull(directionsDistanceUnits, "directionsDistanceUnits");
    mCoreRouteParameters.setDirectionsDistanceUnits(CoreTypeConverterUtil.convertToInternal(directionsDistanceUnits));
  }

  /**
   * Gets the Language Code used to format returned messages.
   * <p>
   * The cultural language code and the cultural country code must both be included, for example, "en-US". When using a 
   * customized route service, the service must support the requested language; otherwise, an exception occurs. The 
   * full list of supported languages is available in the Solve Locations Service documentation.
   * 
   * @return The directions language
   * @see #setDirectionsLanguage(String) setDirectionsLanguage
   */
  public String getDirectionsLanguage() {
    // Read from the core on each call, so it always matches the last value given to
    // setDirectionsLanguage.
    return mCoreRouteParameters.getDirectionsLanguage();
  }

  /**
   * Sets the Language Code used to format returned messages.
   * <p>
   * The cultural language code and the cultural country code must both be included, for example, "en-US". When using a 
   * customized route service, the service must support the requested language; otherwise, an exception occurs. The 
   * full list of supported languages is available in the Solve Locations Service documentation.
   * 
   * @param directionsLanguage
   *          The directions language
   * 
   * @see #getDirectionsLanguage() getDirectionsLanguage
   */
  public void setDirectionsLanguage(String directionsLanguage) {
    mCoreRouteParameters.setDirectionsLanguage(directionsLanguage);
  }

  /**
   * Gets the style used to format the directions.
   * <p>
   * If a travel mode has already been selected, the directions style cant be changed.
   * 
   * @return The directions style
   * @see #setDirectionsStyle(DirectionsStyle) setDirectionsStyle
   */
  public DirectionsStyle getDirectionsStyle() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCoreRouteParameters.getDirectionsStyle());
  }

  /**
   * Sets the style used to format directions.
   * <p>
   * If a travel mode has already been selected, the directions style can't be changed.
   * 
   * @param directionsStyle
   *          The directions style
   * 
   * @see #getDirectionsStyle() getDirectionsStyle
   */
  public void setDirectionsStyle(DirectionsStyle directionsStyle) {
    mCoreRouteParameters.setDirectionsStyle(RoutingCoreTypeConverterUtil.convertToInternal(directionsStyle));
  }

  /**
   * Allows the set of stops for the analysis to be changed.
   * 
   * @param stops
   *          A list of stops
   * 
   * @throws ArgumentNullPointerException
   *           If stops is null
   */
  public void setStops(Iterable<Stop> stops) {
    // Checked before conversion, so a null never reaches the converter or the core.
    Check.throwIfNull(stops, "stops");
    // Stop.class tells the converter the element type of the iterable.
    mCoreRouteParameters.setStops(CoreCollectionTypeConverterUtil.convertToInternal(stops, Stop.class));
  }

  /**
   * Allows the set of stops to be set using a query of a feature table.
   * 
   * @param featureTable
   *          Feature table that contains the points used as stops in the analysis
   * @param queryParameters
   *          Query parameters used to query the feature table to load stops
   * 
   * @throws ArgumentNullPointerException
   *           If the feature table is null, or query parameters are null
   */
  public void setStops(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    // Both arguments are checked before the core is called. A failing check leaves the current
    // stops as they were.
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    // The table and the query are handed to the core as their core objects.
    mCoreRouteParameters.setStopsWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  /**
   * Removes stops (if any) from the service request.
   */
  public void clearStops() {
    mCoreRouteParameters.clearStops();
  }

  /**
   * Allows the set of point barriers for the analysis to be changed.
   * 
   * @param barriers
   *          A list of point barriers
   * 
   * @throws ArgumentNullPointerException
   *           If barriers is null
   */
  public void setPointBarriers(Iterable<PointBarrier> barriers) {
    // Checked before conversion, as for stops.
    Check.throwIfNull(barriers, "barriers");
    mCoreRouteParameters.setPointBarriers(CoreCollectionTypeConverterUtil.convertToInternal(barriers, PointBarrier.class));
  }

  /**
   * Allows the set of point barriers to be set using a query of a feature table.
   * 
   * @param featureTable
   *          Feature table that contains the points used as barriers in the analysis
   * @param queryParameters
   *          Query parameters used to query the feature table to load point barriers
   * 
   * @throws ArgumentNullPointerException
   *           If the feature table is null, or query parameters are null
   */
  public void setPointBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    // Same order as the feature-table form of setStops: both checks first, then one core call.
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreRouteParameters.setPointBarriersWithFeatureTable(
        featureTable.getInternal(), queryParameters.getInternal());
  }

  /**
   * Removes point barriers (if any) from the service request.
   */
  public void clearPointBarriers() {
    mCoreRouteParameters.clearPointBarriers();
  }

  /**
   * Allows the set of polyline barriers for the analysis to be changed.
   * 
   * @param barriers
   *          A list of polyline barriers
   * 
   * @throws ArgumentNullPointerException
   *           If barriers is null
   */
  public void setPolylineBarriers(Iterable<PolylineBarrier> barriers) {
    Check.throwIfNull(barriers, "barriers");
    // Checked before conversion, as for stops.
    mCoreRouteParameters.setPolylineBarriers(CoreCollectionTypeConverterUtil.convertToInternal(barriers, PolylineBarrier.class));
  }

  /**
   * Allows the set of polyline barriers to be set using a query of a feature table.
   * 
   * @param featureTable
   *          Feature table that contains the polylines used as barriers in the analysis
   * @param queryParameters
   *          Query parameters used to query the feature table to load polyline barriers
   * 
   * @throws ArgumentNullPointerException
   *           If the feature table is null, or query parameters are null
   */
  public void setPolylineBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreRouteParameters.setPolylineBarriersWithFeatureTable(featureTable.getInternal(),
        queryParameters.getInternal());
  }

  /**
   * Removes polyline barriers (if any) from the service request.
   */
  public void clearPolylineBarriers() {
    mCoreRouteParameters.clearPolylineBarriers();
  }

  /**
   * Allows the set of polygon barriers for the analysis to be changed.
   * 
   * @param barriers
   *          A list of polygon barriers
   * 
   * @throws ArgumentNullPointerException
   *           If barriers is null
   */
  public void setPolygonBarriers(Iterable<PolygonBarrier> barriers) {
    Check.throwIfNull(barriers, "barriers");
    // Checked before conversion, as for stops.
    mCoreRouteParameters.setPolygonBarriers(CoreCollectionTypeConverterUtil.convertToInternal(barriers, PolygonBarrier.class));
  }

  /**
   * Allows the set of polygon barriers to be set using a query of a feature table.
   * 
   * @param featureTable
   *          Feature table that contains the polygons used as barriers in the analysis
   * @param queryParameters
   *          Query parameters used to query the feature table to load polygon barriers
   * 
   * @throws ArgumentNullPointerException
   *           If the feature table is null, or query parameters are null
   */
  public void setPolygonBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    Check.throwIfNull(featureTable, "featureTable");
    Check.throwIfNull(queryParameters, "queryParameters");
    mCoreRouteParameters.setPolygonBarriersWithFeatureTable(featureTable.getInternal(),
        queryParameters.getInternal());
  }

  /**
   * Removes polygon barriers (if any) from the service request.
   */
  public void clearPolygonBarriers() {
    mCoreRouteParameters.clearPolygonBarriers();
  }

  /**
   * Returns the same core object on every call. Settings changed through it bypass the cached
   * travel mode, start time, output spatial reference and attribute name list.
   */
  public CoreRouteParameters getInternal() {
    return mCoreRouteParameters;
  }
}
