package com.esri.arcgisruntime.geotriggers;

/**
 * A listener for the notifications of a {@link GeotriggerMonitor}, sent when its geotrigger condition is met.
 */
public interface GeotriggerMonitorNotificationEventListener {

  /**
   * Called when the event occurs.
   *
   * @param event the event
   */
  void onGeotriggerMonitorNotification(GeotriggerMonitorNotificationEvent event);
}
