/*
 * Parameterless callback fired when a KML node's refresh status changes; the status itself is not
 * passed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the refreshStatusChangedCallback callback; called from
 * CoreKMLNode.onRefreshStatusChangedEvent.
 */
public interface CoreRefreshStatusChangedCallbackCallbackListener {
	public void refreshStatusChangedCallback();
}
