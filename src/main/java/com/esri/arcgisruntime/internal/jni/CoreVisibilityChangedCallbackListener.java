/*
 * Callback that passes a layer's new visibility to Java code as a boolean flag.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the visibilityChanged callback; called from CoreLayer.onVisibilityChanged.
 */
public interface CoreVisibilityChangedCallbackListener {
	public void visibilityChanged(boolean layerVisibility);
}
