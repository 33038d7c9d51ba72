/*
 * Checks OfflineMapTask in three ways. The constructor that takes a map accepts only a map built
 * from a portal item, and it keeps that item. generateOfflineMap hands its job the very
 * credential, request configuration and parameters objects of the task. A task rebuilt from an
 * engine object holds a map once the request handler callback fires after a garbage collection,
 * which the test reads through reflection on a private field.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.EngineCallback;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapTask;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.UserCredential;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/**
 * A map is taken offline only from the web map it was made from, by jobs that take the task's credential and
 * request configuration. The engine has the task take its online map when it needs it.
 */
class OfflineMapTaskTest {

  private static final PortalItem ITEM = new PortalItem(new Portal("https://example.com/portal"), "0123");

  @Test
  void takesOnlyWebMapsOffline() {
    // The exact message is compared, so any change to its wording breaks this test.
    assertEquals("onlineMap must be a web map",
        assertThrows(IllegalArgumentException.class, () -> new OfflineMapTask(new ArcGISMap())).getMessage());
    assertSame(ITEM, new OfflineMapTask(new ArcGISMap(ITEM)).getPortalItem());
  }

  @Test
  void jobsTakeTheTasksCredentialAndRequestConfiguration() {
    OfflineMapTask task = new OfflineMapTask(ITEM);
    UserCredential credential = new UserCredential("ann", "secret");
    RequestConfiguration configuration = new RequestConfiguration();
    task.setCredential(credential);
    task.setRequestConfiguration(configuration);

    GenerateOfflineMapParameters parameters = new GenerateOfflineMapParameters();
    GenerateOfflineMapJob job = task.generateOfflineMap(parameters, "offline");
    // assertSame requires the job to share the task's objects, not equal copies.
    assertSame(credential, job.getCredential());
    assertSame(configuration, job.getRequestConfiguration());
    assertSame(parameters, job.getParameters());
  }

  @Test
  void taskTakesItsOnlineMapAfterAGarbageCollection() throws Exception {
    CoreOfflineMapTask core = new CoreOfflineMapTask(new ArcGISMap(ITEM).getInternal());
    OfflineMapTask task = OfflineMapTask.createFromInternal(core);
    EngineCallback.fireAfterGc(core, "onEnsureOnlineMapHasRequestHandler");
    // The field is found by its name, so renaming it makes getDeclaredField throw
    // NoSuchFieldException.
    Field map = OfflineMapTask.class.getDeclaredField("mMap");
    map.setAccessible(true);
    assertNotNull(map.get(task));
  }
}
