/*
 * Round-trips geoprocessing parameters through their engine object. Inputs put into the map from
 * getInputs, including one removed again, must reappear in parameters rebuilt by
 * createFromInternal with the same keys, subclasses and values, and the execution type must
 * survive as well. A second test sets two spatial references one after the other and compares
 * their WKIDs.
 */
package com.esri.arcgisruntime.tasks.geoprocessing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Inputs put on geoprocessing parameters reach the engine's own copy and come back from it as
 * inputs of their own kind, holding their values; spatial references read back as last set.
 */
class GeoprocessingParametersTest {

  @Test
  void inputsComeBackFromTheEngineAsTheirOwnKinds() {
    GeoprocessingParameters parameters =
        new GeoprocessingParameters(GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE);
    // The map writes through to the engine's copy, which is why the puts and the remove below show
    // up in the parameters read back.
    Map<String, GeoprocessingParameter> inputs = parameters.getInputs();
    inputs.put("Name", new GeoprocessingString("roads"));
    inputs.put("Distance", new GeoprocessingDouble(2.5));
    inputs.put("Count", new GeoprocessingLong(7));
    inputs.put("Dissolve", new GeoprocessingBoolean(true));
    // Count is put and then removed, so the read-back must lack it; this checks that removals
    // reach the engine, not only additions.
    inputs.remove("Count");

    // read as the engine hands parameters back, e.g. from createDefaultParametersAsync
    GeoprocessingParameters read = GeoprocessingParameters.createFromInternal(parameters.getInternal());
    assertEquals(GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE, read.getExecutionType());
    Map<String, GeoprocessingParameter> readInputs = read.getInputs();
    assertEquals(Set.of("Name", "Distance", "Dissolve"), readInputs.keySet());
    // Each cast throws ClassCastException if an input comes back as another GeoprocessingParameter
    // subclass, and that is how the test checks the kind.
    assertEquals("roads", ((GeoprocessingString) readInputs.get("Name")).getValue());
    assertEquals(2.5, ((GeoprocessingDouble) readInputs.get("Distance")).getValue());
    assertEquals(true, ((GeoprocessingBoolean) readInputs.get("Dissolve")).getValue());
    assertNull(readInputs.get("Count"));
  }

  @Test
  void spatialReferencesReadBackAsLastSet() {
    GeoprocessingParameters parameters =
        new GeoprocessingParameters(GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE);
    for (SpatialReference spatialReference : List.of(SpatialReferences.getWgs84(), SpatialReference.create(3857))) {
      parameters.setOutputSpatialReference(spatialReference);
      parameters.setProcessSpatialReference(spatialReference);
      // Comparing WKIDs does not need the getter to return the same instance. On the second pass,
      // 3857 must have replaced WGS84.
      assertEquals(spatialReference.getWkid(), parameters.getOutputSpatialReference().getWkid());
      assertEquals(spatialReference.getWkid(), parameters.getProcessSpatialReference().getWkid());
    }
  }
}
