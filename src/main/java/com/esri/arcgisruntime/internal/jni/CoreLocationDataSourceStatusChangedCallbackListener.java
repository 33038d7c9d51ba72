/*
 * Callback carrying a location data source's new status as a CoreLocationDataSourceStatus.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the statusChanged callback; called from CoreLocationDataSource.onStatusChanged.
 */
public interface CoreLocationDataSourceStatusChangedCallbackListener {
	public void statusChanged(CoreLocationDataSourceStatus status);
}
