/*
 * Exercises a service feature table without real service data. Queries and a manual-cache populate
 * return results with no features, and a geodatabase returns null for an unknown layer id. The
 * last test sends an engine request for the table to a local server and fires its cancel callback
 * after a forced collection.
 */
package com.esri.arcgisruntime.data;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.EngineCallback;
import com.esri.arcgisruntime.portal.LoopbackServer;
import com.esri.arcgisruntime.symbology.EngineRequest;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * A query completes through the engine task and gives a result without features; a manual cache is filled only
 * in that mode; a service geodatabase gives no table for a layer it does not hold. The engine's requests for the
 * table are fetched until the engine cancels them.
 */
class ServiceFeatureTableTest {

  @Test
  void queryGivesAnEmptyResult() throws Exception {
    ServiceFeatureTable table = new ServiceFeatureTable("https://example.com/FeatureServer/0");
    FeatureQueryResult result = table.queryFeaturesAsync(new QueryParameters()).get();
    assertNotNull(result);
    assertFalse(result.iterator().hasNext());
  }

  @Test
  void tablePopulatesOnlyInManualCacheMode() throws Exception {
    ServiceFeatureTable table = new ServiceFeatureTable("https://example.com/FeatureServer/0");
    QueryParameters query = new QueryParameters();
    // In the default request mode, the call throws at once instead of returning a failed future.
    assertThrows(IllegalStateException.class, () -> table.populateFromServiceAsync(query, true, List.of("*")));

    table.setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE);
    // After switching to manual cache, the same call succeeds and yields an empty result.
    assertFalse(table.populateFromServiceAsync(query, true, List.of("*")).get(10, TimeUnit.SECONDS).iterator().hasNext());
  }

  @Test
  void geodatabaseGivesNoTableForALayerItDoesNotHold() {
    assertNull(new ServiceGeodatabase("https://example.com/FeatureServer").getTable(0));
  }

  @Test
  void engineCancelsRequestAfterAGarbageCollection() throws Exception {
    // try-with-resources closes the local server even if an assert fails.
    try (LoopbackServer server = new LoopbackServer()) {
      server.silent("/FeatureServer/0");
      ServiceFeatureTable table = new ServiceFeatureTable(server.url() + "/FeatureServer/0");
      EngineRequest request = EngineRequest.send(table.getInternal(), table.getUri());
      // The test holds the request strongly, so it survives the collection. The cancel callback
      // must still reach it and fail its answer with CancellationException.
      EngineCallback.fireAfterGc(request, "onCancelRequest");
      assertInstanceOf(CancellationException.class, request.answer().error());
    }
  }
}
