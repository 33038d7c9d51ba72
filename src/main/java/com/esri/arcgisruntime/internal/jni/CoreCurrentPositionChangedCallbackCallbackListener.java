/*
 * Callback delivering a KML tour controller's current position as a double each time it changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the currentPositionChangedCallback callback; called from
 * CoreKMLTourController.onCurrentPositionChanged.
 */
public interface CoreCurrentPositionChangedCallbackCallbackListener {
	public void currentPositionChangedCallback(double currentPosition);
}
