/*
 * Callback that reports the end of a start attempt, passing a CoreError for its outcome.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the startFinished callback; called from
 * CoreIndoorsLocationDataSource.onStartFinished.
 */
public interface CoreStartFinishedCallbackListener {
	public void startFinished(CoreError error);
}
