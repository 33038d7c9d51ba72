/*
 * Parameterless callback shared by both orbit camera controllers; no heading value is passed, so
 * listeners must read it themselves.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the headingChanged callback; called from
 * CoreOrbitGeoElementCameraController.onCameraHeadingOffsetChanged,
 * CoreOrbitLocationCameraController.onCameraHeadingOffsetChanged.
 */
public interface CoreCameraControllerHeadingChangedCallbackListener {
	public void headingChanged();
}
