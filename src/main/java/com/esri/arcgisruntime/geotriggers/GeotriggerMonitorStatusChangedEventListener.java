package com.esri.arcgisruntime.geotriggers;

/**
 * A listener for changes to the status of a {@link GeotriggerMonitor}.
 */
public interface GeotriggerMonitorStatusChangedEventListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void onGeotriggerMonitorStatusChanged(GeotriggerMonitorStatusChangedEvent event);
}
