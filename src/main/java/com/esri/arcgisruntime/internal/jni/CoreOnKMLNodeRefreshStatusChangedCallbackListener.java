/*
 * Callback carrying a KML node and its new CoreKMLRefreshStatus from a KML dataset.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the onKMLNodeRefreshStatusChanged callback; called from
 * CoreKMLDataset.onKMLNodeRefreshStatusChanged.
 */
public interface CoreOnKMLNodeRefreshStatusChangedCallbackListener {
	public void onKMLNodeRefreshStatusChanged(CoreKMLNode kmlNode, CoreKMLRefreshStatus refreshStatus);
}
