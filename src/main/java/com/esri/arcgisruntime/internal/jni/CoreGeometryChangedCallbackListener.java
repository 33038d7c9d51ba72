/*
 * Callback passing the geometry editor's new geometry as a CoreGeometry.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the geometryChanged callback; called from CoreGeometryEditor.onGeometryChanged.
 */
public interface CoreGeometryChangedCallbackListener {
	public void geometryChanged(CoreGeometry geometry);
}
