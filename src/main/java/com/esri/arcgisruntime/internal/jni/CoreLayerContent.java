/*
 * Visibility, legend and sublayer access for native layer content, plus a callback for changes to
 * sublayer content.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The native content of a layer or sublayer: visibility, legend and sublayers.
 */
public interface CoreLayerContent {
	boolean getCanChangeVisibility();
	boolean getIsVisible();
	void setIsVisible(boolean isVisible);
	boolean getShowInLegend();
	void setShowInLegend(boolean showInLegend);
	String getName();
	CoreArrayObservable getSubLayerContents();
	/**
	 * Legend infos arrive asynchronously through the returned CoreTask rather than being returned
	 * directly.
	 */
	CoreTask fetchLegendInfos();
	boolean isVisibleAtScale(double scale);
	void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener subLayerContentChangedCallbackListener);
}
