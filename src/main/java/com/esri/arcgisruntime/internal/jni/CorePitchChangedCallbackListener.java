/*
 * Parameterless callback shared by both orbit camera controllers when the pitch offset changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the pitchChanged callback; called from
 * CoreOrbitGeoElementCameraController.onCameraPitchOffsetChanged,
 * CoreOrbitLocationCameraController.onCameraPitchOffsetChanged.
 */
public interface CorePitchChangedCallbackListener {
	public void pitchChanged();
}
