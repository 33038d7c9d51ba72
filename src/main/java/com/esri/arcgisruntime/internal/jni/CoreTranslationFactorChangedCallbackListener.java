/*
 * Argument-free notification that a transformation matrix camera controller's translation factor
 * changed; no value is passed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the translationFactorChanged callback; called from
 * CoreTransformationMatrixCameraController.onTranslationFactorChanged.
 */
public interface CoreTranslationFactorChangedCallbackListener {
	public void translationFactorChanged();
}
