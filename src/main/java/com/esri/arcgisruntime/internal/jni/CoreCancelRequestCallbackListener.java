/*
 * Parameterless callback raised when a native request is cancelled.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the cancelRequest callback; called from CoreRequest.onCancelRequest.
 */
public interface CoreCancelRequestCallbackListener {
	public void cancelRequest();
}
