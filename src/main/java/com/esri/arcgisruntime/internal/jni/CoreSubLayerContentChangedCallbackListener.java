/*
 * Argument-free notification, shared by several native classes, that a layer's sublayer content
 * changed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the subLayerContentChanged callback; called from the onSubLayerContentChanged methods
 * of every Core class that offers it.
 */
public interface CoreSubLayerContentChangedCallbackListener {
	public void subLayerContentChanged();
}
