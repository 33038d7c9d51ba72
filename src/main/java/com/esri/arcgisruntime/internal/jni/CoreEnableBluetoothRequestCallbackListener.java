package com.esri.arcgisruntime.internal.jni;

/**
 * Callback with no arguments, invoked to request that Bluetooth be enabled.
 */
public interface CoreEnableBluetoothRequestCallbackListener {

	/**
	 * callback for enable Bluetooth.
	 */
	void enableBluetoothRequest();

}
