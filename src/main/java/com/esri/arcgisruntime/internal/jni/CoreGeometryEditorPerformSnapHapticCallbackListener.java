/*
 * Callback interface that receives a CoreSnapState for a snap haptic.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreGeometryEditorPerformSnapHapticCallbackListener {
 void geometryEditorPerformSnapHaptic(CoreSnapState state_interop_var);
}
