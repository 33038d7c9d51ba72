package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.FxThread;
import com.esri.arcgisruntime.internal.mapping.view.AttributionControl;
import com.esri.arcgisruntime.mapping.ArcGISMap;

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
    String text = FxThread.call(() -> {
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
      return labels.toString();
    });
    assertTrue(text.contains("Powered by"));
  }
}
