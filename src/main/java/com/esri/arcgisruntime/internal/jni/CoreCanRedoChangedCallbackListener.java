/*
 * Callback carrying the geometry editor's new redo availability as a boolean.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the canRedoChanged callback; called from CoreGeometryEditor.onCanRedoChanged.
 */
public interface CoreCanRedoChangedCallbackListener {
	public void canRedoChanged(boolean canRedo);
}
