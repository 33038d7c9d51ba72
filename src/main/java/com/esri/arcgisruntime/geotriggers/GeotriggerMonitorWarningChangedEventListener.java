package com.esri.arcgisruntime.geotriggers;

/**
 * A listener for changes to the warning of a {@link GeotriggerMonitor}.
 */
public interface GeotriggerMonitorWarningChangedEventListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void onGeotriggerMonitoringWarningChanged(GeotriggerMonitorWarningChangedEvent event);
}
