/*
 * Parameterless callback fired when a native task completes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the completed callback; called from CoreTask.onTaskCompleted.
 */
public interface CoreCompletedCallbackListener {
	public void completed();
}
