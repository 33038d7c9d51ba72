/*
 * Parameterless callback fired when a KML audio player is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the destroyCallback callback; called from CoreKMLAudioPlayer.onDestroy.
 */
public interface CoreDestroyCallbackCallbackListener {
	public void destroyCallback();
}
