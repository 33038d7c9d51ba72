/*
 * Single-method callback receiving a CoreElementReference for the application locale.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the applicationLocale callback; called from
 * CorePlatformHelpersProvider.onApplicationLocale.
 */
public interface CoreApplicationLocaleCallbackListener {
	public void applicationLocale(CoreElementReference applicationLocale);
}
