package com.esri.arcgisruntime.mapping.view.geometryeditor;

/**
 * The shape a shape tool of the geometry editor draws.
 */
public enum ShapeToolType {

  /**
   * Draws an arrow.
   */
  ARROW,

  /**
   * Draws an ellipse.
   */
  ELLIPSE,

  /**
   * Draws a rectangle.
   */
  RECTANGLE,

  /**
   * Draws a triangle.
   */
  TRIANGLE

}
