/*
 * Callback that passes a KML tour's new status to Java code whenever that status changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the tourStatusChangedCallback callback; called from CoreKMLTour.onTourStatusChanged.
 */
public interface CoreTourStatusChangedCallbackCallbackListener {
	public void tourStatusChangedCallback(CoreKMLTourStatus tourStatus);
}
