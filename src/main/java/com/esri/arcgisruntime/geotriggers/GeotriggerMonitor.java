/*
 * Wraps a native geotrigger monitor and turns its native callbacks into Java events. At
 * construction each instance registers three callbacks on the core object, one each for
 * notifications, status changes and warning changes. When one fires, it converts the native
 * payload to its public type, builds one event with this monitor as source and runs it through
 * every ListenerRunner registered for that kind. Construction from a Geotrigger also registers the
 * wrapper in a static weak-reference cache, which createFromInternal consults to map a core
 * monitor back to a Java wrapper. startAsync and stop pass straight through to the core monitor.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitor;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorNotificationCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreWarningChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An object that controls <i>geotriggering</i> - the process of monitoring a location data source for location changes
 * and raising events based on these changes.
 */
public class GeotriggerMonitor {

  private final CoreGeotriggerMonitor mCoreGeotriggerMonitor;
  /**
   * Set by the public constructor to the caller's geotrigger; stays null for wrappers the cache
   * builds until getGeotrigger converts the core's geotrigger.
   */
  private Geotrigger mGeotrigger;

  /**
   * CopyOnWriteArrayList lets the dispatch loops iterate over a snapshot, so a listener that adds
   * or removes listeners while being called does not cause a ConcurrentModificationException.
   */
  private final List<ListenerRunner<GeotriggerMonitorNotificationEventListener, GeotriggerMonitorNotificationEvent>>
      mGeotriggerMonitorNotificationListenerRunners = new CopyOnWriteArrayList<>();

  private final List<ListenerRunner<GeotriggerMonitorStatusChangedEventListener, GeotriggerMonitorStatusChangedEvent>>
      mGeotriggerMonitorStatusChangedListenerRunners = new CopyOnWriteArrayList<>();

  private final List<ListenerRunner<GeotriggerMonitorWarningChangedEventListener, GeotriggerMonitorWarningChangedEvent>>
      mGeotriggerMonitorWarningChangedListenerRunners = new CopyOnWriteArrayList<>();

  /**
   * Kept in final fields so the one listener object handed to the core stays reachable for as long
   * as this monitor is.
   */
  private final CoreGeotriggerMonitorNotificationCallbackListener mCoreNotificationCallbackListener =
      this::onGeotriggerMonitorNotification;
  private final CoreGeotriggerMonitorStatusChangedCallbackListener mCoreMonitorStatusChangedCallbackListener =
      this::onGeotriggerMonitorStatusChanged;
  private final CoreWarningChangedCallbackListener mCoreWarningChangedCallbackListener =
      this::onGeotriggerMonitorWarningChanged;

