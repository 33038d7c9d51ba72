/*
 * Parameterless callback telling listeners that an object's full time extent changed; the new
 * extent is not passed.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the fullTimeExtentChanged callback; called from the onFullTimeExtentChanged methods
 * of every Core class that offers it.
 */
public interface CoreFullTimeExtentChangedCallbackListener {
	public void fullTimeExtentChanged();
}
