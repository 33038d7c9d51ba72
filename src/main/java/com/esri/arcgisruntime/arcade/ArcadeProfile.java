package com.esri.arcgisruntime.arcade;

/**
 * The profile (context and allowed functions) an expression is evaluated in.
 */
public enum ArcadeProfile {

  /**
   * A restricted profile, without functions that access data or the network.
   */
  RESTRICTED,

  /**
   * An unrestricted profile, with all functions available.
   */
  UNRESTRICTED,

  /**
   * The alias profile.
   */
  ALIAS,

  /**
   * The attribute rule calculation profile.
   */
  ATTRIBUTE_RULE_CALCULATION,

  /**
   * The attribute rule constraint profile.
   */
  ATTRIBUTE_RULE_CONSTRAINT,

  /**
   * The attribute rule validation profile.
   */
  ATTRIBUTE_RULE_VALIDATION,

  /**
   * The constraint profile.
   */
  CONSTRAINT,

  /**
   * The dashboard formatting profile.
   */
  DASHBOARD_FORMATTING,

  /**
   * The dashboard data profile.
   */
  DASHBOARD_DATA,

  /**
   * The dictionary renderer profile.
   */
  DICTIONARY_RENDERER,

  /**
   * The feature z-value profile.
   */
  FEATURE_Z,

  /**
   * The field calculation profile.
   */
  FIELD_CALCULATION,

  /**
   * The field mapping profile.
   */
  FIELD_MAPPING,

  /**
   * The geoanalytics profile.
   */
  GEOANALYTICS,

  /**
   * The labeling profile.
   */
  LABELING,

  /**
   * The layout profile.
   */
  LAYOUT,

  /**
   * The measure visualization profile.
   */
  MEASURE_VISUALIZATION,

  /**
   * The popup profile.
   */
  POPUP,

  /**
   * The velocity profile.
   */
  VELOCITY,

  /**
   * The visualization profile.
   */
  VISUALIZATION,

  /**
   * The geotrigger notification profile.
   */
  GEOTRIGGER_NOTIFICATION,

  /**
   * The form calculation profile.
   */
  FORM_CALCULATION,

  /**
   * The task profile.
   */
  TASK,

  /**
   * The popup element profile.
   */
  POPUP_ELEMENT,

  /**
   * The location update constraint profile.
   */
  LOCATION_UPDATE_CONSTRAINT,

  /**
   * The quick capture profile.
   */
  QUICK_CAPTURE

}
