/*
 * Tests three things: marker symbol swatches, a unique value renderer over several fields, and the
 * request settings that symbol styles pass on. Swatch calls with a bad width, height, scale or
 * geometry must throw at once, and good calls give images of the size asked for. The renderer's
 * field and value lists are live and can be edited. Each style, however it was built, sends its
 * portal's headers unless it was given its own.
 */
package com.esri.arcgisruntime.symbology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.EngineCallback;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchResult;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.LoopbackServer;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer.UniqueValue;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javafx.scene.image.Image;
import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;

/**
 * Swatch arguments, a unique value renderer built from field names and classes, and the request settings of styles.
 */
class SymbolTest {

  /**
   * A red circle of size 10, which is the width the swatch without a size is expected to have.
   * JUnit's default lifecycle makes a new instance, and so a new symbol, for each test.
   */
  private final SimpleMarkerSymbol mDot = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.RED, 10);

  @Test
  void swatchesCheckTheirSizeScaleAndGeometry() throws Exception {
    Point point = new Point(0, 0);
    // Each call spoils one argument and keeps the rest valid: zero width, zero height, zero scale,
    // negative scale, then an explicit null geometry. assertThrows needs the exception to come
    // from the call itself, not from the returned future.
    assertThrows(IllegalArgumentException.class, () -> mDot.createSwatchAsync(0, 10, 1f, Color.WHITE));
    assertThrows(IllegalArgumentException.class, () -> mDot.createSwatchAsync(10, 0, 1f, Color.WHITE, point));
    assertThrows(IllegalArgumentException.class, () -> mDot.createSwatchAsync(10, 10, 0f, Color.WHITE));
    assertThrows(IllegalArgumentException.class, () -> mDot.createSwatchAsync(Color.WHITE, -1f));
    assertThrows(IllegalArgumentException.class, () -> mDot.createSwatchAsync(10, 10, 1f, Color.WHITE, null));
    // the smallest size, and no background
    assertNotNull(mDot.createSwatchAsync(1, 1, 1f, null, point));
    // get waits at most ten seconds and then throws TimeoutException, which fails the test.
    Image swatch = mDot.createSwatchAsync(20, 10, 1f, Color.WHITE).get(10, TimeUnit.SECONDS);
    assertEquals(20, swatch.getWidth());
    assertEquals(10, swatch.getHeight());
    // without a size, the symbol's own
    assertEquals(10, mDot.createSwatchAsync(Color.WHITE).get(10, TimeUnit.SECONDS).getWidth());
  }

  @Test
  void uniqueValueRendererKeepsItsFieldsAndClasses() {
    // The values pair with the renderer's field names by position: oak for kind and 3 for age. The
    // explicit Object type argument makes the mixed list a List<Object>.
    UniqueValue oak = new UniqueValue("Oak trees", "Oak", mDot, List.<Object>of("oak", 3));
    UniqueValueRenderer renderer = new UniqueValueRenderer(List.of("kind", "age"), List.of(oak), "Other", null);

    assertEquals(List.of("kind", "age"), renderer.getFieldNames());
    assertEquals(1, renderer.getUniqueValues().size());
    assertSame(oak, renderer.getUniqueValues().get(0));
    assertEquals(List.of("oak", 3), oak.getValues());

    // Both getters hand out live lists, so this add and remove change the renderer itself, and the
    // reads below see the change. The added class has a null symbol and null values, and the null
    // values must read back as an empty list.
    renderer.getUniqueValues().add(new UniqueValue("Elm trees", "Elm", null, null));
    renderer.getFieldNames().remove("age");
    assertEquals("Elm", renderer.getUniqueValues().get(1).getLabel());
    assertEquals(List.of(), renderer.getUniqueValues().get(1).getValues());
    assertEquals(List.of("kind"), renderer.getFieldNames());
  }

  @Test
  void stylesFetchWithTheirPortalsSettingsUnlessGivenTheirOwn() throws Exception {
    try (LoopbackServer server = new LoopbackServer()) {
      server.json("/style", 200, "{}");
      Portal portal = new Portal(server.url());
      portal.setRequestConfiguration(new RequestConfiguration().setHeaders(Map.of("X-Settings", "portal")));
      SymbolStyle byName = new SymbolStyle("pins", portal);
      SymbolStyle byItem = new SymbolStyle(new PortalItem(portal, "abc"));
      SymbolStyle own = new SymbolStyle(new PortalItem(portal, "def"));
      own.setRequestConfiguration(new RequestConfiguration().setHeaders(Map.of("X-Settings", "own")));
      // All three styles ask for the same URL, so only the X-Settings header tells the requests
      // apart. The expected list follows this loop's order: byName, byItem, own.
      for (SymbolStyle style : List.of(byName, byItem, own)) {
        EngineRequest.ask(style.getInternal(), server.url() + "/style");
      }
      assertEquals(List.of("portal", "portal", "own"),
          server.received("/style").stream().map(r -> r.headers().get("x-settings")).toList());

      // a search result fetches its symbol's resources after a garbage collection
      CoreSymbolStyleSearchResult core = new CoreSymbolStyleSearchResult() { };
      SymbolStyleSearchResult result = SymbolStyleSearchResult.createFromInternal(core);
      EngineCallback.collectGarbage();
      assertEquals(200, EngineRequest.ask(core, server.url() + "/style").status());
      // Keeps result strongly reachable until here. Without it, the collection could take the
      // object as soon as it is made, since nothing reads it afterwards.
      Reference.reachabilityFence(result);
    }
  }
}
