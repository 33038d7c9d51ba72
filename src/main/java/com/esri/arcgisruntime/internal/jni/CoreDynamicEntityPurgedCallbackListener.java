/*
 * Callback carrying a CoreDynamicEntityInfo for each entity the data source purges.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the dynamicEntityPurged callback; called from
 * CoreDynamicEntityDataSource.onDynamicEntityPurgedEvent.
 */
public interface CoreDynamicEntityPurgedCallbackListener {
	public void dynamicEntityPurged(CoreDynamicEntityInfo dynamicEntityInfo);
}
