/*
 * Parameterless callback for a KML audio player's play.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the playCallback callback; called from CoreKMLAudioPlayer.onPlay.
 */
public interface CorePlayCallbackCallbackListener {
	public void playCallback();
}
