/*
 * Callback carrying a native job's new status as a CoreJobStatus.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the statusChanged callback; called from CoreJob.onStatusChanged.
 */
public interface CoreJobStatusChangedCallbackListener {
	public void statusChanged(CoreJobStatus status);
}
