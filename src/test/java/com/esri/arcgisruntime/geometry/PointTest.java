package com.esri.arcgisruntime.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/**
 * A point goes into its core object and comes back with its coordinates and spatial reference; builders make
 * geometries of the points they hold, and an envelope builder's extent follows its changes.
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

  @Test
  void envelopeBuilderExtentFollowsItsChanges() {
    EnvelopeBuilder builder = new EnvelopeBuilder(new Envelope(0, 0, 2, 4, SpatialReferences.getWgs84()));
    Envelope before = builder.getExtent();
    builder.expand(2);
    Envelope expanded = builder.getExtent();
    assertFalse(before == expanded, "the extent from before expand");
    builder.changeAspectRatio(1, 1);
    assertFalse(expanded == builder.getExtent(), "the extent from before changeAspectRatio");
  }
}
