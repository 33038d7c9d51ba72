/*
 * Parameterless callback through which a KML audio player asks for its current position.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the currentPositionCallback callback; called from
 * CoreKMLAudioPlayer.onGetCurrentPosition.
 */
public interface CoreCurrentPositionCallbackCallbackListener {
	public void currentPositionCallback();
}
