/*
 * Single-method callback delivering the location display's new auto-pan mode as a
 * CoreLocationDisplayAutoPanMode.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the autoPanModeChanged callback; called from
 * CoreLocationDisplay.onAutoPanModeChanged.
 */
public interface CoreAutoPanModeChangedCallbackListener {
	public void autoPanModeChanged(CoreLocationDisplayAutoPanMode panMode);
}
