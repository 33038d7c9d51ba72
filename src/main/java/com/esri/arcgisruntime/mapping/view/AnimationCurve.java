package com.esri.arcgisruntime.mapping.view;

/**
 * The easing curves an animated viewpoint change can follow.
 */
public enum AnimationCurve {

  /**
   * A constant rate of change.
   */
  LINEAR,

  /**
   * Quadratic easing in: slow at the start.
   */
  EASE_IN_QUAD,

  /**
   * Quadratic easing out: slow at the end.
   */
  EASE_OUT_QUAD,

  /**
   * Quadratic easing in and out: slow at both ends.
   */
  EASE_IN_OUT_QUAD,

  /**
   * Cubic easing in: slow at the start.
   */
  EASE_IN_CUBIC,

  /**
   * Cubic easing out: slow at the end.
   */
  EASE_OUT_CUBIC,

  /**
   * Cubic easing in and out: slow at both ends.
   */
  EASE_IN_OUT_CUBIC,

  /**
   * Quartic easing in: slow at the start.
   */
  EASE_IN_QUART,

  /**
   * Quartic easing out: slow at the end.
   */
  EASE_OUT_QUART,

  /**
   * Quartic easing in and out: slow at both ends.
   */
  EASE_IN_OUT_QUART,

  /**
   * Quintic easing in: slow at the start.
   */
  EASE_IN_QUINT,

  /**
   * Quintic easing out: slow at the end.
   */
  EASE_OUT_QUINT,

  /**
   * Quintic easing in and out: slow at both ends.
   */
  EASE_IN_OUT_QUINT,

  /**
   * Sinusoidal easing in: slow at the start.
   */
  EASE_IN_SINE,

  /**
   * Sinusoidal easing out: slow at the end.
   */
  EASE_OUT_SINE,

  /**
   * Sinusoidal easing in and out: slow at both ends.
   */
  EASE_IN_OUT_SINE,

  /**
   * Exponential easing in: slow at the start.
   */
  EASE_IN_EXPO,

  /**
   * Exponential easing out: slow at the end.
   */
  EASE_OUT_EXPO,

  /**
   * Exponential easing in and out: slow at both ends.
   */
  EASE_IN_OUT_EXPO,

  /**
   * Circular easing in: slow at the start.
   */
  EASE_IN_CIRC,

  /**
   * Circular easing out: slow at the end.
   */
  EASE_OUT_CIRC,

  /**
   * Circular easing in and out: slow at both ends.
   */
  EASE_IN_OUT_CIRC

}
