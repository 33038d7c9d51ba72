/*
 * Callback carrying, as a boolean, whether a geo view is navigating.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the navigationChanged callback; called from CoreGeoView.onNavigationChanged.
 */
public interface CoreNavigationChangedCallbackListener {
	public void navigationChanged(boolean isNavigating);
}
