/*
 * Parameterless callback shared by both orbit camera controllers when the camera distance changes;
 * the new distance is not passed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the distanceChanged callback; called from
 * CoreOrbitGeoElementCameraController.onCameraDistanceChanged,
 * CoreOrbitLocationCameraController.onCameraDistanceChanged.
 */
public interface CoreDistanceChangedCallbackListener {
	public void distanceChanged();
}
