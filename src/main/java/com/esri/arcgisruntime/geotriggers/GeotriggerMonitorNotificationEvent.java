package com.esri.arcgisruntime.geotriggers;

import java.util.EventObject;

/**
 * Event generated when a geotrigger monitor raises a geotrigger notification.
 */
public final class GeotriggerMonitorNotificationEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  /**
   * Kept as a typed copy so getSource needs no cast. EventObject's own source field is transient
   * and is lost on serialization.
   */
  private final GeotriggerMonitor mSource;
  private final GeotriggerNotificationInfo mGeotriggerNotificationInfo;

  /**
   * Creates a new notification event.
   *
   * @param source the geotrigger monitor raising this event.
   * @param geotriggerNotificationInfo the notification details.
   */
  public GeotriggerMonitorNotificationEvent(GeotriggerMonitor source,
      GeotriggerNotificationInfo geotriggerNotificationInfo) {
    // EventObject rejects a null source with IllegalArgumentException, so a monitor is required.
    super(source);

    mSource = source;
    mGeotriggerNotificationInfo = geotriggerNotificationInfo;
  }

  /**
   * The geotrigger monitor object source that raises this event.
   *
   * @return the geotrigger monitor.
   */
  @Override
  public GeotriggerMonitor getSource() {
    return mSource;
  }

  /**
   * The geotrigger details.
   * @return the geotrigger notification info.
   */
  public GeotriggerNotificationInfo getGeotriggerNotificationInfo() {
    return mGeotriggerNotificationInfo;
  }
}
