/*
 * Argument-free notification that a geo view's time extent changed; no value is passed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the timeExtentChanged callback; called from CoreGeoView.onTimeExtentChanged.
 */
public interface CoreTimeExtentChangedCallbackListener {
	public void timeExtentChanged();
}
