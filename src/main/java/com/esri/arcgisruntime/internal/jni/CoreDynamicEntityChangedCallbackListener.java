/*
 * Callback delivering a CoreDynamicEntityChangedInfo that describes how a single dynamic entity
 * changed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the dynamicEntityChanged callback; called from
 * CoreDynamicEntity.onDynamicEntityChangedEvent.
 */
public interface CoreDynamicEntityChangedCallbackListener {
	public void dynamicEntityChanged(CoreDynamicEntityChangedInfo dynamicEntityChangedInfo);
}
