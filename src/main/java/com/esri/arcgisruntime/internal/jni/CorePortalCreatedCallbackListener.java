/*
 * Callback carrying the CorePortal created for a layer's key.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the portalCreated callback; called from CoreBingMapsLayer.onKeyPortalCreated.
 */
public interface CorePortalCreatedCallbackListener {
	public void portalCreated(CorePortal portal);
}
