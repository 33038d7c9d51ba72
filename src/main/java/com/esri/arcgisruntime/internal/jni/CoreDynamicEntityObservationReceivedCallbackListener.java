/*
 * Callback from a dynamic entity data source carrying a CoreDynamicEntityObservationInfo for each
 * observation it receives.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the dynamicEntityObservationReceived callback; called from
 * CoreDynamicEntityDataSource.onDynamicEntityObservationReceivedEvent.
 */
public interface CoreDynamicEntityObservationReceivedCallbackListener {
	public void dynamicEntityObservationReceived(CoreDynamicEntityObservationInfo dynamicEntityObservationInfo);
}
