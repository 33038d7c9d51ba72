/*
 * Argument-free callback raised when a native scene view requests its total memory figure.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the totalMemoryRequestCallback callback; called from CoreSceneView.onTotalMemory.
 */
public interface CoreTotalMemoryRequestCallbackCallbackListener {
	public void totalMemoryRequestCallback();
}
