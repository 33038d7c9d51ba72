/*
 * Parameterless callback signalling that a geo view's attribution changed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the attributionChanged callback; called from CoreGeoView.onAttributionChanged.
 */
public interface CoreAttributionChangedCallbackListener {
	public void attributionChanged();
}
