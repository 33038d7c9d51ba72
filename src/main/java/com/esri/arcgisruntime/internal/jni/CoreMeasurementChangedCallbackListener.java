/*
 * Callback carrying the direct, horizontal and vertical CoreDistance values of a location distance
 * measurement whenever they change.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the measurementChanged callback; called from
 * CoreLocationDistanceMeasurement.onMeasurementChanged.
 */
public interface CoreMeasurementChangedCallbackListener {
	public void measurementChanged(CoreDistance directDistance, CoreDistance horizontalDistance, CoreDistance verticalDistance);
}
