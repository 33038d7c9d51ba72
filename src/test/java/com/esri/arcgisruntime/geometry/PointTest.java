package com.esri.arcgisruntime.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A point goes into its core object and comes back with its coordinates and spatial reference.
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
}
