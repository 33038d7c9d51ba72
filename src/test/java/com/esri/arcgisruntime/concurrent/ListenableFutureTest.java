/*
 * Runs two queries on a service feature table and checks the futures they return. The count comes
 * back as zero, the converted query result is cached, and a done listener added late is called
 * immediately.
 */
package com.esri.arcgisruntime.concurrent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * A future over an engine task: its converted result and its done listeners.
 */
class ListenableFutureTest {

  @Test
  void givesTheConvertedResultOnceAndRunsLateDoneListenersAtOnce() throws Exception {
    ServiceFeatureTable table = new ServiceFeatureTable("https://example.com/FeatureServer/0");
    ListenableFuture<Long> count = table.queryFeatureCountAsync(new QueryParameters());
    // The timed get keeps a stuck task from stalling the test. isDone must be true once get has
    // returned.
    assertEquals(0L, count.get(10, TimeUnit.SECONDS));
    assertTrue(count.isDone());

    // the result is converted once: every get() sees the same object
    ListenableFuture<FeatureQueryResult> query = table.queryFeaturesAsync(new QueryParameters());
    assertSame(query.get(10, TimeUnit.SECONDS), query.get());

    // added after completion: runs at once on the adding thread, and is no longer pending
    Thread[] ranOn = new Thread[1];
    Runnable listener = () -> ranOn[0] = Thread.currentThread();
    query.addDoneListener(listener);
    assertSame(Thread.currentThread(), ranOn[0]);
    // False because a listener added after completion is run and not kept, so there is nothing to
    // remove.
    assertFalse(query.removeDoneListener(listener));
  }
}
