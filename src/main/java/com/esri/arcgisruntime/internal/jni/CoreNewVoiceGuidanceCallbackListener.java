/*
 * Callback carrying each new CoreVoiceGuidance from a route tracker.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the newVoiceGuidance callback; called from CoreRouteTracker.onNewVoiceGuidance.
 */
public interface CoreNewVoiceGuidanceCallbackListener {
	public void newVoiceGuidance(CoreVoiceGuidance voiceGuidance);
}
