/*
 * Callback reporting a feature change, with its kind given as a CoreFeatureChangeType.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the changed callback; called from CoreFeature.onGeometryOrAttributesChanged.
 */
public interface CoreChangedCallbackListener {
	public void changed(CoreFeatureChangeType changeType);
}
