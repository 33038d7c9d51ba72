/*
 * Parameterless callback for a KML audio player's pause.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the pauseCallback callback; called from CoreKMLAudioPlayer.onPause.
 */
public interface CorePauseCallbackCallbackListener {
	public void pauseCallback();
}
