package com.esri.arcgisruntime.tasks.offlinemap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.mapping.ArcGISMap;

import org.junit.jupiter.api.Test;

/**
 * A map is taken offline only from the web map it was made from.
 */
class OfflineMapTaskTest {

  @Test
  void takesOnlyWebMapsOffline() {
    assertEquals("onlineMap must be a web map",
        assertThrows(IllegalArgumentException.class, () -> new OfflineMapTask(new ArcGISMap())).getMessage());
  }
}
