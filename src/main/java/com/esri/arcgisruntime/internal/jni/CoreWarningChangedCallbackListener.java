/*
 * Callback shared by geotrigger monitors and indoors location sources that hands Java code the
 * current warning as a CoreError.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the warningChanged callback; called from CoreGeotriggerMonitor.onWarningChanged,
 * CoreIndoorsLocationDataSource.onWarningChanged.
 */
public interface CoreWarningChangedCallbackListener {
	public void warningChanged(CoreError warning);
}
