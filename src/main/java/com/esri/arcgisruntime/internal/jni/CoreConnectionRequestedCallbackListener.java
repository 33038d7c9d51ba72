/*
 * Parameterless callback through which a dynamic entity data source requests a connection.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the connectionRequested callback; called from
 * CoreDynamicEntityDataSource.onConnectionRequestedEvent.
 */
public interface CoreConnectionRequestedCallbackListener {
	public void connectionRequested();
}
