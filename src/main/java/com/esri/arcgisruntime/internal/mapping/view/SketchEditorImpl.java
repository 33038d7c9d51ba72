package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CommandManager;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.SelectedVertexChangedEvent;
import com.esri.arcgisruntime.mapping.view.SelectedVertexChangedListener;
import com.esri.arcgisruntime.mapping.view.SketchCreationMode;
import com.esri.arcgisruntime.mapping.view.SketchEditConfiguration;
import com.esri.arcgisruntime.mapping.view.SketchEditor;
import com.esri.arcgisruntime.mapping.view.SketchGeometryChangedEvent;
import com.esri.arcgisruntime.mapping.view.SketchGeometryChangedListener;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the state behind a SketchEditor. A sketch tool, a creation mode and the started flag exist
 * only between a successful start and the next stop(). Style, opacity, visibility, configuration
 * and listeners outlive stop().
 */
@Deprecated(forRemoval = true, since = "200.2.0")
public final class SketchEditorImpl {

  /**
   * Set true only as the last step of startEditing, after the tool is built and any geometry
   * applied. Set false only by stop().
   */
  private boolean mStarted = false;

  /**
   * Kept here because the overlay may not exist yet. startEditing re-applies this value to the
   * overlay on every start.
   */
  private float mOpacity = 1.0f;

  private boolean mVisible = true;

  /**
   * Never null after construction, because setSketchStyle rejects null and the constructor calls
   * it.
   */
  private SketchStyle mSketchStyle;

  private SketchStyleSymbolAdapter mSketchStyleSymbolAdapter;

  /**
   * Created once, on the first non-null setMapView, and never replaced. mMapViewImpl is only set
   * there, so a non-null map view implies a non-null overlay.
   */
  private GraphicsOverlay mSketchOverlay;

  private MapViewImpl mMapViewImpl;

  private SketchTool mSketchTool;

  private SketchCreationMode mSketchCreationMode;

  /**
   * Copy-on-write lists let a listener add or remove listeners while an event is firing. The loop
   * keeps iterating its own snapshot.
   */
  private final List<ListenerRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent>>
      mGeometryChangedListenerRunners = new CopyOnWriteArrayList<>();

  private final List<ListenerRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent>>
      mSelectedVertexChangedListenerRunners = new CopyOnWriteArrayList<>();

  private SketchEditor mSketchEditor;

  /**
   * History survives a failed start but is cleared by a successful start and by stop().
   */
  private final CommandManager mCommandManager = new CommandManager();

  /**
   * Starts as a default configuration. Every successful start stores the configuration it used, so
   * later start calls without one reuse it.
   */
  private SketchEditConfiguration mEditConfiguration;

  private static final String MSG_CURVE_GEOMETRY_UNSUPPORTED = "SketchEditor does not support geometries that have curves.";

  /**
   * Constructs an instance of SketchEditorImpl.
   *
   * @param sketchEditor instance on which this impl is created.
   */
  public SketchEditorImpl(SketchEditor sketchEditor) {
    Check.throwIfNull(sketchEditor, "sketchEditor");
    // mSketchTool is still null here, so this only stores the style and builds its adapter.
    setSketchStyle(new SketchStyle());
    mEditConfiguration = new SketchEditConfiguration();
    mSketchEditor = sketchEditor;
  }

  /**
   * Starts the sketch editor for editing the specified geometry type.
   * <p>
   * The sketch creation mode specifies how a geometry is created during interactive editing. The current sketch edit
   * configuration is used.
   * 
   * @param creationMode the sketch creation mode specifying the geometry to create.
   * 
   * @see #start(SketchCreationMode, SketchEditConfiguration)
   * @see #start(Geometry)
   * @see #stop()
   */
  public void start(SketchCreationMode creationMode) {
    // Uses the configuration from the last successful start, or the default one.
    start(creationMode, mEditConfiguration);
  }

