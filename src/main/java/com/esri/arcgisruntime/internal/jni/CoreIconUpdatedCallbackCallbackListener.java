/*
 * Parameterless callback fired when a KML node's icon is updated.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the iconUpdatedCallback callback; called from CoreKMLNode.onIconUpdate.
 */
public interface CoreIconUpdatedCallbackCallbackListener {
	public void iconUpdatedCallback();
}
