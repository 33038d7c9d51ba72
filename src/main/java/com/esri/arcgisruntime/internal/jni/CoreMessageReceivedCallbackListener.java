/*
 * Callback carrying each CoreIPSInfoMessage an indoors location data source receives.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the messageReceived callback; called from
 * CoreIndoorsLocationDataSource.onMessageReceived.
 */
public interface CoreMessageReceivedCallbackListener {
	public void messageReceived(CoreIPSInfoMessage infoMessage);
}
