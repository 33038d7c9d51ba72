/*
 * Argument-free notification that the rotation changed; any new rotation has to be read elsewhere.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the rotationChanged callback; called from CoreMapView.onRotationChanged.
 */
public interface CoreRotationChangedCallbackListener {
	public void rotationChanged();
}
