/*
 * Checks that wrapping a map's core object returns the existing ArcGISMap and FeatureLayer while
 * they are strongly reachable. After both wrappers are collected, it checks that a new wrapper is
 * built from the core state. The core map stays referenced by coreMap throughout, so only the
 * wrappers can be collected. The min scale and the layer id are set first, so the rebuilt wrappers
 * can be compared against them.
 */
package com.esri.arcgisruntime.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;

import java.lang.ref.WeakReference;

import org.junit.jupiter.api.Test;

/**
 * The same engine object gives back the same public object while the user holds it, and a new one,
 * with the engine object's state, once the user dropped it.
 */
class WrapperIdentityTest {

  @Test
  void sameCoreObjectGivesSameWrapperUntilDropped() throws InterruptedException {
    ArcGISMap map = new ArcGISMap();
    map.setMinScale(5000);
    FeatureLayer layer = new FeatureLayer(new ServiceFeatureTable("https://example.com/FeatureServer/0"));
    layer.setId("roads");
    map.getOperationalLayers().add(layer);
    // Holding the core object keeps the engine state alive after the wrappers are dropped.
    CoreMap coreMap = map.getInternal();

    assertSame(map, ArcGISMap.createFromInternal(coreMap));
    // read back from the engine's list, not from the wrapper list's own cache
    assertSame(layer, new LayerList(coreMap.getOperationalLayers()).get(0));

    WeakReference<ArcGISMap> droppedMap = new WeakReference<>(map);
    WeakReference<Layer> droppedLayer = new WeakReference<>(layer);
    // Clears the only strong references, so that the weak references can report the collection.
    map = null;
    layer = null;
    // Up to 200 rounds of 50 ms, about 10 seconds, because System.gc is only a request. The loop
    // ends early once both references are cleared.
    for (int i = 0; i < 200 && (droppedMap.get() != null || droppedLayer.get() != null); i++) {
      System.gc();
      Thread.sleep(50);
    }
    assertTrue(droppedMap.get() == null && droppedLayer.get() == null, "the wrappers were not collected");

    ArcGISMap again = ArcGISMap.createFromInternal(coreMap);
    assertNotNull(again);
    // The rebuilt wrapper is cached in turn, so a second lookup returns that same object.
    assertSame(again, ArcGISMap.createFromInternal(coreMap));
    assertEquals(5000, again.getMinScale());
    assertEquals(1, again.getOperationalLayers().size());
    assertEquals("roads", again.getOperationalLayers().get(0).getId());
  }
}
