/*
 * Callback pairing a CoreLayer with its new CoreLayerViewState in a geo view.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the layerViewStateChanged callback; called from CoreGeoView.onLayerViewStateChanged.
 */
public interface CoreLayerViewStateChangedCallbackListener {
	public void layerViewStateChanged(CoreLayer layer, CoreLayerViewState layerViewState);
}
