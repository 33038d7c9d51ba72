/*
 * Parameterless callback through which an offline map task asks that its online map get a request
 * handler.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the ensureOnlineMapHasRequestHandler callback; called from
 * CoreOfflineMapTask.onEnsureOnlineMapHasRequestHandler.
 */
public interface CoreEnsureOnlineMapHasRequestHandlerCallbackListener {
	public void ensureOnlineMapHasRequestHandler();
}
