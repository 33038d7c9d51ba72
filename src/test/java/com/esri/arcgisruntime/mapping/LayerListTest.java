/*
 * Exercises list edits on a map's operational layers, a map's utility networks and a group layer's
 * layers, recording each change event as action@index:ids. It checks the index and the contents of
 * every event for add, insert, addAll, set, remove and clear. It checks that a second LayerList
 * built over the same core vector both sees and notifies the same changes. It also checks that a
 * rejected element leaves the list empty and still notifying, and that a group layer refuses
 * duplicates and nulls without a partial change.
 */
package com.esri.arcgisruntime.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The listenable list rules, through a map's operational layers: every change reaches the core list
 * and each listener once, and changes made to the core list reach the listeners too. A group layer's list holds each
 * layer once.
 */
class LayerListTest {

  private static FeatureLayer layer(String id) {
    // Every layer shares one table URL, so only the id set here tells the layers apart in the
    // strings.
    FeatureLayer layer = new FeatureLayer(new ServiceFeatureTable("https://example.com/FeatureServer/0"));
    layer.setId(id);
    return layer;
  }

  /** Each event as action@index:ids. */
  private static String describe(ListChangedEvent<Layer> event) {
    // For example, layers c and d added together at index 2 give ADDED@2:c,d.
    return event.getAction() + "@" + event.getIndex() + ":"
        + event.getItems().stream().map(Layer::getId).collect(Collectors.joining(","));
  }

  private static String ids(List<Layer> layers) {
    return layers.stream().map(Layer::getId).collect(Collectors.joining(","));
  }

  @Test
  void changesReachTheCoreListAndTheListenersOnce() {
    ArcGISMap map = new ArcGISMap();
    LayerList layers = map.getOperationalLayers();
    List<String> events = new CopyOnWriteArrayList<>();
    layers.addListChangedListener(event -> events.add(describe(event)));

    layers.add(layer("a"));
    layers.add(0, layer("b"));
    layers.addAll(List.of(layer("c"), layer("d")));
    layers.addAll(1, List.of(layer("e")));
    layers.set(0, layer("f"));
    layers.remove(1);
    layers.remove(layers.get(2));
    // Traced: a gives [a], and b at 0 gives [b,a]. c,d appended at 2 give [b,a,c,d], and e at 1
    // gives [b,e,a,c,d]. set(0, f) is a REMOVED of b followed by an ADDED of f at 0, giving
    // [f,e,a,c,d]. remove(1) drops e, and remove(get(2)) drops c at index 2, which leaves f,a,d.
    assertEquals(List.of("ADDED@0:a", "ADDED@0:b", "ADDED@2:c,d", "ADDED@1:e", "REMOVED@0:b", "ADDED@0:f",
        "REMOVED@1:e", "REMOVED@2:c"), events);
    assertEquals("f,a,d", ids(layers));

    // a second list over the same core list reads what the first wrote, and what it adds reaches the first
    CoreVector coreLayers = map.getInternal().getOperationalLayers();
    // A new wrapper over the engine's vector, separate from the map's own LayerList.
    LayerList other = new LayerList(coreLayers);
    assertEquals("f,a,d", ids(other));
    events.clear();
    other.add(layer("g"));
    // The event reaches the listener registered on layers, not on other, at index 3, the end of
    // f,a,d.
    assertEquals(List.of("ADDED@3:g"), events);
    assertEquals("f,a,d,g", ids(layers));

    events.clear();
    layers.clear();
    // clear gives one REMOVED event at index 0 that carries all four layers, not one event per
    // layer.
    assertEquals(List.of("REMOVED@0:f,a,d,g"), events);
    assertEquals(0, new LayerList(coreLayers).size());
  }

  @Test
  @SuppressWarnings({"rawtypes", "unchecked"})
  void aFailedAddLeavesTheListNotifying() {
    ArcGISMap map = new ArcGISMap();
    ListenableList<UtilityNetwork> networks = map.getUtilityNetworks();
    List<String> events = new CopyOnWriteArrayList<>();
    networks.addListChangedListener(event -> events.add(event.getAction() + "@" + event.getIndex()));

    // an element the list can't hold fails to convert and is not added
    assertThrows(RuntimeException.class, () -> ((List) networks).add(new Object()));
    assertEquals(0, networks.size());

    UtilityNetwork network = new UtilityNetwork("https://example.com/FeatureServer");
    networks.add(network);
    networks.remove(network);
    // The indexes start at 0 again, so the failed add left neither an element nor an event behind.
    assertEquals(List.of("ADDED@0", "REMOVED@0"), events);
    assertEquals(0, networks.size());
  }

  @Test
  void aGroupLayerHoldsEachLayerOnce() {
    ListenableList<Layer> layers = new GroupLayer().getLayers();
    FeatureLayer a = layer("a");
    // Each call fails as a whole: a repeated layer or a null among the arguments adds nothing, so
    // the size stays 0.
    assertThrows(IllegalArgumentException.class, () -> layers.addAll(List.of(a, a)));
    assertThrows(IllegalArgumentException.class, () -> layers.addAll(a, null));
    assertThrows(IllegalArgumentException.class, () -> layers.setAll(List.of(a, a)));
    assertEquals(0, layers.size());

    // a layer already in the list may stay in it when the list is replaced
    layers.setAll(a, layer("b"));
    // a is in both the old and the new contents, and the call still passes, dropping b.
    layers.setAll(List.of(a));
    assertEquals("a", ids(layers));
  }
}
