/*
 * Callback naming, as a CoreSensorType, the sensor an indoors location data source wants disabled.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the disableSensorRequest callback; called from
 * CoreIndoorsLocationDataSource.onRequestDisableSensor.
 */
public interface CoreDisableSensorRequestCallbackListener {
	public void disableSensorRequest(CoreSensorType sensorType);
}
