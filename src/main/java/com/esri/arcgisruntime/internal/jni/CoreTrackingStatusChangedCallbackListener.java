/*
 * Callback that passes the route tracker's latest CoreTrackingStatus to Java code when it changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the trackingStatusChanged callback; called from
 * CoreRouteTracker.onTrackingStatusChanged.
 */
public interface CoreTrackingStatusChangedCallbackListener {
	public void trackingStatusChanged(CoreTrackingStatus trackingStatus);
}
