/*
 * Single-method callback that hands Java code the tracking status and error reported when a
 * reroute finishes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the rerouteCompleted callback; called from CoreRouteTracker.onRerouteCompleted.
 */
public interface CoreRerouteCompletedCallbackListener {
	public void rerouteCompleted(CoreTrackingStatus trackingStatus, CoreError error);
}
