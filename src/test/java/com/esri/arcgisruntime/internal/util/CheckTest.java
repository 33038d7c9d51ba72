/*
 * One test walks several public entry points, each guarded by a different rule, and compares the
 * exact text of each IllegalArgumentException. Any change to a rule's wording or to a parameter
 * name shows up here. Where a rule has a limit, the value just outside it fails and the value on
 * it passes.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesTask;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Public methods reject bad arguments with IllegalArgumentException and the message naming the
 * parameter, one method per kind of rule, and accept the values at the edges of what is allowed.
 */
class CheckTest {

  private static void assertRejected(String message, Executable call) {
    // Compares the message exactly, so both the parameter name and the wording of the rule are
    // pinned.
    assertEquals(message, assertThrows(IllegalArgumentException.class, call).getMessage());
  }

  @Test
  void rejectsBadArgumentsWithTheParameterNamed() {
    FeatureLayer layer = new FeatureLayer(new ServiceFeatureTable("https://example.com/FeatureServer/0"));
    assertRejected("Parameter id must not be null", () -> layer.setId(null));

    // An empty string fails the same check as null.
    assertRejected("Parameter uri must not be null or empty", () -> new ServiceFeatureTable(""));

    ArcGISMap map = new ArcGISMap();
    // The limit is inclusive: -1 is refused and 0 is accepted.
    assertRejected("Parameter minScale must be 0 or greater", () -> map.setMinScale(-1));
    assertDoesNotThrow(() -> map.setMinScale(0));

    Point point = new Point(1, 2, SpatialReferences.getWgs84());
    CoordinateFormatter.LatitudeLongitudeFormat format = CoordinateFormatter.LatitudeLongitudeFormat.DECIMAL_DEGREES;
    // Decimal places run from 0 to 16, so 17 and -1 are the first values outside on each side.
    assertRejected("Parameter decimalPlaces is out of range",
        () -> CoordinateFormatter.toLatitudeLongitude(point, format, 17));
    assertRejected("Parameter decimalPlaces is out of range",
        () -> CoordinateFormatter.toLatitudeLongitude(point, format, -1));
    assertDoesNotThrow(() -> CoordinateFormatter.toLatitudeLongitude(point, format, 16));
    assertDoesNotThrow(() -> CoordinateFormatter.toLatitudeLongitude(point, format, 0));

    // an empty part has no valid index
    assertRejected("Parameter index is out of bounds", () -> new Part(SpatialReferences.getWgs84()).get(0));

    ExportVectorTilesTask task = new ExportVectorTilesTask("https://example.com/VectorTileServer");
    ExportVectorTilesParameters parameters = new ExportVectorTilesParameters();
    // The path must end in .vtpk; the similar .tpk is refused, while .vtpk passes with default
    // parameters.
    assertRejected("Parameter vectorTileCachePath must have the file extension .vtpk",
        () -> task.exportVectorTiles(parameters, "tiles.tpk"));
    assertDoesNotThrow(() -> task.exportVectorTiles(parameters, "tiles.vtpk"));
  }
}