  /**
   * Starts the sketch editor for editing the specified geometry type.
   * <p>
   * The sketch creation mode specifies how a geometry is created during interactive editing. The sketch edit
   * configuration specifies behavior while editing the geometry.
   * 
   * @param creationMode the sketch creation mode specifying the geometry to create.
   * @param editConfiguration the sketch configuration to edit.
   * 
   * @see #start(SketchCreationMode)
   * @see #start(Geometry)
   * @see #stop()
   */
  public void start(SketchCreationMode creationMode, SketchEditConfiguration editConfiguration) {
    Check.throwIfNull(creationMode, "creationMode");
    Check.throwIfNull(editConfiguration, "editConfiguration");
    // A null geometry makes startEditing begin with an empty sketch.
    startEditing(null, creationMode, editConfiguration);
  }

  /**
   * Starts the sketch editor on the specified geometry.
   * <p>
   * The geometry is editable and the sketch creation mode is determined from the geometry type. The current sketch
   * edit configuration is used.
   * 
   * @param geometry the geometry to edit.
   * 
   * @see #start(SketchCreationMode)
   * @see #start(SketchCreationMode, SketchEditConfiguration)
   * @see #start(Geometry, SketchCreationMode)
   * @see #start(Geometry, SketchCreationMode, SketchEditConfiguration)
   * @see #replaceGeometry(Geometry)
   * @see #stop()
   */
  public void start(Geometry geometry) {
    // A null mode means the mode is derived from the geometry type. Freehand and RECTANGLE modes
    // are never derived.
    start(geometry, null);
  }

  /**
   * Starts the sketch editor on the specified geometry with the specified sketch creation mode.
   * <p>
   * A specific sketch creation mode can be specified.
   * 
   * @param geometry the geometry to edit.
   * @param creationMode the sketch creation mode specifying the geometry to create.
   * 
   * @see #start(SketchCreationMode)
   * @see #start(SketchCreationMode, SketchEditConfiguration)
   * @see #start(Geometry)
   * @see #start(Geometry, SketchCreationMode, SketchEditConfiguration)
   * @see #replaceGeometry(Geometry)
   * @see #stop()
   */
  public void start(Geometry geometry, SketchCreationMode creationMode) {
    start(geometry, creationMode, mEditConfiguration);
  }

