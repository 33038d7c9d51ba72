/*
 * Argument-free notification that a geo view's viewpoint changed; no value is passed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the viewpointChanged callback; called from CoreGeoView.onViewpointChanged.
 */
public interface CoreViewpointChangedCallbackListener {
	public void viewpointChanged();
}
