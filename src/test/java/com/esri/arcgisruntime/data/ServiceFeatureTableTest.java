package com.esri.arcgisruntime.data;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * A query completes through the engine task and gives a result without features; a manual cache is filled only
 * in that mode.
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
    assertThrows(IllegalStateException.class, () -> table.populateFromServiceAsync(query, true, List.of("*")));

    table.setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE);
    assertFalse(table.populateFromServiceAsync(query, true, List.of("*")).get(10, TimeUnit.SECONDS).iterator().hasNext());
  }
}
