/*
 * Argument-free callback raised when native code asks a KML audio player for its total duration.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the totalDurationCallback callback; called from
 * CoreKMLAudioPlayer.onGetTotalDuration.
 */
public interface CoreTotalDurationCallbackCallbackListener {
	public void totalDurationCallback();
}
