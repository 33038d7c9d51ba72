/*
 * Callback carrying each CoreJobMessage added to a native job.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the messageAdded callback; called from CoreJob.onMessageAdded.
 */
public interface CoreMessageAddedCallbackListener {
	public void messageAdded(CoreJobMessage message);
}
