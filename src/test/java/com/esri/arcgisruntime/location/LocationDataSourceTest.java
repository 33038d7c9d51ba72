/*
 * Drives a recording location data source through a map view's location display and checks the
 * status events, the display state and the source status after a start, a stop and a failed start.
 * Each test builds a fresh map view on the JavaFX thread. It registers a listener that queues
 * every status event and installs the source before anything starts. The tests then start the
 * display and block on the queue for the next event, so the assertions run only after the display
 * has reported. The view is disposed on the JavaFX thread after each test.
 */
package com.esri.arcgisruntime.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.FxThread;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay.DataSourceStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A location data source started and stopped by the location display of a map view.
 */
class LocationDataSourceTest {

  /** Records its start and stop calls; a start completes with the error set, if any. */
  private static final class RecordingSource extends LocationDataSource {
    /**
     * A copy-on-write list, because the test thread reads it after a status event while onStart
     * and onStop add to it. The tests compare it with List.of in call order.
     */
    final List<String> mCalls = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so that a value the test sets before startAsync is seen by the thread that runs
     * onStart. When it is null the start succeeds, as the first test expects.
     */
    volatile Throwable mStartError;

    RecordingSource() {
      super(new CoreLocationDataSource());
    }

    @Override
    protected void onStart() {
      mCalls.add("start");
      // Completes the start at once, inside onStart. With a non-null error the display reports a
      // failed start, and that failure's error has this throwable as its cause.
      onStartCompleted(mStartError);
    }

    @Override
    protected void onStop() {
      mCalls.add("stop");
    }
  }

  private MapView mMapView;
  private LocationDisplay mDisplay;
  private final RecordingSource mSource = new RecordingSource();
  private final BlockingQueue<DataSourceStatusChangedEvent> mEvents = new LinkedBlockingQueue<>();

  @BeforeEach
  void showLocationDisplay() throws Exception {
    mMapView = FxThread.call(MapView::new);
    mDisplay = mMapView.getLocationDisplay();
    // Registered before the source is set and started, so the first status event already lands in
    // the unbounded queue.
    mDisplay.addDataSourceStatusChangedListener(mEvents::add);
    mDisplay.setLocationDataSource(mSource);
  }

  @AfterEach
  void dispose() throws Exception {
    FxThread.run(() -> mMapView.dispose());
  }

  private DataSourceStatusChangedEvent nextEvent() throws InterruptedException {
    // Waits up to 10 seconds. poll returns null on timeout, and the assertion then fails the test
    // with a message instead of letting it hang.
    DataSourceStatusChangedEvent event = mEvents.poll(10, TimeUnit.SECONDS);
    assertTrue(event != null, "no status event");
    return event;
  }

  @Test
  void displayStartsAndStopsItsDataSource() throws Exception {
    // Returns before the source has started, so the assertions below first wait for the status
    // event.
    mDisplay.startAsync();

    DataSourceStatusChangedEvent started = nextEvent();
    assertTrue(started.isStarted());
    assertNull(started.getError());
    assertTrue(mDisplay.isStarted());
    assertEquals(LocationDataSource.Status.STARTED, mSource.getStatus());
    assertEquals(List.of("start"), mSource.mCalls);

    mDisplay.stop();
    assertFalse(nextEvent().isStarted());
    assertFalse(mDisplay.isStarted());
    assertEquals(LocationDataSource.Status.STOPPED, mSource.getStatus());
    assertEquals(List.of("start", "stop"), mSource.mCalls);
  }

  @Test
  void aFailedStartIsReportedWithItsError() throws Exception {
    IllegalStateException noReceiver = new IllegalStateException("no receiver");
    mSource.mStartError = noReceiver;

    mDisplay.startAsync();

    DataSourceStatusChangedEvent failed = nextEvent();
    assertFalse(failed.isStarted());
    // The event's error wraps the throwable passed to onStartCompleted rather than being that
    // throwable, so the check is on getCause.
    assertSame(noReceiver, failed.getError().getCause());
    assertFalse(mDisplay.isStarted());
    assertEquals(LocationDataSource.Status.FAILED_TO_START, mSource.getStatus());
    assertSame(noReceiver, mSource.getError().getCause());
  }
}
