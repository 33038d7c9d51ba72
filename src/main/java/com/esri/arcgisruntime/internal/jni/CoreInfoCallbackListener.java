/*
 * Parameterless callback through which a portal requests its portal info.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the info callback; called from CorePortal.onPortalInfoRequest.
 */
public interface CoreInfoCallbackListener {
	public void info();
}
