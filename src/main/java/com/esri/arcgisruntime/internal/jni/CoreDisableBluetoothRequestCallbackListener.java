/*
 * Single callback, invoked through disableBluetoothRequest, taking no arguments.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreDisableBluetoothRequestCallbackListener {

    public void disableBluetoothRequest();

}
