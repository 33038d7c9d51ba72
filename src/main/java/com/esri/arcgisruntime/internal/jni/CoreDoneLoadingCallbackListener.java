/*
 * Callback ending a load, carrying the load error as a CoreError argument.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the doneLoading callback; called from the onDoneLoading methods of every Core class
 * that offers it.
 */
public interface CoreDoneLoadingCallbackListener {
	public void doneLoading(CoreError loadError);
}
