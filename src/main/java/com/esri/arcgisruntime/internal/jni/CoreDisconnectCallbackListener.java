/*
 * Parameterless callback for a web socket connection's disconnect.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the disconnect callback; called from CoreWebSocketConnection.onDisconnect.
 */
public interface CoreDisconnectCallbackListener {
	public void disconnect();
}
