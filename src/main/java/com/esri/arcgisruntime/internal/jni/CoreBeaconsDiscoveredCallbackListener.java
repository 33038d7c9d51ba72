/*
 * Receives discovered beacons from CoreBeaconScanner and then owns the array.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreBeaconsDiscoveredCallbackListener
{
  void beaconsDiscovered(CoreArray beacons);
}
