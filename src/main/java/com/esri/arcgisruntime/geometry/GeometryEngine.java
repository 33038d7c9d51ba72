/*
 * A static facade over CoreGeometryEngine for geometry math. Each operation checks its arguments,
 * unwraps the public objects into core objects with getInternal(), calls the matching static
 * CoreGeometryEngine method, and wraps the result back up through
 * CoreTypeConverterUtil.convertToPublic, UnmodifiableListImpl.createFromInternal or a
 * createFromInternal factory. Overloads that take collections first convert each Iterable into a
 * CoreVector and dispose those vectors in a finally block once the core call and the wrapping are
 * done. The only instance state is the wrapped core engine, exposed package-privately. Every
 * public method is static and ignores it.
 */
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticDistanceResult;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEngine;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

/**
 * Final, and its only constructor is private, so the one way to get an instance is
 * createFromInternal. None of the static operations below read the instance.
 */
public final class GeometryEngine {

  /**
   * Set once in the constructor and returned unchanged by getInternal.
   */
  private final CoreGeometryEngine mCoreGeometryEngine;

  private GeometryEngine(CoreGeometryEngine coreGeometryEngine) {
    mCoreGeometryEngine = coreGeometryEngine;
  }

  /**
   * Null maps to null rather than to a wrapper around null, so a caller holding an optional core
   * engine can pass it straight through.
   */
  public static GeometryEngine createFromInternal(CoreGeometryEngine coreGeometryEngine) {
    return coreGeometryEngine == null ? null : new GeometryEngine(coreGeometryEngine);
  }

