package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLTour;
import com.esri.arcgisruntime.internal.jni.CoreTourStatusChangedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A KmlTour playlist that contains KmlTourPrimitive which will play sequentially.
 * A KmlTour playlist is obtained from a KmlDataset's KmlDocument via the getDataset.getRootNodes method.
 */
public final class KmlTour extends KmlNode {

  /**
   * Copy-on-write, so listeners can be added or removed while the status callback iterates. Each
   * iteration walks a snapshot.
   */
  private final List<ListenerRunner<KmlTourStatusChangedListener, KmlTourStatusChangedEvent>> mStatusListenerRunners = new CopyOnWriteArrayList<>();
  /**
   * Called by the core on every status change. It returns before converting the status when nobody
   * is listening.
   */
  private final CoreTourStatusChangedCallbackCallbackListener mTourStatusChangedlistener = (coreKMLTourStatus) -> {
    if (mStatusListenerRunners.isEmpty()) {
      return;
    }
    // One event object is built and shared by all listeners of this change.
    final KmlTourStatusChangedEvent kmlTourStatusChangedEvent = new KmlTourStatusChangedEvent(KmlTour.this,
        CoreTypeConverterUtil.convertToPublic(
            coreKMLTourStatus));
    for (final ListenerRunner<KmlTourStatusChangedListener, KmlTourStatusChangedEvent> listenerRunner
        : mStatusListenerRunners) {
      listenerRunner.run(kmlTourStatusChangedEvent);
    }
  };


  /**
   * All KmlTour instances come from this callback, since the constructor is private. Every core
   * tour therefore has at most one wrapper carrying the listeners.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLTour, KmlTour> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLTour, KmlTour>() {
        @Override
        public KmlTour wrap(CoreKMLTour internal) {
          return new KmlTour(internal);
        }
      };

  private static final WeakRefWrapperCache<CoreKMLTour, KmlTour> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreKMLTour mCoreKmlTour;

  /**
   * Field initializers run after super(...), so mTourStatusChangedlistener is already set when it
   * is handed to the core.
   */
  private KmlTour(CoreKMLTour coreKmlTour) {
    super(coreKmlTour);
    mCoreKmlTour = coreKmlTour;
    mCoreKmlTour.setTourStatusChangedCallback(mTourStatusChangedlistener);
  }

  /**
   * Gets the KmlTourStatus for this KmlTour that determines it's current status.
   */
  public KmlTourStatus getTourStatus() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKmlTour.getTourStatus());
  }

  /**
   * Adds a listener to watch for KmlTourStatusChangedEvents. Watch tour status changes
   * to update the UI with information for a particular tour status.
   */
  public void addStatusChangedListener(KmlTourStatusChangedListener kmlTourStatusChangedListener) {
    // Rejects null here, so a null listener is never invoked later from the status callback.
    Check.throwIfNull(kmlTourStatusChangedListener, "kmlTourStatusChangedListener");
    mStatusListenerRunners.add(new ListenerRunner<KmlTourStatusChangedListener, KmlTourStatusChangedEvent>(
        kmlTourStatusChangedListener) {
      @Override
      protected void onRun(KmlTourStatusChangedEvent kmlTourStatusChangedEvent) {
        kmlTourStatusChangedListener.kmlTourStatusChanged(kmlTourStatusChangedEvent);
      }
    });
  }

  /**
   * Removes a previously added listener.
   *
   * @param kmlTourStatusChangedListener the KmlTourStatusChangedListener to stop receiving notifications/events.
   */
  public boolean removeStatusChangedListener(KmlTourStatusChangedListener kmlTourStatusChangedListener) {
    // Returns whether a runner for this listener was found and removed.
    return ListenerRunner.removeListener(mStatusListenerRunners, kmlTourStatusChangedListener);
  }

  /**
   * Listeners only receive events if the same wrapper is used, which the cache ensures for the
   * same core tour. A null core gives null.
   */
  public static KmlTour createFromInternal(CoreKMLTour coreKmlTour) {
    return (coreKmlTour != null) ? WRAPPER_CACHE.getWrapper(
        coreKmlTour) : null;
  }

  @Override
  public CoreKMLTour getInternal() {
    return mCoreKmlTour;
  }
}
