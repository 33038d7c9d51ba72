/*
 * Single-point tool that reuses SketchTool's dragging and overrides only how a click adds a
 * vertex.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;

/**
 * Sketch tool for a single point: a click places the point, a drag moves it.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class PointSketchTool extends SketchTool {

  /**
   * For internal use only.
   */
  public PointSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    super(mapViewImpl, sketchEditorImpl);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POINT;
  }

  /**
   * The sketch has one vertex, so adding one replaces the point.
   */
  @Override
  protected boolean addVertex(Point point) {
    // The order is insert at part 0 point 0, commit, then select that vertex; returning true marks
    // the click as handled.
    insertPointInPart(0, 0, point);
    commit();
    selectVertex(0, 0, false);
    return true;
  }
}
