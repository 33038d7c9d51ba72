/*
 * Checks that an overlay's graphics list returns the same graphic objects in insertion order, with
 * their attributes and symbols. An attribute put on a graphic after it joined the overlay is seen
 * when read back through the list, so assertSame and the attribute map both go through the
 * graphics that were added.
 */
package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A graphics overlay keeps its graphics with their attributes and symbols.
 */
class GraphicsOverlayTest {

  @Test
  void keepsGraphicsAttributesAndSymbols() {
    SimpleMarkerSymbol circle = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, 0xFFFF0000, 10);
    SimpleMarkerSymbol square = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.SQUARE, 0xFF0000FF, 12);
    Graphic first = new Graphic(new Point(1, 2, SpatialReferences.getWgs84()), Map.of("name", "first"), circle);
    Graphic second = new Graphic(new Point(3, 4, SpatialReferences.getWgs84()), Map.of("name", "second"), square);
    GraphicsOverlay overlay = new GraphicsOverlay();
    overlay.getGraphics().addAll(List.of(first, second));
    // Changed after addAll, so the read below shows the graphic's current attributes.
    second.getAttributes().put("rank", 2);

    List<Graphic> graphics = overlay.getGraphics();
    assertEquals(2, graphics.size());
    assertSame(first, graphics.get(0));
    assertSame(second, graphics.get(1));
    assertEquals("first", graphics.get(0).getAttributes().get("name"));
    // Map.copyOf gives a plain map to compare with, whatever map type getAttributes returns.
    assertEquals(Map.of("name", "second", "rank", 2), Map.copyOf(graphics.get(1).getAttributes()));
    assertSame(circle, graphics.get(0).getSymbol());
    // The size passed to the constructor, 12, comes back through the list.
    assertEquals(12, ((SimpleMarkerSymbol) graphics.get(1).getSymbol()).getSize());
  }
}
