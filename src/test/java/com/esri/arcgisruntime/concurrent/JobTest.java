/*
 * Runs a job from start to finish and checks what its listeners hear and in what order. The first
 * test collects status and progress events into one list and waits on a latch counted down by the
 * done listener. The second test takes a validation job's result property before starting the job,
 * and checks that the property ends up holding the job's result object.
 */
package com.esri.arcgisruntime.concurrent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityNetworkValidationJob;
import com.esri.arcgisruntime.tasks.utilitynetworks.UtilityValidationResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.beans.property.ReadOnlyObjectProperty;

import org.junit.jupiter.api.Test;

/**
 * A job's life: started, its status and progress listeners told, its done listeners run.
 */
class JobTest {

  @Test
  void runsToSuccessAndTellsItsListeners() throws InterruptedException {
    Job job = Job.fromJson("{}");
    assertEquals(Job.Status.NOT_STARTED, job.getStatus());
    // Listeners may run off the test thread, so the events go into a thread-safe list.
    List<String> events = new CopyOnWriteArrayList<>();
    job.addStatusChangedListener(() -> events.add(job.getStatus().name()));
    job.addProgressChangedListener(() -> events.add("progress " + job.getProgress()));
    CountDownLatch done = new CountDownLatch(1);
    job.addJobDoneListener(done::countDown);

    assertTrue(job.start());
    // If the done listener has not run within 10 seconds, await returns false and the test fails
    // instead of hanging.
    assertTrue(done.await(10, TimeUnit.SECONDS));
    // Exactly one progress event, at 100, must fall between the two status events; any other event
    // in between would break the equality.
    assertEquals(List.of("STARTED", "progress 100", "SUCCEEDED"), events);
    assertEquals(Job.Status.SUCCEEDED, job.getStatus());

    // A done listener added after the job is done must run at once, on the adding thread, before
    // addJobDoneListener returns; the one-element array lets the lambda record the thread.
    Thread[] ranOn = new Thread[1];
    job.addJobDoneListener(() -> ranOn[0] = Thread.currentThread());
    assertSame(Thread.currentThread(), ranOn[0]);
  }

  @Test
  void validationResultPropertyTakenBeforeTheJobEndsHoldsItsResult() throws InterruptedException {
    UtilityNetworkValidationJob job = new UtilityNetwork("https://example.com/UtilityNetworkServer")
        .validateNetworkTopology(new Envelope(0, 0, 10, 10, null));
    // The property is taken before start and stays null until the job has a result.
    ReadOnlyObjectProperty<UtilityValidationResult> result = job.resultProperty();
    assertNull(result.get());
    CountDownLatch done = new CountDownLatch(1);
    job.addJobDoneListener(done::countDown);

    assertTrue(job.start());
    assertTrue(done.await(10, TimeUnit.SECONDS));
    assertNotNull(job.getResult());
    // assertSame requires the property to hold the very object getResult returns, not an equal
    // copy.
    assertSame(job.getResult(), result.get());
  }
}
