package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the requestRequired callback; called from the onRequestRequired methods of every Core
 * class that offers it.
 */
public interface CoreRequestRequiredCallbackListener {
	public void requestRequired(CoreRequest request);
}
