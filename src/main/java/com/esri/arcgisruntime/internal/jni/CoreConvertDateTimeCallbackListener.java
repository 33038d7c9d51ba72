/*
 * Callback asking for a date-time to be formatted with a given format, with a CoreElementReference
 * passed for the result.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the convertDateTime callback; called from
 * CorePlatformHelpersProvider.onConvertDateTime.
 */
public interface CoreConvertDateTimeCallbackListener {
	public void convertDateTime(CoreDateTime dateTime, CoreDateTimeFormat format, CoreElementReference result);
}
