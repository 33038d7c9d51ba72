/*
 * Callback carrying each new CoreLocation of a location display.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the locationChanged callback; called from CoreLocationDisplay.onLocationChanged.
 */
public interface CoreLocationDisplayLocationChangedCallbackListener {
	public void locationChanged(CoreLocation location);
}
