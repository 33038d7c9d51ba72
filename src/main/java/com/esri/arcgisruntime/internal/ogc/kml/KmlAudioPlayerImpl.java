/*
 * Bridges a Java KmlAudioPlayer to a native CoreKMLAudioPlayer built from the player's source. The
 * constructor registers five callbacks, so the core can tell the Java player to play, pause or
 * destroy itself, and can ask for its current position and total duration. Those two values are
 * read from the Java player and written back into the core through the setters.
 */
package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreCurrentPositionCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDestroyCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.jni.CorePauseCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CorePlayCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTotalDurationCallbackCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;

public final class KmlAudioPlayerImpl {

  private final KmlAudioPlayer mKmlAudioPlayer;
  private final CoreKMLAudioPlayer mCoreKMLAudioPlayer;

  /**
   * Constructs a KmlAudioPlayerImpl.
   *
   * @param kmlAudioPlayer the audio player that the core callbacks are forwarded to
   */
  public KmlAudioPlayerImpl(KmlAudioPlayer kmlAudioPlayer) {
    Check.throwIfNull(kmlAudioPlayer, "kmlAudioPlayer");
    mKmlAudioPlayer = kmlAudioPlayer;
    // The player's getSource must already return its source at this point; DefaultKmlAudioPlayer
    // assigns mMediaSource before it constructs this object.
    mCoreKMLAudioPlayer = new CoreKMLAudioPlayer(mKmlAudioPlayer.getSource());
    mCoreKMLAudioPlayer.setPlayCallback(mPlayCallback);
    mCoreKMLAudioPlayer.setPauseCallback(mPauseCallback);
    mCoreKMLAudioPlayer.setDestroyCallback(mDestroyCallback);
    mCoreKMLAudioPlayer.setGetCurrentPositionCallback(mCurrentPositionCallback);
    mCoreKMLAudioPlayer.setGetTotalDurationCallback(mTotalDurationChangedCallback);
  }

  public String getSource() {
    return mCoreKMLAudioPlayer.getSource();
  }

  public double getCurrentPosition() {
    return mCoreKMLAudioPlayer.getCurrentPosition();
  }

  public double getTotalDuration() {
    return mCoreKMLAudioPlayer.getTotalDuration();
  }

  public void setCurrentPosition(double currentPosition) {
    mCoreKMLAudioPlayer.setCurrentPosition(currentPosition);
  }

  public void setTotalDuration(double totalDuration) {
    mCoreKMLAudioPlayer.setTotalDuration(totalDuration);
  }

  private void play() {
    mKmlAudioPlayer.play();
  }

  private void pause() {
    mKmlAudioPlayer.pause();
  }

  private void destroy() {
    mKmlAudioPlayer.destroy();
  }

  /**
   * Runs when the core asks for the position: it reads the Java player's value in seconds and
   * pushes it into the core, rather than returning it.
   */
  private void updateCurrentPosition() {
    setCurrentPosition(mKmlAudioPlayer.getCurrentPosition());
  }

  private void updateTotalDuration() {
    setTotalDuration(mKmlAudioPlayer.getTotalDuration());
  }

  public CoreKMLAudioPlayer getInternal() {
    return mCoreKMLAudioPlayer;
  }

  /**
   * Field initializers run before the constructor body, so these method references are already
   * non-null when the constructor registers them.
   */
  private final CorePlayCallbackCallbackListener mPlayCallback = this::play;
  private final CorePauseCallbackCallbackListener mPauseCallback = this::pause;
  private final CoreDestroyCallbackCallbackListener mDestroyCallback = this::destroy;
  private final CoreCurrentPositionCallbackCallbackListener mCurrentPositionCallback = this::updateCurrentPosition;
  private final CoreTotalDurationCallbackCallbackListener mTotalDurationChangedCallback = this::updateTotalDuration;
}
