/*
 * Callback carrying a CoreDynamicEntityInfo for each entity the data source receives.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the dynamicEntityReceived callback; called from
 * CoreDynamicEntityDataSource.onDynamicEntityReceivedEvent.
 */
public interface CoreDynamicEntityReceivedCallbackListener {
	public void dynamicEntityReceived(CoreDynamicEntityInfo dynamicEntityInfo);
}
