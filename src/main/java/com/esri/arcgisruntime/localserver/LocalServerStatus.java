package com.esri.arcgisruntime.localserver;

/**
 * Indicates the status of the local server, or of LocalService.
 */
public enum LocalServerStatus {
  /**
   * This status indicates that the local server, or service, is not running.
   */
  STOPPED,
  /**
   * This status indicates that the local server, or service, is starting.
   */
  STARTING,
  /**
   * This status indicates that the local server, or service, is started and running.
   */
  STARTED,
  /**
   * Set by stopAsync on the server and all of its services, and replaced by STOPPED when the stop
   * task finishes.
   */
  STOPPING,
  /**
   * This status indicates that the local server, or service,  has failed and
   * is stopped. The getError method of the server, or service, can be used to get
   * additional details on the error.
   */
  FAILED
}
