/*
 * Callback passing the previous basemap when a geo model's basemap changes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the basemapChanged callback; called from CoreGeoModel.onBasemapChanged.
 */
public interface CoreBasemapChangedCallbackListener {
	public void basemapChanged(CoreBasemap oldBasemap);
}
