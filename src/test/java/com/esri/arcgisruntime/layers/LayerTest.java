/*
 * Three independent tests on layers built from URLs alone, with no load: listener registration and
 * removal, how deep copy goes for credential and request configuration, and a core callback fired
 * into a BingMapsLayer. The copy test checks identity first and then changes the copy's header
 * map, so sharing either object with the original fails it.
 */
package com.esri.arcgisruntime.layers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.EngineCallback;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

/**
 * Layer visibility listeners, layer copies and a Bing layer's key portal.
 */
class LayerTest {

  @Test
  void visibilityChangesReachListenersUntilRemoved() {
    FeatureLayer layer = new FeatureLayer(new ServiceFeatureTable("https://example.com/FeatureServer/0"));
    List<String> heard = new CopyOnWriteArrayList<>();
    VisibilityChangedListener first = event -> heard.add("first " + (event.getSource() == layer));
    VisibilityChangedListener second = event -> heard.add("second " + event.getSource().isVisible());
    layer.addVisibilityChangedListener(first);
    layer.addVisibilityChangedListener(second);

    layer.setVisible(false);
    // Listeners must run in the order they were added and within setVisible itself, since the list
    // is checked straight after the call.
    assertEquals(List.of("first true", "second false"), heard);

    heard.clear();
    layer.removeVisibilityChangedListener(first);
    // Removing a listener that was never added must be ignored, without an error and without
    // touching the others.
    layer.removeVisibilityChangedListener(event -> { });
    layer.setVisible(true);
    assertEquals(List.of("second true"), heard);
  }

  @Test
  void copyHasItsOwnCredentialAndRequestConfiguration() {
    ArcGISMapImageLayer layer = new ArcGISMapImageLayer("https://example.com/MapServer");
    UserCredential credential = new UserCredential("ann", "secret");
    RequestConfiguration configuration = new RequestConfiguration();
    configuration.setHeaders(Map.of("X-Team", "maps"));
    layer.setCredential(credential);
    layer.setRequestConfiguration(configuration);

    ArcGISMapImageLayer copy = layer.copy();
    assertNotSame(layer, copy);
    // The copy holds new credential and configuration objects with the same values.
    assertNotSame(credential, copy.getCredential());
    assertEquals("ann", copy.getCredential().getUsername());
    assertNotSame(configuration, copy.getRequestConfiguration());
    assertEquals(Map.of("X-Team", "maps"), copy.getRequestConfiguration().getHeaders());
    copy.getRequestConfiguration().getHeaders().put("X-Other", "1");
    // Putting a header into the copy's map and then checking the original shows that the headers
    // map is not shared either.
    assertFalse(configuration.getHeaders().containsKey("X-Other"));

    // a layer without them gives a copy without them
    ArcGISTiledLayer tiled = new ArcGISTiledLayer("https://example.com/tiles/MapServer");
    assertNull(tiled.copy().getCredential());
    assertNull(tiled.copy().getRequestConfiguration());
  }

  @Test
  void bingLayerTakesThePortalItsKeyCreatedAfterAGarbageCollection() throws Exception {
    BingMapsLayer layer = new BingMapsLayer(BingMapsLayer.Style.ROAD, "key");
    Portal portal = new Portal("https://example.com/portal");
    // The callback gets the portal's core handle, and the layer must then return the very Portal
    // created above, not a new wrapper around that handle.
    EngineCallback.fireAfterGc(layer.getInternal(), "onKeyPortalCreated", portal.getInternal().getHandle());
    assertSame(portal, layer.getPortal());
    assertTrue(portal.isLoginRequired());
  }
}
