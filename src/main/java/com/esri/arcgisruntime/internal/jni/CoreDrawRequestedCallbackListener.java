/*
 * Parameterless callback through which a geo view asks to be drawn.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the drawRequested callback; called from CoreGeoView.onDrawRequested.
 */
public interface CoreDrawRequestedCallbackListener {
	public void drawRequested();
}
