/*
 * Holds native closest-facility solve settings behind a long handle and exposes them as getters,
 * setters and clear methods that pass that handle to static native calls. This class manages its
 * own handle: the protected constructor creates nothing, a handle arrives through
 * createCoreClosestFacilityParametersFromHandle or clone, and dispose or finalize releases it
 * once. Facilities, incidents and the three barrier kinds can each be given either as a vector or
 * as a feature table plus query parameters. Object arguments are sent as handles with 0 for null,
 * enums as ints, and returned strings are decoded from UTF-8 bytes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClosestFacilityParameters {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Guards disposeInner so the native object is destroyed at most once, even if dispose is called
   * again or runs alongside the finalizer on another thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for handle 0. The protected constructor leaves mHandle at 0, so the nativeDestroy
   * branch is skipped and the new wrapper simply adopts the handle. From then on, dispose or
   * finalization of this wrapper destroys it, so ownership of the handle passes to the returned
   * object.
   */
  public static CoreClosestFacilityParameters createCoreClosestFacilityParametersFromHandle(long handle) {
    CoreClosestFacilityParameters result = null;
    if (handle != 0) {
      result = new CoreClosestFacilityParameters();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  /**
   * Creates no native object, so the instance holds handle 0 until setHandle stores one.
   */
  protected CoreClosestFacilityParameters() {
  }

  /**
   * Native object handle: 0 means none, either before a handle is adopted or after disposal.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public CoreVector getAccumulateAttributeNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetAccumulateAttributeNames(getHandle()));
  }

  public void setAccumulateAttributeNames(CoreVector accumulate_attribute_names) {
    nativeSetAccumulateAttributeNames(getHandle(), (accumulate_attribute_names != null) ? accumulate_attribute_names.getHandle() : 0);
  }

  public double getDefaultImpedanceCutoff() {
    return nativeGetDefaultImpedanceCutoff(getHandle());
  }

  public void setDefaultImpedanceCutoff(double default_impedance_cutoff) {
    nativeSetDefaultImpedanceCutoff(getHandle(), default_impedance_cutoff);
  }

  public int getDefaultTargetFacilityCount() {
    return nativeGetDefaultTargetFacilityCount(getHandle());
  }

  /**
   * No range check is made in Java, so the int goes straight to native unchanged.
   */
  public void setDefaultTargetFacilityCount(int default_target_facility_count) {
    nativeSetDefaultTargetFacilityCount(getHandle(), default_target_facility_count);
  }

  public CoreUnitSystem getDirectionsDistanceUnits() {
    return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
  }

  /**
   * The argument must be non-null, because getValue() is called on it before the native call. The
   * same holds for every enum setter in this class, including directions style, route shape type,
   * start time usage and travel direction.
   */
  public void setDirectionsDistanceUnits(CoreUnitSystem directions_distance_units) {
    nativeSetDirectionsDistanceUnits(getHandle(), directions_distance_units.getValue());
  }

  /**
   * Null bytes from native give null, and any other bytes are decoded as UTF-8. The encoding
   * exception cannot occur in practice, but it would be rethrown as an ArcGISRuntimeException with
   * the user-defined-failure code.
   */
  public String getDirectionsLanguage() {
    String retVal = null;
    byte[] byteArray = nativeGetDirectionsLanguage(getHandle());
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  public void setDirectionsLanguage(String directions_language) {
    nativeSetDirectionsLanguage(getHandle(), directions_language);
  }

  public CoreDirectionsStyle getDirectionsStyle() {
    return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
  }

  public void setDirectionsStyle(CoreDirectionsStyle directions_style) {
    nativeSetDirectionsStyle(getHandle(), directions_style.getValue());
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public void setOutputSpatialReference(CoreSpatialReference output_spatial_reference) {
    nativeSetOutputSpatialReference(getHandle(), (output_spatial_reference != null) ? output_spatial_reference.getHandle() : 0);
  }

  /**
   * Each of the return flags here has its own native getter and setter, and the Java side neither
   * links them nor stores any copy of their values.
   */
  public boolean getReturnDirections() {
    return nativeGetReturnDirections(getHandle());
  }

  public void setReturnDirections(boolean return_directions) {
    nativeSetReturnDirections(getHandle(), return_directions);
  }

  public boolean getReturnPointBarriers() {
    return nativeGetReturnPointBarriers(getHandle());
  }

  public void setReturnPointBarriers(boolean return_point_barriers) {
    nativeSetReturnPointBarriers(getHandle(), return_point_barriers);
  }

  public boolean getReturnPolygonBarriers() {
    return nativeGetReturnPolygonBarriers(getHandle());
  }

  public void setReturnPolygonBarriers(boolean return_polygon_barriers) {
    nativeSetReturnPolygonBarriers(getHandle(), return_polygon_barriers);
  }

  public boolean getReturnPolylineBarriers() {
    return nativeGetReturnPolylineBarriers(getHandle());
  }

  public void setReturnPolylineBarriers(boolean return_polyline_barriers) {
    nativeSetReturnPolylineBarriers(getHandle(), return_polyline_barriers);
  }

  public boolean getReturnRoutes() {
    return nativeGetReturnRoutes(getHandle());
  }

  public void setReturnRoutes(boolean return_routes) {
    nativeSetReturnRoutes(getHandle(), return_routes);
  }

  public CoreRouteShapeType getRouteShapeType() {
    return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
  }

  public void setRouteShapeType(CoreRouteShapeType route_shape_type) {
    nativeSetRouteShapeType(getHandle(), route_shape_type.getValue());
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  /**
   * A null start_time is sent as handle 0, like every other object-taking setter here.
   */
  public void setStartTime(CoreDateTime start_time) {
    nativeSetStartTime(getHandle(), (start_time != null) ? start_time.getHandle() : 0);
  }

  public CoreStartTimeUsage getStartTimeUsage() {
    return CoreStartTimeUsage.fromValue(nativeGetStartTimeUsage(getHandle()));
  }

  public void setStartTimeUsage(CoreStartTimeUsage start_time_usage) {
    nativeSetStartTimeUsage(getHandle(), start_time_usage.getValue());
  }

  public CoreTravelDirection getTravelDirection() {
    return CoreTravelDirection.fromValue(nativeGetTravelDirection(getHandle()));
  }

  public void setTravelDirection(CoreTravelDirection travel_direction) {
    nativeSetTravelDirection(getHandle(), travel_direction.getValue());
  }

  public CoreTravelMode getTravelMode() {
    return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetTravelMode(getHandle()));
  }

  public void setTravelMode(CoreTravelMode travel_mode) {
    nativeSetTravelMode(getHandle(), (travel_mode != null) ? travel_mode.getHandle() : 0);
  }

  /**
   * Each clear method targets one input set through its own native call, and takes no argument
   * besides the handle.
   */
  public void clearFacilities() {
    nativeClearFacilities(getHandle());
  }

  public void clearIncidents() {
    nativeClearIncidents(getHandle());
  }

  public void clearPointBarriers() {
    nativeClearPointBarriers(getHandle());
  }

  public void clearPolygonBarriers() {
    nativeClearPolygonBarriers(getHandle());
  }

  public void clearPolylineBarriers() {
    nativeClearPolylineBarriers(getHandle());
  }

  /**
   * Returns a new wrapper around the handle produced by nativeClone, or null if that handle is 0.
   * The copy has its own mDisposed flag and handle, so it must be disposed independently of this
   * object. No Java-level copy through super.clone is made.
   */
  public CoreClosestFacilityParameters clone() {
    return createCoreClosestFacilityParametersFromHandle(nativeClone(getHandle()));
  }

  /**
   * Reads the where clause stored for the named source, and returns null when native returns no
   * bytes.
   */
  public String getSearchWhereClause(String source_name) {
    String retVal = null;
    byte[] byteArray = nativeGetSearchWhereClause(getHandle(), source_name);
    if (byteArray != null) {
      try {
        retVal = new String(byteArray, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }

  /**
   * Facilities can be given as a vector here or drawn from a feature table by the method below. A
   * null vector is sent as handle 0.
   */
  public void setFacilities(CoreVector facilities) {
    nativeSetFacilities(getHandle(), (facilities != null) ? facilities.getHandle() : 0);
  }

  /**
   * Passes the table and the query parameters as two separate handles, each 0 when null, so both
   * reach native in a single call.
   */
  public void setFacilitiesWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
    nativeSetFacilitiesWithFeatureTable(getHandle(), (feature_table != null) ? feature_table.getHandle() : 0, (query_parameters != null) ? query_parameters.getHandle() : 0);
  }

  public void setIncidents(CoreVector incidents) {
    nativeSetIncidents(getHandle(), (incidents != null) ? incidents.getHandle() : 0);
  }

  public void setIncidentsWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
    nativeSetIncidentsWithFeatureTable(getHandle(), (feature_table != null) ? feature_table.getHandle() : 0, (query_parameters != null) ? query_parameters.getHandle() : 0);
  }

  /**
   * The point, polygon and polyline barrier setters follow the same pair pattern as facilities and
   * incidents: one vector form and one feature-table-plus-query form.
   */
  public void setPointBarriers(CoreVector point_barriers) {
    nativeSetPointBarriers(getHandle(), (point_barriers != null) ? point_barriers.getHandle() : 0);
  }

  public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
    nativeSetPointBarriersWithFeatureTable(getHandle(), (feature_table != null) ? feature_table.getHandle() : 0, (query_parameters != null) ? query_parameters.getHandle() : 0);
  }

  public void setPolygonBarriers(CoreVector polygon_barriers) {
    nativeSetPolygonBarriers(getHandle(), (polygon_barriers != null) ? polygon_barriers.getHandle() : 0);
  }

  public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
    nativeSetPolygonBarriersWithFeatureTable(getHandle(), (feature_table != null) ? feature_table.getHandle() : 0, (query_parameters != null) ? query_parameters.getHandle() : 0);
  }

  public void setPolylineBarriers(CoreVector line_barriers) {
    nativeSetPolylineBarriers(getHandle(), (line_barriers != null) ? line_barriers.getHandle() : 0);
  }

  public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable feature_table, CoreQueryParameters query_parameters) {
    nativeSetPolylineBarriersWithFeatureTable(getHandle(), (feature_table != null) ? feature_table.getHandle() : 0, (query_parameters != null) ? query_parameters.getHandle() : 0);
  }

  /**
   * Stores a where clause keyed by source_name. getSearchWhereClause takes the same name to read
   * it back.
   */
  public void setSearchWhereClause(String source_name, String search_where_clause) {
    nativeSetSearchWhereClause(getHandle(), source_name, search_where_clause);
  }

  /**
   * Releases the native object if dispose was never called. Any exception from disposeInner is
   * printed to standard error instead of being propagated, and super.finalize runs in the finally
   * block regardless.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Only stores the value, without destroying any handle already held. That is why
   * createCoreClassBreaksRendererFromHandle-style factories check for an existing handle before
   * calling it.
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }

  /**
   * Can be called repeatedly; only the first call, whether from here or from finalize, destroys
   * the native object.
   */
  public void dispose() {
    disposeInner();
  }

  /**
   * compareAndSet lets exactly one caller through. The handle is then zeroed, so later getters and
   * setters pass 0 to native instead of the destroyed handle.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    if (getHandle() != 0) {
      nativeDestroy(getHandle());
    }
    setHandle(0);
  }
  }

  /**
   * Native bindings take the owning handle as their first argument. All are private static except
   * nativeDestroy, which is protected static.
   */
  private static native void nativeClearFacilities(long handle);

  private static native void nativeClearIncidents(long handle);

  private static native void nativeClearPointBarriers(long handle);

  private static native void nativeClearPolygonBarriers(long handle);

  private static native void nativeClearPolylineBarriers(long handle);

  private static native long nativeClone(long handle);

  protected static native void nativeDestroy(long handle);

  private static native long nativeGetAccumulateAttributeNames(long handle);

  private static native void nativeSetAccumulateAttributeNames(long handle,
      long accumulate_attribute_names);

  private static native double nativeGetDefaultImpedanceCutoff(long handle);

  private static native void nativeSetDefaultImpedanceCutoff(long handle,
      double default_impedance_cutoff);

  private static native int nativeGetDefaultTargetFacilityCount(long handle);

  private static native void nativeSetDefaultTargetFacilityCount(long handle,
      int default_target_facility_count);

  private static native int nativeGetDirectionsDistanceUnits(long handle);

  private static native void nativeSetDirectionsDistanceUnits(long handle,
      int directions_distance_units);

  private static native byte[] nativeGetDirectionsLanguage(long handle);

  private static native void nativeSetDirectionsLanguage(long handle,
      String directions_language);

  private static native int nativeGetDirectionsStyle(long handle);

  private static native void nativeSetDirectionsStyle(long handle,
      int directions_style);

  private static native long nativeGetOutputSpatialReference(long handle);

  private static native void nativeSetOutputSpatialReference(long handle,
      long output_spatial_reference);

  private static native boolean nativeGetReturnDirections(long handle);

  private static native void nativeSetReturnDirections(long handle,
      boolean return_directions);

  private static native boolean nativeGetReturnPointBarriers(long handle);

  private static native void nativeSetReturnPointBarriers(long handle,
      boolean return_point_barriers);

  private static native boolean nativeGetReturnPolygonBarriers(long handle);

  private static native void nativeSetReturnPolygonBarriers(long handle,
      boolean return_polygon_barriers);

  private static native boolean nativeGetReturnPolylineBarriers(long handle);

  private static native void nativeSetReturnPolylineBarriers(long handle,
      boolean return_polyline_barriers);

  private static native boolean nativeGetReturnRoutes(long handle);

  private static native void nativeSetReturnRoutes(long handle,
      boolean return_routes);

  private static native int nativeGetRouteShapeType(long handle);

  private static native void nativeSetRouteShapeType(long handle,
      int route_shape_type);

  private static native long nativeGetStartTime(long handle);

  private static native void nativeSetStartTime(long handle, long start_time);

  private static native int nativeGetStartTimeUsage(long handle);

  private static native void nativeSetStartTimeUsage(long handle,
      int start_time_usage);

  private static native int nativeGetTravelDirection(long handle);

  private static native void nativeSetTravelDirection(long handle,
      int travel_direction);

  private static native long nativeGetTravelMode(long handle);

  private static native void nativeSetTravelMode(long handle, long travel_mode);

  /**
   * Takes the source name as a Java string and returns the clause as UTF-8 bytes, which
   * getSearchWhereClause decodes.
   */
  private static native byte[] nativeGetSearchWhereClause(long handle,
      String source_name);

  private static native void nativeSetFacilities(long handle, long facilities);

  private static native void nativeSetFacilitiesWithFeatureTable(long handle,
      long feature_table, long query_parameters);

  private static native void nativeSetIncidents(long handle, long incidents);

  private static native void nativeSetIncidentsWithFeatureTable(long handle,
      long feature_table, long query_parameters);

  private static native void nativeSetPointBarriers(long handle,
      long point_barriers);

  private static native void nativeSetPointBarriersWithFeatureTable(
      long handle, long feature_table, long query_parameters);

  private static native void nativeSetPolygonBarriers(long handle,
      long polygon_barriers);

  private static native void nativeSetPolygonBarriersWithFeatureTable(
      long handle, long feature_table, long query_parameters);

  private static native void nativeSetPolylineBarriers(long handle,
      long line_barriers);

  private static native void nativeSetPolylineBarriersWithFeatureTable(
      long handle, long feature_table, long query_parameters);

  private static native void nativeSetSearchWhereClause(long handle,
      String source_name, String search_where_clause);
}
