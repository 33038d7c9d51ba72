/*
 * Argument-free notification that a geo view's spatial reference changed; the new value is not
 * passed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the spatialReferenceChanged callback; called from
 * CoreGeoView.onSpatialReferenceChanged.
 */
public interface CoreSpatialReferenceChangedCallbackListener {
	public void spatialReferenceChanged();
}
