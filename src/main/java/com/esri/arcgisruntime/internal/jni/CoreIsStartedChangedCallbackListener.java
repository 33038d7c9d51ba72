/*
 * Callback carrying, as a boolean, whether the geometry editor is now started.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the isStartedChanged callback; called from CoreGeometryEditor.onIsStartedChanged.
 */
public interface CoreIsStartedChangedCallbackListener {
	public void isStartedChanged(boolean isStarted);
}
