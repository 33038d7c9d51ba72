/*
 * Parameterless callback through which a dynamic entity data source requests disconnection.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the disconnectionRequested callback; called from
 * CoreDynamicEntityDataSource.onDisconnectionRequestedEvent.
 */
public interface CoreDisconnectionRequestedCallbackListener {
	public void disconnectionRequested();
}
