/*
 * Callback passing the URL string of audio for which a KML tour needs a player.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the createAudioPlayerCallback callback; called from
 * CoreKMLTourController.onCreateAudioPlayer.
 */
public interface CoreCreateAudioPlayerCallbackCallbackListener {
	public void createAudioPlayerCallback(String urlStr);
}
