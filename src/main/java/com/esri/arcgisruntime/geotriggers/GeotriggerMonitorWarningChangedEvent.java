package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.EventObject;

/**
 * The event fired when the geotrigger monitoring warning changes.
 */
public final class GeotriggerMonitorWarningChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;
  /**
   * Held separately from the transient EventObject source so getSource returns the monitor type
   * directly.
   */
  private final GeotriggerMonitor mSource;
  private final ArcGISRuntimeException mWarning;

  /**
   * Creates a new warning changed event.
   *
   * @param source the geotrigger monitor raising this event.
   * @param warning the warning error.
   */
  public GeotriggerMonitorWarningChangedEvent(GeotriggerMonitor source, ArcGISRuntimeException warning) {
    // EventObject throws IllegalArgumentException for a null source. The warning itself is stored
    // without a check.
    super(source);

    mSource = source;
    mWarning = warning;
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
   * The warning that occurred as the result of an operation on the geotrigger monitor.
   * @return the warning.
   */
  public ArcGISRuntimeException getWarning() {
    return mWarning;
  }
}
