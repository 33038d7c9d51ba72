/*
 * Callback that passes a KML tour's new total duration to Java code as a double.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the totalDurationChangedCallback callback; called from
 * CoreKMLTourController.onTotalDurationChanged.
 */
public interface CoreTotalDurationChangedCallbackCallbackListener {
	public void totalDurationChangedCallback(double totalDuration);
}
