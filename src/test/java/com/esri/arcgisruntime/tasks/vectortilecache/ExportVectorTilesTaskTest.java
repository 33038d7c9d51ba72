/*
 * Uses reflection on the private mPortalItem fields to check two things. When the callback fires
 * after a garbage collection, it fills the task's field with the item its engine object was built
 * from. The same callback on an export job, whose engine object has no item, leaves the job's
 * field null.
 */
package com.esri.arcgisruntime.tasks.vectortilecache;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.EngineCallback;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesTask;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/**
 * The engine has an export vector tiles task and its jobs take their portal item from it, so that the item answers
 * the engine's requests.
 */
class ExportVectorTilesTaskTest {

  @Test
  void taskAndJobTakeTheirPortalItemAfterAGarbageCollection() throws Exception {
    PortalItem item = new PortalItem(new Portal("https://example.com/portal"), "0123");
    CoreExportVectorTilesTask core = new CoreExportVectorTilesTask(item.getInternal());
    ExportVectorTilesTask task = ExportVectorTilesTask.createFromInternal(core);
    EngineCallback.fireAfterGc(core, "onEnsurePortalItemHasRequestHandler");
    Field taskItem = ExportVectorTilesTask.class.getDeclaredField("mPortalItem");
    taskItem.setAccessible(true);
    assertSame(item, taskItem.get(task));

    // the engine's job has no portal item, so the callback leaves none
    ExportVectorTilesJob job = task.exportVectorTiles(new ExportVectorTilesParameters(), "tiles.vtpk");
    Field jobItem = ExportVectorTilesJob.class.getDeclaredField("mPortalItem");
    jobItem.setAccessible(true);
    // The item is planted first, so the null read below shows that the callback cleared the field,
    // not that the field was never set.
    jobItem.set(job, item);
    EngineCallback.fireAfterGc(job.getInternal(), "onEnsurePortalItemHasRequestHandler");
    assertNull(jobItem.get(job));
  }
}
