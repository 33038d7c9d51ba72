package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The type of a direction message.
 */
public enum DirectionMessageType {

  /**
   * Values come from the core message type through RoutingCoreTypeConverterUtil, so a new constant
   * only appears if that converter produces it.
   */
  STREET_NAME,

  ALTERNATIVE_NAME,

  BRANCH,

  TOWARD,

  CROSS_STREET,

  EXIT
}
