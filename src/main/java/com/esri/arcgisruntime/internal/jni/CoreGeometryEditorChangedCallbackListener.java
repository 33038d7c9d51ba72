/*
 * Callback interface with a single no-argument notification of a geometry editor change.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreGeometryEditorChangedCallbackListener {

    void geometryEditorChanged();
}
