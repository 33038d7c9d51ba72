/*
 * Argument-free callback raised when a native scene view requests its used memory figure.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the usedMemoryRequestCallback callback; called from CoreSceneView.onUsedMemory.
 */
public interface CoreUsedMemoryRequestCallbackCallbackListener {
	public void usedMemoryRequestCallback();
}
