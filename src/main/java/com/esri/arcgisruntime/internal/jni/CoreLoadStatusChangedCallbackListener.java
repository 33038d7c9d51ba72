/*
 * Callback carrying the new CoreLoadStatus of any native object that reports load status changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the loadStatusChanged callback; called from the onLoadStatusChanged methods of every
 * Core class that offers it.
 */
public interface CoreLoadStatusChangedCallbackListener {
	public void loadStatusChanged(CoreLoadStatus loadStatus);
}
