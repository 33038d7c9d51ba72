/*
 * Geometry values are built through constructors and builders and then read back only through
 * their getters, so each assertion checks what survives the wrapping rather than any geometry
 * math. The four tests share no state and can run in any order.
 */
package com.esri.arcgisruntime.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A point goes into its core object and comes back with its coordinates and spatial reference; builders make
 * geometries of the points they hold, iterating the points of parts passes over an empty part, and an envelope
 * builder's extent follows its changes.
 */
class PointTest {

  @Test
  void roundTripsThroughItsCoreObject() {
    Point point = new Point(1, 2, SpatialReferences.getWgs84());
    // back is made from nothing but point's core object, so the coordinates and the WKID must
    // survive that trip; 4326 is the WKID of the WGS84 reference passed in.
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
  void allPointsOfThePartsAreVisitedPastAnEmptyPart() {
    PartCollection parts = new PartCollection(SpatialReferences.getWgs84());
    // The empty part comes first, so iteration must step over it to the next part rather than stop
    // there.
    parts.add(new Part(SpatialReferences.getWgs84()));
    Part part = new Part(SpatialReferences.getWgs84());
    part.addPoint(1, 2);
    part.addPoint(3, 4);
    parts.add(part);
    List<Double> xs = new ArrayList<>();
    parts.getPartsAsPoints().forEach(point -> xs.add(point.getX()));
    // The same two points are read again after wrapping the collection in a Polyline, so xs holds
    // 1.0 and 3.0 twice, in order.
    new Polyline(parts).getParts().getPartsAsPoints().forEach(point -> xs.add(point.getX()));
    assertEquals(List.of(1.0, 3.0, 1.0, 3.0), xs);
  }

  @Test
  void envelopeBuilderExtentFollowsItsChanges() {
    EnvelopeBuilder builder = new EnvelopeBuilder(new Envelope(0, 0, 2, 4, SpatialReferences.getWgs84()));
    Envelope before = builder.getExtent();
    builder.expand(2);
    Envelope expanded = builder.getExtent();
    // This compares identity, not equality: getExtent must hand out a new Envelope after each
    // change, so an extent cached from before expand fails here.
    assertFalse(before == expanded, "the extent from before expand");
    builder.changeAspectRatio(1, 1);
    assertFalse(expanded == builder.getExtent(), "the extent from before changeAspectRatio");
  }
}
