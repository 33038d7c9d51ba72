/*
 * Shared base for the polyline and polygon tools; the two nested subclasses differ only in the
 * geometry type they report. The rubber band is one lazily made graphic kept in the sketch
 * overlay: each pointer move rebuilds its polyline from the selected vertex and the pointer, and
 * leaving, or losing the selection or map point, removes it.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

/**
 * Sketch tool for polylines and polygons built vertex by vertex. Each click adds a vertex after the selected one; with
 * no vertex selected it starts a new part. While the pointer moves, a rubber band shows the segments a click would
 * add.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public abstract class MultipartSketchTool extends SketchTool {

  /**
   * Drawing order of the rubber band graphic within the sketch overlay.
   */
  private static final int RUBBER_BAND_Z_INDEX = 150;

  private Graphic mRubberBandGraphic;

  /**
   * For internal use only.
   */
  protected MultipartSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    super(mapViewImpl, sketchEditorImpl);
  }

  /**
   * Draws the rubber band from the point before the next vertex to the pointer, and on to the point after it.
   *
   * @return true if the rubber band is shown
   */
  @Override
  public boolean onRubberBandMove(double x, double y) {
    SketchVertex selected = getSelectedVertex();
    Point mapPoint = getMapPoint(x, y);
    // With no selection or no map point under the pointer, any shown rubber band is removed and
    // false is returned.
    if (selected == null || mapPoint == null) {
      onRubberBandExited();
      return false;
    }
    int partIndex = selected.getPartIndex();
    int count = getPointCount(partIndex);
    // the index a click would insert a vertex at
    int index = selected.getPointIndex() >= 0 ? selected.getPointIndex() + 1 : selected.getInsertionIndex();
    PolylineBuilder rubberBandBuilder = new PolylineBuilder(mGeometryBuilder.getSpatialReference());
    rubberBandBuilder.addPart();
    rubberBandBuilder.addPoint(getPoint(partIndex, index - 1));
    rubberBandBuilder.addPoint(mapPoint);
    // A third point links back to the part when the click would land before its end, or, for a
    // polygon with two or more points, wraps around; e.g. count 3 and selected point 2 give index
    // 3, so a polygon links to point 3 % 3 = 0 while a polyline stops at the pointer.
    if (index < count || (getGeometryType() == GeometryType.POLYGON && count > 1)) {
      rubberBandBuilder.addPoint(getPoint(partIndex, index % count));
    }
    if (mRubberBandGraphic == null) {
      mRubberBandGraphic = new Graphic();
      mRubberBandGraphic.setZIndex(RUBBER_BAND_Z_INDEX);
    }
    // The symbol is reapplied on every move, so style changes show at once.
    mRubberBandGraphic.setSymbol(mSketchEditorImpl.getSketchStyleSymbolAdpter().getFeedbackLineSymbol());
    mRubberBandGraphic.setGeometry(rubberBandBuilder.toGeometry());
    // Added only once, so repeated moves update one graphic instead of stacking copies.
    if (!mSketchOverlay.getGraphics().contains(mRubberBandGraphic)) {
      mSketchOverlay.getGraphics().add(mRubberBandGraphic);
    }
    return true;
  }

  /**
   * Removes the rubber band.
   *
   * @return true if a rubber band was removed
   */
  @Override
  public boolean onRubberBandExited() {
    // False when no band was ever made or it was already gone from the overlay.
    return mRubberBandGraphic != null && mSketchOverlay.getGraphics().remove(mRubberBandGraphic);
  }

  @Deprecated(since = "200.2.0", forRemoval = true)
  public static final class PolylineSketchTool extends MultipartSketchTool {

    /**
     * For internal use only.
     */
    public PolylineSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
      super(mapViewImpl, sketchEditorImpl);
    }

    @Override
    public GeometryType getGeometryType() {
      return GeometryType.POLYLINE;
    }
  }

  @Deprecated(since = "200.2.0", forRemoval = true)
  public static final class PolygonSketchTool extends MultipartSketchTool {

    /**
     * For internal use only.
     */
    public PolygonSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
      super(mapViewImpl, sketchEditorImpl);
    }

    @Override
    public GeometryType getGeometryType() {
      return GeometryType.POLYGON;
    }
  }
}
