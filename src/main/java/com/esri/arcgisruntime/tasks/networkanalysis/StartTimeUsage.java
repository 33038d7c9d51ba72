package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * How the start time of a network analysis is used.
 */
public enum StartTimeUsage {

  /**
   * The time is a departure time.
   */
  DEPARTURE_TIME,

  /**
   * The time is an arrival time.
   */
  ARRIVAL_TIME

}
