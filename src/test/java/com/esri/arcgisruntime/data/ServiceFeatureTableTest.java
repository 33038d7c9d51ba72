package com.esri.arcgisruntime.data;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

/**
 * A query completes through the engine task and gives a result without features.
 */
class ServiceFeatureTableTest {

  @Test
  void queryGivesAnEmptyResult() throws Exception {
    ServiceFeatureTable table = new ServiceFeatureTable("https://example.com/FeatureServer/0");
    FeatureQueryResult result = table.queryFeaturesAsync(new QueryParameters()).get();
    assertNotNull(result);
    assertFalse(result.iterator().hasNext());
  }
}
