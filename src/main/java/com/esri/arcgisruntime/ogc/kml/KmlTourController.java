package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.ogc.kml.DefaultKmlAudioPlayer;
import com.esri.arcgisruntime.internal.ogc.kml.KmlTourControllerImpl;

/**
 * The KmlTourController class manages playback of a KmlTour. This class uses the
 * KmlAudioPlayer interface to manage playback of audio in the KmlDataset used
 * to create the KmlTour. A default implementation of the KmlAudioPlayer
 * interface is provided.
 */
public final class KmlTourController {

  /**
   * All playback state lives in this implementation object; the public methods only delegate to
   * it.
   */
  private final KmlTourControllerImpl mKmlTourControllerImpl;

  /**
   * Creates a KmlTourController.
   */
  public KmlTourController() {
    // The implementation asks for an audio player through onCreateAudioPlayer. This subclass
    // forwards that request to createAudioPlayer. Passing this lets the implementation refer back
    // to the public controller.
    mKmlTourControllerImpl = new KmlTourControllerImpl(this) {
      @Override
      protected void onCreateAudioPlayer(String audioSourceUri) {
        KmlTourController.this.createAudioPlayer(audioSourceUri);
      }
    };
  }

  /**
   * Gets the KmlTour of the KmlTourController
   *
   * @return the KmlTour of the KmlTourController
   */
  public KmlTour getTour() {
    return mKmlTourControllerImpl.getTour();
  }

  /**
   * Sets the KmlTour
   *
   * @param kmlTour describing travel to be played by the KmlTourController
   */
  public void setTour(KmlTour kmlTour) {
    mKmlTourControllerImpl.setTour(kmlTour);
  }

  /**
   * Gets the total duration of the KmlTour
   *
   * @return total duration of the KmlTour
   */
  public double getTotalDuration() {
    return mKmlTourControllerImpl.getTotalDuration();
  }

  /**
   * Gets the current position of the KmlTour playback
   *
   * @return current position of the KmlTour playback
   */
  public double getCurrentPosition() {
    return mKmlTourControllerImpl.getCurrentPosition();
  }

  /**
   * Plays the KmlTour
   */
  public void play() {
    mKmlTourControllerImpl.play();
  }

  /**
   * Pauses the KmlTour or does nothing if the tour is not playing
   */
  public void pause() {
    mKmlTourControllerImpl.pause();
  }

  /**
   * Resets the KmlTour playback to the beginning of the tour
   */
  public void reset() {
    mKmlTourControllerImpl.reset();
  }

  /**
   * Registers an object to be notified of changes to the total duration value.
   *
   * @param listener to register and report total duration changes
   */
  public void addTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    mKmlTourControllerImpl.addTotalDurationChangedListener(listener);
  }

  /**
   * Removes an object from being notified of changes to the total duration value.
   *
   * @param listener to remove and report total duration changes
   * @return true if the listener was removed
   */
  public boolean removeTotalDurationChangedListener(KmlTourTotalDurationChangedListener listener) {
    return mKmlTourControllerImpl.removeTotalDurationChangedListener(listener);
  }

  /**
   * Registers an object to be notified of changes to the current position value.
   *
   * @param listener to register and report current position changes
   */
  public void addCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
    mKmlTourControllerImpl.addCurrentPositionChangedListener(listener);
  }

  /**
   * Removes an object from being notified of changes to the current position value.
   *
   * @param listener to remove and report for current position changes
   */
  public boolean removeCurrentPositionChangedListener(KmlTourCurrentPositionChangedListener listener) {
    return mKmlTourControllerImpl.removeCurrentPositionChangedListener(listener);
  }

  /**
   * Each request creates a new DefaultKmlAudioPlayer for the given URI. Both the player and its
   * internal object are registered with the implementation.
   */
  private void createAudioPlayer(String audioSourceUri) {
    final DefaultKmlAudioPlayer defaultKmlAudioPlayer = new DefaultKmlAudioPlayer(audioSourceUri);
    mKmlTourControllerImpl.registerAudioPlayer(defaultKmlAudioPlayer, defaultKmlAudioPlayer.getInternal());
  }
}
