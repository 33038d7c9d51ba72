/*
 * Argument-free callback raised when native code runs the location data source stop handler.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the stopCallback callback; called from
 * CoreLocationDataSource.onLocationDataSourceStop.
 */
public interface CoreStopCallbackCallbackListener {
	public void stopCallback();
}
