/*
 * Parameterless callback fired when a transformation-matrix camera controller's origin camera
 * changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the originCameraChanged callback; called from
 * CoreTransformationMatrixCameraController.onOriginCameraChanged.
 */
public interface CoreOriginCameraChangedCallbackListener {
	public void originCameraChanged();
}