  /**
   * All three callbacks are registered before the constructor returns, so core events reach this
   * wrapper from then on; addToCache is true only from the public constructor, while the cache's
   * callback passes false.
   */
  private GeotriggerMonitor(CoreGeotriggerMonitor coreGeotriggerMonitor, boolean addToCache) {
    mCoreGeotriggerMonitor = coreGeotriggerMonitor;
    mCoreGeotriggerMonitor.setGeotriggerNotificationEventCallback(mCoreNotificationCallbackListener);
    mCoreGeotriggerMonitor.setStatusChangedCallback(mCoreMonitorStatusChangedCallbackListener);
    mCoreGeotriggerMonitor.setWarningChangedCallback(mCoreWarningChangedCallbackListener);
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreGeotriggerMonitor);
    }
  }

  /**
   * Creates a new instance of geotrigger monitor.
   *
   * @param geotrigger the defined geotrigger that the monitor performs.
   */
  public GeotriggerMonitor(Geotrigger geotrigger) {
    // createCore runs before the private constructor, so a null geotrigger throws before any core
    // monitor is created.
    this(createCore(geotrigger), true);
    // Keeps the caller's Geotrigger, so getGeotrigger returns that same object instead of one
    // converted from the core.
    mGeotrigger = geotrigger;
  }

  private static CoreGeotriggerMonitor createCore(Geotrigger geotrigger) {
    Check.throwIfNull(geotrigger, "geotrigger");
    return new CoreGeotriggerMonitor(geotrigger.getInternal());
  }

  /**
   * Returns the geotrigger that this monitor performs.
   *
   * @return the geotrigger being executed.
   */
  public Geotrigger getGeotrigger() {
    // Null only for monitors not built by the public constructor; the converted value is stored,
    // so later calls return the same object.
    if (mGeotrigger == null) {
      mGeotrigger = CoreTypeConverterUtil.convertToPublic(mCoreGeotriggerMonitor.getGeotrigger());
    }
    return mGeotrigger;
  }

  /**
   * Returns the current status of the monitor.
   *
   * @return the current status.
   */
  public GeotriggerMonitorStatus getStatus() {
    // Read from the core and converted on each call, never stored, so the result is the status at
    // call time.
    return CoreTypeConverterUtil.convertToPublic(mCoreGeotriggerMonitor.getStatus());
  }

  /**
   * Returns an error if one was a side effect of an operation.
   *
   * @return The warning error.
   */
  public ArcGISRuntimeException getWarning() {
    // Also read from the core on each call rather than cached.
    return ArcGISRuntimeException.createFromInternal(mCoreGeotriggerMonitor.getWarning());
  }

  public CoreGeotriggerMonitor getInternal() {
    return mCoreGeotriggerMonitor;
  }

  /**
   * Starts monitoring the location data source.
   *
   * @return a listenable future. When the Future is done, the monitor has been started.
   */
  public ListenableFuture<Void> startAsync() {
    // The element from the core task is ignored and null is returned, so the future only signals
    // completion or failure.
    return new CoreTaskListenableFuture<Void>(mCoreGeotriggerMonitor.startAsync()) {
      @Override
      protected Void convertElement(CoreElement element) {
        return null;
      }
    };
  }

  /**
   * Stops monitoring the location data source.
   */
  public void stop() {
    mCoreGeotriggerMonitor.stop();
  }

  /**
   * Wrappers built here pass addToCache false, so their constructor does not call addWrapper
   * itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreGeotriggerMonitor, GeotriggerMonitor> WRAPPER_CALLBACK = new
      WeakRefWrapperCache.CreateWrapperCallback<CoreGeotriggerMonitor, GeotriggerMonitor>() {
        @Override
        public GeotriggerMonitor wrap(CoreGeotriggerMonitor coreGeotriggerMonitor) {
        return new GeotriggerMonitor(coreGeotriggerMonitor, false);
      }
    };
  private static final WeakRefWrapperCache<CoreGeotriggerMonitor, GeotriggerMonitor> WRAPPER_CACHE = new
      WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  public static GeotriggerMonitor createFromInternal(CoreGeotriggerMonitor coreGeotriggerMonitor) {
    // A null core monitor gives null; otherwise the cache is asked for the wrapper of that core
    // object.
    return coreGeotriggerMonitor == null ? null : WRAPPER_CACHE.getWrapper(coreGeotriggerMonitor);
  }

  /**
   * Adds a listener to be notified when the monitor raises a geotrigger notification.
   *
   * @param listener the listener to add.
   */
  public void addGeotriggerMonitorNotificationEventListener(GeotriggerMonitorNotificationEventListener listener) {
    // Duplicates are not rejected: adding the same listener twice stores two runners, and it is
    // called twice per notification.
    Check.throwIfNull(listener, "listener");
    mGeotriggerMonitorNotificationListenerRunners.add(new ListenerRunner<
        GeotriggerMonitorNotificationEventListener, GeotriggerMonitorNotificationEvent>(listener) {
      @Override
      protected void onRun(GeotriggerMonitorNotificationEvent event) {
        listener.onGeotriggerMonitorNotification(event);
      }
    });
  }

  /**
   * Removes a listener that is currently registered on this GeotriggerMonitor.
   *
   * @param listener the listener to remove.
   * @return True if the listener was successfully removed; otherwise, false.
   */
  public boolean removeGeotriggerMonitorNotificationEventListener(GeotriggerMonitorNotificationEventListener listener) {
    // The list holds runners, not listeners, so removal is handed to ListenerRunner.removeListener
    // with the listener itself.
    return ListenerRunner.removeListener(mGeotriggerMonitorNotificationListenerRunners, listener);
  }

  // Called from core callback.
  private void onGeotriggerMonitorNotification(CoreGeotriggerNotificationInfo coreGeotriggerNotificationInfo) {
    // With listeners present, the core info is converted once and a single event, sourced from
    // this monitor, is shared by all runners in the order they were added.
    if (!mGeotriggerMonitorNotificationListenerRunners.isEmpty()) {
      GeotriggerNotificationInfo geotriggerNotificationInfo = CoreTypeConverterUtil
          .convertToPublic(coreGeotriggerNotificationInfo);
      GeotriggerMonitorNotificationEvent event = new GeotriggerMonitorNotificationEvent(this,
          geotriggerNotificationInfo);
      // Iterates a snapshot of the list, so a listener added during dispatch is first called on
      // the next notification.
      for (ListenerRunner runner : mGeotriggerMonitorNotificationListenerRunners) {
        runner.run(event);
      }
    } else {
      // No listeners, so release the native object.
      coreGeotriggerNotificationInfo.dispose();
    }
  }

  public void addGeotriggerMonitorStatusChangedEventListener(
      GeotriggerMonitorStatusChangedEventListener listener) {
    // As with notification listeners, the same listener can be added more than once.
    Check.throwIfNull(listener, "listener");
    mGeotriggerMonitorStatusChangedListenerRunners.add(new ListenerRunner<
        GeotriggerMonitorStatusChangedEventListener, GeotriggerMonitorStatusChangedEvent>(listener) {
      @Override
      protected void onRun(GeotriggerMonitorStatusChangedEvent event) {
        listener.onGeotriggerMonitorStatusChanged(event);
      }
    });
  }

  public boolean removeGeotriggerMonitorStatusChangedEventListener(
      GeotriggerMonitorStatusChangedEventListener listener) {
    return ListenerRunner.removeListener(mGeotriggerMonitorStatusChangedListenerRunners, listener);
  }

  /**
   * Unlike the notification handler, nothing is disposed when no listener is registered; the
   * status is converted only when at least one runner exists.
   */
  private void onGeotriggerMonitorStatusChanged(CoreGeotriggerMonitorStatus coreStatus) {
    if (!mGeotriggerMonitorStatusChangedListenerRunners.isEmpty()) {
      GeotriggerMonitorStatus status = CoreTypeConverterUtil.convertToPublic(coreStatus);
      GeotriggerMonitorStatusChangedEvent event = new GeotriggerMonitorStatusChangedEvent(this, status);
      for (ListenerRunner runner : mGeotriggerMonitorStatusChangedListenerRunners) {
        runner.run(event);
      }
    }
  }

  public void addGeotriggerMonitorWarningChangedEventListener(
      GeotriggerMonitorWarningChangedEventListener listener) {
    Check.throwIfNull(listener, "listener");
    mGeotriggerMonitorWarningChangedListenerRunners.add(new ListenerRunner<
        GeotriggerMonitorWarningChangedEventListener, GeotriggerMonitorWarningChangedEvent>(listener) {
      @Override
      protected void onRun(GeotriggerMonitorWarningChangedEvent event) {
        listener.onGeotriggerMonitoringWarningChanged(event);
      }
    });
  }

  public boolean removeGeotriggerMonitorWarningChangedEventListener(
      GeotriggerMonitorWarningChangedEventListener listener) {
    return ListenerRunner.removeListener(mGeotriggerMonitorWarningChangedListenerRunners, listener);
  }

  private void onGeotriggerMonitorWarningChanged(CoreError coreWarning) {
    // A warning change with no listeners is dropped unconverted; otherwise the core error becomes
    // one ArcGISRuntimeException shared by a single event for all runners.
    if (!mGeotriggerMonitorWarningChangedListenerRunners.isEmpty()) {
      ArcGISRuntimeException warning = ArcGISRuntimeException.createFromInternal(coreWarning);
      GeotriggerMonitorWarningChangedEvent event = new GeotriggerMonitorWarningChangedEvent(this, warning);
      for (ListenerRunner runner : mGeotriggerMonitorWarningChangedListenerRunners) {
        runner.run(event);
      }
    }
  }
}
