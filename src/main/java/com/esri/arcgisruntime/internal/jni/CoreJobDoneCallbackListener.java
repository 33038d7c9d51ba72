/*
 * Parameterless callback fired when a native job is done.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the jobDone callback; called from CoreJob.onJobDone.
 */
public interface CoreJobDoneCallbackListener {
	public void jobDone();
}
