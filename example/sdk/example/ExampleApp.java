/*
 * Starts a JavaFX application that initializes the runtime, prints its API version and license
 * level, and shows a map with no basemap and one feature layer in an 800 by 600 window. Loading
 * the map is started last, after the view holds the map and the stage is shown. A listener
 * registered earlier prints the load status and layer count when loading finishes, and stop()
 * releases the map view on exit.
 */
package sdk.example;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.view.MapView;
import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

/**
 * The start of the SDK: initializes the runtime, builds a map with one operational layer and shows it
 * in a map view. The runtime's install dir comes from the ARCGISRUNTIMESDKJAVA_200_6_0 variable.
 */
public class ExampleApp extends Application {

  private MapView mMapView;

  @Override
  public void start(Stage stage) {
    ArcGISRuntimeEnvironment.initialize();
    System.out.println("Runtime version: " + ArcGISRuntimeEnvironment.getApiVersion());
    System.out.println("License level: " + ArcGISRuntimeEnvironment.getLicense().getLicenseLevel());

    ArcGISMap map = new ArcGISMap();
    map.getOperationalLayers().add(new FeatureLayer(
        new ServiceFeatureTable("https://example.com/server/rest/services/Points/FeatureServer/0")));
    map.addDoneLoadingListener(() -> {
      System.out.println("Map load status: " + map.getLoadStatus());
      System.out.println("Operational layers: " + map.getOperationalLayers().size());
    });

    mMapView = new MapView();
    mMapView.setMap(map);
    stage.setTitle("Map view");
    stage.setScene(new Scene(new StackPane(mMapView), 800, 600));
    stage.show();
    map.loadAsync();
  }

  @Override
  public void stop() {
    // mMapView is still null if start failed before creating the view, so dispose is skipped in
    // that case.
    if (mMapView != null) {
      mMapView.dispose();
    }
  }

  public static void main(String[] args) {
    Application.launch(args);
  }
}
