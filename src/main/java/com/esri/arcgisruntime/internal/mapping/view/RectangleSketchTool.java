/*
 * Drag-driven rectangle tool: pointer down decides whether a rectangle drag starts and records the
 * part, the fixed corner index and its screen position; each move rebuilds all four corners in
 * screen space and converts them to map points; pointer up clears the fixed corner.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

/**
 * Sketch tool for a rectangular polygon, aligned with the screen. On an empty sketch a drag draws the rectangle from
 * the press point to the pointer; dragging a corner of a four-point part redraws it from the opposite corner; a drag
 * on the part moves it.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class RectangleSketchTool extends SketchTool {

  /**
   * The screen point of the corner that stays in place while drawing, or null when not drawing.
   */
  private double[] mFixedCorner;
  /**
   * Part being drawn; when it is not below the part count, the first move adds a new part.
   */
  private int mPartIndex;
  /**
   * Index of the corner opposite the dragged one, within a four-point part.
   */
  private int mFixedPointIndex;

  /**
   * For internal use only.
   */
  public RectangleSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    super(mapViewImpl, sketchEditorImpl);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POLYGON;
  }

  @Override
  protected boolean hasMidVertices() {
    return false;
  }

  /**
   * A rectangle is drawn by dragging, not by adding vertices.
   */
  @Override
  protected boolean addVertex(Point point) {
    return false;
  }

  @Override
  public boolean onSinglePointerDown(double x, double y, InteractionType interactionType) {
    SketchVertex hit = hitTestVertex(x, y, interactionType);
    // A rectangle drag starts on an empty sketch, or on a hit vertex of a four-point part that is
    // selected or needs no prior selection; other presses go to SketchTool.
    if (getPartCount() == 0 || (hit != null && getPointCount(hit.getPartIndex()) == 4
        && (!isRequireSelectionBeforeDrag() || isSelected(hit)))) {
      mIsGestureEdited = false;
      mPartIndex = hit == null ? 0 : hit.getPartIndex();
      // The fixed corner is diagonally opposite the hit one: e.g. hit point 1 gives (1 + 2) % 4 =
      // 3.
      mFixedPointIndex = hit == null ? 0 : (hit.getPointIndex() + 2) % 4;
      mFixedCorner = hit == null ? new double[] { x, y }
          : mMapViewImpl.locationToScreen(getPoint(mPartIndex, mFixedPointIndex));
      mIsDisablePan = true;
      return true;
    }
    return super.onSinglePointerDown(x, y, interactionType);
  }

  @Override
  public boolean onSinglePointerMove(double x, double y, InteractionType interactionType) {
    if (mFixedCorner == null) {
      return super.onSinglePointerMove(x, y, interactionType);
    }
    // the corners in order from the fixed one, the pointer being opposite it
    double[][] corners = { mFixedCorner, { x, mFixedCorner[1] }, { x, y }, { mFixedCorner[0], y } };
    Point[] points = new Point[4];
    for (int i = 0; i < 4; i++) {
      points[i] = getMapPoint(corners[i][0], corners[i][1]);
      if (points[i] == null) {
        // If any corner has no map location, the sketch is left unchanged and the move is not
        // handled.
        return false;
      }
    }
    boolean isNewPart = mPartIndex >= getPartCount();
    if (isNewPart) {
      mPartIndex = addPart();
    }
    for (int i = 0; i < 4; i++) {
      if (isNewPart) {
        insertPointInPart(mPartIndex, -1, points[i]);
      } else {
        // Writing from the fixed index keeps that corner in place; e.g. fixed 3 writes to points
        // 3, 0, 1, 2, so the pointer lands on point 1, the one dragged.
        setPoint(mPartIndex, (mFixedPointIndex + i) % 4, points[i]);
      }
    }
    mIsGestureEdited = true;
    updateSketch();
    fireGeometryChanged();
    return true;
  }

  @Override
  public boolean onSinglePointerUp(double x, double y, InteractionType interactionType) {
    // Cleared before the base handles the release, so the next move is not taken as part of this
    // drag.
    mFixedCorner = null;
    return super.onSinglePointerUp(x, y, interactionType);
  }
}
