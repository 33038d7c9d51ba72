/*
 * Single callback shape reused for tile requests, cancellations and generated requests; each call
 * names one tile by its key.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the tile callback; called from CoreImageTiledLayer.onCancelTileRequest,
 * CoreImageTiledLayer.onTileRequest, CoreServiceImageTiledLayer.onGenerateRequest.
 */
public interface CoreTileCallbackListener {
	public void tile(CoreTileKey tileKey);
}