  /**
   * Planar area of the envelope as computed by the core. No unit is given here, so no unit
   * conversion happens in this method.
   */
  public static double area(Envelope envelope) {
    if (envelope == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "envelope"));
    }
    return CoreGeometryEngine.area(envelope.getInternal());
  }

  public static double area(Polygon polygon) {
    if (polygon == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "polygon"));
    }
    return CoreGeometryEngine.area(polygon.getInternal());
  }

  /**
   * The geometry and curve type are required, but areaUnit is optional: a null unit reaches the
   * core as null instead of throwing. The unit choice for that case is left to the core.
   */
  public static double areaGeodetic(Geometry geometry, AreaUnit areaUnit, GeodeticCurveType curveType) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(curveType, "curveType");
    return CoreGeometryEngine.areaGeodetic(geometry.getInternal(),
        areaUnit == null ? null : areaUnit.getInternal(),
        CoreTypeConverterUtil.convertToInternal(curveType));
  }

  /**
   * Builds polygons from existing polygon boundaries and new polylines. Both inputs must be
   * non-null but may be empty, since only throwIfNull is used.
   */
  public static List<Polygon> autoComplete(
      Iterable<Polygon> existingBoundaries,
      Iterable<Polyline> newBoundaries) {

    Check.throwIfNull(existingBoundaries, "existingBoundaries");
    Check.throwIfNull(newBoundaries, "newBoundaries");

    CoreVector existingBoundariesCoreVector = CoreCollectionTypeConverterUtil.convertToInternal(existingBoundaries, Polygon.class);
    CoreVector newBoundariesCoreVector = CoreCollectionTypeConverterUtil.convertToInternal(newBoundaries, Polyline.class);
    List<Polygon> newPolygons;
    try {
      // The result is assigned inside try so that both input vectors are disposed whether the core
      // call or the list wrapping succeeds or throws. An exception still propagates after the
      // finally block runs.
      CoreArray autoCompletePolygonsArray = CoreGeometryEngine.autoComplete(existingBoundariesCoreVector, newBoundariesCoreVector);
      newPolygons = UnmodifiableListImpl.createFromInternal(autoCompletePolygonsArray);
    } finally {
      existingBoundariesCoreVector.dispose();
      newBoundariesCoreVector.dispose();
    }
    return newPolygons;
  }

  public static Geometry boundary(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.boundary(geometry.getInternal()));
  }

  /**
   * Planar buffer of a single geometry at the given distance. The distance goes to the core
   * unchecked, so its sign and size are not validated here.
   */
  public static Polygon buffer(Geometry geometry, double distance) {
    if (geometry == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.buffer(geometry.getInternal(), distance));
  }

  /**
   * The geometries need only be non-null, while distances must be non-null and non-empty.
   * unionResult is passed through to the core, which decides whether the output is merged or kept
   * per input.
   */
  public static List<Polygon> buffer(Iterable<Geometry> geometries, Iterable<Double> distances, boolean unionResult) {
    Check.throwIfNull(geometries, "geometries");
    Check.throwIfNullOrEmpty(distances, "distances");

    CoreVector geometriesCoreVector = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);
    CoreVector distancesCoreVector = CoreCollectionTypeConverterUtil.convertToInternal(distances, Double.class);

    List<Polygon> buffers;
    try {
      // Both vectors are disposed in finally after the core array has been wrapped, so they are
      // released on success and on failure alike.
      CoreArray bufferArray = CoreGeometryEngine.bufferCollection(geometriesCoreVector, distancesCoreVector, unionResult);
      buffers = UnmodifiableListImpl.createFromInternal(bufferArray);
    } finally {
      geometriesCoreVector.dispose();
      distancesCoreVector.dispose();
    }
    return buffers;
  }

  /**
   * Unlike areaGeodetic and lengthGeodetic, this method requires distanceUnit and throws on null
   * instead of forwarding null to the core. maxDeviation is forwarded unchecked.
   */
  public static Polygon bufferGeodetic(
      Geometry geometry,
      double distance,
      LinearUnit distanceUnit,
      double maxDeviation,
      GeodeticCurveType curveType) {

    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(distanceUnit, "distanceUnit");
    Check.throwIfNull(curveType, "curveType");

    return CoreTypeConverterUtil.convertToPublic(
        CoreGeometryEngine.bufferGeodetic(
            geometry.getInternal(),
            distance,
            distanceUnit.getInternal(),
            maxDeviation,
            CoreTypeConverterUtil.convertToInternal(curveType)
        )
    );
  }

  /**
   * Same vector lifecycle as the planar collection buffer. distances must be non-empty, and
   * distanceUnit and curveType are mandatory.
   */
  public static List<Polygon> bufferGeodetic(
      Iterable<Geometry> geometries,
      Iterable<Double> distances,
      LinearUnit distanceUnit,
      double maxDeviation,
      GeodeticCurveType curveType,
      boolean unionResult) {

    Check.throwIfNull(geometries, "geometries");
    Check.throwIfNullOrEmpty(distances, "distances");
    Check.throwIfNull(distanceUnit, "distanceUnit");
    Check.throwIfNull(curveType, "curveType");

    CoreVector geometriesCoreVector = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);
    CoreVector distancesCoreVector = CoreCollectionTypeConverterUtil.convertToInternal(distances, Double.class);

    List<Polygon> buffers;
    try {
      CoreArray bufferArray = CoreGeometryEngine.bufferGeodeticCollection(
          geometriesCoreVector,
          distancesCoreVector,
          distanceUnit.getInternal(),
          maxDeviation,
          CoreTypeConverterUtil.convertToInternal(curveType),
          unionResult);
      buffers = UnmodifiableListImpl.createFromInternal(bufferArray);
    } finally {
      geometriesCoreVector.dispose();
      distancesCoreVector.dispose();
    }
    return buffers;
  }

  /**
   * Returns the core's combined envelope of the two inputs, converted to a public Envelope.
   */
  public static Envelope combineExtents(Geometry geometry1, Geometry geometry2) {

    Check.throwIfNull(geometry1, "geometry1");
    Check.throwIfNull(geometry2, "geometry2");

    return CoreTypeConverterUtil.convertToPublic(
        CoreGeometryEngine.combineExtents(geometry1.getInternal(), geometry2.getInternal()));
  }

  /**
   * An empty collection is rejected up front by throwIfNullOrEmpty.
   */
  public static Envelope combineExtents(Iterable<Geometry> geometries) {
    Check.throwIfNullOrEmpty(geometries, "geometries");
    CoreVector geometriesCoreVector = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);

    try {
      // The return value is built inside try, so convertToPublic finishes before the finally block
      // disposes the vector.
      return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.combineExtentsCollection((geometriesCoreVector)));
    } finally {
      geometriesCoreVector.dispose();
    }
  }

  /**
   * Argument order matters: the first geometry is tested as the container of the second. Nulls
   * throw NullPointerException with a formatted message that names the parameter.
   */
  public static boolean contains(Geometry container, Geometry within) {
    if (container == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "container"));
    }
    if (within == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "within"));
    }
    return CoreGeometryEngine.contains(container.getInternal(), within.getInternal());
  }

  public static Geometry convexHull(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.convexHull(geometry.getInternal()));
  }

  /**
   * Unlike combineExtents and union, an empty collection is not rejected here. Only null throws.
   */
  public static List<Geometry> convexHull(Iterable<Geometry> geometries, boolean unionResult) {

    Check.throwIfNull(geometries, "geometries");

    CoreVector geometriesCoreVector = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);
    List<Geometry> geometryList;
    try {
      CoreArray geometriesCoreArray = CoreGeometryEngine.convexHullCollection(geometriesCoreVector, unionResult);
      geometryList = UnmodifiableListImpl.createFromInternal(geometriesCoreArray);
    } finally {
      geometriesCoreVector.dispose();
    }
    return geometryList;
  }

  /**
   * Both geometries are required, and the boolean comes straight from the core.
   */
  public static boolean crosses(Geometry geometry1, Geometry geometry2) {
    Check.throwIfNull(geometry1, "geometry1");
    Check.throwIfNull(geometry2, "geometry2");
    return CoreGeometryEngine.crosses(geometry1.getInternal(), geometry2.getInternal());
  }

  /**
   * Both inputs are single geometries, so no CoreVector is created or needs disposing. The core
   * array is wrapped directly into an unmodifiable list.
   */
  public static List<Geometry> cut(Geometry geometry, Polyline cutter) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(cutter, "cutter");

    return UnmodifiableListImpl.createFromInternal(CoreGeometryEngine.cut(geometry.getInternal(), cutter.getInternal()));
  }

  /**
   * maxSegmentLength is not validated here. Zero or negative values reach the core as they are.
   */
  public static Geometry densify(Geometry geometry, double maxSegmentLength) {
    Check.throwIfNull(geometry, "geometry");
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.densify(geometry.getInternal(), maxSegmentLength));
  }

  /**
   * lengthUnit is optional and forwarded as null when absent, while curveType is required.
   */
  public static Geometry densifyGeodetic(
      Geometry geometry,
      double maxSegmentLength,
      LinearUnit lengthUnit,
      GeodeticCurveType curveType) {

    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(curveType, "curveType");

    return CoreTypeConverterUtil.convertToPublic(
        CoreGeometryEngine.densifyGeodetic(geometry.getInternal(),
            maxSegmentLength,
            lengthUnit == null ? null : lengthUnit.getInternal(),
            CoreTypeConverterUtil.convertToInternal(curveType)));
  }

  /**
   * Nulls in either argument throw NullPointerException with a message naming the parameter. The
   * order matters, because the core receives geometry1 first.
   */
  public static Geometry difference(Geometry geometry1, Geometry geometry2) {
    if (geometry1 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
    }
    if (geometry2 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.difference(geometry1.getInternal(), geometry2.getInternal()));
  }

  public static boolean disjoint(Geometry geometry1, Geometry geometry2) {
    Check.throwIfNull(geometry1, "geometry1");
    Check.throwIfNull(geometry2, "geometry2");

    return CoreGeometryEngine.disjoint(geometry1.getInternal(), geometry2.getInternal());
  }

  /**
   * Planar distance from the core, with no unit conversion in this method.
   */
  public static double distanceBetween(Geometry geometry1, Geometry geometry2) {
    if (geometry1 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
    }
    if (geometry2 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));

    }
    return CoreGeometryEngine.distance(geometry1.getInternal(), geometry2.getInternal());
  }

  /**
   * All five arguments are required. The core result object is wrapped by
   * GeodeticDistanceResult.createFromInternal instead of the generic converter.
   */
  public static GeodeticDistanceResult distanceGeodetic(
      Point point1,
      Point point2,
      LinearUnit distanceUnit,
      AngularUnit azimuthUnit,
      GeodeticCurveType curveType) {

    Check.throwIfNull(point1, "point1");
    Check.throwIfNull(point2, "point2");
    Check.throwIfNull(distanceUnit, "distanceUnit");
    Check.throwIfNull(azimuthUnit, "azimuthUnit");
    Check.throwIfNull(curveType, "curveType");

    CoreGeodeticDistanceResult coreGeodeticDistanceResult = CoreGeometryEngine.distanceGeodetic(
        point1.getInternal(),
        point2.getInternal(),
        distanceUnit.getInternal(),
        azimuthUnit.getInternal(),
        CoreTypeConverterUtil.convertToInternal(curveType)
    );

    return GeodeticDistanceResult.createFromInternal(coreGeodeticDistanceResult);
  }

  /**
   * Only the points and curveType are checked. Null units are turned into null core units, so both
   * units are optional at this level.
   */
  public static List<Point> moveGeodetic(
      List<Point> points,
      double distance,
      LinearUnit distanceUnit,
      double azimuth,
      AngularUnit azimuthUnit,
      GeodeticCurveType curveType) {

    Check.throwIfNull(points, "points");
    Check.throwIfNull(curveType, "curveType");

    CoreLinearUnit coreLinearUnit = distanceUnit != null ? distanceUnit.getInternal() : null;
    CoreAngularUnit coreAngularUnit = azimuthUnit != null ? azimuthUnit.getInternal() : null;

    // The vector is created before try, and the finally block disposes it once the moved points
    // have been wrapped into an unmodifiable list.
    CoreVector pointCoreVector = CoreCollectionTypeConverterUtil.convertToInternal(points, Point.class);
    List<Point> movedList;
    try {
      CoreArray corePntsArray = CoreGeometryEngine.moveGeodetic(pointCoreVector,
          distance,
          coreLinearUnit,
          azimuth,
          coreAngularUnit,
          CoreTypeConverterUtil.convertToInternal(curveType));
      movedList = UnmodifiableListImpl.createFromInternal(corePntsArray);
    } finally {
      pointCoreVector.dispose();
    }
    return movedList;
  }

  /**
   * Wraps the single point in a one-element list and delegates to the list overload. For example,
   * one point in gives a moved list of size one, and element 0 is returned.
   */
  public static Point moveGeodetic(Point point, double distance, LinearUnit distanceUnit, double azimuth,
      AngularUnit azimuthUnit, GeodeticCurveType curveType) {

    Check.throwIfNull(point, "point");

    final List<Point> pointCollection = new ArrayList<>();
    pointCollection.add(point);

    List<Point> movedList = moveGeodetic(pointCollection, distance, distanceUnit, azimuth, azimuthUnit, curveType);

    // If the core returns no points, the method returns null instead of throwing on get(0).
    return !movedList.isEmpty() ? movedList.get(0) : null;
  }

  /**
   * Only MULTIPOINT, POLYLINE and POLYGON are accepted as the output type. Any other value,
   * including null, throws IllegalArgumentException before the core is called.
   */
  public static Geometry ellipseGeodesic(GeodesicEllipseParameters parameters) {

    Check.throwIfNull(parameters, "parameters");

    GeometryType geometryType = parameters.getGeometryType();

    if (geometryType != GeometryType.MULTIPOINT
        && geometryType != GeometryType.POLYLINE
        && geometryType != GeometryType.POLYGON) {
      throw new IllegalArgumentException("GeometryType " + geometryType + " is not valid to create a geodesic ellipse.");
    }

    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.ellipseGeodesic(parameters.getInternal()));
  }

  /**
   * Geometric equality computed by the core, separate from Object.equals. Nulls throw
   * NullPointerException with a message naming the parameter.
   */
  public static boolean equals(Geometry geometry1, Geometry geometry2) {
    if (geometry1 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
    }
    if (geometry2 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
    }
    return CoreGeometryEngine.equals(geometry1.getInternal(), geometry2.getInternal());
  }

  /**
   * The varargs array itself must be non-null and non-empty, and each element must be non-null.
   */
  public static Polyline extend(Polyline polyline, Polyline extender, ExtendOptions... extendOptions) {

    Check.throwIfNull(polyline, "polyline");
    Check.throwIfNull(extender, "extender");
    Check.throwIfNull(extendOptions, "extendOptions");

    // validate the extend options
    if (extendOptions.length == 0) {
      throw new IllegalArgumentException("extendOptions must not be empty");
    }
    // An EnumSet collapses duplicates. For example, passing KEEP_END_ATTRIBUTES twice yields a
    // one-element set and passes validation.
    final EnumSet<ExtendOptions> extendOptionsSet = EnumSet.noneOf(ExtendOptions.class);
    for (ExtendOptions option : extendOptions) {
      if (option == null) {
        // A null element throws IllegalArgumentException, not NullPointerException, unlike the
        // null checks on the other parameters.
        throw new IllegalArgumentException("extendOptions must not be null");
      } else {
        extendOptionsSet.add(option);
      }
    }
    // KEEP_END_ATTRIBUTES together with NO_END_ATTRIBUTES is rejected before the core call. Any
    // other combination is passed through as a converted set.
    if (extendOptionsSet.contains(ExtendOptions.KEEP_END_ATTRIBUTES) && extendOptionsSet
        .contains(ExtendOptions.NO_END_ATTRIBUTES)) {
      throw new IllegalArgumentException("extendOptions contains options that are incompatible with each other");
    }
    return CoreTypeConverterUtil.convertToPublic(
        CoreGeometryEngine.extend(polyline.getInternal(),
            extender.getInternal(),
            CoreTypeConverterUtil.convertToInternal(extendOptionsSet)));
  }

  /**
   * The tolerance is forwarded unchecked. The line and point must be non-null.
   */
  public static double fractionAlong(Polyline line, Point point, double tolerance) {
    Check.throwIfNull(line, "line");
    Check.throwIfNull(point, "point");
    return CoreGeometryEngine.fractionAlong(line.getInternal(), point.getInternal(), tolerance);
  }

  /**
   * maxDeviation and removeDegenerateParts go straight to the core, and only the geometry is
   * checked.
   */
  public static Geometry generalize(Geometry geometry, double maxDeviation, boolean removeDegenerateParts) {
    Check.throwIfNull(geometry, "geometry");
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.generalize(geometry.getInternal(), maxDeviation, removeDegenerateParts));
  }

  /**
   * Returns a single combined geometry. Compare intersections, which returns a list from a
   * separate core call.
   */
  public static Geometry intersection(Geometry geometry1, Geometry geometry2) {
    if (geometry1 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
    }
    if (geometry2 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.intersection(geometry1.getInternal(), geometry2.getInternal()));
  }

  /**
   * Returns an unmodifiable list wrapping the core array. No input vectors are involved, so
   * nothing is disposed here.
   */
  public static List<Geometry> intersections(Geometry geometry1, Geometry geometry2) {
    Check.throwIfNull(geometry1, "geometry1");
    Check.throwIfNull(geometry2, "geometry2");
    return UnmodifiableListImpl.createFromInternal(CoreGeometryEngine.intersections(geometry1.getInternal(), geometry2.getInternal()));
  }

  public static boolean intersects(Geometry geometry1, Geometry geometry2) {
    if (geometry1 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
    }
    if (geometry2 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
    }
    return CoreGeometryEngine.intersects(geometry1.getInternal(), geometry2.getInternal());
  }

  /**
   * The core result is wrapped with Point.createFromInternal directly rather than through the
   * generic converter.
   */
  public static Point labelPoint(Polygon polygon) {
    Check.throwIfNull(polygon, "polygon");
    return Point.createFromInternal(CoreGeometryEngine.labelPoint(polygon.getInternal()));
  }

  public static double length(Polyline polyline) {
    if (polyline == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "polyline"));
    }
    return CoreGeometryEngine.length(polyline.getInternal());
  }

  /**
   * lengthUnit is optional and forwarded as null when absent, while curveType is required.
   */
  public static double lengthGeodetic(Geometry geometry, LinearUnit lengthUnit, GeodeticCurveType curveType) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(curveType, "curveType");
    return CoreGeometryEngine.lengthGeodetic(geometry.getInternal(), lengthUnit == null ? null : lengthUnit.getInternal(),
        CoreTypeConverterUtil.convertToInternal(
            curveType));
  }

  /**
   * Null checking here uses Objects.requireNonNull with a message from Check.nullMessage, so a
   * null geometry still throws NullPointerException.
   */
  public static Geometry move(Geometry geometry, double deltaX, double deltaY) {
    Objects.requireNonNull(geometry, Check.nullMessage("geometry"));
    return CoreTypeConverterUtil.convertToPublic(
        CoreGeometryEngine.move(geometry.getInternal(), deltaX, deltaY)
    );
  }

  /**
   * Returns a result object describing the coordinate on the geometry that is nearest to the given point.
   * @param geometry the geometry used to identify the nearest coordinate; must not be an Envelope
   * @param point the point to measure against the geometry
   * @return A {@code ProximityResult} providing the nearest coordinate on the geometry, relative to the provided point.
   */
  public static ProximityResult nearestCoordinate(Geometry geometry, Point point) {

    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(point, "point");

    // The instanceof test rejects any Envelope, including subclasses, with
    // IllegalArgumentException before the core is called.
    if (geometry instanceof Envelope) {
      throw new IllegalArgumentException("Geometry must not be of type Envelope.");
    }

    return ProximityResult.createFromInternal(
        CoreGeometryEngine.nearestCoordinate(geometry.getInternal(), point.getInternal()));
  }

  /**
   * Returns a {@code ProximityResult} object describing the nearest geodetic coordinate on the geometry,
   * relative to the input point.
   *
   * @param geometry      the geometry used to identify the nearest coordinate
   * @param point         the point to measure against the geometry
   * @param maxDeviation  the maximum deviation
   * @param deviationUnit optional linear unit for the maxDeviation
   * @return A {@code ProximityResult} providing the nearest coordinate on the geometry, relative to the provided
   * point.
   */
  public static ProximityResult nearestCoordinateGeodetic(Geometry geometry, Point point, double maxDeviation, LinearUnit deviationUnit) {

    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(point, "point");

    // Unlike the planar nearestCoordinate and nearestVertex, no Envelope check is made here.
    // deviationUnit is optional and forwarded as null when absent.
    return ProximityResult.createFromInternal(CoreGeometryEngine.nearestCoordinateGeodetic(
        geometry.getInternal(),
        point.getInternal(),
        maxDeviation,
        deviationUnit == null ? null : deviationUnit.getInternal()));
  }

  /**
   * Returns a result object describing the vertex of the geometry that is nearest to the given point.
   * @param geometry the geometry used to identify the nearest vertex; must not be an Envelope
   * @param point the point to measure against the geometry
   * @return A {@code ProximityResult} providing the nearest vertex on the geometry, relative to the provided
   * point.
   */
  public static ProximityResult nearestVertex(Geometry geometry, Point point) {

    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(point, "point");

    // Same Envelope rejection as nearestCoordinate, applied before the core call.
    if (geometry instanceof Envelope) {
      throw new IllegalArgumentException("Geometry must not be of type Envelope.");
    }

    return ProximityResult.createFromInternal(
        CoreGeometryEngine.nearestVertex(geometry.getInternal(), point.getInternal()));
  }

  public static Geometry normalizeCentralMeridian(Geometry geometry) {
    // The null check uses the explicit NullPointerException form. The core does the normalization
    // and the result is converted back.
    if (geometry == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.normalizeCentralMeridian(geometry.getInternal()));
  }


  /**
   * offsetType is required and converted to its core form. distance, bevelRatio and flattenError
   * are forwarded unchecked.
   */
  public static Geometry offset(Geometry geometry, double distance, GeometryOffsetType offsetType, double bevelRatio, double flattenError) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(offsetType, "offsetType");
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.offset(geometry.getInternal(),
        distance,
        CoreTypeConverterUtil.convertToInternal(offsetType),
        bevelRatio,
        flattenError));
  }

  /**
   * Both geometries are required, and the boolean comes straight from the core.
   */
  public static boolean overlaps(Geometry geometry1, Geometry geometry2) {
    Check.throwIfNull(geometry1, "geometry1");
    Check.throwIfNull(geometry2, "geometry2");
    return CoreGeometryEngine.overlaps(geometry1.getInternal(), geometry2.getInternal());
  }

  //region Begin Project Geometry overloads

  public static Geometry project(Geometry geometry, SpatialReference spatialReference) {
    // Projects without a datum transformation and calls the plain core project. Both arguments are
    // required.
    if (geometry == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
    }
    if (spatialReference == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "spatialReference"));
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.project(geometry.getInternal(), spatialReference.getInternal()));
  }

  /**
   * datumTransformation is optional. A null one is forwarded as null to projectWithTransformation,
   * while a non-null one is unwrapped.
   */
  public static Geometry project(Geometry geometry, SpatialReference spatialReference, DatumTransformation datumTransformation) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(spatialReference, "spatialReference");
    return CoreTypeConverterUtil.convertToPublic(
        CoreGeometryEngine.projectWithTransformation(
            geometry.getInternal(), spatialReference.getInternal(), datumTransformation == null ? null : datumTransformation.getInternal())
    );
  }

  //endregion

  public static boolean relate(Geometry geometry1, Geometry geometry2, String relation) {
    Check.throwIfNull(geometry1, "geometry1");
    Check.throwIfNull(geometry2, "geometry2");
    // The relation string must be non-null and non-empty. It is passed to the core without being
    // parsed or validated here.
    Check.throwIfNullOrEmpty(relation, "relation");

    return CoreGeometryEngine.relate(geometry1.getInternal(), geometry2.getInternal(), relation);
  }

  public static Geometry removeM(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    // When the geometry has no M values, the same instance is returned and the core is skipped.
    // Callers may therefore get back the very object they passed in.
    if (!geometry.hasM()) {
      return geometry;
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.removeM(geometry.getInternal()));
  }

  public static Geometry removeZ(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    // When the geometry has no Z values, the same instance is returned and no core call is made.
    if (!geometry.hasZ()) {
      return geometry;
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.removeZ(geometry.getInternal()));
  }

  public static Geometry removeZAndM(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    // The core runs if either Z or M is present. For example, hasZ true and hasM false gives
    // !(true || false), which is false, so removeZAndM is called.
    if (!(geometry.hasZ() || geometry.hasM())) {
      return geometry;
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.removeZAndM(geometry.getInternal()));
  }

  public static Multipart reshape(Multipart geometry, Polyline reshaper) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(reshaper, "reshaper");
    // Both the multipart geometry and the reshaper polyline are required. The converted core
    // result is returned as a Multipart.
    return CoreTypeConverterUtil.convertToPublic( CoreGeometryEngine.reshape(geometry.getInternal(), reshaper.getInternal()));
  }

  public static Geometry rotate(Geometry geometry, double angle, Point origin) {
    // origin is optional and forwarded as null when absent. The angle is passed unchecked.
    Objects.requireNonNull(geometry, Check.nullMessage("geometry"));
    return CoreTypeConverterUtil.convertToPublic(
        CoreGeometryEngine.rotate(geometry.getInternal(), angle, origin == null ? null : origin.getInternal())
    );
  }

  public static Geometry scale(Geometry geometry, double scaleX, double scaleY, Point origin) {
    // origin is optional and forwarded as null when absent. The two scale factors, including zero
    // or negative ones, are passed unchecked.
    Objects.requireNonNull(geometry, Check.nullMessage("geometry"));
    return CoreTypeConverterUtil.convertToPublic(
        CoreGeometryEngine.scale(geometry.getInternal(), scaleX, scaleY, origin == null ? null : origin.getInternal())
    );
  }

  public static Geometry sectorGeodesic(GeodesicSectorParameters parameters) {
    Check.throwIfNull(parameters, "parameters");

    GeometryType geometryType = parameters.getGeometryType();

    // Same output-type rule as ellipseGeodesic: only MULTIPOINT, POLYLINE or POLYGON pass, and a
    // null type also throws IllegalArgumentException.
    if (geometryType != GeometryType.MULTIPOINT
        && geometryType != GeometryType.POLYLINE
        && geometryType != GeometryType.POLYGON) {
      throw new IllegalArgumentException("GeometryType " + geometryType + " is not valid to create a geodesic sector.");
    }

    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.sectorGeodesic(parameters.getInternal()));
  }

  /**
   * Unlike removeM, no shortcut is taken: the core is always called, even if the geometry already
   * has M values.
   */
  public static Geometry setM(Geometry geometry, double m) {
    Check.throwIfNull(geometry, "geometry");
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.setM(geometry.getInternal(), m));
  }

  public static Geometry setZ(Geometry geometry, double z) {
    Check.throwIfNull(geometry, "geometry");
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.setZ(geometry.getInternal(), z));
  }

  public static Geometry setZAndM(Geometry geometry, double z, double m) {
    Check.throwIfNull(geometry, "geometry");
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.setZAndM(geometry.getInternal(), z, m));
  }

  public static Geometry simplify(Geometry geometry) {
    // The null check uses the explicit NullPointerException form. The core result is converted
    // back to a public geometry.
    if (geometry == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.simplify(geometry.getInternal()));
  }

  /**
   * Both geometries are required, and the core result is converted back.
   */
  public static Geometry symmetricDifference(Geometry geometry1, Geometry geometry2) {
    Check.throwIfNull(geometry1, "geometry1");
    Check.throwIfNull(geometry2, "geometry2");
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.symmetricDifference(geometry1.getInternal(), geometry2.getInternal()));
  }

  public static boolean touches(Geometry geometry1, Geometry geometry2) {
    if (geometry1 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
    }
    if (geometry2 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
    }
    return CoreGeometryEngine.touches(geometry1.getInternal(), geometry2.getInternal());
  }

  /**
   * Two-geometry union. Nulls throw NullPointerException with a message naming the parameter.
   */
  public static Geometry union(Geometry geometry1, Geometry geometry2) {
    if (geometry1 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
    }
    if (geometry2 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
    }
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.union(geometry1.getInternal(), geometry2.getInternal()));
  }

  public static Geometry union(Iterable<Geometry> geometries) {
    // An empty collection is rejected. The vector is disposed after convertToPublic has built the
    // returned geometry.
    Check.throwIfNullOrEmpty(geometries, "geometries");

    CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);
    try {
      return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.unionCollection(coreVector));
    } finally {
      coreVector.dispose();
    }
  }

  /**
   * Argument order matters: the core tests whether geometry1 lies within geometry2.
   */
  public static boolean within(Geometry geometry1, Geometry geometry2) {
    if (geometry1 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
    }
    if (geometry2 == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
    }
    return CoreGeometryEngine.within(geometry1.getInternal(), geometry2.getInternal());
  }

  public static Geometry clip(Geometry geometry, Envelope envelope) {

    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(envelope, "envelope");

    // The geometry is clipped to the envelope by the core, and both arguments are required.
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.clip(geometry.getInternal(), envelope.getInternal()));
  }

  public static boolean isSimple(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    // Only the geometry is checked. The boolean comes straight from the core.
    return CoreGeometryEngine.isSimple(geometry.getInternal());

  }

  public static Point createPointAlong(Polyline polyline, double distance) {
    Check.throwIfNull(polyline, "polyline");
    // distance is forwarded unchecked. The result is wrapped with Point.createFromInternal.
    return Point.createFromInternal(CoreGeometryEngine.createPointAlong(polyline.getInternal(), distance));
  }

  /**
   * Package-private accessor for the wrapped core engine. It may return the same object passed to
   * createFromInternal.
   */
  CoreGeometryEngine getInternal() {
    return mCoreGeometryEngine;
  }
}
