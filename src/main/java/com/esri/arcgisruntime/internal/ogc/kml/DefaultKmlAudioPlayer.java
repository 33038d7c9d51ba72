package com.esri.arcgisruntime.internal.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLAudioPlayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;

import java.io.File;

import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.util.Duration;

public final class DefaultKmlAudioPlayer implements KmlAudioPlayer {

  private final KmlAudioPlayerImpl mKmlAudioPlayerImpl;
  private final String mMediaSource;

  private MediaPlayer mMediaPlayer;

  public DefaultKmlAudioPlayer(String source) {
    Check.throwIfNullOrEmpty(source, "source");
    final double initTime = System.currentTimeMillis();
    mMediaSource = source;
    // KmlAudioPlayerImpl reads getSource() in its constructor, so mMediaSource must be assigned
    // before this line.
    mKmlAudioPlayerImpl = new KmlAudioPlayerImpl(this);
    final Media media;
    // Sources starting with "http:", "https:" or "file:", in any case, go to Media as URIs. Anything else is
    // taken as a local path, so "clip.mp3" becomes a file: URI.
    if (StringUtil.isStartsWithHttp(mMediaSource) || mMediaSource.toLowerCase().startsWith("file:")) {
      media = new Media(mMediaSource);
    } else {
      final File file = new File(mMediaSource);
      media = new Media(file.toURI().toString());
    }
    mMediaPlayer = new MediaPlayer(media);
    mMediaPlayer.play();
    // Once ready, seek by the time elapsed since construction so playback starts at the right position
    mMediaPlayer.setOnReady(() -> mMediaPlayer.seek(new Duration(System.currentTimeMillis() - initTime)));
  }

  @Override
  public void play() {
    mMediaPlayer.play();
  }

  @Override
  public void pause() {
    mMediaPlayer.pause();
  }

  @Override
  public void destroy() {
    // Once disposed, the player is cleared, so a second call does nothing.
    if (mMediaPlayer != null) {
      mMediaPlayer.dispose();
      mMediaPlayer = null;
    }
  }

  @Override
  public String getSource() {
    return mMediaSource;
  }

  @Override
  public double getTotalDuration() {
    // Reported in seconds, matching getCurrentPosition.
    return mMediaPlayer.getTotalDuration().toSeconds();
  }

  @Override
  public double getCurrentPosition() {
    return mMediaPlayer.getCurrentTime().toSeconds();
  }

  public CoreKMLAudioPlayer getInternal() {
    return mKmlAudioPlayerImpl.getInternal();
  }
}
