/*
 * Callback passing a dynamic entity data source's new connection status as a CoreConnectionStatus
 * value.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the connectionStatusChanged callback; called from
 * CoreDynamicEntityDataSource.onConnectionStatusChangedEvent.
 */
public interface CoreConnectionStatusChangedCallbackListener {
	public void connectionStatusChanged(CoreConnectionStatus connectionStatus);
}
