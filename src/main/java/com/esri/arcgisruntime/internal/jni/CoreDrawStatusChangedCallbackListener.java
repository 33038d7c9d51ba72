/*
 * Callback carrying a geo view's new draw status as a CoreDrawStatus value.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the drawStatusChanged callback; called from CoreGeoView.onDrawStatusChanged.
 */
public interface CoreDrawStatusChangedCallbackListener {
	public void drawStatusChanged(CoreDrawStatus status);
}
