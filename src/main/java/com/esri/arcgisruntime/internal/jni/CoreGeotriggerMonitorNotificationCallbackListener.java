/*
 * Callback carrying a CoreGeotriggerNotificationInfo for each notification a geotrigger monitor
 * raises.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the notification callback; called from
 * CoreGeotriggerMonitor.onGeotriggerNotificationEvent.
 */
public interface CoreGeotriggerMonitorNotificationCallbackListener {
	public void notification(CoreGeotriggerNotificationInfo geotriggerNotificationInfo);
}
