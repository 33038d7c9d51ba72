/*
 * Callback carrying a geotrigger monitor's new status as a CoreGeotriggerMonitorStatus value.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the statusChanged callback; called from CoreGeotriggerMonitor.onStatusChanged.
 */
public interface CoreGeotriggerMonitorStatusChangedCallbackListener {
	public void statusChanged(CoreGeotriggerMonitorStatus status);
}
