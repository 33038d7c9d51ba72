/*
 * Callback carrying each new CoreLocation reported by a location data source.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the locationChanged callback; called from CoreLocationDataSource.onLocationChanged.
 */
public interface CoreLocationDataSourceLocationChangedCallbackListener {
	public void locationChanged(CoreLocation location);
}
