package com.esri.arcgisruntime.mapping.view;

/**
 * The kind of geometry a {@link SketchEditor} creates, and how it is drawn.
 *
 * @deprecated since 200.2.0, use the geometry editor instead
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public enum SketchCreationMode {

  /**
   * A polyline drawn by dragging the pointer, one vertex per pointer move.
   */
  FREEHAND_LINE,

  /**
   * A polygon drawn by dragging the pointer, one vertex per pointer move.
   */
  FREEHAND_POLYGON,

  /**
   * A multipoint, one point per click.
   */
  MULTIPOINT,

  /**
   * A single point.
   */
  POINT,

  /**
   * A polygon, one vertex per click.
   */
  POLYGON,

  /**
   * A polyline, one vertex per click.
   */
  POLYLINE,

  /**
   * A rectangular polygon drawn by dragging from one corner to the opposite one.
   */
  RECTANGLE
}
