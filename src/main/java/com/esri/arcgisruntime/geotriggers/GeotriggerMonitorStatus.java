package com.esri.arcgisruntime.geotriggers;

/**
 * The status of a geotrigger monitor.
 */
public enum GeotriggerMonitorStatus {

  /**
   * The monitor is stopped.
   */
  STOPPED,

  /**
   * The monitor is starting.
   */
  STARTING,

  /**
   * The monitor is started.
   */
  STARTED,

  /**
   * The monitor failed to start.
   */
  FAILED_TO_START

}
