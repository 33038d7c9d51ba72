package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The type of a network barrier.
 */
public enum BarrierType {

  /**
   * The barrier prohibits travel through it.
   */
  RESTRICTION,

  /**
   * The barrier adds cost to travel through it.
   */
  COST_ADJUSTMENT

}
