package com.esri.arcgisruntime.arcgisservices;

/**
 * The unit of a time value.
 */
public enum TimeUnit {

  /**
   * An unknown unit.
   */
  UNKNOWN,

  /**
   * Centuries.
   */
  CENTURIES,

  /**
   * Days.
   */
  DAYS,

  /**
   * Decades.
   */
  DECADES,

  /**
   * Hours.
   */
  HOURS,

  /**
   * Milliseconds.
   */
  MILLISECONDS,

  /**
   * Minutes.
   */
  MINUTES,

  /**
   * Months.
   */
  MONTHS,

  /**
   * Seconds.
   */
  SECONDS,

  /**
   * Weeks.
   */
  WEEKS,

  /**
   * Years.
   */
  YEARS

}
