/*
 * Callback carrying a location data source's new heading as a double.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the headingChanged callback; called from CoreLocationDataSource.onHeadingChanged.
 */
public interface CoreLocationDataSourceHeadingChangedCallbackListener {
	public void headingChanged(double heading);
}
