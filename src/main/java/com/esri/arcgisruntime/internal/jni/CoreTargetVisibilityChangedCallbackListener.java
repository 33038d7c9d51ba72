/*
 * Callback that passes the new target visibility of a line of sight analysis to Java code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the targetVisibilityChanged callback; called from
 * CoreLineOfSight.onTargetVisibilityChanged.
 */
public interface CoreTargetVisibilityChangedCallbackListener {
	public void targetVisibilityChanged(CoreLineOfSightTargetVisibility targetVisibility);
}
