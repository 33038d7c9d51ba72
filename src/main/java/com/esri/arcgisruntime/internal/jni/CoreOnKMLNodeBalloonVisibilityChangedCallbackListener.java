/*
 * Callback carrying a KML node and its new balloon visibility as a boolean.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the onKMLNodeBalloonVisibilityChanged callback; called from
 * CoreKMLDataset.onKMLNodeBalloonVisibilityChanged.
 */
public interface CoreOnKMLNodeBalloonVisibilityChangedCallbackListener {
	public void onKMLNodeBalloonVisibilityChanged(CoreKMLNode eventTarget, boolean balloonVisibility);
}
