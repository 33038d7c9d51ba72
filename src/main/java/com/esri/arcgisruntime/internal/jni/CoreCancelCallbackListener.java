/*
 * Parameterless callback for a web socket connection's connect cancellation.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the cancel callback; called from CoreWebSocketConnection.onCancelConnect.
 */
public interface CoreCancelCallbackListener {
	public void cancel();
}
