/*
 * Callback that reports the speech engine's ready status, wrapped in a CoreElementReference.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the speechEngineReady callback; called from CoreRouteTracker.onSpeechEngineReady.
 */
public interface CoreSpeechEngineReadyCallbackListener {
	public void speechEngineReady(CoreElementReference readyStatus);
}
