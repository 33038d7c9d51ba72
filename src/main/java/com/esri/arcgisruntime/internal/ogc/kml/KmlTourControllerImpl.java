package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreCreateAudioPlayerCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreCurrentPositionChangedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLTourController;
import com.esri.arcgisruntime.internal.jni.CoreTotalDurationChangedCallbackCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.kml.KmlTourController;
import com.esri.arcgisruntime.ogc.kml.KmlTourCurrentPositionChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourCurrentPositionChangedListener;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatusChangedListener;
import com.esri.arcgisruntime.ogc.kml.KmlTourTotalDurationChangedEvent;
import com.esri.arcgisruntime.ogc.kml.KmlTourTotalDurationChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implementation of the KML tour controller.
 */
public abstract class KmlTourControllerImpl {

  private KmlTour mKmlTour;

  private final KmlTourController mKmlTourController;

  private final CoreKMLTourController mCoreKMLTourController;

  /**
   * Field initializers run before the constructor body, so these are non-null when handed to the
   * core controller.
   */
  private final CoreCurrentPositionChangedCallbackCallbackListener mCoreCurrentPositionChangedListener = this::onCurrentPositionChanged;
  private final CoreTotalDurationChangedCallbackCallbackListener mCoreTotalDurationChangedListener = this::onTotalDurationChanged;
  private final CoreCreateAudioPlayerCallbackCallbackListener mCoreCreateAudioPlayerListener = this::onCreateAudioPlayer;

  /**
   * Copy-on-write lets listeners be added or removed while an event is being dispatched, without a
   * ConcurrentModificationException.
   */
  private final List<ListenerRunner<KmlTourTotalDurationChangedListener, KmlTourTotalDurationChangedEvent>> mTotalDurationChangedListenerRunners =
      new CopyOnWriteArrayList<>();

  private final List<ListenerRunner<KmlTourCurrentPositionChangedListener, KmlTourCurrentPositionChangedEvent>> mCurrentPositionChangedListenerRunners =
      new CopyOnWriteArrayList<>();

  /**
   * Holds the Java players created for the current tour. The status listener below clears it when
   * the tour reports INITIALIZED or COMPLETED.
   */
  private final List<KmlAudioPlayer> mAudioPlayers = new ArrayList<>();

  // Drops the registered audio players when the tour is initialized or completed
  private KmlTourStatusChangedListener mKmlTourStatusChangedListener = statusChangedEvent -> {
    if (statusChangedEvent.getStatus() == KmlTourStatus.INITIALIZED ||
        statusChangedEvent.getStatus() == KmlTourStatus.COMPLETED) {
      mAudioPlayers.clear();
    }
  };


  /**
   * Constructs a KmlTourControllerImpl.
   */
  public KmlTourControllerImpl(KmlTourController kmlTourController) {
    Check.throwIfNull(kmlTourController, "kmlTourController");
    mKmlTourController = kmlTourController;
    mCoreKMLTourController = new CoreKMLTourController();
    mCoreKMLTourController.setCreateAudioPlayerCallback(mCoreCreateAudioPlayerListener);
    mCoreKMLTourController.setCurrentPositionChangedCallback(mCoreCurrentPositionChangedListener);
    mCoreKMLTourController.setTotalDurationChangedCallback(mCoreTotalDurationChangedListener);
  }

  /**
   * Set the tour to be played by the KML tour controller.
   *
   * @param kmlTour the tour to play, or null to clear it
   */
  public void setTour(KmlTour kmlTour) {
    // Detach from the previous tour first so that its status changes no longer clear this
    // controller's players.
    if (mKmlTour != null) {
      mKmlTour.removeStatusChangedListener(mKmlTourStatusChangedListener);
    }
    mKmlTour = kmlTour;
    if (mKmlTour != null) {
      mCoreKMLTourController.setTour(mKmlTour.getInternal());
      mKmlTour.addStatusChangedListener(mKmlTourStatusChangedListener);
    } else {
      // Passing null also clears the tour on the core controller, not only the Java reference.
      mCoreKMLTourController.setTour(null);
    }
  }

