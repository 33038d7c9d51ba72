package com.esri.arcgisruntime.realtime;

/**
 * The connection status of a dynamic entity data source.
 */
public enum ConnectionStatus {

  /**
   * The data source is not connected.
   */
  DISCONNECTED,

  /**
   * The data source is connecting.
   */
  CONNECTING,

  /**
   * The data source is connected.
   */
  CONNECTED,

  /**
   * The connection failed.
   */
  FAILED

}
