/*
 * Callback carrying the geometry editor's new undo availability as a boolean.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the canUndoChanged callback; called from CoreGeometryEditor.onCanUndoChanged.
 */
public interface CoreCanUndoChangedCallbackListener {
	public void canUndoChanged(boolean canUndo);
}
