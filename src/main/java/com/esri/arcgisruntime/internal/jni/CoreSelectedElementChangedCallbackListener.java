/*
 * Callback that hands Java code the geometry editor element involved in a selection change.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the selectedElementChanged callback; called from
 * CoreGeometryEditor.onSelectedElementChanged.
 */
public interface CoreSelectedElementChangedCallbackListener {
	public void selectedElementChanged(CoreGeometryEditorElement geometryEditorElement);
}
