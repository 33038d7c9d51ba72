package com.esri.arcgisruntime.internal.ogc.kml;

/**
 * For internal use only. Plays the audio of a KML tour; the tour controller drives it through these calls.
 */
public interface KmlAudioPlayer {

  /**
   * Starts or resumes playback.
   */
  void play();

  /**
   * Pauses playback.
   */
  void pause();

  /**
   * Releases the player.
   */
  void destroy();

  /**
   * Returns the source of the audio.
   *
   * @return the source
   */
  String getSource();

  /**
   * Returns the total duration of the audio, in seconds.
   *
   * @return the total duration
   */
  double getTotalDuration();

  /**
   * Returns the current playback position, in seconds.
   *
   * @return the current position
   */
  double getCurrentPosition();
}
