/*
 * Checks argument validation on the raster and vector tile export APIs in one test. A point is
 * rejected wherever an area of interest is taken, and an envelope is accepted. The raster
 * compression quality accepts 0, 100 and NaN but rejects values just outside that range.
 */
package com.esri.arcgisruntime.tasks.tilecache;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesTask;

import org.junit.jupiter.api.Test;

/**
 * Tiles are exported for an area (an envelope or a polygon), never for another kind of geometry,
 * and raster tiles only at a compression quality from 0 to 100.
 */
class ExportAreaRulesTest {

  @Test
  void exportsOnlyAreasAtAValidQuality() {
    Point point = new Point(1, 2, SpatialReferences.getWgs84());
    Envelope envelope = new Envelope(0, 0, 1, 1, SpatialReferences.getWgs84());

    ExportTileCacheTask tileTask = new ExportTileCacheTask("https://example.com/MapServer");
    // assertThrows needs the exception to come from the call itself, not from the future it would
    // return.
    assertThrows(IllegalArgumentException.class,
        () -> tileTask.createDefaultExportTileCacheParametersAsync(point, 1000, 10));
    ExportTileCacheParameters tiles = new ExportTileCacheParameters();
    assertThrows(IllegalArgumentException.class, () -> tiles.setAreaOfInterest(point));
    assertDoesNotThrow(() -> tiles.setAreaOfInterest(envelope));
    assertThrows(IllegalArgumentException.class, () -> tiles.setCompressionQuality(-1));
    // 100.5, just over the top, fails, while 0 and 100 pass below, so both ends of the range are
    // inclusive.
    assertThrows(IllegalArgumentException.class, () -> tiles.setCompressionQuality(100.5f));
    assertDoesNotThrow(() -> tiles.setCompressionQuality(0));
    assertDoesNotThrow(() -> tiles.setCompressionQuality(100));
    // NaN is expected to pass. In Java every ordered comparison with NaN is false, so a range
    // check made of < and > comparisons does not reject it.
    assertDoesNotThrow(() -> tiles.setCompressionQuality(Float.NaN));

    ExportVectorTilesTask vectorTask = new ExportVectorTilesTask("https://example.com/VectorTileServer");
    assertThrows(IllegalArgumentException.class,
        () -> vectorTask.createDefaultExportVectorTilesParametersAsync(point, 1000));
    // The default-parameters call rejects null as well as a point, unlike setAreaOfInterest on the
    // vector parameters below, which accepts null.
    assertThrows(IllegalArgumentException.class,
        () -> vectorTask.createDefaultExportVectorTilesParametersAsync(null, 1000));
    ExportVectorTilesParameters vectorTiles = new ExportVectorTilesParameters();
    assertThrows(IllegalArgumentException.class, () -> vectorTiles.setAreaOfInterest(point));
    assertDoesNotThrow(() -> vectorTiles.setAreaOfInterest(envelope));
    assertDoesNotThrow(() -> vectorTiles.setAreaOfInterest(null));
  }
}
