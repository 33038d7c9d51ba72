/*
 * Parameterless callback fired when a native job's progress changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the progressChanged callback; called from CoreJob.onProgressChanged.
 */
public interface CoreProgressChangedCallbackListener {
	public void progressChanged();
}
