/*
 * Argument-free callback that only signals that a reroute has begun.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the rerouteStarted callback; called from CoreRouteTracker.onRerouteStarted.
 */
public interface CoreRerouteStartedCallbackListener {
	public void rerouteStarted();
}
