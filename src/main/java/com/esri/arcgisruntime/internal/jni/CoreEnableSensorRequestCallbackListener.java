/*
 * Callback naming, as a CoreSensorType, the sensor an indoors location data source wants enabled.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the enableSensorRequest callback; called from
 * CoreIndoorsLocationDataSource.onRequestEnableSensor.
 */
public interface CoreEnableSensorRequestCallbackListener {
	public void enableSensorRequest(CoreSensorType sensorType);
}
