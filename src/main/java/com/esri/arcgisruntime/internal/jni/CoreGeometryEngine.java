/*
 * Exposes geometry operations (measurement, relationship tests, overlay, buffering, projection and
 * coordinate edits) as static methods that forward to native functions. Each public method turns
 * its wrapper arguments into long handles, substituting 0L for any null wrapper. It also turns
 * enum arguments into their integer codes with getValue(), then calls the matching private native
 * method. Scalar results (double, boolean) are returned as they are, while handle results are
 * wrapped by the factory of the expected wrapper type. The class keeps no state of its own; the
 * only ordering rule is that the static initializer runs before the first native call.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

public class CoreGeometryEngine {

  static {
    // Runs once, when the class is first initialized. The JVM does this before any static method
    // below can execute, so the runtime environment is set up before any native call is made from
    // here.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Unlike areaGeodetic, no unit or curve type is passed, so the native call receives only the
   * geometry handle; a null geometry reaches it as 0L.
   */
  public static double area(CoreGeometry geometry) {
    return nativeArea(geometry != null ? geometry.getHandle() : 0L);
  }

  /**
   * curve_type is dereferenced with getValue() without a null check, so a null curve type throws
   * NullPointerException in Java before the native call, whereas a null geometry or unit is passed
   * on as 0L.
   */
  public static double areaGeodetic(CoreGeometry geometry, CoreAreaUnit unit, CoreGeodeticCurveType curve_type) {
    return nativeAreaGeodetic(geometry != null ? geometry.getHandle() : 0L, unit != null ? unit.getHandle() : 0L, curve_type.getValue());
  }

  /**
   * Both collections travel as single vector handles, and the native result is one handle wrapped
   * by CoreArray.createFromHandle rather than separate geometries.
   */
  public static CoreArray autoComplete(CoreVector existing_boundaries, CoreVector new_boundaries) {
    return CoreArray.createFromHandle(nativeAutoComplete(existing_boundaries != null ? existing_boundaries.getHandle() : 0L, new_boundaries != null ? new_boundaries.getHandle() : 0L));
  }

  /**
   * The native call returns a long handle that CoreGeometry.createFromHandle turns into the
   * returned wrapper; every geometry-returning method below uses this same wrap-the-handle step.
   */
  public static CoreGeometry boundary(CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeBoundary(geometry != null ? geometry.getHandle() : 0L));
  }

  /**
   * The distance goes to native as a raw double with no unit handle, in contrast to
   * bufferGeodetic, and the result is wrapped specifically as a polygon via
   * createCorePolygonFromHandle.
   */
  public static CorePolygon buffer(CoreGeometry geometry, double distance) {
    return CorePolygon.createCorePolygonFromHandle(nativeBuffer(geometry != null ? geometry.getHandle() : 0L, distance));
  }

  /**
   * distances travels as its own vector handle next to geometries, and union_result is forwarded
   * unchanged; the output is wrapped as a CoreArray whatever union_result is.
   */
  public static CoreArray bufferCollection(CoreVector geometries, CoreVector distances, boolean union_result) {
    return CoreArray.createFromHandle(nativeBufferCollection(geometries != null ? geometries.getHandle() : 0L, distances != null ? distances.getHandle() : 0L, union_result));
  }

  /**
   * Arguments are marshalled in this order: geometry handle, distance, unit handle, max_deviation,
   * then the curve type's integer code. A null distance_unit becomes 0L, but a null curve_type
   * throws NullPointerException.
   */
  public static CorePolygon bufferGeodetic(CoreGeometry geometry, double distance, CoreLinearUnit distance_unit, double max_deviation, CoreGeodeticCurveType curve_type) {
    return CorePolygon.createCorePolygonFromHandle(nativeBufferGeodetic(geometry != null ? geometry.getHandle() : 0L, distance, distance_unit != null ? distance_unit.getHandle() : 0L, max_deviation, curve_type.getValue()));
  }

  /**
   * Combines the collection marshalling of bufferCollection with the unit, deviation and
   * curve-type arguments of bufferGeodetic; the same null rules apply to each.
   */
  public static CoreArray bufferGeodeticCollection(CoreVector geometries, CoreVector distances, CoreLinearUnit distance_unit, double max_deviation, CoreGeodeticCurveType curve_type, boolean union_result) {
    return CoreArray.createFromHandle(nativeBufferGeodeticCollection(geometries != null ? geometries.getHandle() : 0L, distances != null ? distances.getHandle() : 0L, distance_unit != null ? distance_unit.getHandle() : 0L, max_deviation, curve_type.getValue(), union_result));
  }

  public static CoreGeometry clip(CoreGeometry geometry, CoreEnvelope envelope) {
    return CoreGeometry.createFromHandle(nativeClip(geometry != null ? geometry.getHandle() : 0L, envelope != null ? envelope.getHandle() : 0L));
  }

  /**
   * The result is wrapped with createCoreEnvelopeFromHandle, so the caller gets an envelope type
   * directly without casting from CoreGeometry.
   */
  public static CoreEnvelope combineExtents(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCombineExtents(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L));
  }

  /**
   * Takes the whole collection as one vector handle and, like combineExtents, returns an envelope
   * wrapper rather than a CoreArray.
   */
  public static CoreEnvelope combineExtentsCollection(CoreVector geometries) {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCombineExtentsCollection(geometries != null ? geometries.getHandle() : 0L));
  }

  /**
   * Relationship tests such as this one return the native boolean directly, with nothing to wrap;
   * geometry_1 is always sent as the first handle and geometry_2 as the second, so swapping the
   * arguments swaps them natively too.
   */
  public static boolean contains(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return nativeContains(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L);
  }

  public static CoreGeometry convexHull(CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeConvexHull(geometry != null ? geometry.getHandle() : 0L));
  }

  /**
   * merge is a plain boolean forwarded unchanged, and the result is wrapped as a CoreArray in
   * either case.
   */
  public static CoreArray convexHullCollection(CoreVector geometries, boolean merge) {
    return CoreArray.createFromHandle(nativeConvexHullCollection(geometries != null ? geometries.getHandle() : 0L, merge));
  }

  /**
   * The parameter type limits the input to CorePolyline at compile time, and the resulting handle
   * is wrapped by createCorePointFromHandle.
   */
  public static CorePoint createPointAlong(CorePolyline polyline, double distance) {
    return CorePoint.createCorePointFromHandle(nativeCreatePointAlong(polyline != null ? polyline.getHandle() : 0L, distance));
  }

  public static boolean crosses(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return nativeCrosses(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L);
  }

  /**
   * cutter must be a CorePolyline by type, while the geometry being cut may be any CoreGeometry;
   * the pieces come back inside a single CoreArray handle.
   */
  public static CoreArray cut(CoreGeometry geometry, CorePolyline cutter) {
    return CoreArray.createFromHandle(nativeCut(geometry != null ? geometry.getHandle() : 0L, cutter != null ? cutter.getHandle() : 0L));
  }

  public static CoreGeometry densify(CoreGeometry geometry, double max_segment_length) {
    return CoreGeometry.createFromHandle(nativeDensify(geometry != null ? geometry.getHandle() : 0L, max_segment_length));
  }

  /**
   * Uses the same marshalling as densify plus a unit handle and the curve type code; a null
   * length_unit becomes 0L, while a null curve_type throws NullPointerException.
   */
  public static CoreGeometry densifyGeodetic(CoreGeometry geometry, double max_segment_length, CoreLinearUnit length_unit, CoreGeodeticCurveType curve_type) {
    return CoreGeometry.createFromHandle(nativeDensifyGeodetic(geometry != null ? geometry.getHandle() : 0L, max_segment_length, length_unit != null ? length_unit.getHandle() : 0L, curve_type.getValue()));
  }

  public static CoreGeometry difference(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return CoreGeometry.createFromHandle(nativeDifference(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L));
  }

  public static boolean disjoint(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return nativeDisjoint(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L);
  }

  /**
   * Returns the native double as it is. distanceGeodetic below differs by taking unit handles and
   * returning a wrapped result object instead of a bare double.
   */
  public static double distance(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return nativeDistance(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L);
  }

  /**
   * Two separate unit handles are sent, one for distance and one for azimuth, and the result is
   * wrapped as a CoreGeodeticDistanceResult; a null curve_type throws before the native call.
   */
  public static CoreGeodeticDistanceResult distanceGeodetic(CorePoint point_1, CorePoint point_2, CoreLinearUnit distance_unit, CoreAngularUnit azimuth_unit, CoreGeodeticCurveType curve_type) {
    return CoreGeodeticDistanceResult.createCoreGeodeticDistanceResultFromHandle(nativeDistanceGeodetic(point_1 != null ? point_1.getHandle() : 0L, point_2 != null ? point_2.getHandle() : 0L, distance_unit != null ? distance_unit.getHandle() : 0L, azimuth_unit != null ? azimuth_unit.getHandle() : 0L, curve_type.getValue()));
  }

  /**
   * All ellipse settings travel inside the single parameters handle; a null parameters object is
   * sent as 0L.
   */
  public static CoreGeometry ellipseGeodesic(CoreGeodesicEllipseParameters parameters) {
    return CoreGeometry.createFromHandle(nativeEllipseGeodesic(parameters != null ? parameters.getHandle() : 0L));
  }

  /**
   * Being static with two arguments, this overloads rather than overrides Object.equals, and it
   * compares through the native call, not by Java reference.
   */
  public static boolean equals(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return nativeEquals(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L);
  }

  /**
   * extend_options is passed as a raw int with no enum conversion, so any int the caller supplies
   * reaches the native call unchanged.
   */
  public static CorePolyline extend(CorePolyline polyline, CorePolyline extender, int extend_options) {
    return CorePolyline.createCorePolylineFromHandle(nativeExtend(polyline != null ? polyline.getHandle() : 0L, extender != null ? extender.getHandle() : 0L, extend_options));
  }

  /**
   * tolerance is forwarded as it is, and the double result comes straight from native with no
   * wrapping.
   */
  public static double fractionAlong(CorePolyline line, CorePoint point, double tolerance) {
    return nativeFractionAlong(line != null ? line.getHandle() : 0L, point != null ? point.getHandle() : 0L, tolerance);
  }

  /**
   * remove_degenerate_parts is forwarded unchanged alongside max_deviation.
   */
  public static CoreGeometry generalize(CoreGeometry geometry, double max_deviation, boolean remove_degenerate_parts) {
    return CoreGeometry.createFromHandle(nativeGeneralize(geometry != null ? geometry.getHandle() : 0L, max_deviation, remove_degenerate_parts));
  }

  public static CoreGeometry intersection(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return CoreGeometry.createFromHandle(nativeIntersection(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L));
  }

  /**
   * Where intersection above returns one geometry handle, this returns an array handle wrapped as
   * CoreArray from the same two input handles.
   */
  public static CoreArray intersections(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return CoreArray.createFromHandle(nativeIntersections(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L));
  }

  public static boolean intersects(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return nativeIntersects(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L);
  }

  /**
   * Only tests the geometry; simplify below is the call that returns a wrapped simplified result.
   */
  public static boolean isSimple(CoreGeometry geometry) {
    return nativeIsSimple(geometry != null ? geometry.getHandle() : 0L);
  }

  /**
   * Accepts only a CorePolygon by type and wraps the native result as a point.
   */
  public static CorePoint labelPoint(CorePolygon polygon) {
    return CorePoint.createCorePointFromHandle(nativeLabelPoint(polygon != null ? polygon.getHandle() : 0L));
  }

  public static double length(CoreGeometry geometry) {
    return nativeLength(geometry != null ? geometry.getHandle() : 0L);
  }

  public static double lengthGeodetic(CoreGeometry geometry, CoreLinearUnit length_unit, CoreGeodeticCurveType curve_type) {
    return nativeLengthGeodetic(geometry != null ? geometry.getHandle() : 0L, length_unit != null ? length_unit.getHandle() : 0L, curve_type.getValue());
  }

  /**
   * delta_x and delta_y are plain doubles with no unit argument, unlike the geodetic move below.
   */
  public static CoreGeometry move(CoreGeometry geometry, double delta_x, double delta_y) {
    return CoreGeometry.createFromHandle(nativeMove(geometry != null ? geometry.getHandle() : 0L, delta_x, delta_y));
  }

  /**
   * Takes a vector of points rather than a single geometry and returns a CoreArray. Distance and
   * azimuth each carry their own unit handle, and a null curve_type throws NullPointerException at
   * getValue().
   */
  public static CoreArray moveGeodetic(CoreVector point_collection, double distance, CoreLinearUnit distance_unit, double azimuth, CoreAngularUnit azimuth_unit, CoreGeodeticCurveType curve_type) {
    return CoreArray.createFromHandle(nativeMoveGeodetic(point_collection != null ? point_collection.getHandle() : 0L, distance, distance_unit != null ? distance_unit.getHandle() : 0L, azimuth, azimuth_unit != null ? azimuth_unit.getHandle() : 0L, curve_type.getValue()));
  }

  public static CoreProximityResult nearestCoordinate(CoreGeometry geometry, CorePoint point) {
    return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestCoordinate(geometry != null ? geometry.getHandle() : 0L, point != null ? point.getHandle() : 0L));
  }

  /**
   * Adds max_deviation and a deviation unit handle to the two handles nearestCoordinate sends; a
   * null deviation_unit is sent as 0L.
   */
  public static CoreProximityResult nearestCoordinateGeodetic(CoreGeometry geometry, CorePoint point, double max_deviation, CoreLinearUnit deviation_unit) {
    return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestCoordinateGeodetic(geometry != null ? geometry.getHandle() : 0L, point != null ? point.getHandle() : 0L, max_deviation, deviation_unit != null ? deviation_unit.getHandle() : 0L));
  }

  /**
   * nearestCoordinate and nearestVertex send the same two handles and differ only in which native
   * function receives them; both results are wrapped as CoreProximityResult.
   */
  public static CoreProximityResult nearestVertex(CoreGeometry geometry, CorePoint point) {
    return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestVertex(geometry != null ? geometry.getHandle() : 0L, point != null ? point.getHandle() : 0L));
  }

  public static CoreGeometry normalizeCentralMeridian(CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeNormalizeCentralMeridian(geometry != null ? geometry.getHandle() : 0L));
  }

  /**
   * offset_type is converted with getValue() to its CoreGeometryOffsetType code, so ROUNDED sends
   * 2. A null offset_type throws NullPointerException, while bevel_ratio and flatten_error pass
   * through as raw doubles.
   */
  public static CoreGeometry offset(CoreGeometry geometry, double distance, CoreGeometryOffsetType offset_type, double bevel_ratio, double flatten_error) {
    return CoreGeometry.createFromHandle(nativeOffset(geometry != null ? geometry.getHandle() : 0L, distance, offset_type.getValue(), bevel_ratio, flatten_error));
  }

  public static boolean overlaps(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return nativeOverlaps(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L);
  }

  /**
   * Sends only the target spatial reference; projectWithTransformation below also sends a datum
   * transformation handle, and a null transformation is sent as 0L.
   */
  public static CoreGeometry project(CoreGeometry geometry, CoreSpatialReference spatial_reference) {
    return CoreGeometry.createFromHandle(nativeProject(geometry != null ? geometry.getHandle() : 0L, spatial_reference != null ? spatial_reference.getHandle() : 0L));
  }

  public static CoreGeometry projectWithTransformation(CoreGeometry geometry, CoreSpatialReference output_spatial_reference, CoreDatumTransformation datum_transformation) {
    return CoreGeometry.createFromHandle(nativeProjectWithTransformation(geometry != null ? geometry.getHandle() : 0L, output_spatial_reference != null ? output_spatial_reference.getHandle() : 0L, datum_transformation != null ? datum_transformation.getHandle() : 0L));
  }

  /**
   * relation is the only object argument passed without handle conversion: the String itself,
   * including null, is handed to the native method.
   */
  public static boolean relate(CoreGeometry geometry_1, CoreGeometry geometry_2, String relation) {
    return nativeRelate(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L, relation);
  }

  /**
   * removeM, removeZ and removeZAndM share one shape: a single geometry handle goes in and a
   * single geometry handle comes out to be wrapped.
   */
  public static CoreGeometry removeM(CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeRemoveM(geometry != null ? geometry.getHandle() : 0L));
  }

  public static CoreGeometry removeZ(CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeRemoveZ(geometry != null ? geometry.getHandle() : 0L));
  }

  public static CoreGeometry removeZAndM(CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeRemoveZAndM(geometry != null ? geometry.getHandle() : 0L));
  }

  /**
   * The wrapped result is cast to CoreMultipart. A result of any other subtype would throw
   * ClassCastException here, while a null result passes the cast as null.
   */
  public static CoreMultipart reshape(CoreMultipart geometry, CorePolyline reshaper) {
    return (CoreMultipart) CoreMultipart.createFromHandle(nativeReshape(geometry != null ? geometry.getHandle() : 0L, reshaper != null ? reshaper.getHandle() : 0L));
  }

  /**
   * A null origin is sent as 0L, and the angle goes as a raw double with no angular unit argument.
   */
  public static CoreGeometry rotate(CoreGeometry geometry, double angle, CorePoint origin) {
    return CoreGeometry.createFromHandle(nativeRotate(geometry != null ? geometry.getHandle() : 0L, angle, origin != null ? origin.getHandle() : 0L));
  }

  /**
   * The X and Y factors are sent as separate doubles, together with the origin handle, which
   * becomes 0L when null.
   */
  public static CoreGeometry scale(CoreGeometry geometry, double scale_x, double scale_y, CorePoint origin) {
    return CoreGeometry.createFromHandle(nativeScale(geometry != null ? geometry.getHandle() : 0L, scale_x, scale_y, origin != null ? origin.getHandle() : 0L));
  }

  /**
   * Like ellipseGeodesic, all settings travel in one parameters handle, with null sent as 0L.
   */
  public static CoreGeometry sectorGeodesic(CoreGeodesicSectorParameters parameters) {
    return CoreGeometry.createFromHandle(nativeSectorGeodesic(parameters != null ? parameters.getHandle() : 0L));
  }

  public static CoreGeometry setM(CoreGeometry geometry, double m) {
    return CoreGeometry.createFromHandle(nativeSetM(geometry != null ? geometry.getHandle() : 0L, m));
  }

  public static CoreGeometry setZ(CoreGeometry geometry, double z) {
    return CoreGeometry.createFromHandle(nativeSetZ(geometry != null ? geometry.getHandle() : 0L, z));
  }

  /**
   * Sends both values in one native call rather than calling setZ and then setM.
   */
  public static CoreGeometry setZAndM(CoreGeometry geometry, double z, double m) {
    return CoreGeometry.createFromHandle(nativeSetZAndM(geometry != null ? geometry.getHandle() : 0L, z, m));
  }

  public static CoreGeometry simplify(CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeSimplify(geometry != null ? geometry.getHandle() : 0L));
  }

  /**
   * Uses the same two-handle marshalling as union, difference and intersection; only the native
   * function differs.
   */
  public static CoreGeometry symmetricDifference(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return CoreGeometry.createFromHandle(nativeSymmetricDifference(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L));
  }

  public static boolean touches(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return nativeTouches(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L);
  }

  public static CoreGeometry union(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return CoreGeometry.createFromHandle(nativeUnion(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L));
  }

  /**
   * Takes a vector handle and, unlike bufferCollection or convexHullCollection, returns one
   * CoreGeometry rather than a CoreArray.
   */
  public static CoreGeometry unionCollection(CoreVector geometries) {
    return CoreGeometry.createFromHandle(nativeUnionCollection(geometries != null ? geometries.getHandle() : 0L));
  }

  /**
   * Returns the native boolean for geometry_1 tested against geometry_2, with argument order kept.
   */
  public static boolean within(CoreGeometry geometry_1, CoreGeometry geometry_2) {
    return nativeWithin(geometry_1 != null ? geometry_1.getHandle() : 0L, geometry_2 != null ? geometry_2.getHandle() : 0L);
  }

  /**
   * The native declarations are private, so only the public wrappers above call them. Every
   * wrapper object reaches them as a long handle and every enum as an int code; results are either
   * a scalar or a long handle for the caller to wrap.
   */
  private static native double nativeArea(long geometry);

  private static native double nativeAreaGeodetic(long geometry, long unit, int curve_type);

  private static native long nativeAutoComplete(long existing_boundaries, long new_boundaries);

  private static native long nativeBoundary(long geometry);

  private static native long nativeBuffer(long geometry, double distance);

  private static native long nativeBufferCollection(long geometries, long distances, boolean union_result);

  private static native long nativeBufferGeodetic(long geometry, double distance, long distance_unit, double max_deviation, int curve_type);

  private static native long nativeBufferGeodeticCollection(long geometries, long distances, long distance_unit, double max_deviation, int curve_type, boolean union_result);

  private static native long nativeClip(long geometry, long envelope);

  private static native long nativeCombineExtents(long geometry_1, long geometry_2);

  private static native long nativeCombineExtentsCollection(long geometries);

  private static native boolean nativeContains(long geometry_1, long geometry_2);

  private static native long nativeConvexHull(long geometry);

  private static native long nativeConvexHullCollection(long geometries, boolean merge);

  private static native long nativeCreatePointAlong(long polyline, double distance);

  private static native boolean nativeCrosses(long geometry_1, long geometry_2);

  private static native long nativeCut(long geometry, long cutter);

  private static native long nativeDensify(long geometry, double max_segment_length);

  private static native long nativeDensifyGeodetic(long geometry, double max_segment_length, long length_unit, int curve_type);

  private static native long nativeDifference(long geometry_1, long geometry_2);

  private static native boolean nativeDisjoint(long geometry_1, long geometry_2);

  private static native double nativeDistance(long geometry_1, long geometry_2);

  private static native long nativeDistanceGeodetic(long point_1, long point_2, long distance_unit, long azimuth_unit, int curve_type);

  private static native long nativeEllipseGeodesic(long parameters);

  private static native boolean nativeEquals(long geometry_1, long geometry_2);

  /**
   * extend_options stays a plain int on both sides of the boundary.
   */
  private static native long nativeExtend(long polyline, long extender, int extend_options);

  private static native double nativeFractionAlong(long line, long point, double tolerance);

  private static native long nativeGeneralize(long geometry, double max_deviation, boolean remove_degenerate_parts);

  private static native long nativeIntersection(long geometry_1, long geometry_2);

  private static native long nativeIntersections(long geometry_1, long geometry_2);

  private static native boolean nativeIntersects(long geometry_1, long geometry_2);

  private static native boolean nativeIsSimple(long geometry);

  private static native long nativeLabelPoint(long polygon);

  private static native double nativeLength(long geometry);

  private static native double nativeLengthGeodetic(long geometry, long length_unit, int curve_type);

  private static native long nativeMove(long geometry, double delta_x, double delta_y);

  private static native long nativeMoveGeodetic(long point_collection, double distance, long distance_unit, double azimuth, long azimuth_unit, int curve_type);

  private static native long nativeNearestCoordinate(long geometry, long point);

  private static native long nativeNearestCoordinateGeodetic(long geometry, long point, double max_deviation, long deviation_unit);

  private static native long nativeNearestVertex(long geometry, long point);

  private static native long nativeNormalizeCentralMeridian(long geometry);

  private static native long nativeOffset(long geometry, double distance, int offset_type, double bevel_ratio, double flatten_error);

  private static native boolean nativeOverlaps(long geometry_1, long geometry_2);

  private static native long nativeProject(long geometry, long spatial_reference);

  private static native long nativeProjectWithTransformation(long geometry, long output_spatial_reference, long datum_transformation);

  /**
   * This is the only native entry point in the class that takes a Java String.
   */
  private static native boolean nativeRelate(long geometry_1, long geometry_2, String relation);

  private static native long nativeRemoveM(long geometry);

  private static native long nativeRemoveZ(long geometry);

  private static native long nativeRemoveZAndM(long geometry);

  /**
   * Returns a raw handle; the CoreMultipart cast happens only in reshape above.
   */
  private static native long nativeReshape(long geometry, long reshaper);

  private static native long nativeRotate(long geometry, double angle, long origin);

  private static native long nativeScale(long geometry, double scale_x, double scale_y, long origin);

  private static native long nativeSectorGeodesic(long parameters);

  private static native long nativeSetM(long geometry, double m);

  private static native long nativeSetZ(long geometry, double z);

  private static native long nativeSetZAndM(long geometry, double z, double m);

  private static native long nativeSimplify(long geometry);

  private static native long nativeSymmetricDifference(long geometry_1, long geometry_2);

  private static native boolean nativeTouches(long geometry_1, long geometry_2);

  private static native long nativeUnion(long geometry_1, long geometry_2);

  private static native long nativeUnionCollection(long geometries);

  /**
   * Like every boolean test here, this returns its result directly, with no handle to wrap.
   */
  private static native boolean nativeWithin(long geometry_1, long geometry_2);
}
