/*
 * Presents sketch editing as a thin facade. Every public start, edit, style, selection, undo and
 * listener method forwards to one SketchEditorImpl, which holds all sketch state. The only logic
 * here ties JavaFX mouse input to that impl. setMapView has to run first, and the map view calls
 * it when the editor is set. It registers a mouse event filter on the view and hands the impl the
 * view's internal object. onMouseEvent then turns each filtered event into pointer or rubber-band
 * calls on the impl, and does so only while the impl reports that it is started.
 */
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.mapping.view.SketchEditorImpl;
import com.esri.arcgisruntime.internal.mapping.view.SketchTool;

import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

/**
 * Lets the user sketch a geometry on a {@link MapView}: points, multipoints, polylines, polygons and rectangles, by
 * clicking, dragging or drawing freehand. Set it on a map view with {@link MapView#setSketchEditor(SketchEditor)}, then
 * start it. While started, the map view's mouse input edits the sketch, and a drag that edits it does not pan the map.
 *
 * @deprecated since 200.2.0, use {@link MapView#setGeometryEditor} instead
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchEditor {

  /**
   * Created once, with this facade as its owner, and never replaced, so every delegating method
   * acts on the same sketch state.
   */
  private final SketchEditorImpl mSketchEditorImpl;

  /**
   * The view the filter is currently registered on. It is kept so setMapView can remove the filter
   * from the previous view, and onMouseEvent uses it to adjust coordinates. It is null until the
   * editor is attached.
   */
  private MapView mMapView;

  /**
   * Filters the map view's mouse events, so the sketch sees them before the interaction listener pans the map.
   */
  private final EventHandler<MouseEvent> mMouseEventFilter = this::onMouseEvent;

  /**
   * Creates a sketch editor with the default style and edit configuration.
   */
  public SketchEditor() {
    // Passing this gives the impl a reference back to its public owner; all later calls go through
    // the impl built here.
    mSketchEditorImpl = new SketchEditorImpl(this);
  }

  /**
   * Starts the sketch editor for creating a geometry with the specified creation mode and the current edit
   * configuration.
   *
   * @param creationMode the sketch creation mode
   * @throws IllegalStateException if the map view is not set or its map is not loaded
   */
  public void start(SketchCreationMode creationMode) {
    mSketchEditorImpl.start(creationMode);
  }

  /**
   * Starts the sketch editor for creating a geometry with the specified creation mode and edit configuration.
   *
   * @param creationMode the sketch creation mode
   * @param editConfiguration the edit configuration
   * @throws IllegalStateException if the map view is not set or its map is not loaded
   */
  public void start(SketchCreationMode creationMode, SketchEditConfiguration editConfiguration) {
    mSketchEditorImpl.start(creationMode, editConfiguration);
  }

  /**
   * Starts the sketch editor on the specified geometry; the creation mode follows from the geometry type.
   *
   * @param geometry the geometry to edit
   */
  public void start(Geometry geometry) {
    mSketchEditorImpl.start(geometry);
  }

  /**
   * Starts the sketch editor on the specified geometry with the specified creation mode.
   *
   * @param geometry the geometry to edit
   * @param creationMode the sketch creation mode, which must match the geometry type
   */
  public void start(Geometry geometry, SketchCreationMode creationMode) {
    mSketchEditorImpl.start(geometry, creationMode);
  }

  /**
   * Starts the sketch editor on the specified geometry with the specified creation mode and edit configuration.
   *
   * @param geometry the geometry to edit
   * @param creationMode the sketch creation mode, which must match the geometry type
   * @param editConfiguration the edit configuration
   */
  public void start(Geometry geometry, SketchCreationMode creationMode, SketchEditConfiguration editConfiguration) {
    mSketchEditorImpl.start(geometry, creationMode, editConfiguration);
  }

  /**
   * Stops the sketch editor and clears its geometry and undo history. Does nothing if not started.
   */
  public void stop() {
    mSketchEditorImpl.stop();
  }

  /**
   * Returns true if the sketch editor is started.
   *
   * @return true if started
   */
  public boolean isStarted() {
    return mSketchEditorImpl.isStarted();
  }

  /**
   * Gets the sketch geometry.
   *
   * @return the sketch geometry, or null if not started
   */
  public Geometry getGeometry() {
    return mSketchEditorImpl.getGeometry();
  }

  /**
   * Replaces the sketch geometry. The replacement can be undone.
   *
   * @param geometry the new geometry, which must match the creation mode
   * @throws IllegalStateException if the sketch editor is not started
   */
  public void replaceGeometry(Geometry geometry) {
    mSketchEditorImpl.replaceGeometry(geometry);
  }

  /**
   * Removes all vertices from the sketch geometry. The removal can be undone.
   */
  public void clearGeometry() {
    mSketchEditorImpl.clearGeometry();
  }

  /**
   * Returns true if the sketch geometry is valid for its type.
   *
   * @return true if the sketch is valid
   */
  public boolean isSketchValid() {
    return mSketchEditorImpl.isSketchValid();
  }

  /**
   * Gets the creation mode the sketch editor was started with.
   *
   * @return the creation mode, or null if not started
   */
  public SketchCreationMode getSketchCreationMode() {
    return mSketchEditorImpl.getSketchCreationMode();
  }

  /**
   * Gets the style of the sketch.
   *
   * @return the sketch style
   */
  public SketchStyle getSketchStyle() {
    return mSketchEditorImpl.getSketchStyle();
  }

  /**
   * Sets the style of the sketch.
   *
   * @param sketchStyle the sketch style
   */
  public void setSketchStyle(SketchStyle sketchStyle) {
    mSketchEditorImpl.setSketchStyle(sketchStyle);
  }

  /**
   * Gets the edit configuration in use.
   *
   * @return the edit configuration
   */
  public SketchEditConfiguration getSketchEditConfiguration() {
    return mSketchEditorImpl.getSketchEditConfiguration();
  }

  /**
   * Returns true if the sketch is visible. Default true.
   *
   * @return the visibility
   */
  public boolean isVisible() {
    return mSketchEditorImpl.isVisible();
  }

  /**
   * Sets whether the sketch is visible.
   *
   * @param visible the visibility
   */
  public void setVisible(boolean visible) {
    mSketchEditorImpl.setVisible(visible);
  }

  /**
   * Gets the opacity of the sketch, between 0 (transparent) and 1 (opaque).
   *
   * @return the opacity
   */
  public float getOpacity() {
    return mSketchEditorImpl.getOpacity();
  }

  /**
   * Sets the opacity of the sketch, between 0 (transparent) and 1 (opaque).
   *
   * @param opacity the opacity
   */
  public void setOpacity(float opacity) {
    mSketchEditorImpl.setOpacity(opacity);
  }

  /**
   * Gets the selected vertex.
   *
   * @return the selected vertex, or null if none is selected
   */
  public SketchVertex getSelectedVertex() {
    return mSketchEditorImpl.getSelectedVertex();
  }

  /**
   * Selects the specified vertex of the sketch, or clears the selection when null.
   *
   * @param sketchVertex the vertex to select, or null
   * @return true if the selection was made
   */
  public boolean setSelectedVertex(SketchVertex sketchVertex) {
    return mSketchEditorImpl.setSelectedVertex(sketchVertex);
  }

  /**
   * Removes the selected vertex from the sketch.
   *
   * @return true if a vertex was removed
   */
  public boolean removeSelectedVertex() {
    return mSketchEditorImpl.removeSelectedVertex();
  }

  /**
   * Inserts a vertex at the given location after the selected vertex, and selects it.
   *
   * @param point the location of the new vertex
   * @return true if a vertex was inserted
   */
  public boolean insertVertexAfterSelectedVertex(Point point) {
    return mSketchEditorImpl.insertVertexAfterSelectedVertex(point);
  }

  /**
   * Moves the selected vertex to the given location.
   *
   * @param point the new location of the vertex
   * @return true if a vertex was moved
   */
  public boolean moveSelectedVertex(Point point) {
    return mSketchEditorImpl.moveSelectedVertex(point);
  }

  /**
   * Undoes the last edit.
   */
  public void undo() {
    mSketchEditorImpl.undo();
  }

  /**
   * Redoes the last undone edit.
   */
  public void redo() {
    mSketchEditorImpl.redo();
  }

  /**
   * Returns true if there is an edit to undo.
   *
   * @return true if undo is possible
   */
  public boolean canUndo() {
    return mSketchEditorImpl.canUndo();
  }

  /**
   * Returns true if there is an undone edit to redo.
   *
   * @return true if redo is possible
   */
  public boolean canRedo() {
    return mSketchEditorImpl.canRedo();
  }

  /**
   * Adds a listener notified when the sketch geometry changes.
   *
   * @param listener the listener
   */
  public void addGeometryChangedListener(SketchGeometryChangedListener listener) {
    mSketchEditorImpl.addGeometryChangedListener(listener);
  }

  /**
   * Removes a geometry changed listener.
   *
   * @param listener the listener
   * @return true if the listener was found and removed
   */
  public boolean removeGeometryChangedListener(SketchGeometryChangedListener listener) {
    return mSketchEditorImpl.removeGeometryChangedListener(listener);
  }

  /**
   * Adds a listener notified when the selected vertex changes.
   *
   * @param listener the listener
   */
  public void addSelectedVertexChangedListener(SelectedVertexChangedListener listener) {
    mSketchEditorImpl.addSelectedVertexChangedListener(listener);
  }

  /**
   * Removes a selected vertex changed listener.
   *
   * @param listener the listener
   * @return true if the listener was found and removed
   */
  public boolean removeSelectedVertexChangedListener(SelectedVertexChangedListener listener) {
    return mSketchEditorImpl.removeSelectedVertexChangedListener(listener);
  }

  /**
   * Attaches the sketch editor to a map view, or detaches it when null. Called by
   * {@link MapView#setSketchEditor(SketchEditor)}.
   *
   * @param mapView the map view, or null
   */
  void setMapView(MapView mapView) {
    // Detach from the old view first. removeEventFilter matches the exact handler instance, which
    // is why the filter is a final field created once. Without this step, moving the editor to a
    // second view would leave the first view still sending its mouse events to this sketch.
    if (mMapView != null) {
      mMapView.removeEventFilter(MouseEvent.ANY, mMouseEventFilter);
    }
    // onMouseEvent converts coordinates through this field, so it must name the view that now
    // carries the filter.
    mMapView = mapView;
    if (mapView != null) {
      // A filter runs in the capturing phase, before the view's own handlers, so the sketch sees
      // each event first and can consume a drag before it pans the map. MouseEvent.ANY covers
      // press, drag, release, click, move and exit, which are all used below.
      mapView.addEventFilter(MouseEvent.ANY, mMouseEventFilter);
    }
    // The ternary guards against calling getImpl on null, so a null argument detaches the impl
    // too. The impl works with the view's internal object, not the public MapView.
    mSketchEditorImpl.setMapView(mapView != null ? mapView.getImpl() : null);
  }

  /**
   * Hands the map view's mouse input to the sketch tool while started. A press, drag and release of the primary
   * button are the pointer down, move and up; a click without movement is a click; a move without a button pressed
   * draws the rubber band. A drag that edits the sketch is consumed, so the map does not pan.
   */
  private void onMouseEvent(MouseEvent e) {
    // The filter stays registered while the editor is stopped, so this early return lets every
    // event through untouched; nothing is consumed and the map pans as usual.
    if (!mSketchEditorImpl.isStarted()) {
      return;
    }
    // Both coordinates are adjusted through mMapView before they reach the impl. The field is
    // non-null here because the filter is only ever added to a non-null view, and it is removed
    // before the field changes.
    double x = mMapView.getAdjustedX(e.getX());
    double y = mMapView.getAdjustedY(e.getY());
    // Touch input arrives as synthesized mouse events.
    SketchTool.InteractionType type =
        e.isSynthesized() ? SketchTool.InteractionType.TOUCH : SketchTool.InteractionType.MOUSE;
    // Press, release and click test the button that changed state. The drag branch instead tests
    // whether the primary button is held, so a drag made only with another button is never
    // forwarded.
    boolean primary = e.getButton() == MouseButton.PRIMARY;
    EventType<? extends MouseEvent> eventType = e.getEventType();
    // The branches are exclusive and keyed on the event type. A primary press and release without
    // movement reaches the impl as down, up and then clicked. A press, drag and release reaches it
    // as down, one or more moves, then up, with no click call because the pointer moved.
    if (eventType == MouseEvent.MOUSE_PRESSED && primary) {
      mSketchEditorImpl.onSinglePointerDown(x, y, type);
    } else if (eventType == MouseEvent.MOUSE_DRAGGED && e.isPrimaryButtonDown()) {
      mSketchEditorImpl.onSinglePointerMove(x, y, type);
      // The drag is consumed only when the impl reports that pan should be disabled; otherwise it
      // continues to the view and pans the map. Press and release are never consumed here.
      if (mSketchEditorImpl.isDisablePan()) {
        e.consume();
      }
    } else if (eventType == MouseEvent.MOUSE_RELEASED && primary) {
      mSketchEditorImpl.onSinglePointerUp(x, y, type);
    } else if (eventType == MouseEvent.MOUSE_CLICKED && e.isStillSincePress()) {
      if (primary) {
        mSketchEditorImpl.onSinglePointerClicked(x, y, type);
      } else if (e.getButton() == MouseButton.SECONDARY) {
        // A still click with any other button, such as the middle one, falls through with no call.
        mSketchEditorImpl.onSecondarySinglePointerClicked(x, y, type);
      }
    } else if (eventType == MouseEvent.MOUSE_MOVED) {
      // Button-less moves carry no interaction type, so touch and mouse are not told apart for the
      // rubber band.
      mSketchEditorImpl.onRubberBandMove(x, y);
    } else if (eventType == MouseEvent.MOUSE_EXITED) {
      // Leaving the view lets the impl end the rubber band. Other event types, such as
      // MOUSE_ENTERED, are ignored.
      mSketchEditorImpl.onRubberBandExited();
    }
  }
}
