/*
 * Opens a map view that holds an empty map in a 400 by 300 window on the JavaFX thread, then
 * checks its attribution text, a callout and an exported image. Each test closes its stage and
 * disposes the view on the FX thread itself.
 */
package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.FxThread;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.mapping.view.AttributionControl;
import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.concurrent.TimeUnit;

import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * A map view with a map opens in a window, builds its attribution bar, shows a callout and exports an image (needs a
 * display: Xvfb in CI).
 */
class MapViewTest {

  @Test
  void opensWithAttributionBar() throws Exception {
    String text = FxThread.call(() -> {
      MapView mapView = new MapView();
      mapView.setMap(new ArcGISMap());
      Stage stage = new Stage();
      stage.setScene(new Scene(new StackPane(mapView), 400, 300));
      stage.show();
      // Found by its id. The label texts are gathered only once the control has a skin; before
      // that the text stays empty and the assertion below fails.
      Node attribution = mapView.lookup("#attribution");
      StringBuilder labels = new StringBuilder();
      if (attribution instanceof AttributionControl && ((AttributionControl) attribution).getSkin() != null) {
        // Labels are joined with |, so contains can find the text within any one of them.
        attribution.lookupAll(".label").forEach(n -> labels.append(((Label) n).getText()).append('|'));
      }
      stage.close();
      mapView.dispose();
      return labels.toString();
    });
    assertTrue(text.contains("Powered by"));
  }

  @Test
  void showsCalloutAndExportsImageOfItsSize() throws Exception {
    // Created before the lambda that shows it, so the test thread can still call exportImageAsync
    // on it afterwards.
    MapView mapView = FxThread.call(MapView::new);
    Stage stage = FxThread.call(() -> {
      mapView.setMap(new ArcGISMap());
      Stage window = new Stage();
      window.setScene(new Scene(new StackPane(mapView), 400, 300));
      window.show();
      mapView.getCallout().showCalloutAt(new Point(10, 20, SpatialReferences.getWgs84()));
      // lays the callout out at its location now, as the next pulse would
      window.getScene().getRoot().layout();
      assertTrue(mapView.getCallout().isVisible());
      return window;
    });
    // Waited for on the test thread, with a 10 second limit, after the window has been shown.
    Image image = mapView.exportImageAsync().get(10, TimeUnit.SECONDS);
    FxThread.run(() -> {
      stage.close();
      mapView.dispose();
    });
    // The image has the scene's size, 400 by 300.
    assertEquals(400, image.getWidth());
    assertEquals(300, image.getHeight());
  }
}
