/*
 * Argument-free notification that the map view's scale changed; it carries no value.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the scaleChanged callback; called from CoreMapView.onScaleChanged.
 */
public interface CoreScaleChangedCallbackListener {
	public void scaleChanged();
}
