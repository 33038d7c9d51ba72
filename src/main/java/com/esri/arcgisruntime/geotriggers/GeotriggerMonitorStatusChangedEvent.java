package com.esri.arcgisruntime.geotriggers;

import java.util.EventObject;

/**
 * An event when the geotrigger monitor status changes.
 */
public final class GeotriggerMonitorStatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  /**
   * Typed copy of the source for a cast-free getSource. The inherited field is transient.
   */
  private final GeotriggerMonitor mSource;
  private final GeotriggerMonitorStatus mStatus;

  /**
   * Creates a new status changed event.
   *
   * @param source the geotrigger monitor raising this event.
   * @param status The monitor status.
   */
  public GeotriggerMonitorStatusChangedEvent(GeotriggerMonitor source, GeotriggerMonitorStatus status) {
    // A null source throws IllegalArgumentException from EventObject.
    super(source);

    mSource = source;
    mStatus = status;
  }

  /**
   * The object source that raises this event.
   *
   * @return the geotrigger monitor.
   */
  @Override
  public GeotriggerMonitor getSource() {
    return mSource;
  }

  /**
   * The new run status of a geotrigger monitor.
   * @return the status.
   */
  public GeotriggerMonitorStatus getStatus() {
    return mStatus;
  }
}
