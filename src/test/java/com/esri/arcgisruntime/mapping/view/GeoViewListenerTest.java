/*
 * Checks that viewpoint and navigation listeners, added to a map view on the JavaFX thread, run on
 * that thread when the core view's callbacks are invoked from the test thread. The core view is
 * reached by reflection on the view's impl, and the private callbacks on its superclass are then
 * invoked directly. The view is afterwards disposed on the FX thread, and the heard list is copied
 * there.
 */
package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.FxThread;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.application.Platform;

import org.junit.jupiter.api.Test;

/**
 * Viewpoint and navigation listeners added on the JavaFX thread are called there, whichever thread the engine reports
 * on. The engine stand-in moves no view, so the test reports the changes the way the engine does, through the core
 * view's callbacks, from the test thread.
 */
class GeoViewListenerTest {

  @Test
  void viewChangesReachListenersOnFxThread() throws Exception {
    List<String> heard = new CopyOnWriteArrayList<>();
    MapView mapView = FxThread.call(() -> {
      MapView view = new MapView();
      // Records whether each call ran on the FX thread, so every expected string ends in true.
      view.addViewpointChangedListener(e -> heard.add("viewpoint " + Platform.isFxApplicationThread()));
      view.addNavigationChangedListener(
          e -> heard.add("navigating " + e.isNavigating() + " " + Platform.isFxApplicationThread()));
      return view;
    });
    Field coreField = mapView.getImpl().getClass().getDeclaredField("mCoreMapView");
    coreField.setAccessible(true);
    Object coreView = coreField.get(mapView.getImpl());
    // The callbacks are declared on the superclass of the core view's runtime class, which is why
    // getSuperclass is needed.
    Method viewpointChanged = coreView.getClass().getSuperclass().getDeclaredMethod("onViewpointChanged");
    Method navigationChanged =
        coreView.getClass().getSuperclass().getDeclaredMethod("onNavigationChanged", boolean.class);
    viewpointChanged.setAccessible(true);
    navigationChanged.setAccessible(true);

    navigationChanged.invoke(coreView, true);
    viewpointChanged.invoke(coreView);
    navigationChanged.invoke(coreView, false);

    // Read on the FX thread after disposal. The expected order below is the order in which the
    // callbacks were invoked.
    List<String> afterEvents = FxThread.call(() -> {
      mapView.dispose();
      return List.copyOf(heard);
    });
    assertEquals(List.of("navigating true true", "viewpoint true", "navigating false true"), afterEvents);
  }
}
