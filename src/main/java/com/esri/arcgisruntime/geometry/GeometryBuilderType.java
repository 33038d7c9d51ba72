/*
 * Names the five kinds of geometry builder that GeometryBuilder.getBuilderType reports after
 * converting the core builder's object type.
 */
package com.esri.arcgisruntime.geometry;

/**
 * Deprecated for removal together with getBuilderType, its only user in this code.
 */
@Deprecated(since = "200.1.0", forRemoval = true)
public enum GeometryBuilderType {
  /**
   * PointBuilder
   */
  POINT_BUILDER,
  /**
   * EnvelopeBuilder
   */
  ENVELOPE_BUILDER,
  /**
   * PolylineBuilder
   */
  POLYLINE_BUILDER,
  /**
   * PolygonBuilder
   */
  POLYGON_BUILDER,
  /**
   * MultiPointBuilder
   */
  MULTIPOINT_BUILDER,
}
