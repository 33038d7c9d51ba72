package com.esri.arcgisruntime.arcade;

/**
 * The type of value an expression returns.
 */
public enum ArcadeExpressionReturnType {

  /**
   * The return type is determined by the expression.
   */
  AUTOMATIC,

  /**
   * Number.
   */
  NUMBER,

  /**
   * String.
   */
  STRING,

  /**
   * Dictionary.
   */
  DICTIONARY,

  /**
   * Any type of value.
   */
  ANY,

  /**
   * Boolean.
   */
  BOOLEAN,

  /**
   * Date.
   */
  DATE,

  /**
   * Date only.
   */
  DATE_ONLY,

  /**
   * Time only.
   */
  TIME_ONLY,

  /**
   * Timestamp offset.
   */
  TIMESTAMP_OFFSET

}
