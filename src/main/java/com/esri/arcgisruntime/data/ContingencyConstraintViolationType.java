package com.esri.arcgisruntime.data;

/**
 * The severity of a contingency constraint violation.
 */
public enum ContingencyConstraintViolationType {

  /**
   * The violation is a warning.
   */
  WARNING,

  /**
   * The violation is an error.
   */
  ERROR

}
