/*
 * Callback carrying a location display's new status as a boolean.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the statusChanged callback; called from CoreLocationDisplay.onStatusChanged.
 */
public interface CoreLocationDisplayStatusChangedCallbackListener {
	public void statusChanged(boolean status);
}