  /**
   * Starts the sketch editor on the specified geometry with the specified sketch creation mode and edit configuration.
   * <p>
   * This method edits on a geometry with the specified sketch creation mode and sketch edit configuration.
   * 
   * @param geometry the geometry to edit.
   * @param creationMode the sketch creation mode specifying the geometry to create.
   * @param editConfiguration the sketch configuration to edit.
   * 
   * @see #start(SketchCreationMode)
   * @see #start(SketchCreationMode, SketchEditConfiguration)
   * @see #start(Geometry)
   * @see #start(Geometry, SketchCreationMode)
   * @see #replaceGeometry(Geometry)
   * @see #stop()
   */
  public void start(Geometry geometry, SketchCreationMode creationMode, SketchEditConfiguration editConfiguration) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(editConfiguration, "editConfiguration");
    // Curved geometries are rejected before any state is touched.
    throwIfHasCurves(geometry);
    if (creationMode == null) {
      // Points map to POINT, multipoints to MULTIPOINT, polylines to POLYLINE and polygons to
      // POLYGON. Other types throw IllegalStateException.
      creationMode = getCreationMode(geometry, false);
    } else {
      // An explicit mode must match the geometry. For example, a polygon is accepted with
      // RECTANGLE, but a polyline with POLYGON throws IllegalArgumentException.
      checkGeometryCreationMode(geometry, creationMode);
    }
    startEditing(geometry, creationMode, editConfiguration);
  }

  /**
   * Removes all vertices from the sketch geometry.
   */
  public void clearGeometry() {
    // Does nothing when not started.
    if (mSketchTool != null) {
      mSketchTool.clearGeometry();
    }
  }

  /**
   * Returns true if the sketch editor is started. Default false.
   * 
   * @return started state
   */
  public boolean isStarted() {
    return mStarted;
  }

  /**
   * Replaces the geometry being edited with the specified Geometry. An exception is thrown if the Geometry is
   * incompatible with the current sketch creation mode or if the sketch editor is not started.
   * 
   * @param geometry the geometry to replace.
   * 
   * @see #start(SketchCreationMode)
   * @see #start(SketchCreationMode, SketchEditConfiguration)
   * @see #start(Geometry)
   * @see #start(Geometry, SketchCreationMode)
   * @see #start(Geometry, SketchCreationMode, SketchEditConfiguration)
   * @see #stop()
   */
  public void replaceGeometry(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    throwIfHasCurves(geometry);
    if (mStarted) {
      // The check is against the mode chosen at start. After starting in RECTANGLE mode, only
      // polygons are accepted.
      checkGeometryCreationMode(geometry, mSketchCreationMode);
      // Replace, redraw, then notify, so listeners read the new geometry. startEditing uses
      // replaceGeometryInternal instead.
      mSketchTool.replaceGeometry(geometry);
      mSketchTool.updateSketch();
      mSketchTool.fireGeometryChanged();
    } else {
      throw new IllegalStateException("The replaceGeometry method cannot be "
          + "called if the sketch editor is not started.");
    }
  }

  /**
   * Returns true if the sketch is valid. Default false.
   * 
   * @return valid state
   */
  public boolean isSketchValid() {
    return mSketchTool != null && mSketchTool.isSketchValid();
  }

  /**
   * Stops the sketch editor. If the sketch editor is already stopped, this method does nothing.
   * 
   * @see #start(SketchCreationMode)
   * @see #start(SketchCreationMode, SketchEditConfiguration)
   * @see #start(Geometry)
   * @see #start(Geometry, SketchCreationMode)
   * @see #start(Geometry, SketchCreationMode, SketchEditConfiguration)
   */
  public void stop() {
    // A second call is a no-op. The tool is used before it is dropped, and the undo history is
    // cleared so old commands cannot act on a later sketch.
    if (isStarted()) {
      mSketchTool.clearGeometry();
      // The overlay exists here, because being started requires a map view and setMapView creates
      // it.
      mSketchOverlay.getGraphics().clear();
      mCommandManager.clear();
      mSketchTool = null;
      mSketchCreationMode = null;
      mStarted = false;
    }
  }

  /**
   * Returns true if the sketch editor is visible. Default true.
   * 
   * @return the visibility state
   * @see #setVisible(boolean)
   */
  public boolean isVisible() {
    return mVisible;
  }

  /**
   * Sets the visibility of the sketch to be rendered on the map or scene.
   * 
   * @param visible the visibility status
   * @see #isVisible()
   */
  public void setVisible(boolean visible) {
    mVisible = visible;
    // Before a map view is set there is no overlay. The value is applied when editing starts.
    if (mSketchOverlay != null) {
      mSketchOverlay.setVisible(mVisible);
    }
  }

  /**
   * Sets the transparency of the SketchEditor on the map or scene. The opacity value must be between 0 and 1, where 0
   * means transparent and 1.0 means opaque.
   * 
   * @param opacity the new opacity value
   * @see #getOpacity()
   */
  public void setOpacity(float opacity) {
    // Out-of-range values throw before the stored value changes.
    Check.throwIfNotInRange(opacity, "opacity", 0.0, 1.0);
    mOpacity = opacity;
    if (mSketchOverlay != null) {
      mSketchOverlay.setOpacity(opacity);
    }
  }

  /**
   * Returns the transparency of the SketchEditor. The opacity value is between 0 and 1, where 0 means transparent and
   * 1.0 means opaque.
   * 
   * @return the opacity
   * @see #setOpacity(float)
   */
  public float getOpacity() {
    return mOpacity;
  }

  /**
   * Null while not started.
   */
  public SketchCreationMode getSketchCreationMode() {
    return mSketchCreationMode;
  }

  /**
   * Sets the style of the SketchEditor geometry.
   * 
   * @param sketchStyle the sketch style
   * @see #getSketchStyle()
   */
  public void setSketchStyle(SketchStyle sketchStyle) {
    Check.throwIfNull(sketchStyle, "sketchStyle");
    mSketchStyle = sketchStyle;
    // A new adapter per style, so symbol lookups always read the current style.
    mSketchStyleSymbolAdapter = new SketchStyleSymbolAdapter(mSketchStyle);
    if (mSketchTool != null) {
      // update this sketch
      mSketchTool.updateSketch();
      SketchVertex sketchVertex = mSketchTool.getSelectedVertex();
      if (sketchVertex != null) {
        // re-select the selected sketch vertex if any
        int index =
            sketchVertex.getPointIndex() >= 0 ? sketchVertex.getPointIndex() : sketchVertex.getInsertionIndex();
        mSketchTool.selectVertex(sketchVertex.getPartIndex(), index, sketchVertex.getInsertionIndex() >= 0);
      }
      mSketchTool.fireGeometryChanged();
    }
  }

  /**
   * Returns the style of the SketchEditor geometry.
   * 
   * @return the sketch style
   * @see #setSketchStyle(SketchStyle)
   */
  public SketchStyle getSketchStyle() {
    return mSketchStyle;
  }

  /**
   * The method name is kept as spelled. The adapter returned is replaced on every setSketchStyle.
   */
  SketchStyleSymbolAdapter getSketchStyleSymbolAdpter() {
    return mSketchStyleSymbolAdapter;
  }

  /**
   * Gets the configuration to use for geometry editing.
   * 
   * @return the sketch edit configuration
   */
  public SketchEditConfiguration getSketchEditConfiguration() {
    return mEditConfiguration;
  }

  /**
   * Adds the specified geometryChangedListener to the list of listeners that are notified when the SketchEditor
   * geometry has changed due to user editing.
   * 
   * @param geometryChangedListener the geometryChangedListener to be added
   * @see #removeGeometryChangedListener(SketchGeometryChangedListener)
   */
  public void addGeometryChangedListener(final SketchGeometryChangedListener geometryChangedListener) {
    Check.throwIfNull(geometryChangedListener, "listener");
    // Wrapping the listener in a runner lets removeListener find it by the original listener.
    mGeometryChangedListenerRunners.add(new ListenerRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent>(
        geometryChangedListener) {
      @Override
      protected void onRun(SketchGeometryChangedEvent event) {
        geometryChangedListener.geometryChanged(event);
      }
    });
  }

  /**
   * Removes the specified geometryChangedListener. If the listener is not in the list, this method does nothing.
   * 
   * @param geometryChangedListener the geometryChangedListener to be removed
   * @return true if the specified listener was found and removed
   * @see #addGeometryChangedListener(SketchGeometryChangedListener)
   */
  public boolean removeGeometryChangedListener(SketchGeometryChangedListener geometryChangedListener) {
    return ListenerRunner.removeListener(mGeometryChangedListenerRunners, geometryChangedListener);
  }

  /**
   * Fires the geometry changed event.
   */
  public void fireGeometryChanged() {
    // No event object is built when nobody is listening. The event carries the public
    // SketchEditor, not this object.
    if (!mGeometryChangedListenerRunners.isEmpty()) {
      SketchGeometryChangedEvent geometryChangedEvent = new SketchGeometryChangedEvent(mSketchEditor);
      // All listeners receive the same event instance.
      for (ListenerRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent> runner : mGeometryChangedListenerRunners) {
        runner.run(geometryChangedEvent);
      }
    }
  }

  /**
   * Adds the specified selectedVertexChangedListener to the list of listeners that are notified when a SketchEditor
   * selected vertex has changed.
   * 
   * @param selectedVertexChangedListener the selectedVertexChangedListener to be added
   * @see #removeSelectedVertexChangedListener(SelectedVertexChangedListener)
   */
  public void addSelectedVertexChangedListener(final SelectedVertexChangedListener selectedVertexChangedListener) {
    Check.throwIfNull(selectedVertexChangedListener, "selectedVertexChangedListener");
    mSelectedVertexChangedListenerRunners
        .add(new ListenerRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent>(
            selectedVertexChangedListener) {
          @Override
          protected void onRun(SelectedVertexChangedEvent event) {
            selectedVertexChangedListener.selectedVertexChanged(event);
          }
        });
  }

  /**
   * Removes the specified selectedVertexChangedListener. If the listener is not in the list, this method does nothing.
   * 
   * @param selectedVertexChangedListener the selectedVertexChangedListener to be removed
   * @return true if the specified listener was found and removed
   * @see #addSelectedVertexChangedListener(SelectedVertexChangedListener)
   */
  public boolean removeSelectedVertexChangedListener(SelectedVertexChangedListener selectedVertexChangedListener) {
    return ListenerRunner.removeListener(mSelectedVertexChangedListenerRunners, selectedVertexChangedListener);
  }

  /**
   * Fires the selected vertex changed event.
   * 
   * @param newSketchVertex sketch vertex
   */
  public void fireSelectedVertexChanged(SketchVertex newSketchVertex) {
    // No event object is built when nobody is listening. All listeners share one event.
    if (!mSelectedVertexChangedListenerRunners.isEmpty()) {
      SelectedVertexChangedEvent geometryChangingEvent = new SelectedVertexChangedEvent(mSketchEditor, newSketchVertex);
      for (ListenerRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent> runner : mSelectedVertexChangedListenerRunners) {
        runner.run(geometryChangingEvent);
      }
    }
  }

  /**
   * @see SketchEditor#getSelectedVertex()
   */
  public SketchVertex getSelectedVertex() {
    return mSketchTool != null ? mSketchTool.getSelectedVertex() : null;
  }

  /**
   * @see SketchEditor#setSelectedVertex(SketchVertex)
   */
  public boolean setSelectedVertex(SketchVertex sketchVertex) {
    if (mSketchTool != null) {
      // Null clears the selection.
      if (sketchVertex == null) {
        return mSketchTool.selectVertex(null);
      } else if (mSketchTool.isSketchVertexInGeometry(sketchVertex)) {
        // The vertex is paired with its graphic on the sketch tool.
        return mSketchTool.selectVertex(new Vertex(sketchVertex, mSketchTool.findSketchVertexGraphic(sketchVertex)));
      }
    }
    return false;
  }

  /**
   * Returns the edited geometry.
   * 
   * @return the edited geometry or null if not started
   */
  public Geometry getGeometry() {
    return mSketchTool != null ? mSketchTool.getGeometry() : null;
  }

  /**
   * Sets the MapViewImpl. The sketch graphics overlay is created the first time a non-null map view is set, and handed
   * to each non-null map view.
   * 
   * @param mapViewImpl mapView instance
   */
  public void setMapView(MapViewImpl mapViewImpl) {
    mMapViewImpl = mapViewImpl;
    // A null view only drops the reference and keeps the overlay.
    if (mMapViewImpl != null) {
      //create overlay only if it is not created before
      if (mSketchOverlay == null) {
        mSketchOverlay = new GraphicsOverlay();
      }
      mapViewImpl.setSketchGraphicsOverlay(mSketchOverlay);
    }
  }

  public ListenableFuture<SketchTool.CalloutInfo> onSinglePointerClicked(double x, double y, SketchTool.InteractionType type) {
    // Returns null rather than a future when not started.
    return mSketchTool != null ? mSketchTool.onSinglePointerClicked(x, y, type) : null;
  }

  public ListenableFuture<SketchTool.CalloutInfo> onSecondarySinglePointerClicked(double x, double y,
      SketchTool.InteractionType type) {
    return mSketchTool != null ? mSketchTool.onSecondarySinglePointerClicked(x, y, type) : null;
  }

  public boolean onSinglePointerDown(double x, double y, SketchTool.InteractionType type) {
    // This method and the pointer methods below return false when not started.
    return mSketchTool != null && mSketchTool.onSinglePointerDown( x, y, type);
  }

  public boolean onSinglePointerMove(double x, double y, SketchTool.InteractionType type) {
    return mSketchTool != null && mSketchTool.onSinglePointerMove(x, y, type);
  }

  public boolean onSinglePointerUp(double x, double y, SketchTool.InteractionType type) {
    return mSketchTool != null && mSketchTool.onSinglePointerUp(x, y, type);
  }

  public boolean onRubberBandMove(double x, double y) {
    return mSketchTool != null && mSketchTool.onRubberBandMove(x, y);
  }

  /**
   * Passes the end of the rubber band interaction on to the sketch tool.
   *
   * @return the sketch tool's result, or false if the sketch editor is not started
   */
  public boolean onRubberBandExited() {
    return mSketchTool != null && mSketchTool.onRubberBandExited();
  }

  public boolean prepareMove(double x, double y, SketchTool.InteractionType type) {
    return mSketchTool != null && mSketchTool.prepareMove(x, y, type);
  }

  /**
   * Returns {@code true} if the Sketch editor should disable pan.
   * 
   * @return {@code true} if the Sketch editor should disable pan
   */
  public boolean isDisablePan() {
    return mSketchTool != null && mSketchTool.isDisablePan();
  }

  /**
   * Removes the selected vertex.
   * 
   * @return the sketch tool's result, or false if the sketch editor is not started
   */
  public boolean removeSelectedVertex() {
    return mSketchTool != null && mSketchTool.removeSelectedVertex();
  }

  public void undo(){
    // Acts on the history even when stopped. stop() empties it, so nothing is left to undo after a
    // stop.
    mCommandManager.undo();
  }

  /**
   *
   * @return True if execution is possible
   */
  public boolean canUndo(){
    return mCommandManager.canUndo();
  }

  public void redo(){
    mCommandManager.redo();
  }

  /**
   *
   * @return True if execution is possible
   */
  public boolean canRedo(){
    return mCommandManager.canRedo();
  }

  /**
   * Clears the undo/redo history held by the {@link com.esri.arcgisruntime.internal.util.CommandManager}.
   */
  public void clearRedoUndo(){
    mCommandManager.clear();
  }

  /**
   * Adds a command.
   * @param command com.esri.arcgisruntime.internal.util.CommandManager.Command instance
   */
  public void addCommand(CommandManager.Command command) {
    mCommandManager.addCommand(command);
  }

  /**
   * Inserts a vertex after the selected vertex at the {@link Point} location.
   * @param point the location of the vertex
   * @return the sketch tool's result, or false if the sketch editor is not started
   */
  public boolean insertVertexAfterSelectedVertex(Point point) {
    Check.throwIfNull(point, "point");
    return mSketchTool != null && mSketchTool.insertVertexAfterSelectedVertex(point);
  }

  /**
   * Moves the selected vertex to the {@link Point} location.
   * @param point the location of the vertex
   * @return the sketch tool's result, or false if the sketch editor is not started
   */
  public boolean moveSelectedVertex(Point point) {
    Check.throwIfNull(point, "point");
    return mSketchTool != null && mSketchTool.moveSelectedVertex(point);
  }

  /**
   * Starts editing when {@link #mMapViewImpl} is set and has a loaded map.
   * 
   * @param geometry a valid geometry reference
   * @param creationMode creationMode
   * @param editConfiguration configuration instance
   */
  private void startEditing(Geometry geometry, SketchCreationMode creationMode, SketchEditConfiguration editConfiguration) {
    // Editing needs a map that is already loaded. Otherwise an IllegalStateException is thrown and
    // no state changes.
    if(mMapViewImpl != null && mMapViewImpl.getMap() != null
        && mMapViewImpl.getMap().getLoadStatus() == LoadStatus.LOADED){
      // creationMode is never null here. Every caller checks it or derives it first.
      switch (creationMode) {
        case POINT:
          mSketchTool = new PointSketchTool(mMapViewImpl, this);
          break;
        case POLYLINE:
          mSketchTool = new MultipartSketchTool.PolylineSketchTool(mMapViewImpl, this);
          break;
        case POLYGON:
          mSketchTool = new MultipartSketchTool.PolygonSketchTool(mMapViewImpl, this);
          break;
        case MULTIPOINT:
          mSketchTool = new MultipointSketchTool(mMapViewImpl, this);
          break;
        case FREEHAND_LINE:
          mSketchTool = new FreehandSketchTool.FreehandPolylineSketchTool(mMapViewImpl, this);
          break;
        case FREEHAND_POLYGON:
          mSketchTool = new FreehandSketchTool.FreehandPolygonSketchTool(mMapViewImpl, this);
          break;
        case RECTANGLE:
          mSketchTool = new RectangleSketchTool(mMapViewImpl, this);
          break;

        // Reached by any creation mode not listed above.
        default:
          throw new UnsupportedOperationException("Not implemented");
      }

      // The mode and configuration are recorded only after a tool was built for the mode.
      mSketchCreationMode = creationMode;
      mEditConfiguration = editConfiguration;
      // commands of a sketch started before cannot act on this one
      mCommandManager.clear();

      // Re-applies values that may have been set before the overlay existed.
      mSketchOverlay.setOpacity(mOpacity);
      mSketchOverlay.setVisible(mVisible);

      // replace the passed geometry if any
      if (geometry != null) {
        // For calls from start(Geometry, ...) the check already ran, so this repeats it against
        // the stored mode.
        checkGeometryCreationMode(geometry, mSketchCreationMode);
        mSketchTool.replaceGeometryInternal(geometry);
        mSketchTool.updateSketch();
        mSketchTool.fireGeometryChanged();
      }
      // Marked started only after the geometry, if any, has been applied.
      mStarted = true;
    } else {
      throw new IllegalStateException("Map view cannot be null and must have a loaded map");
    }
  }

  /**
   * isFreehand only affects polylines and polygons. For example, a polygon with isFreehand true
   * gives FREEHAND_POLYGON, while a point gives POINT either way.
   */
  private SketchCreationMode getCreationMode(Geometry geometry, boolean isFreehand) {
    GeometryType geometryType = geometry.getGeometryType();
    switch (geometryType) {
      case POINT:
        return SketchCreationMode.POINT;
      case MULTIPOINT:
        return SketchCreationMode.MULTIPOINT;
      case POLYLINE:
        return isFreehand ? SketchCreationMode.FREEHAND_LINE : SketchCreationMode.POLYLINE;
      case POLYGON:
        return isFreehand ? SketchCreationMode.FREEHAND_POLYGON : SketchCreationMode.POLYGON;
      default:
        throw new IllegalStateException("The sketch creation mode is not supported for the geometry type yet: "
            + geometry.getGeometryType().name());
    }
  }

  /**
   * Reports curves as an invalid-argument runtime error rather than an IllegalArgumentException.
   */
  private void throwIfHasCurves(Geometry geometry) {
    if (geometry.hasCurves()) {
      throw new ArcGISRuntimeException(CoreErrorType.COMMONINVALIDARGUMENT.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, "Invalid Argument",
          MSG_CURVE_GEOMETRY_UNSUPPORTED, null);
    }
  }

  private void checkGeometryCreationMode(Geometry geometry, SketchCreationMode csm) {
    boolean isFreehand =
        csm == SketchCreationMode.FREEHAND_LINE || csm == SketchCreationMode.FREEHAND_POLYGON;
    // getCreationMode never returns RECTANGLE. Without this early return, a polygon would map to
    // POLYGON, fail the equality test and be rejected in RECTANGLE mode.
    if ( csm == SketchCreationMode.RECTANGLE && geometry.getGeometryType() == GeometryType.POLYGON){
        return;
    }
    // A polyline with FREEHAND_LINE gives FREEHAND_LINE and passes. A polyline with
    // FREEHAND_POLYGON gives FREEHAND_LINE and throws. Unsupported geometry types throw
    // IllegalStateException here instead.
    final SketchCreationMode mode = getCreationMode(geometry, isFreehand);
    if (!mode.equals(csm)) {
      throw new IllegalArgumentException(
          "A geometry of type " + geometry.getGeometryType() + " is" + " incompatible with the sketch creation mode "
              + csm);
    }
  }
}
