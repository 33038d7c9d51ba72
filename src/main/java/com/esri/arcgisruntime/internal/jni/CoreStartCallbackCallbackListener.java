/*
 * Argument-free callback raised when native code runs the location data source start handler.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the startCallback callback; called from
 * CoreLocationDataSource.onLocationDataSourceStart.
 */
public interface CoreStartCallbackCallbackListener {
	public void startCallback();
}
