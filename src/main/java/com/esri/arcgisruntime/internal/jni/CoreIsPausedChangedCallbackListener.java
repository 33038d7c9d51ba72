/*
 * Parameterless callback fired when a file request's paused state changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the isPausedChanged callback; called from CoreFileRequest.onIsPausedChanged.
 */
public interface CoreIsPausedChangedCallbackListener {
	public void isPausedChanged();
}
