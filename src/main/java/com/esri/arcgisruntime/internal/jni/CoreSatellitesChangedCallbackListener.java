/*
 * Callback that passes the current satellites to Java code as a native CoreArray.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the satellitesChanged callback; called from
 * CoreNMEALocationDataSource.onSatellitesChanged.
 */
public interface CoreSatellitesChangedCallbackListener {
	public void satellitesChanged(CoreArray satellites);
}
