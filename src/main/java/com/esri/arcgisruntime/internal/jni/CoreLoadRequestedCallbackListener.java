/*
 * Parameterless callback through which a dynamic entity data source requests loading.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the loadRequested callback; called from
 * CoreDynamicEntityDataSource.onLoadRequestedEvent.
 */
public interface CoreLoadRequestedCallbackListener {
	public void loadRequested();
}
