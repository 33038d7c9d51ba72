package com.esri.arcgisruntime.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A point goes into its core object and comes back with its coordinates and spatial reference; builders make
 * geometries of the points they hold.
 */
class PointTest {

  @Test
  void roundTripsThroughItsCoreObject() {
    Point point = new Point(1, 2, SpatialReferences.getWgs84());
    Point back = Point.createFromInternal(point.getInternal());
    assertEquals(1, back.getX());
    assertEquals(2, back.getY());
    assertEquals(4326, back.getSpatialReference().getWkid());
  }

  @Test
  void buildersMakeGeometriesOfTheirPoints() {
    assertEquals(2, new PointBuilder(1, 2, SpatialReferences.getWgs84()).toGeometry().getY());
    PolylineBuilder builder = new PolylineBuilder(SpatialReferences.getWgs84());
    builder.addPoint(0, 0);
    builder.addPoint(3, 4);
    assertEquals(2, builder.toGeometry().getParts().get(0).getPointCount());
  }
}
