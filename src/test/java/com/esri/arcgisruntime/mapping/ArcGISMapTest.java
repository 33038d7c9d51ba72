/*
 * Checks that a new map's operational layer list holds an added layer and reports the add and the
 * remove to a listener in that order. It then checks that the list stops reporting once the
 * listener is removed, and that the map loads. Load completion is awaited through a done-loading
 * listener and a latch, with a 10 second limit.
 */
package com.esri.arcgisruntime.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * A map keeps its operational layers, tells its listeners of changes, and loads.
 */
class ArcGISMapTest {

  @Test
  void keepsLayersNotifiesListenersAndLoads() throws InterruptedException {
    ArcGISMap map = new ArcGISMap();
    FeatureLayer layer = new FeatureLayer(new ServiceFeatureTable("https://example.com/FeatureServer/0"));
    LayerList layers = map.getOperationalLayers();
    // Collects the action of each event in the order the listener receives them.
    List<ListChangedEvent.Action> actions = new CopyOnWriteArrayList<>();
    ListChangedListener<Layer> listener = event -> actions.add(event.getAction());
    layers.addListChangedListener(listener);

    layers.add(layer);
    assertEquals(1, map.getOperationalLayers().size());
    assertSame(layer, map.getOperationalLayers().get(0));
    assertTrue(layers.remove(layer));
    assertTrue(map.getOperationalLayers().isEmpty());
    assertEquals(List.of(ListChangedEvent.Action.ADDED, ListChangedEvent.Action.REMOVED), actions);

    assertTrue(layers.removeListChangedListener(listener));
    layers.add(layer);
    // Still two: after removeListChangedListener returned true, the add no longer reaches this
    // listener.
    assertEquals(2, actions.size());

    CountDownLatch done = new CountDownLatch(1);
    // Added before loadAsync so that the completion reaches it. await returns true only if
    // countDown ran within 10 seconds.
    map.addDoneLoadingListener(done::countDown);
    map.loadAsync();
    assertTrue(done.await(10, TimeUnit.SECONDS));
    assertEquals(LoadStatus.LOADED, map.getLoadStatus());
  }
}
