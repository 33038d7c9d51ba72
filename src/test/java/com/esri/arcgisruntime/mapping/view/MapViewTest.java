package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.internal.mapping.view.AttributionControl;
import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * A map view with a map opens in a window and builds its attribution bar (needs a display: Xvfb in CI).
 */
class MapViewTest {

  @Test
  void opensWithAttributionBar() throws Exception {
    CompletableFuture<String> text = new CompletableFuture<>();
    try {
      Platform.startup(() -> { });
    } catch (IllegalStateException alreadyStarted) {
      // another test started the toolkit
    }
    Platform.setImplicitExit(false);
    Platform.runLater(() -> {
      try {
        MapView mapView = new MapView();
        mapView.setMap(new ArcGISMap());
        Stage stage = new Stage();
        stage.setScene(new Scene(new StackPane(mapView), 400, 300));
        stage.show();
        Node attribution = mapView.lookup("#attribution");
        StringBuilder labels = new StringBuilder();
        if (attribution instanceof AttributionControl && ((AttributionControl) attribution).getSkin() != null) {
          attribution.lookupAll(".label").forEach(n -> labels.append(((Label) n).getText()).append('|'));
        }
        stage.close();
        mapView.dispose();
        text.complete(labels.toString());
      } catch (Throwable t) {
        text.completeExceptionally(t);
      }
    });
    assertTrue(text.get(30, TimeUnit.SECONDS).contains("Powered by"));
  }
}
