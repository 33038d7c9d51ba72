/*
 * Each test makes its own unloaded layer or map, attaches listeners, starts a load and waits on a
 * latch or futures with ten-second limits, because loading completes on another thread. Statuses
 * are gathered in a thread-safe list and compared whole, so an extra or missing event fails. The
 * last test registers everything inside FxThread.run, and each future records whether its callback
 * really ran on the JavaFX application thread.
 */
package com.esri.arcgisruntime.loadable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.FxThread;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

import org.junit.jupiter.api.Test;

/**
 * A loadable's life through a layer and a map: status events, done-loading listeners, retry, and the
 * listeners and property that belong to the JavaFX application thread.
 */
class LoadableTest {

  private static FeatureLayer newLayer() {
    return new FeatureLayer(new ServiceFeatureTable("https://example.com/FeatureServer/0"));
  }

  @Test
  void loadsWithStatusEventsAndRunsLateListenersAtOnce() throws InterruptedException {
    FeatureLayer layer = newLayer();
    List<LoadStatus> statuses = new CopyOnWriteArrayList<>();
    layer.addLoadStatusChangedListener(event -> statuses.add(event.getNewLoadStatus()));
    CountDownLatch done = new CountDownLatch(1);
    layer.addDoneLoadingListener(done::countDown);
    assertEquals(LoadStatus.NOT_LOADED, layer.getLoadStatus());

    layer.loadAsync();
    assertTrue(done.await(10, TimeUnit.SECONDS));
    // Exactly LOADING then LOADED: no event is sent for the starting NOT_LOADED status, and the
    // list is complete once the latch has fired.
    assertEquals(List.of(LoadStatus.LOADING, LoadStatus.LOADED), statuses);
    assertEquals(LoadStatus.LOADED, layer.getLoadStatus());

    // added after loading: runs at once, on the adding thread
    Thread[] ranOn = new Thread[1];
    // A one-element array, because a lambda can capture only effectively final variables;
    // assertSame straight after the call shows the listener ran synchronously.
    layer.addDoneLoadingListener(() -> ranOn[0] = Thread.currentThread());
    assertSame(Thread.currentThread(), ranOn[0]);
  }

  @Test
  void retryLoadsALayerThatWasNeverLoaded() throws InterruptedException {
    FeatureLayer layer = newLayer();
    CountDownLatch done = new CountDownLatch(1);
    layer.addDoneLoadingListener(done::countDown);
    // Called on a layer that was never loaded, retryLoadAsync must load it just as loadAsync
    // would.
    layer.retryLoadAsync();
    assertTrue(done.await(10, TimeUnit.SECONDS));
    assertEquals(LoadStatus.LOADED, layer.getLoadStatus());
  }

  @Test
  void listenersAndPropertyAddedOnTheFxThreadAreCalledThere() throws Exception {
    ArcGISMap map = new ArcGISMap();
    CompletableFuture<Boolean> statusOnFx = new CompletableFuture<>();
    CompletableFuture<Boolean> doneOnFx = new CompletableFuture<>();
    CompletableFuture<Boolean> propertyOnFx = new CompletableFuture<>();
    // Every listener and the property listener are added from the FX thread, which is what must
    // tie their callbacks to that thread.
    FxThread.run(() -> {
      map.addLoadStatusChangedListener(event -> statusOnFx.complete(Platform.isFxApplicationThread()));
      map.addDoneLoadingListener(() -> doneOnFx.complete(Platform.isFxApplicationThread()));
      map.loadStatusProperty().addListener((observable, oldValue, newValue) -> {
        if (newValue == LoadStatus.LOADED) {
          propertyOnFx.complete(Platform.isFxApplicationThread());
        }
      });
      // The load starts only after all three listeners are in place, so none can miss its event.
      map.loadAsync();
    });
    // A callback that never runs leaves its future incomplete, and get fails after 10 seconds.
    assertTrue(statusOnFx.get(10, TimeUnit.SECONDS));
    assertTrue(doneOnFx.get(10, TimeUnit.SECONDS));
    assertTrue(propertyOnFx.get(10, TimeUnit.SECONDS));
    // with a property, the status is read through it: the done-loading callback must have invalidated it
    assertEquals(LoadStatus.LOADED, map.getLoadStatus());
  }
}
