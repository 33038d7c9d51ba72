/*
 * Callback passing a location data source's new error as a CoreError.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the errorChanged callback; called from CoreLocationDataSource.onErrorChanged.
 */
public interface CoreErrorChangedCallbackListener {
	public void errorChanged(CoreError error);
}
