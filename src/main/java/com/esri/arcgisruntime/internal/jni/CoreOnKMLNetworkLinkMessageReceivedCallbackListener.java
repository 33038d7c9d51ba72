/*
 * Callback carrying the KML network link and the message string a KML dataset received for it.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the onKMLNetworkLinkMessageReceived callback; called from
 * CoreKMLDataset.onKMLNetworkLinkMessageReceived.
 */
public interface CoreOnKMLNetworkLinkMessageReceivedCallbackListener {
	public void onKMLNetworkLinkMessageReceived(CoreKMLNetworkLink networkLink, String messageStr);
}