  public KmlTour getTour() {
    return mKmlTour;
  }

  /**
   * Returns the total duration of the tour.
   *
   * @return The total duration of the tour
   */
  public double getTotalDuration() {
    return mCoreKMLTourController.getTotalDuration();
  }

  /**
   * Returns the current position of the tour.
   *
   * @return The current position of the tour
   */
  public double getCurrentPosition() {
    return mCoreKMLTourController.getCurrentPosition();
  }


  public void play() { mCoreKMLTourController.play(); }

  public void pause() { mCoreKMLTourController.pause(); }

  public void reset() { mCoreKMLTourController.reset(); }

  /**
   * Add a listener to the KML tour total duration changed event.
   *
   * @param listener KML tour total duration changed listener
   */
  public void addTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    // Each call wraps the listener in a new runner, so adding the same listener twice makes it get
    // every event twice.
    mTotalDurationChangedListenerRunners.add(new ListenerRunner<KmlTourTotalDurationChangedListener, KmlTourTotalDurationChangedEvent>(
        listener) {
      @Override
      protected void onRun(KmlTourTotalDurationChangedEvent event) {
        listener.totalDurationChanged(event);
      }
    });
  }

  /**
   * Remove a previously added KML tour total duration changed listener.
   *
   * @param listener KML tour total duration changed listener to remove
   */
  public boolean removeTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    return ListenerRunner.removeListener(mTotalDurationChangedListenerRunners, listener);
  }

  /**
   * Add a listener to the KML tour current position changed event.
   *
   * @param listener KML tour current position changed listener
   */
  public void addCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    mCurrentPositionChangedListenerRunners.add(new ListenerRunner<KmlTourCurrentPositionChangedListener, KmlTourCurrentPositionChangedEvent>(
        listener) {
      @Override
      protected void onRun(KmlTourCurrentPositionChangedEvent event) {
        listener.currentPositionChanged(event);
      }
    });
  }

  /**
   * Remove a previously added KML tour current position changed listener.
   *
   * @param listener KML tour current position changed listener to remove
   */
  public boolean removeCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
    return ListenerRunner.removeListener(mCurrentPositionChangedListenerRunners, listener);
  }

  public CoreKMLTourController getInternal() {
    return mCoreKMLTourController;
  }

  /**
   * Called through the core create-audio-player callback with the source the tour needs played.
   */
  protected abstract void onCreateAudioPlayer(String source);

  /**
   * Registers the audio player with the tour controller.
   *
   * @param kmlAudioPlayer the audio player to keep track of
   * @param coreKmlAudioPlayer the core audio player to register with the core tour controller
   */
  public void registerAudioPlayer(KmlAudioPlayer kmlAudioPlayer, CoreKMLAudioPlayer coreKmlAudioPlayer) {
    // The Java player stays in mAudioPlayers until the tour next reports INITIALIZED or COMPLETED.
    // The core player is what the core controller itself drives.
    mAudioPlayers.add(kmlAudioPlayer);
    mCoreKMLTourController.registerAudioPlayer(coreKmlAudioPlayer);
  }

  private void onCurrentPositionChanged(double currentPosition) {
    // Skips building an event when nobody is listening.
    if (!mCurrentPositionChangedListenerRunners.isEmpty()) {
      final KmlTourCurrentPositionChangedEvent event = new KmlTourCurrentPositionChangedEvent(mKmlTourController, currentPosition);
      // Iteration runs over a snapshot, so a listener removed during dispatch can still receive
      // this event.
      for (ListenerRunner listenerRunner : mCurrentPositionChangedListenerRunners) {
        listenerRunner.run(event);
      }
    }
  }

  private void onTotalDurationChanged(double totalDuration) {
    if (!mTotalDurationChangedListenerRunners.isEmpty()) {
      final KmlTourTotalDurationChangedEvent event = new KmlTourTotalDurationChangedEvent(mKmlTourController, totalDuration);
      // Same snapshot rule as for position events: changes made during dispatch take effect from
      // the next event.
      for (ListenerRunner listenerRunner : mTotalDurationChangedListenerRunners) {
        listenerRunner.run(event);
      }
    }
  }
}
