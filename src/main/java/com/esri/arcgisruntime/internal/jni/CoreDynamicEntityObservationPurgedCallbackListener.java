/*
 * Callback from a dynamic entity data source carrying a CoreDynamicEntityObservationInfo for each
 * observation it purges.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the dynamicEntityObservationPurged callback; called from
 * CoreDynamicEntityDataSource.onDynamicEntityObservationPurgedEvent.
 */
public interface CoreDynamicEntityObservationPurgedCallbackListener {
	public void dynamicEntityObservationPurged(CoreDynamicEntityObservationInfo dynamicEntityObservationInfo);
}
