/*
 * Receives scanner status changes forwarded by CoreBeaconScanner.onStatusChanged.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreBeaconScannerStatusChangedCallbackListener
{
  void statusChanged(CoreBeaconScannerStatus status);
}
