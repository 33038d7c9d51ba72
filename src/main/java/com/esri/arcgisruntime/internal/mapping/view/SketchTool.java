/*
 * Keeps one geometry builder as the editable sketch and mirrors it into the map view's sketch
 * overlay, turning pointer callbacks and selection calls into vertex and part edits. Edits go
 * through part-indexed accessors that hide whether the builder holds one point, a multipoint or
 * multipart parts. Each finished edit is recorded by commit or replaceGeometry as an
 * AddGeometryCommand handed to the sketch editor, and undo or redo comes back through
 * applyGeometry. updateSketch rebuilds every graphic from the builder and also re-resolves the
 * selection, so it must run after a change to points or selection and before hit tests, which read
 * the vertex graphics it fills. A drag is a pointer down, any number of moves, then a pointer up,
 * and these calls share the drag fields and the pan flag.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointBuilder;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.SketchEditConfiguration;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.mapping.view.SketchVertex;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.TextSymbol;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the sketch tools. A tool owns the geometry builder of one sketch, draws it in the map view's sketch overlay
 * and turns pointer input into edits. Every finished edit is recorded as a command, so it can be undone.
 * <p>
 * The pointer callbacks here edit vertices: a click on a vertex or mid-vertex selects it, a click elsewhere adds a
 * vertex after the selected one (a new part for multipart tools when none is selected), a drag moves the vertex or
 * the part under the pointer. Screen coordinates are those of the map view with insets applied.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public abstract class SketchTool {

  /**
   * The device that produced pointer input.
   */
  public enum InteractionType {

    /**
     * A mouse.
     */
    MOUSE,

    /**
     * A touch screen.
     */
    TOUCH
  }

  /**
   * What a click hit in the sketch: where, in which part and at which vertex.
   */
  public static final class CalloutInfo {

    /**
     * Null when the clicked screen point has no map location, because getMapPoint returns null in
     * that case.
     */
    private final Point mLocation;
    private final int mPartIndex;
    private final SketchVertex mSketchVertex;

    /**
     * Values are stored as given. Callers pass -1 and null when nothing is selected.
     */
    CalloutInfo(Point location, int partIndex, SketchVertex sketchVertex) {
      mLocation = location;
      mPartIndex = partIndex;
      mSketchVertex = sketchVertex;
    }

    /**
     * @return the map location of the click
     */
    public Point getLocation() {
      return mLocation;
    }

    /**
     * @return the index of the part hit, or -1
     */
    public int getPartIndex() {
      return mPartIndex;
    }

    /**
     * @return the vertex hit, or null
     */
    public SketchVertex getSketchVertex() {
      return mSketchVertex;
    }
  }

  /**
   * Attribute holding the part index on part outline and closing segment graphics.
   */
  static final String PART_INDEX = "PART_INDEX";

  /**
   * These z-indexes order the sketch's layers. The fill is lowest, then outlines and closing
   * segments, then mid-vertices and vertices. The selected vertex or mid-vertex sits above all
   * other vertices, and vertex number labels are on top.
   */
  static final int FILL_Z_INDEX = 0;
  static final int OUTLINE_Z_INDEX = 100;
  private static final int MID_VERTEX_Z_INDEX = 200;
  private static final int VERTEX_Z_INDEX = 300;
  private static final int SELECTED_VERTEX_Z_INDEX = 350;
  private static final int LABEL_Z_INDEX = 400;

  protected final MapViewImpl mMapViewImpl;
  protected final SketchEditorImpl mSketchEditorImpl;
  protected final GraphicsOverlay mSketchOverlay;
  /**
   * Created once by createGeometryBuilder from getGeometryType and never reassigned. Its concrete
   * class, a PointBuilder, a MultipointBuilder or a MultipartBuilder, decides which branch every
   * accessor below takes.
   */
  protected final GeometryBuilder mGeometryBuilder;

  /**
   * True while a gesture edits the sketch, so the map view must not pan.
   */
  protected boolean mIsDisablePan;

  /**
   * Index of the selected part, or -1.
   */
  protected int mSelectedPartIndex = -1;

  /**
   * Outline graphics, one per part in part order, and the closing segment graphics of polygon parts.
   */
  protected final List<Graphic> mPartOutlineGraphics = new ArrayList<>();
  /**
   * Rebuilt on every redraw. Only polygon parts of three or more points get an entry, so the
   * list's indexes do not follow part indexes; the PART_INDEX attribute does.
   */
  protected final List<Graphic> mLastSegmentGraphics = new ArrayList<>();
  /**
   * Created on the first polygon redraw and reused afterwards. Only its symbol and geometry are
   * refreshed.
   */
  protected Graphic mFillGraphic;

  /**
   * The vertex and mid-vertex graphics drawn by updateSketch, with the vertex each one shows.
   */
  private final Map<Graphic, SketchVertex> mVertexGraphics = new LinkedHashMap<>();
  /**
   * A Vertex pairing the SketchVertex with its graphic. setSelection stores it with a null
   * graphic, and updateSketch then replaces it with the drawn graphic or clears it.
   */
  private Vertex mSelectedVertex;

  /**
   * The geometry the builder held after the last recorded edit, or after replaceGeometryInternal. An edit recorded
   * with AddGeometryCommand is undone to it.
   */
  private Geometry mAppliedGeometry;

  /**
   * Drag state of the vertex tools: the part and vertex dragged (vertex -1 when the whole part is dragged), the last
   * map point of a part drag, and whether the gesture changed the sketch.
   */
  private int mDragPartIndex = -1;
  /**
   * A value of -1 means a part drag. onSinglePointerMove uses the sign to choose between setPoint
   * and movePartAtIndex.
   */
  private int mDragPointIndex = -1;
  /**
   * Set only during a part drag. Each move shifts the part by the difference from this point, then
   * replaces it, so every step moves the part only by the latest pointer offset.
   */
  private Point mLastDragPoint;
  protected boolean mIsGestureEdited;

  /**
   * Creates a tool with an empty geometry in the map's spatial reference.
   *
   * @param mapViewImpl the map view to sketch on
   * @param sketchEditorImpl the sketch editor that uses the tool
   */
  protected SketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    mMapViewImpl = mapViewImpl;
    mSketchEditorImpl = sketchEditorImpl;
    mSketchOverlay = mapViewImpl.getSketchGraphicsOverlay();
    // a new tool starts with a clean overlay, whatever a previous tool drew
    mSketchOverlay.getGraphics().clear();
    // getGeometryType is called here, from the constructor, before a subclass's own fields are
    // initialized, so its result must not depend on them.
    mGeometryBuilder = createGeometryBuilder();
    // Seeds the undo baseline with the empty geometry, so a command recorded before any other
    // replacement undoes to an empty sketch.
    mAppliedGeometry = mGeometryBuilder.toGeometry();
  }

  /**
   * @return the type of geometry the tool creates
   */
  public abstract GeometryType getGeometryType();

  /**
   * Builds the geometry from the builder's current state. commit records each edit with it.
   */
  public Geometry getGeometry() {
    return mGeometryBuilder.toGeometry();
  }

  public boolean isSketchValid() {
    return mGeometryBuilder.isSketchValid();
  }

  /**
   * True between a pointer down that started a drag and the matching pointer up. Callers read it
   * to hold map panning.
   */
  public boolean isDisablePan() {
    return mIsDisablePan;
  }

  /**
   * Replaces the geometry as an edit that can be undone. The caller redraws and notifies.
   */
  public void replaceGeometry(Geometry geometry) {
    // the command is made first, so it undoes to the geometry before the replacement
    AddGeometryCommand command = new AddGeometryCommand(this, geometry);
    replaceGeometryInternal(geometry);
    mSketchEditorImpl.addCommand(command);
  }

  /**
   * Replaces the geometry without recording an edit. The caller redraws and notifies.
   */
  public void replaceGeometryInternal(Geometry geometry) {
    // The baseline keeps the geometry object as passed, before projection, so applyGeometry's
    // reference check compares against that exact object.
    mAppliedGeometry = geometry;
    // The geometry is projected into the sketch's spatial reference before the builder loads it.
    mGeometryBuilder.replaceGeometry(toSketchSpatialReference(geometry));
  }

  /**
   * Removes all vertices, as an edit that can be undone.
   */
  public void clearGeometry() {
    // The builder is left untouched here. The empty geometry reaches the builder only when the
    // command is applied through applyGeometry.
    mSketchEditorImpl.addCommand(new AddGeometryCommand(this, createGeometryBuilder().toGeometry()));
  }

  /**
   * @return the geometry that AddGeometryCommand undoes to
   */
  Geometry getAppliedGeometry() {
    return mAppliedGeometry;
  }

  /**
   * Sets the geometry from the undo history, redraws and notifies. The geometry already applied is left as it is,
   * so the first redo of a command for an edit already made changes nothing.
   */
  void applyGeometry(Geometry geometry) {
    // Compared by reference, not by value. Only the very object already applied is skipped; an
    // equal geometry held in another object is applied again.
    if (geometry != mAppliedGeometry) {
      replaceGeometryInternal(geometry);
      updateSketch();
      fireGeometryChanged();
    }
  }

  /**
   * Records the current geometry as an edit.
   */
  protected void commit() {
    // Called after each completed change to the builder. The recorded geometry is whatever the
    // builder holds at that moment.
    mSketchEditorImpl.addCommand(new AddGeometryCommand(this, getGeometry()));
  }

  public void fireGeometryChanged() {
    mSketchEditorImpl.fireGeometryChanged();
  }

  // ---- pointer input

  public ListenableFuture<CalloutInfo> onSinglePointerClicked(double x, double y, InteractionType interactionType) {
    // Hit testing uses the vertex graphics from the last redraw, so it matches what is on screen.
    SketchVertex hit = hitTestVertex(x, y, interactionType);
    Point mapPoint = getMapPoint(x, y);
    // A vertex hit takes priority over adding a vertex. A click off the map that hits nothing
    // changes nothing, yet still returns info with a null location.
    if (hit != null) {
      selectSketchVertex(hit);
    } else if (mapPoint != null) {
      addVertex(mapPoint);
    }
    // The future is already complete when returned. The info reflects the selection after this
    // click.
    return toFuture(new CalloutInfo(mapPoint, mSelectedPartIndex, getSelectedVertex()));
  }

  /**
   * Selects the vertex hit, or clears the selection so that the next click starts a new part.
   */
  public ListenableFuture<CalloutInfo> onSecondarySinglePointerClicked(double x, double y,
      InteractionType interactionType) {
    SketchVertex hit = hitTestVertex(x, y, interactionType);
    if (hit != null) {
      selectSketchVertex(hit);
    } else {
      // Clearing the selection makes the next addVertex start a new part on a multipart builder,
      // or append at the end otherwise.
      selectVertex(null);
    }
    return toFuture(new CalloutInfo(getMapPoint(x, y), mSelectedPartIndex, getSelectedVertex()));
  }

  /**
   * Starts dragging the vertex or part under the pointer, if the configuration allows it.
   *
   * @return true if a drag started
   */
  public boolean onSinglePointerDown(double x, double y, InteractionType interactionType) {
    // Reset so that a press which only selects records no edit on pointer up.
    mIsGestureEdited = false;
    SketchVertex hit = hitTestVertex(x, y, interactionType);
    int partIndex;
    // When selection before drag is required, a press on an unselected vertex neither selects nor
    // drags it; the press falls through to the part test instead.
    if (hit != null && (!isRequireSelectionBeforeDrag() || isSelected(hit))) {
      mDragPartIndex = hit.getPartIndex();
      mDragPointIndex = hit.getPointIndex();
      // A mid-vertex has a negative point index and an insertion index. For example, insertion
      // index 2 of part 0 inserts the segment midpoint between points 1 and 2 as the new point 2,
      // and that point is then dragged.
      if (hit.getInsertionIndex() >= 0) {
        // dragging a mid-vertex inserts a vertex there
        mDragPointIndex = hit.getInsertionIndex();
        insertPointInPart(mDragPartIndex, mDragPointIndex, getVertexPoint(hit));
        mIsGestureEdited = true;
      }
      // Selecting here fires the selection event. The redraw it triggers refreshes the vertex
      // graphics so they include any inserted vertex.
      selectVertex(mDragPartIndex, mDragPointIndex, false);
      if (mIsGestureEdited) {
        fireGeometryChanged();
      }
      mIsDisablePan = true;
    } else if (isAllowPartSelection() && (partIndex = hitTestPart(x, y, interactionType)) >= 0
        && (!isRequireSelectionBeforeDrag() || partIndex == mSelectedPartIndex)) {
      // mDragPointIndex stays -1 on this path, which is what makes later moves shift the whole
      // part.
      mDragPartIndex = partIndex;
      mLastDragPoint = getMapPoint(x, y);
      selectGraphicByPartIndex(partIndex);
      // A press off the map gives no start point, so no part drag begins and panning stays
      // allowed, although the part is still selected.
      mIsDisablePan = mLastDragPoint != null;
    }
    return mIsDisablePan;
  }

  /**
   * Declines every move preparation.
   */
  public boolean prepareMove(double x, double y, InteractionType interactionType) {
    return false;
  }

  public boolean onSinglePointerMove(double x, double y, InteractionType interactionType) {
    // A move that maps to no location is ignored, and the drag state is kept for later moves.
    Point mapPoint = getMapPoint(x, y);
    if (!mIsDisablePan || mapPoint == null) {
      return false;
    }
    if (mDragPointIndex >= 0) {
      setPoint(mDragPartIndex, mDragPointIndex, mapPoint);
    } else {
      // For example, a last point of (100, 50) and a pointer now at (103, 48) shift every point of
      // the part by (3, -2).
      movePartAtIndex(mDragPartIndex, mapPoint.getX() - mLastDragPoint.getX(),
          mapPoint.getY() - mLastDragPoint.getY());
      mLastDragPoint = mapPoint;
    }
    mIsGestureEdited = true;
    // The sketch is redrawn and listeners notified on every move, but the gesture is recorded only
    // once, on pointer up.
    updateSketch();
    fireGeometryChanged();
    return true;
  }

  /**
   * Ends a drag, recording it as one edit if it changed the sketch.
   */
  public boolean onSinglePointerUp(double x, double y, InteractionType interactionType) {
    // Captured before the reset so the caller learns whether this gesture was a drag.
    boolean wasDragging = mIsDisablePan;
    if (mIsGestureEdited) {
      // Records one command for the whole gesture. This includes a mid-vertex insertion at pointer
      // down even when the pointer never moved.
      commit();
    }
    mIsGestureEdited = false;
    mIsDisablePan = false;
    mDragPartIndex = -1;
    mDragPointIndex = -1;
    mLastDragPoint = null;
    return wasDragging;
  }

  /**
   * Rubber band input is not handled here; both methods return false.
   */
  public boolean onRubberBandMove(double x, double y) {
    return false;
  }

  public boolean onRubberBandExited() {
    return false;
  }

  // ---- selection

  /**
   * @return the selected vertex, or null
   */
  public SketchVertex getSelectedVertex() {
    return mSelectedVertex != null ? mSelectedVertex.getSketchVertex() : null;
  }

  /**
   * Selects the given vertex, or clears the selection when null.
   *
   * @return true if the vertex is in the sketch and now selected, or the selection was cleared
   */
  public boolean selectVertex(Vertex vertex) {
    // Passing null is the way to clear the selection through this overload, and it always reports
    // success.
    if (vertex == null) {
      selectVertex(-1, -1, false);
      return true;
    }
    return selectSketchVertex(vertex.getSketchVertex());
  }

  private boolean selectSketchVertex(SketchVertex sketchVertex) {
    // A mid-vertex is addressed by its insertion index and a vertex by its point index; the third
    // argument tells selectVertex which one it got.
    boolean isMidVertex = sketchVertex.getInsertionIndex() >= 0;
    return selectVertex(sketchVertex.getPartIndex(),
        isMidVertex ? sketchVertex.getInsertionIndex() : sketchVertex.getPointIndex(), isMidVertex);
  }

  /**
   * Selects a vertex, or a mid-vertex whose insertion index is given. Indexes outside the sketch clear the selection
   * and return false. Fires the selected vertex changed event if the selection changed.
   */
  public boolean selectVertex(int partIndex, int index, boolean isMidVertex) {
    // The old and new selections are compared with SketchVertex.equals, so the event fires only
    // when they differ, including a change to or from no selection.
    SketchVertex previous = getSelectedVertex();
    boolean isSelected = setSelection(partIndex, index, isMidVertex);
    SketchVertex selected = getSelectedVertex();
    if (selected == null ? previous != null : !selected.equals(previous)) {
      mSketchEditorImpl.fireSelectedVertexChanged(selected);
    }
    return isSelected;
  }

  /**
   * Selects a vertex without firing an event, and redraws.
   */
  private boolean setSelection(int partIndex, int index, boolean isMidVertex) {
    // A negative index yields no candidate, which clears the selection. An index outside the
    // sketch also clears it and returns false.
    SketchVertex sketchVertex = partIndex >= 0 && index >= 0 ? (isMidVertex
        ? SketchVertex.createMidVertex(partIndex, index) : SketchVertex.createVertex(partIndex, index)) : null;
    boolean isSelected = sketchVertex != null && isSketchVertexInGeometry(sketchVertex);
    mSelectedVertex = isSelected ? new Vertex(sketchVertex, null) : null;
    mSelectedPartIndex = isSelected ? partIndex : -1;
    // drawing resolves the vertex point and graphic and shows the selection
    updateSketch();
    return isSelected;
  }

  protected boolean isSelected(SketchVertex sketchVertex) {
    return isSameVertex(getSelectedVertex(), sketchVertex);
  }

  /**
   * @return true if both are the same vertex or mid-vertex of the sketch, whatever their points
   */
  private static boolean isSameVertex(SketchVertex first, SketchVertex second) {
    // Points are ignored because vertices made by createVertex or createMidVertex carry no point
    // until they are drawn. first may be null; second must not be.
    return first != null && first.getPartIndex() == second.getPartIndex()
        && first.getPointIndex() == second.getPointIndex() && first.getInsertionIndex() == second.getInsertionIndex();
  }

  /**
   * Selects a part and highlights its outline.
   */
  protected void selectGraphicByPartIndex(int partIndex) {
    mSelectedPartIndex = partIndex;
    // Only the outline graphics change; the vertex selection and its event are untouched. The next
    // updateSketch reapplies the highlight from mSelectedPartIndex.
    for (int i = 0; i < mPartOutlineGraphics.size(); i++) {
      mPartOutlineGraphics.get(i).setSelected(i == partIndex);
    }
  }

  /**
   * @return true if the vertex, or mid-vertex, indexes are within the sketch
   */
  public boolean isSketchVertexInGeometry(SketchVertex sketchVertex) {
    int partIndex = sketchVertex.getPartIndex();
    // The part range is checked first, because getPointCount on a multipart builder indexes into
    // the part list.
    if (partIndex < 0 || partIndex >= getPartCount()) {
      return false;
    }
    // Mid-vertex insertion indexes run from 1 to the segment count. For example, a polyline part
    // of 4 points accepts 1 to 3, and a polygon part of 4 points accepts 1 to 4, where 4 is the
    // closing segment.
    return sketchVertex.getPointIndex() >= 0 ? sketchVertex.getPointIndex() < getPointCount(partIndex)
        : sketchVertex.getInsertionIndex() >= 1 && sketchVertex.getInsertionIndex() <= getSegmentCount(partIndex);
  }

  /**
   * @return the graphic that draws the vertex, or null
   */
  public Graphic findSketchVertexGraphic(SketchVertex sketchVertex) {
    // A linear scan that matches by indexes, so a vertex built by createVertex still finds its
    // drawn graphic.
    for (Map.Entry<Graphic, SketchVertex> entry : mVertexGraphics.entrySet()) {
      if (isSameVertex(entry.getValue(), sketchVertex)) {
        return entry.getKey();
      }
    }
    return null;
  }

  /**
   * Selects what the graphics found at a screen point show: a vertex, or else a part.
   *
   * @return what was hit, or null if no graphic of the sketch was hit
   */
  protected CalloutInfo getCalloutInfoFromGraphicsAt(List<Graphic> graphics, double[] screenPoint) {
    for (Graphic graphic : graphics) {
      // A graphic may be a vertex, an outline or closing segment carrying PART_INDEX, or something
      // else such as the fill or a label, which is skipped.
      SketchVertex sketchVertex = mVertexGraphics.get(graphic);
      Object partIndex = graphic.getAttributes().get(PART_INDEX);
      if (sketchVertex != null) {
        selectSketchVertex(sketchVertex);
      } else if (partIndex instanceof Number) {
        selectGraphicByPartIndex(((Number) partIndex).intValue());
      } else {
        continue;
      }
      // The first sketch graphic in list order decides the result; later graphics are not
      // examined.
      return new CalloutInfo(getMapPoint(screenPoint[0], screenPoint[1]), mSelectedPartIndex, getSelectedVertex());
    }
    return null;
  }

  // ---- vertex editing

  /**
   * Removes the selected vertex and selects the one before it. A part left without vertices is removed.
   */
  public boolean removeSelectedVertex() {
    SketchVertex selected = getSelectedVertex();
    // A mid-vertex cannot be removed, since it has no point of its own.
    if (selected == null || selected.getPointIndex() < 0) {
      return false;
    }
    int partIndex = selected.getPartIndex();
    int pointIndex = selected.getPointIndex();
    // The part count is taken before removal to tell whether the part disappeared along with its
    // last point.
    int partCount = getPartCount();
    removePoint(partIndex, pointIndex);
    // Cleared before commit so the selection no longer refers to the removed index.
    mSelectedVertex = null;
    commit();
    // Selects the previous vertex, or index 0 when the first vertex was removed, which is now the
    // old second vertex. For example, removing point 0 of 3 selects the new point 0. If the part
    // vanished, nothing is selected.
    if (getPartCount() == partCount) {
      setSelection(partIndex, Math.max(pointIndex - 1, 0), false);
    }
    // Fired directly because setSelection fires no event. It reports the outcome whether or not a
    // vertex is now selected.
    mSketchEditorImpl.fireSelectedVertexChanged(getSelectedVertex());
    return true;
  }

  public boolean insertVertexAfterSelectedVertex(Point point) {
    // Requires a selection; addVertex then inserts the point after it. The cast relies on the
    // projection of a point being a point.
    return getSelectedVertex() != null && addVertex((Point) toSketchSpatialReference(point));
  }

  /**
   * Moves the selected vertex; a selected mid-vertex becomes a new vertex at the point.
   */
  public boolean moveSelectedVertex(Point point) {
    SketchVertex selected = getSelectedVertex();
    if (selected == null) {
      return false;
    }
    point = (Point) toSketchSpatialReference(point);
    // A selected mid-vertex becomes a real vertex at its insertion index through addVertex, which
    // also records the edit and selects the new vertex.
    if (selected.getPointIndex() < 0) {
      return addVertex(point);
    }
    setPoint(selected.getPartIndex(), selected.getPointIndex(), point);
    commit();
    return true;
  }

  /**
   * Adds a vertex after the selected vertex, at the insertion index of a selected mid-vertex, or with nothing
   * selected at the end of the points (in a new part for multipart tools). The new vertex is selected.
   *
   * @return true if a vertex was added
   */
  protected boolean addVertex(Point point) {
    SketchVertex selected = getSelectedVertex();
    int partIndex;
    int pointIndex;
    if (selected != null) {
      partIndex = selected.getPartIndex();
      // After a vertex at index i the new point goes to i + 1. With a selected mid-vertex of
      // insertion index k, it goes to k, between points k - 1 and k.
      pointIndex = selected.getPointIndex() >= 0 ? selected.getPointIndex() + 1 : selected.getInsertionIndex();
    } else if (mGeometryBuilder instanceof MultipartBuilder) {
      // With nothing selected, a multipart sketch starts a new part, so each such click begins a
      // separate line or ring.
      partIndex = addPart();
      pointIndex = 0;
    } else {
      // Point and multipoint sketches have the single part 0. A point tool replaces its point
      // whatever the index.
      partIndex = 0;
      pointIndex = getPointCount(0);
    }
    insertPointInPart(partIndex, pointIndex, point);
    commit();
    // Selection happens after the commit, so the recorded geometry is captured before the redraw.
    selectVertex(partIndex, pointIndex, false);
    return true;
  }

  // ---- access to the points of the builder, by part: a multipoint is one part, a point one part of one vertex

  protected int getPartCount() {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      return ((MultipartBuilder) mGeometryBuilder).getParts().size();
    }
    // Point and multipoint sketches count as one part once they hold a point, and as zero parts
    // otherwise.
    return getPointCount(0) > 0 ? 1 : 0;
  }

  protected int getPointCount(int partIndex) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      return getPart(partIndex).getPointCount();
    } else if (mGeometryBuilder instanceof MultipointBuilder) {
      return ((MultipointBuilder) mGeometryBuilder).getPoints().size();
    }
    // A point builder holds either one point or none.
    return mGeometryBuilder.isEmpty() ? 0 : 1;
  }

  protected Point getPoint(int partIndex, int pointIndex) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      return getPart(partIndex).getPoint(pointIndex);
    } else if (mGeometryBuilder instanceof MultipointBuilder) {
      return ((MultipointBuilder) mGeometryBuilder).getPoints().get(pointIndex);
    }
    // partIndex and pointIndex are not used for a point builder.
    return ((PointBuilder) mGeometryBuilder).toGeometry();
  }

  /**
   * Inserts a point in a part at the index, or at the end when the index is -1. A point tool replaces its point.
   */
  protected void insertPointInPart(int partIndex, int pointIndex, Point point) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      // An index of -1 appends the point; any other index must lie between 0 and the part's point
      // count.
      if (pointIndex < 0) {
        getPart(partIndex).addPoint(point);
      } else {
        getPart(partIndex).addPoint(pointIndex, point);
      }
    } else if (mGeometryBuilder instanceof MultipointBuilder) {
      if (pointIndex < 0) {
        ((MultipointBuilder) mGeometryBuilder).getPoints().add(point);
      } else {
        ((MultipointBuilder) mGeometryBuilder).getPoints().add(pointIndex, point);
      }
    } else {
      // A point sketch holds a single point, so inserting replaces it.
      mGeometryBuilder.replaceGeometry(point);
    }
  }

  protected void setPoint(int partIndex, int pointIndex, Point point) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      getPart(partIndex).setPoint(pointIndex, point);
    } else if (mGeometryBuilder instanceof MultipointBuilder) {
      ((MultipointBuilder) mGeometryBuilder).getPoints().set(pointIndex, point);
    } else {
      mGeometryBuilder.replaceGeometry(point);
    }
  }

  /**
   * Removes a point; a part of a multipart left empty is removed too.
   */
  protected void removePoint(int partIndex, int pointIndex) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      Part part = getPart(partIndex);
      part.removePoint(pointIndex);
      // Removing the empty part shifts the indexes of all later parts down by one.
      if (part.getPointCount() == 0) {
        ((MultipartBuilder) mGeometryBuilder).getParts().remove(partIndex);
      }
    } else if (mGeometryBuilder instanceof MultipointBuilder) {
      ((MultipointBuilder) mGeometryBuilder).getPoints().remove(pointIndex);
    } else {
      // A point sketch is emptied by loading a freshly built empty geometry.
      mGeometryBuilder.replaceGeometry(createGeometryBuilder().toGeometry());
    }
  }

  /**
   * Adds an empty part to a multipart sketch.
   *
   * @return the index of the new part
   */
  protected int addPart() {
    MultipartBuilder multipartBuilder = (MultipartBuilder) mGeometryBuilder;
    multipartBuilder.addPart();
    // The new part is the last one, since addPart appends.
    return multipartBuilder.getParts().size() - 1;
  }

  /**
   * Moves every point of a part by the given map distances.
   */
  protected void movePartAtIndex(int partIndex, double dx, double dy) {
    SpatialReference spatialReference = mGeometryBuilder.getSpatialReference();
    for (int i = 0; i < getPointCount(partIndex); i++) {
      Point point = getPoint(partIndex, i);
      // New points take the builder's spatial reference. Z is kept when the old point has it.
      setPoint(partIndex, i, point.hasZ()
          ? new Point(point.getX() + dx, point.getY() + dy, point.getZ(), spatialReference)
          : new Point(point.getX() + dx, point.getY() + dy, spatialReference));
    }
  }

  private Part getPart(int partIndex) {
    return ((MultipartBuilder) mGeometryBuilder).getParts().get(partIndex);
  }

  /**
   * @return the number of segments of a part that carry a mid-vertex
   */
  private int getSegmentCount(int partIndex) {
    // Only multipart builders show mid-vertices, so point and multipoint sketches have none.
    if (!hasMidVertices()) {
      return 0;
    }
    // For example, a polyline part of 3 points gives 2 segments and a polygon part of 3 points
    // gives 3. A polygon part of 2 points gives 1, and a single point gives 0.
    int count = getPointCount(partIndex);
    // a polygon ring of three or more points is closed by one more segment
    return getGeometryType() == GeometryType.POLYGON && count > 2 ? count : Math.max(count - 1, 0);
  }

  /**
   * @return true if the tool shows mid-vertices on segments
   */
  protected boolean hasMidVertices() {
    // Overriding this changes both the drawing and the accepted range of insertion indexes,
    // through getSegmentCount.
    return mGeometryBuilder instanceof MultipartBuilder;
  }

  /**
   * @return the location of a vertex, or of a mid-vertex halfway along its segment
   */
  private Point getVertexPoint(SketchVertex sketchVertex) {
    int partIndex = sketchVertex.getPartIndex();
    if (sketchVertex.getPointIndex() >= 0) {
      return getPoint(partIndex, sketchVertex.getPointIndex());
    }
    int index = sketchVertex.getInsertionIndex();
    // Insertion index k stands for the segment from point k - 1 to point k.
    Point start = getPoint(partIndex, index - 1);
    // The modulo wraps only a polygon's closing segment: with 4 points, index 4 joins point 3 to
    // point 0. The midpoint averages X and Y only, with no Z.
    Point end = getPoint(partIndex, index % getPointCount(partIndex));
    return new Point((start.getX() + end.getX()) / 2, (start.getY() + end.getY()) / 2,
        mGeometryBuilder.getSpatialReference());
  }

  // ---- drawing

  /**
   * Redraws the sketch: fill, part outlines, closing segments, mid-vertices and vertices, with the selected vertex
   * and part highlighted. A selection no longer within the sketch is cleared.
   */
  protected void updateSketch() {
    SketchStyleSymbolAdapter symbols = mSketchEditorImpl.getSketchStyleSymbolAdpter();
    SketchStyle sketchStyle = mSketchEditorImpl.getSketchStyle();
    SpatialReference spatialReference = mGeometryBuilder.getSpatialReference();
    List<Graphic> graphics = mSketchOverlay.getGraphics();
    // Everything is rebuilt from scratch. The lists and the map that mirror the overlay are
    // emptied at the same time so they stay in step with it.
    graphics.clear();
    mPartOutlineGraphics.clear();
    mLastSegmentGraphics.clear();
    mVertexGraphics.clear();

    // Only polygon sketches get a fill, built from the whole geometry.
    if (getGeometryType() == GeometryType.POLYGON) {
      if (mFillGraphic == null) {
        mFillGraphic = new Graphic();
        mFillGraphic.setZIndex(FILL_Z_INDEX);
      }
      mFillGraphic.setSymbol(symbols.getFillSymbol());
      mFillGraphic.setGeometry(mGeometryBuilder.toGeometry());
      graphics.add(mFillGraphic);
    }

    // the selection is set again by addVertexGraphic if it is still within the sketch
    SketchVertex selected = getSelectedVertex();
    // Cleared so that it is set again only if the old selection still matches a drawn vertex.
    mSelectedVertex = null;
    for (int partIndex = 0; partIndex < getPartCount(); partIndex++) {
      int count = getPointCount(partIndex);
      if (mGeometryBuilder instanceof MultipartBuilder) {
        PolylineBuilder outlineBuilder = new PolylineBuilder(spatialReference);
        outlineBuilder.addPart();
        for (int index = 0; index < count; index++) {
          outlineBuilder.addPoint(getPoint(partIndex, index));
        }
        Graphic outline = new Graphic(outlineBuilder.toGeometry(), symbols.getLineSymbol());
        outline.setZIndex(OUTLINE_Z_INDEX);
        outline.getAttributes().put(PART_INDEX, partIndex);
        outline.setSelected(partIndex == mSelectedPartIndex);
        graphics.add(outline);
        mPartOutlineGraphics.add(outline);
        // A ring of three or more points gets a separate closing segment in the feedback line
        // symbol, because the outline polyline stops at the ring's last point.
        if (getGeometryType() == GeometryType.POLYGON && count > 2) {
          PolylineBuilder segmentBuilder = new PolylineBuilder(spatialReference);
          segmentBuilder.addPart();
          segmentBuilder.addPoint(getPoint(partIndex, count - 1));
          segmentBuilder.addPoint(getPoint(partIndex, 0));
          // Each redraw creates a new graphic through the overridable getLastSegmentGraphic.
          Graphic lastSegment = getLastSegmentGraphic();
          lastSegment.setGeometry(segmentBuilder.toGeometry());
          lastSegment.getAttributes().put(PART_INDEX, partIndex);
          graphics.add(lastSegment);
          mLastSegmentGraphics.add(lastSegment);
        }
      }
      // Mid-vertex indexes start at 1, matching the range that isSketchVertexInGeometry accepts.
      for (int index = 1; index <= getSegmentCount(partIndex); index++) {
        addVertexGraphic(SketchVertex.createMidVertex(partIndex, index), selected, graphics);
      }
      for (int index = 0; index < count; index++) {
        addVertexGraphic(SketchVertex.createVertex(partIndex, index), selected, graphics);
        // Labels show the zero-based point index within the part. They copy size, color and
        // alignment from the style's vertex text symbol.
        if (sketchStyle.isShowNumbersForVertices()) {
          TextSymbol textSymbol = sketchStyle.getVertexTextSymbol();
          Graphic label = new Graphic(getPoint(partIndex, index), new TextSymbol(textSymbol.getSize(),
              String.valueOf(index), textSymbol.getColor(), textSymbol.getHorizontalAlignment(),
              textSymbol.getVerticalAlignment()));
          label.setZIndex(LABEL_Z_INDEX);
          graphics.add(label);
        }
      }
    }

    // Reached when an edit or undo removed the selected index. The event then reports that nothing
    // is selected.
    if (selected != null && mSelectedVertex == null) {
      // the selected vertex is no longer within the sketch
      mSelectedPartIndex = -1;
      mSketchEditorImpl.fireSelectedVertexChanged(null);
    }
  }

  /**
   * Draws a vertex or mid-vertex; the selected one becomes the selection with its current point and graphic.
   */
  private void addVertexGraphic(SketchVertex sketchVertex, SketchVertex selected, List<Graphic> graphics) {
    SketchStyleSymbolAdapter symbols = mSketchEditorImpl.getSketchStyleSymbolAdpter();
    boolean isMidVertex = sketchVertex.getInsertionIndex() >= 0;
    // Matched by indexes against the selection saved before the redraw.
    boolean isSelected = isSameVertex(selected, sketchVertex);
    Symbol symbol = isMidVertex ? (isSelected ? symbols.getSelectedMidVertexSymbol() : symbols.getMidVertexSymbol())
        : (isSelected ? symbols.getSelectedVertexSymbol() : symbols.getVertexSymbol());
    // The point is stored on the SketchVertex so that hit testing and callers can read it without
    // going back to the builder.
    sketchVertex.setPoint(getVertexPoint(sketchVertex));
    Graphic graphic = new Graphic(sketchVertex.getPoint(), symbol);
    // The selected z-index takes precedence over the kind of vertex.
    graphic.setZIndex(isSelected ? SELECTED_VERTEX_Z_INDEX : isMidVertex ? MID_VERTEX_Z_INDEX : VERTEX_Z_INDEX);
    graphics.add(graphic);
    // Keyed by graphic, so a graphic found on the overlay can be mapped back to the vertex it
    // shows.
    mVertexGraphics.put(graphic, sketchVertex);
    if (isSelected) {
      mSelectedVertex = new Vertex(sketchVertex, graphic);
    }
  }

  /**
   * @return a new graphic for the segment that closes a polygon part
   */
  protected Graphic getLastSegmentGraphic() {
    Graphic graphic = new Graphic();
    graphic.setSymbol(mSketchEditorImpl.getSketchStyleSymbolAdpter().getFeedbackLineSymbol());
    graphic.setZIndex(OUTLINE_Z_INDEX);
    return graphic;
  }

  /**
   * @return the feedback symbol for geometries of the given type
   */
  protected Symbol getFeedbackSymbolByGeometryType(GeometryType geometryType) {
    SketchStyleSymbolAdapter symbols = mSketchEditorImpl.getSketchStyleSymbolAdpter();
    // Points, multipoints and any other type fall back to the feedback vertex symbol.
    switch (geometryType) {
      case POLYGON:
        return symbols.getFeedbackFillSymbol();
      case POLYLINE:
        return symbols.getFeedbackLineSymbol();
      default:
        return symbols.getFeedbackVertexSymbol();
    }
  }

  // ---- helpers

  /**
   * @return the map location of a screen point, or null if it is not on the map
   */
  protected Point getMapPoint(double x, double y) {
    return mMapViewImpl.screenToLocation(new double[] { x, y });
  }

  /**
   * @return a new empty polygon builder for polygon tools, else a polyline builder, in the map's spatial reference
   */
  protected MultipartBuilder getNewMultipartBuilder() {
    SpatialReference spatialReference = mMapViewImpl.getSpatialReference();
    return getGeometryType() == GeometryType.POLYGON ? new PolygonBuilder(spatialReference)
        : new PolylineBuilder(spatialReference);
  }

  private GeometryBuilder createGeometryBuilder() {
    // Also called by clearGeometry and removePoint to get an empty geometry of the right kind.
    switch (getGeometryType()) {
      case POINT:
        return new PointBuilder(mMapViewImpl.getSpatialReference());
      case MULTIPOINT:
        return new MultipointBuilder(mMapViewImpl.getSpatialReference());
      default:
        return getNewMultipartBuilder();
    }
  }

  /**
   * @return the geometry projected to the sketch's spatial reference when it has another one
   */
  private Geometry toSketchSpatialReference(Geometry geometry) {
    SpatialReference spatialReference = mGeometryBuilder.getSpatialReference();
    // Projects only when both spatial references are known and differ. A geometry without a
    // spatial reference is used as is.
    return spatialReference != null && geometry.getSpatialReference() != null
        && !spatialReference.equals(geometry.getSpatialReference())
        ? GeometryEngine.project(geometry, spatialReference) : geometry;
  }

  protected boolean isAllowPartSelection() {
    return getSketchEditConfiguration().isAllowPartSelection();
  }

  protected boolean isRequireSelectionBeforeDrag() {
    return getSketchEditConfiguration().isRequireSelectionBeforeDrag();
  }

  private SketchEditConfiguration getSketchEditConfiguration() {
    return mSketchEditorImpl.getSketchEditConfiguration();
  }

  /**
   * @return the screen tolerance of a hit, larger for touch
   */
  protected static double getTolerance(InteractionType interactionType) {
    // The tolerance is in screen units: 10 for a mouse and 20 for touch.
    return interactionType == InteractionType.MOUSE ? 10 : 20;
  }

  /**
   * @return the drawn vertex nearest within tolerance of a screen point, preferring vertices to mid-vertices, or null
   */
  protected SketchVertex hitTestVertex(double x, double y, InteractionType interactionType) {
    SketchVertex hit = null;
    double hitDistance = 0;
    for (SketchVertex sketchVertex : mVertexGraphics.values()) {
      double[] screenPoint = mMapViewImpl.locationToScreen(sketchVertex.getPoint());
      // A vertex that cannot be placed on screen gets NaN, which fails every comparison and so is
      // never hit.
      double distance = screenPoint == null ? Double.NaN : Math.hypot(screenPoint[0] - x, screenPoint[1] - y);
      boolean isMidVertex = sketchVertex.getPointIndex() < 0;
      // The first candidate within range is taken. A vertex then replaces a held mid-vertex at any
      // distance, and between two of the same kind the nearer wins. For example, a mouse press 2
      // from a mid-vertex and 9 from a vertex returns the vertex.
      if (distance <= getTolerance(interactionType) && (hit == null || (hit.getPointIndex() < 0 && !isMidVertex)
          || ((hit.getPointIndex() < 0) == isMidVertex && distance < hitDistance))) {
        hit = sketchVertex;
        hitDistance = distance;
      }
    }
    return hit;
  }

  /**
   * @return the last part whose outline passes within tolerance of a screen point, or for polygons that contains it,
   *     or -1
   */
  protected int hitTestPart(double x, double y, InteractionType interactionType) {
    if (!(mGeometryBuilder instanceof MultipartBuilder)) {
      return -1;
    }
    boolean isPolygon = getGeometryType() == GeometryType.POLYGON;
    // Parts are tested from the last one down, so the part added latest wins where parts overlap.
    for (int partIndex = getPartCount() - 1; partIndex >= 0; partIndex--) {
      int count = getPointCount(partIndex);
      boolean isInside = false;
      // The walk starts from the last point, so the first segment examined is the closing one.
      double[] start = count > 0 ? mMapViewImpl.locationToScreen(getPoint(partIndex, count - 1)) : null;
      for (int index = 0; index < count && start != null; index++) {
        double[] end = mMapViewImpl.locationToScreen(getPoint(partIndex, index));
        // A point that cannot be placed on screen ends this part's test as not inside.
        if (end == null) {
          isInside = false;
          break;
        }
        // At index 0 the segment is the closing one. It is skipped for a polyline, so only drawn
        // segments count there.
        if ((index > 0 || isPolygon) && distanceToSegment(x, y, start, end) <= getTolerance(interactionType)) {
          return partIndex;
        }
        // ray casting: count the edges crossed by a horizontal ray from the point
        if ((start[1] > y) != (end[1] > y) && x < (end[0] - start[0]) * (y - start[1]) / (end[1] - start[1]) + start[0]) {
          // Each crossing flips the flag, so an odd number of crossings means the point is inside.
          isInside = !isInside;
        }
        start = end;
      }
      // For polylines the flag is ignored, and only closeness to a segment counts.
      if (isPolygon && isInside) {
        return partIndex;
      }
    }
    return -1;
  }

  private static double distanceToSegment(double x, double y, double[] start, double[] end) {
    double dx = end[0] - start[0];
    double dy = end[1] - start[1];
    double lengthSquared = dx * dx + dy * dy;
    // t is where the point projects onto the segment, as a fraction of its length clamped to 0..1;
    // a zero-length segment uses its start. For example, segment (0,0) to (10,0) and point (4,3)
    // give t = 0.4 and a distance of 3.
    double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((x - start[0]) * dx + (y - start[1]) * dy) / lengthSquared));
    return Math.hypot(start[0] + t * dx - x, start[1] + t * dy - y);
  }

  private static ListenableFuture<CalloutInfo> toFuture(CalloutInfo calloutInfo) {
    // The task runs at once on the calling thread, so the returned future is already complete.
    ListenableFutureTask<CalloutInfo> future = new ListenableFutureTask<>(() -> calloutInfo);
    future.run();
    return future;
  }
}
