package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreMapView;
import com.esri.arcgisruntime.internal.jni.CorePulseThread;
import com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType;
import com.esri.arcgisruntime.internal.mapping.view.MapViewImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DoublePropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditor;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javafx.animation.AnimationTimer;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Point2D;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.RotateEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.input.SwipeEvent;
import javafx.scene.input.ZoomEvent;

/**
 * A MapView displays an {@link ArcGISMap}. It handles user interaction like zoom, pan and rotate, and converts
 * between screen points and map {@link Point}s.
 *
 * @see ArcGISMap
 * @see Point
 */
public final class MapView extends GeoView {

  private final MapViewImpl mMapViewImpl;
  private ObjectProperty<BackgroundGrid> mBackgroundGridProperty;

  private ObjectProperty<GeometryEditor> mGeometryEditorProperty;
  private ObjectProperty<Grid> mGridProperty;
  private ReadOnlyObjectWrapper<LocationDisplay> mLocationDisplayProperty;
  private ObjectProperty<ArcGISMap> mMapProperty;
  private ObjectProperty<WrapAroundMode> mWrapAroundModeProperty;
  private SketchEditor mSketchEditor;
  private LocationDisplay mLocationDisplay;

  /**
   * Creates a MapView backed by the given native CoreMapView.
   *
   * @param coreMapView implementation of map view
   */
  private MapView(CoreMapView coreMapView) {
    // Pass the core map view to the GeoView superclass.
    super(coreMapView);
    // Built after super() returns, so the superclass constructor only sees the CoreMapView;
    // everything that needs the MapView-specific impl must come after this line.
    mMapViewImpl = new MapViewImpl(this, coreMapView);

    // Since MapViewImpl extends GeoViewImpl, the mGeoViewImpl reference from the super class can use the MapViewImpl.
    mGeoViewImpl = mMapViewImpl;
    mCallout = new Callout(this);

    // Keyboard navigation in DefaultInteractionListener only receives key events while this node
    // has focus.
    setFocusTraversable(true);

    setInteractionListener(new DefaultInteractionListener(this));
    // These three listeners all feed the private setViewInsets(), since the insets pushed to the
    // impl depend on the inset values, the attribution top and the node orientation.
    viewInsetsProperty().addListener(o -> setViewInsets());
    attributionTopProperty().addListener(o -> setViewInsets());
    effectiveNodeOrientationProperty().addListener(o -> setViewInsets());
  }

  /**
   * Constructs a MapView that is backed by a native CoreMapView.
   */
  public MapView() {
    this(create());
  }

  private static CoreMapView create() {
    return new CoreMapView(0,0, 1.0f, CorePulseThread.USERDEFINED);
  }

  /**
   * Gets the spatial reference of this map view.
   */
  @Override
  public SpatialReference getSpatialReference() {
    // The spatial reference property is created lazily; until then the value is read straight from
    // the impl, and afterwards the property is read so listeners and getters agree.
    return (mGeoViewImpl.mSpatialReferencePropertyImpl == null) ?
        mMapViewImpl.getSpatialReference() :
        mGeoViewImpl.mSpatialReferencePropertyImpl.getReadOnlyProperty().get();
  }

  /**
   * The mode that describes how the world wraps around MapView.
   *
   * @return wrap mode property
   */
  public ObjectProperty<WrapAroundMode> wrapAroundModeProperty() {
    // Created on first request and seeded from the impl's current value. Once it exists it becomes
    // the path for every get and set in this class, so property listeners see changes made through
    // setWrapAroundMode.
    if (mWrapAroundModeProperty == null) {
      mWrapAroundModeProperty =
          new NonNullableObjectProperty<>(mMapViewImpl.getWrapAroundMode(),
              "wrapAroundMode",
              mMapViewImpl::setWrapAroundMode);
    }
    return mWrapAroundModeProperty;
  }

  /**
   * Gets the mode that describes how the world wraps around MapView.
   *
   * @return wrap mode
   */
  public WrapAroundMode getWrapAroundMode() {
    return (mWrapAroundModeProperty == null) ?
        mMapViewImpl.getWrapAroundMode() :
        mWrapAroundModeProperty.get();
  }

  /**
   * Sets the mode that describes how the world wraps around MapView.
   *
   * @param wrapAroundMode wrap mode
   */
  public void setWrapAroundMode(WrapAroundMode wrapAroundMode) {
    // Before the property exists, writes go straight to the impl; afterwards they go through the
    // property so its listeners fire and its setter reaches the impl.
    if (mWrapAroundModeProperty == null) {
      mMapViewImpl.setWrapAroundMode(wrapAroundMode);
    } else {
      mWrapAroundModeProperty.set(wrapAroundMode);
    }
  }

  /**
   * The scale of the map.
   *
   * @return map scale read only property
   */
  public ReadOnlyDoubleProperty mapScaleProperty() {
    // The scale property object is stored on the impl rather than on this view, and reads its
    // value through getMapScale on the impl.
    if (mMapViewImpl.mMapScalePropertyImpl == null) {
      mMapViewImpl.mMapScalePropertyImpl =
          new DoublePropertyThatCoreCanChangeImpl(mMapViewImpl::getMapScale);
    }
    return mMapViewImpl.mMapScalePropertyImpl.getReadOnlyProperty();
  }

  /**
   * Gets the scale of the map.
   *
   * @return map scale
   */
  public double getMapScale() {
    return (mMapViewImpl.mMapScalePropertyImpl == null) ?
        mMapViewImpl.getMapScale() :
        mMapViewImpl.mMapScalePropertyImpl.getReadOnlyProperty().get();
  }

  /**
   * The rotation of the map in degrees.
   *
   * @return map rotation read only property
   */
  public ReadOnlyDoubleProperty mapRotationProperty() {
    // Same lazy pattern as mapScaleProperty, stored on the impl and reading through
    // getMapRotation.
    if (mMapViewImpl.mMapRotationPropertyImpl == null) {
      mMapViewImpl.mMapRotationPropertyImpl =
          new DoublePropertyThatCoreCanChangeImpl(mMapViewImpl::getMapRotation);
    }
    return mMapViewImpl.mMapRotationPropertyImpl.getReadOnlyProperty();
  }

  /**
   * Gets the rotation of the map in degrees.
   *
   * @return map rotation
   */
  public double getMapRotation() {
    return (mMapViewImpl.mMapRotationPropertyImpl == null) ?
        mMapViewImpl.getMapRotation() :
        mMapViewImpl.mMapRotationPropertyImpl.getReadOnlyProperty().get();
  }

  /**
   * The background grid drawn behind the map content.
   *
   * @return background grid property
   */
  public ObjectProperty<BackgroundGrid> backgroundGridProperty() {
    if (mBackgroundGridProperty == null) {
      mBackgroundGridProperty = new NonNullableObjectProperty<>(mMapViewImpl.getBackgroundGrid(),
          "backgroundGrid",
          mMapViewImpl::setBackgroundGrid);
    }
    return mBackgroundGridProperty;
  }


  /**
   * Gets the background grid drawn behind the map content.
   *
   * @return background grid config
   */
  public BackgroundGrid getBackgroundGrid() {
    return (mBackgroundGridProperty == null) ?
        mMapViewImpl.getBackgroundGrid() :
        mBackgroundGridProperty.get();
  }

  /**
   * Sets the background grid drawn behind the map content.
   *
   * @param backgroundGrid background grid config
   */
  public void setBackgroundGrid(BackgroundGrid backgroundGrid) {
    if (mBackgroundGridProperty == null) {
      mMapViewImpl.setBackgroundGrid(backgroundGrid);
    } else {
      mBackgroundGridProperty.set(backgroundGrid);
    }
  }

  /**
   * The geometry editor that allows a user to edit and create geometries. Use isStarted() to check if the editor is
   * started.
   *
   * @return geometry editor property
   */
  public ObjectProperty<GeometryEditor> geometryEditorProperty() {
    // Overriding invalidated() pushes every change into the impl, including bindings, not just
    // calls to set(). Setting the same editor again does not invalidate, so nothing is pushed.
    if (mGeometryEditorProperty == null) {
      mGeometryEditorProperty =
          new SimpleObjectProperty<>(mMapViewImpl.getGeometryEditor()) {
            @Override
            protected void invalidated() {
              super.invalidated();
              mMapViewImpl.setGeometryEditor(this.get());
            }
          };
    }
    return mGeometryEditorProperty;
  }

  /**
   * Gets the geometry editor that allows a user to edit and create geometries. Use isStarted() to check if the
   * editor is started.
   *
   * @return geometry editor
   */
  public GeometryEditor getGeometryEditor() {
    return (mGeometryEditorProperty == null) ?
        mMapViewImpl.getGeometryEditor() :
        mGeometryEditorProperty.get();
  }

  /**
   * Sets the geometry editor that allows a user to edit and create geometries. Use isStarted() to check if the editor
   * is started.
   *
   * @param geometryEditor geometry editor
   */
  public void setGeometryEditor(GeometryEditor geometryEditor) {
    if (mGeometryEditorProperty == null) {
      mMapViewImpl.setGeometryEditor(geometryEditor);
    } else {
      mGeometryEditorProperty.set(geometryEditor);
    }
  }

  /**
   * Gets the number of map units per density-independent pixel.
   *
   * @return map units per density-independent pixel
   */
  public double getUnitsPerDensityIndependentPixel() {
    return mMapViewImpl.getUnitsPerDensityIndependentPixel();
  }

  /**
   * Gets the visible area of the {@link MapView} as a polygon.
   *
   * @return polygon geometry
   */
  public Polygon getVisibleArea() {
    return mMapViewImpl.getVisibleArea();
  }

  /**
   * Sets the viewpoint of the map view to the given Viewpoint, using durationSeconds to animate the transition.
   *
   * @param viewpoint        new viewpoint to set
   * @param durationSeconds  animation time, in seconds
   * @param animationCurve   curve to use for animation
   * @return future used to indicate when the animation ends, and to provide success or failure of animation
   */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint,
      float durationSeconds,
      AnimationCurve animationCurve) {
    return mMapViewImpl.setViewpointAsync(viewpoint, durationSeconds, animationCurve);
  }



  /**
   * Sets the center of the map view to be the given Point.
   *
   * @param point new center of the map
   * @return future used to indicate when the animation ends, and to provide success or failure of animation
   */
  public ListenableFuture<Boolean> setViewpointCenterAsync(Point point) {
    return mMapViewImpl.setViewpointCenterAsync(point);
  }

  /**
   * Sets the viewpoint of the map view to the given Geometry.
   *
   * @param boundingGeometry geometry to which the viewpoint will be set
   * @return future used to indicate when the animation ends, and to provide success or failure of animation
   */
  public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry boundingGeometry) {
    return mMapViewImpl.setViewpointGeometryAsync(boundingGeometry);
  }

  /**
   * Sets the viewpoint of the map view to the given Geometry with the given padding.
   *
   * @param boundingGeometry geometry to which the viewpoint will be set
   * @param padding          padding distance
   * @return future used to indicate when the animation ends, and to provide success or failure of animation
   */
  public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry boundingGeometry,
      double padding) {
    return mMapViewImpl.setViewpointGeometryAsync(boundingGeometry, padding);
  }

  /**
   * Sets the rotation of the map view to be the given rotation (in degrees).
   *
   * @param angleDegrees degree of rotation to which map will be set
   * @return future used to indicate when the animation ends, and to provide success or failure of animation
   */
  public ListenableFuture<Boolean> setViewpointRotationAsync(double angleDegrees) {
    return mMapViewImpl.setViewpointRotationAsync(angleDegrees);
  }

  /**
   * Sets the scale of the map view to be the given scale.
   *
   * @param scale scale to which the map view will be set
   * @return future used to indicate when the animation ends, and to provide success or failure of animation
   */
  public ListenableFuture<Boolean> setViewpointScaleAsync(double scale) {
    return mMapViewImpl.setViewpointScaleAsync(scale);
  }

  /**
   * Sets the center and scale of the map view to be the given Point and scale.
   *
   * @param center new center of the map
   * @param scale  scale to which the map view will be set
   * @return future used to indicate when the animation ends, and to provide success or failure of animation
   */
  public ListenableFuture<Boolean> setViewpointCenterAsync(Point center,
      double scale) {
    return mMapViewImpl.setViewpointCenterAsync(center, scale);
  }

  /**
   * The ArcGISMap that is displayed in this MapView.
   *
   * @return map property
   */
  public ObjectProperty<ArcGISMap> mapProperty() {
    // Same pattern as geometryEditorProperty: each invalidation forwards the new map, which may be
    // null, to the impl.
    if (mMapProperty == null) {
      mMapProperty =
          new SimpleObjectProperty<>(mMapViewImpl.getMap()) {
            @Override
            protected void invalidated() {
              super.invalidated();
              mMapViewImpl.setMap(this.get());
            }
          };
    }
    return mMapProperty;
  }

  /**
   * Gets the ArcGISMap that is displayed in this MapView.
   *
   * @return map
   */
  public ArcGISMap getMap() {
    return (mMapProperty == null) ?
        mMapViewImpl.getMap() :
        mMapProperty.get();
  }

  /**
   * Sets the ArcGISMap to display in this MapView.
   *
   * @param map to display
   */
  public void setMap(ArcGISMap map) {

    if (mMapProperty == null) {
      mMapViewImpl.setMap(map);
    } else {
      mMapProperty.set(map);
    }
  }

  /**
   * Gets a screen (map view) point from a {@link Point} using the current map view transformation. The point may be
   * off screen.
   *
   * @param mapPoint to convert
   * @return {@link Point2D} in screen coordinates corresponding to mapPoint, or null if it could not be converted
   */
  public Point2D locationToScreen(Point mapPoint) {
    // Returns null unless the impl yields exactly two coordinates; otherwise they are mapped into
    // this node's local space.
    Point2D result = null;
    double[] coords = mMapViewImpl.locationToScreen(mapPoint);
    if (coords != null && coords.length == 2) {
      result = new Point2D(getLocalX(coords[0]), getLocalY(coords[1]));
    }
    return result;
  }

  /**
   * Gets a {@link Point} from a screen Point2D using the current MapView transformation.
   *
   * @param screenPoint to convert (in screen coordinates)
   * @return Point corresponding to screenPoint
   */
  public Point screenToLocation(Point2D screenPoint) {
    // Fails before any adjustment, so a null point never reaches the impl.
    Check.throwIfNull(screenPoint, "screenPoint");
    return mMapViewImpl.screenToLocation(getAdjustedScreenPoint(screenPoint));
  }

  /**
   * Sets the view insets for the map. A null value is treated as empty insets.
   *
   * @param viewInsets view insets for the map
   */
  public void setViewInsets(Insets viewInsets) {

    // A null argument is stored as Insets.EMPTY, so the property never holds null through this
    // setter.
    if (viewInsets == null) {
      viewInsets = Insets.EMPTY;
    }
    viewInsetsProperty().set(viewInsets);
    // The invalidation listener added in the constructor only runs when the value changes; this
    // explicit call also pushes the insets when the same value is set again. On a real change the
    // push therefore happens twice.
    setViewInsets();
  }

  @Override
  public ObjectProperty<Insets> viewInsetsProperty() {
    return super.viewInsetsProperty();
  }

  /**
   * The view insets for the map.
   *
   * @return viewInsets view insets for the map
   * @see #setViewInsets(Insets)
   * @see #viewInsetsProperty()
   */
  public Insets getViewInsets() {
    return viewInsetsProperty().get();
  }

  /**
   * Gets whether the current view insets are valid for drawing.
   *
   * @return boolean True if view insets are valid, False otherwise
   */
  @Override
  public boolean isViewInsetsValid() {
    return mMapViewImpl.isViewInsetsValid();
  }

  /**
   * Add a listener for map rotation changes.
   *
   * @deprecated since 200.0.0, use mapRotationProperty with a listener instead
   * @param listener map rotation changed listener
   * @see MapRotationChangedListener
   * @see #mapRotationProperty()
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void addMapRotationChangedListener(MapRotationChangedListener listener) {
    mMapViewImpl.addMapRotationChangedListener(listener);
  }

  /**
   * Remove a listener for map rotation changes.
   *
   * @deprecated since 200.0.0, use mapRotationProperty with a listener instead
   * @param listener map rotation changed listener
   * @return True if the listener was previously added (i.e. has not been removed)
   * @see MapRotationChangedListener
   * @see #mapRotationProperty()
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public boolean removeMapRotationChangedListener(MapRotationChangedListener listener) {
    return mMapViewImpl.removeMapRotationChangedListener(listener);
  }

  /**
   * Add a listener for map scale changes.
   *
   * @deprecated since 200.0.0, use mapScaleProperty with a listener instead
   * @param listener map scale changed listener
   * @see MapScaleChangedListener
   * @see #mapScaleProperty()
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void addMapScaleChangedListener(MapScaleChangedListener listener) {
    mMapViewImpl.addMapScaleChangedListener(listener);
  }

  /**
   * Remove a listener for map scale changes.
   *
   * @deprecated since 200.0.0, use mapScaleProperty with a listener instead
   * @param listener map scale changed listener
   * @return True if the listener was previously added (i.e. has not been removed)
   * @see MapScaleChangedListener
   * @see #mapScaleProperty()
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public boolean removeMapScaleChangedListener(MapScaleChangedListener listener) {
    return mMapViewImpl.removeMapScaleChangedListener(listener);
  }

  /**
   * Sets the sketch editor used with this map view. Any previous sketch editor is stopped and detached.
   *
   * @deprecated since 200.2.0, use {@link #setGeometryEditor} instead
   * @param sketchEditor sketch editor to use, or null
   * @see SketchEditor
   */
  @Deprecated(since = "200.2.0", forRemoval = true)
  public void setSketchEditor(SketchEditor sketchEditor) {

    if (mSketchEditor != null) {
      mSketchEditor.stop();
      mSketchEditor.setMapView(null);
    }
    mSketchEditor = sketchEditor;
    // The old editor is stopped and detached before the new one is attached. Passing the current
    // editor again stops it and then reattaches it.
    if (sketchEditor != null) {
      // Attach the new sketch editor to this MapView
      sketchEditor.setMapView(this);
    }
  }

  /**
   * Gets the sketch editor used with this map view.
   *
   * @deprecated since 200.2.0, use {@link #getGeometryEditor} instead
   * @return SketchEditor
   * @see SketchEditor
   */
  @Deprecated(since = "200.2.0", forRemoval = true)
  public SketchEditor getSketchEditor() {
    return mSketchEditor;
  }

  /**
   * The grid describes a coordinate overlay that will be drawn on top of the {@link ArcGISMap ArcGISMap's} content.
   *
   * @return grid property
   */
  public ObjectProperty<Grid> gridProperty() {
    if (mGridProperty == null) {
      mGridProperty =
          new SimpleObjectProperty<>(mMapViewImpl.getGrid()) {
            @Override
            protected void invalidated() {
              super.invalidated();
              mMapViewImpl.setGrid(this.get());
            }
          };
    }
    return mGridProperty;
  }

  /**
   * Sets the grid that describes a coordinate overlay that will be drawn on top of the {@link ArcGISMap ArcGISMap's}
   * content.
   *
   * @param grid grid to overlay
   */
  public void setGrid(Grid grid) {
    if (mGridProperty == null) {
      mMapViewImpl.setGrid(grid);
    } else {
      mGridProperty.set(grid);
    }
  }

  /**
   * Gets the grid drawn on top of the {@link ArcGISMap ArcGISMap's} content.
   *
   * @return screen grid overlay
   * @see ArcGISMap
   */
  public Grid getGrid() {
    return (mGridProperty == null) ?
        mMapViewImpl.getGrid() :
        mGridProperty.get();
  }

  /**
   * Gets the labeling properties used for the GeoView.
   */
  @Override
  public ViewLabelProperties getLabeling() {
    return super.getLabeling();
  }

  /**
   * Sets the labeling properties for the GeoView.
   *
   * @param viewLabelProperties view label properties
   */
  @Override
  public void setLabeling(ViewLabelProperties viewLabelProperties) {
    super.setLabeling(viewLabelProperties);
  }

  /**
   * Gets the internal implementation.
   *
   * @return internal implementation
   */
  public CoreMapView getInternal() {
    return mMapViewImpl.getInternal();
  }

  /**
   * Gets the internal implementation object.
   *
   * @return impl instance
   */
  public MapViewImpl getImpl() {
    return mMapViewImpl;
  }

  /**
   * The location display for this map view.
   *
   * @return object property
   */
  public ReadOnlyObjectProperty<LocationDisplay> locationDisplayProperty() {
    if (mLocationDisplayProperty == null) {
      // Holds the display returned by getLocationDisplay(); that display is created once and never
      // replaced, so the wrapper is never updated.
      mLocationDisplayProperty = new ReadOnlyObjectWrapper<>(getLocationDisplay());
    }
    return mLocationDisplayProperty.getReadOnlyProperty();
  }

  /**
   * Gets the location display used for display on the map view, creating it on first use.
   *
   * @return location display
   */
  public LocationDisplay getLocationDisplay() {
    // Created on first use and kept for the life of this view, so every caller gets the same
    // LocationDisplay.
    if (mLocationDisplay == null) {
      mLocationDisplay = new LocationDisplay(mMapViewImpl.getLocationDisplay());
    }
    return mLocationDisplay;
  }
  

  /**
   * Sets view insets on the map view. This method is called whenever insets, attribution top, or node orientation are
   * changed.
   */
  private void setViewInsets() {

    // Example: height 600, attribution top 570 and a node bottom inset of 0 give 30. With a view
    // inset bottom of 10 the result is 30, and with 50 it is 50.
    Insets viewInsets = viewInsetsProperty().getValue();
    // The bottom inset is the larger of the inset area or the portion of the MapView bottom containing the attribution
    // label.
    double bottomInset = Math.max(viewInsets.getBottom(), (getHeight() - getAttributionTop()) -
        getInsets().getBottom());
    // Need to switch insets if in right to left display mode
    if (getEffectiveNodeOrientation() == NodeOrientation.LEFT_TO_RIGHT) {
      mMapViewImpl.setViewInsets(viewInsets.getLeft(), viewInsets.getTop(), viewInsets.getRight(), bottomInset);
    } else {
      mMapViewImpl.setViewInsets(viewInsets.getRight(), viewInsets.getTop(), viewInsets.getLeft(), bottomInset);
    }
  }

  /**
   * Default interaction listener that allows the MapView to be panned, zoomed and rotated, and forwards interaction
   * events to the {@link GeometryEditor}.
   */
  public static class DefaultInteractionListener implements InteractionListener {
    /**
     * Interaction state lives here, one instance per listener: mPanning and
     * mGeometryEditorDragStarted are reset on every mouse release, and mTouchZoomOrRotateStarted
     * is reset when a touch zoom or rotate finishes.
     */
    private final MapView mMapView;

    /**
     * Stores true if panning otherwise stores false.
     */
    protected boolean mPanning = false;
    private boolean mGeometryEditorDragStarted = false;
    private boolean mTouchZoomOrRotateStarted = false;
    /**
     * Stores the last drag point, used to compute drag deltas.
     */
    protected double[] mLastDragPoint = null;

    /**
     * Holds the single key being handled. While it is set, every other key press is ignored until
     * that same key is released or focus is lost.
     */
    private final AtomicReference<KeyCode> mCurrentKey = new AtomicReference<>();
    private final ChangeListener<Boolean> mFocusListener;

    /**
     * Valid KeyCodes that this GeoView will respond to.
     */
    private static final List<KeyCode> VALID_KEY_CODES = List.of(KeyCode.LEFT, KeyCode.RIGHT, KeyCode.UP,
        KeyCode.DOWN, KeyCode.A, KeyCode.D, KeyCode.EQUALS, KeyCode.ADD, KeyCode.MINUS, KeyCode.SUBTRACT, KeyCode.N);

    /**
     * AnimationTimer that can be run by key events to continuously rotate/pan the GeoView without the need for continuous
     * keydown events that call KEY_PRESSED handler.
     */
    private final AnimationTimer mContinuousKeyAnimator = new AnimationTimer() {

      // Applied on every animation frame while a key is held, so the pan speed depends on the
      // frame rate.
      private static final int PAN_DISTANCE = 20;
      private static final float DEGREES_CHANGE = 1.0f;

      @Override public void handle(long now) {
        if (mCurrentKey.get() != null) {
          switch (mCurrentKey.get()) {
          // LEFT drags by a positive x, the same direction as dragging the mouse to the right, so
          // the view moves toward the west side of the screen.
          case LEFT:
            mMapView.getImpl().interactionDrag(PAN_DISTANCE, 0);
            break;
          case RIGHT:
            mMapView.getImpl().interactionDrag(-PAN_DISTANCE, 0);
            break;
          case UP:
            mMapView.getImpl().interactionDrag(0, PAN_DISTANCE);
            break;
          case DOWN:
            mMapView.getImpl().interactionDrag(0, -PAN_DISTANCE);
            break;
          case A:
            handleKeyboardRotate(DEGREES_CHANGE);
            break;
          case D:
            handleKeyboardRotate(-DEGREES_CHANGE);
            break;
          // A key without a continuous action stops the timer on its first frame.
          default:
            stop();
            break;
          }
        }
      }
    };

    /**
     * Constructs a DefaultInteractionListener.
     *
     * @param mapView map view the listener is attached to
     */
    protected DefaultInteractionListener(MapView mapView) {
      mMapView = mapView;
      // Turning keyboard navigation on or off clears any held key and stops the timer, so a key
      // pressed earlier cannot keep panning.
      mapView.enableKeyboardNavigationProperty()
          .addListener((ChangeListener<? super Boolean>) (observable, oldValue, newValue) -> {
                mCurrentKey.set(null);
                mContinuousKeyAnimator.stop();
              });

      // On focus loss the key-release event never arrives here, so the held key, the timer and the
      // interacting flag are cleared.
      mFocusListener = (observable, oldValue, newValue) -> {
        if (!newValue) {
          mMapView.getImpl().setInteracting(false);
          mCurrentKey.set(null);
          mContinuousKeyAnimator.stop();
        }
      };
      mapView.focusedProperty().addListener(mFocusListener);
    }

    @Override
    public void onRemoved() {
      // Removes the focus listener and cancels any editor interaction in progress, so a
      // half-finished drag or tap is not left open on the editor.
      mMapView.focusedProperty().removeListener(mFocusListener);
      mMapView.getImpl().geometryEditorInteractionCancel();
    }

    @Override
    public void onMousePressed(MouseEvent e) {
      InteractionListener.super.onMousePressed(e);
      //Mark the map view as interacting whenever a mouse button is pressed
      mMapView.getImpl().setInteracting(true);
      // Only a real non-primary mouse button cancels; touch events arrive synthesized and never
      // cancel here. A press during an editor drag or a pan leaves the interaction alone.
      if (e.getButton() != MouseButton.PRIMARY && !e.isSynthesized()) {
        // A non-primary mouse button cancels the current geometry editor interaction when not dragging or panning
        if (mMapView.getImpl().getGeometryEditor() != null && mMapView.getImpl().getGeometryEditor().isStarted()
            && !mGeometryEditorDragStarted && !mPanning) {
          mMapView.getImpl().geometryEditorInteractionCancel();
        }
      }
      e.consume();
    }

    /**
     * A primary or synthesized release ends the gesture on the editor. With no editor drag, a pan
     * reports a mouse move and no pan reports a tap; with an editor drag it ends that drag.
     */
    @Override
    public void onMouseReleased(MouseEvent e) {
      // Mark the map view as no longer interacting
       mMapView.getImpl().setInteracting(false);
      // If the primary mouse button was released or is a synthesized mouse event
      if (e.getButton() == MouseButton.PRIMARY || e.isSynthesized()) {
        // If the geometry editor is started, finish the drag or tap
        if (mMapView.getImpl().getGeometryEditor() != null && mMapView.getImpl().getGeometryEditor().isStarted()) {
          // The editor receives adjusted coordinates, the same space used for drags and moves.
          double[] screenPoint = new double[] { mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY()) };
          if (!mGeometryEditorDragStarted) {
            if (mPanning) {
              // The map was panned, report the new mouse position
              mMapView.getImpl().geometryEditorInteractionMouseMove(screenPoint, interactionTypeFromEvent(e));
            } else {
              // No panning occurred
              mMapView.getImpl().geometryEditorInteractionTap(screenPoint, interactionTypeFromEvent(e));
            }
          } else {
            mMapView.getImpl().geometryEditorInteractionDragEnd(screenPoint);
          }
        }
      }else if(mMapView.getImpl().getGeometryEditor() != null && mMapView.getImpl().getGeometryEditor().isStarted()) {
        // A non-primary mouse button was released while the geometry editor is started; report the mouse position
        double[] screenPoint = new double[] { mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY()) };
        // A non-primary release is reported as a mouse move only, never as a tap or drag end.
        mMapView.getImpl().geometryEditorInteractionMouseMove(screenPoint, interactionTypeFromEvent(e));
      }
      // reset the drag state
      mLastDragPoint = null;
      // Reset the panning state, and geometry editor drag state when the mouse is released
      mPanning = false;
      // All drag state is cleared on every release, whatever button, so the next drag starts with
      // a fresh anchor point and no editor drag.
      mGeometryEditorDragStarted = false;
      e.consume();
    }

    @Override
    public void onMouseDragged(MouseEvent e) {
      // Touch drags arrive as synthesized mouse events and are governed by touch pan; real mouse
      // drags need mouse pan and the primary button.
      if ((mMapView.isEnableTouchPan() && e.isSynthesized()) || (mMapView.isEnableMousePan() && !e.isSynthesized()
          && e.isPrimaryButtonDown())) {
        mPanning = true;

        // Adjusted once and shared by the map pan and the editor drag, so both see the same
        // position.
        double[] dragPoint = new double[] { mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY()) };
        // Once the editor has taken the drag, the map stops panning for the rest of it.
        if (!mGeometryEditorDragStarted) {
          // The first drag event only records the anchor and does not pan, so the view never jumps
          // by the distance from the press point.
          if (mLastDragPoint == null) {
            // mouse is starting to drag
            mLastDragPoint = dragPoint;
          } else {
            // track last drag point to calculate deltas
            double deltaX = dragPoint[0] - mLastDragPoint[0];
            // Example: a previous point of (100, 50) and a current point of (104, 47) pan by (4,
            // -3).
            double deltaY = dragPoint[1] - mLastDragPoint[1];
            // update last drag point to new mouse location
            mLastDragPoint = new double[] { dragPoint[0], dragPoint[1] };
            // pan by the number of pixels dragged
            mMapView.getImpl().interactionDrag(deltaX,deltaY);
          }
        }
        // If the geometry editor is started and no touch zoom or rotate is in progress, start or continue a drag
        if (mMapView.getImpl().getGeometryEditor() != null && mMapView.getImpl()
            .getGeometryEditor()
            .isStarted() && !mTouchZoomOrRotateStarted) {
            // If dragStart returns false, the editor did not take the drag; the map keeps panning
            // and the start is tried again on the next event.
            if(!mGeometryEditorDragStarted) {
                // Touch zoom or rotate in progress blocks this branch, so a pinch cannot also
                // start an editor drag.
                mGeometryEditorDragStarted = mMapView.getImpl().geometryEditorInteractionDragStart(dragPoint, interactionTypeFromEvent(e));
            } else {
                mMapView.getImpl().geometryEditorInteractionDragMove(dragPoint);
            }
        }

      }
      e.consume();
    }

    @Override
    public void onMouseMoved(MouseEvent e) {
      // If geometry editor is started, the mouse move position requires that screen location be passed to geometry
      // editor object.
      if (mMapView.getImpl().getGeometryEditor() != null && mMapView.getImpl().getGeometryEditor().isStarted()) {
        double[] point = new double[] { mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY()) };
        mMapView.getImpl().geometryEditorInteractionMouseMove(point, interactionTypeFromEvent(e));
      }
      e.consume();
    }

    @Override
    public void onMouseExited(MouseEvent e) {
      // If geometry editor is started, notify it that the mouse exited, only if no button is down.
      if (e.getButton() == MouseButton.NONE && !mGeometryEditorDragStarted && mMapView.getImpl().getGeometryEditor()
          != null
          && mMapView.getImpl().getGeometryEditor().isStarted()) {
        mMapView.getImpl().geometryEditorInteractionMouseExit();
      }
      e.consume();
    }

    @Override
    public void onMouseEntered(MouseEvent e) {
      // If geometry editor is started, the entered position requires that screen location be passed to geometry editor
      // object, only if button is not down.
      if (e.getButton() == MouseButton.NONE && !mGeometryEditorDragStarted && mMapView.getImpl().getGeometryEditor()
          != null
          && mMapView.getImpl().getGeometryEditor().isStarted()) {
        // Reported as a move so the editor picks up the position again where the pointer
        // re-enters.
        double[] point = new double[] { mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY()) };
        mMapView.getImpl().geometryEditorInteractionMouseMove(point, interactionTypeFromEvent(e));
      }
      e.consume();
    }

    @Override
    public void onScroll(ScrollEvent e) {
      // Ignore scroll events that come directly from a touch screen
      if (e.isDirect()) {
        return;
      }
      if (mMapView.isEnableMouseZoom()) {
        double scrollDelta = e.getDeltaY();
        double x = mMapView.getAdjustedX(e.getX());
        double y = mMapView.getAdjustedY(e.getY());

        // One animated zoom step per event whatever the size of the delta, and a delta of 0 does
        // nothing.
        if (scrollDelta > 0) {
          mMapView.getImpl().interactionZoomInAnimated(new double[] { x, y });
        }

        if (scrollDelta < 0) {
          mMapView.getImpl().interactionZoomOutAnimated(new double[] { x, y });
        }
      }
      e.consume();
    }

    @Override
    public void onKeyPressed(KeyEvent e) {

      // The event has to pass consumeKeyEvent with one of VALID_KEY_CODES; other keys never change
      // mCurrentKey.
      if (mMapView.isEnableKeyboardNavigation()
          && GeoView.consumeKeyEvent(e, DefaultInteractionListener.VALID_KEY_CODES)) {
        // Only if not currently processing a pressed key
        if (mCurrentKey.get() == null) {
          mMapView.getImpl().setInteracting(true);
          mCurrentKey.set(e.getCode());
          switch (e.getCode()) {
          case LEFT:
          case RIGHT:
          case UP:
          case DOWN:
          case A:
          case D:
            mContinuousKeyAnimator.start();
            break;
          // The zoom keys still occupy mCurrentKey until they are released, even though they run
          // once.
          case EQUALS:
          case ADD:
            // Zooms about the centre of the view, converted with the same adjustment as pointer
            // positions.
            mMapView.getImpl().interactionZoomInAnimated(
                new double[] { mMapView.getAdjustedX(mMapView.getWidth() / 2.0),
                    mMapView.getAdjustedY(mMapView.getHeight() / 2.0) });
            break;
          case MINUS:
          case SUBTRACT:
            mMapView.getImpl().interactionZoomOutAnimated(
                new double[] { mMapView.getAdjustedX(mMapView.getWidth() / 2.0),
                    mMapView.getAdjustedY(mMapView.getHeight() / 2.0) });
            break;
          case N:
            mMapView.setViewpointRotationAsync(0.0);
            break;
          default:
            break;
          }
        }
      }
    }

    @Override
    public void onKeyReleased(KeyEvent e) {

      if (mMapView.isEnableKeyboardNavigation()
          && GeoView.consumeKeyEvent(e, DefaultInteractionListener.VALID_KEY_CODES)) {
        // Only the release of the key that was accepted clears the state; releasing any other key
        // leaves the current one active.
        if (e.getCode() == mCurrentKey.get()) {
          mMapView.getImpl().setInteracting(false);
          mCurrentKey.set(null);
          mContinuousKeyAnimator.stop();
        }
      }
    }

    @Override
    public void onZoom(ZoomEvent e) {
      if (mMapView.isEnableTouchZoom()) {
        // Dividing by the gesture factor zooms in on a spread. Example: scale 10000 with a factor
        // of 2 gives 5000.
        mMapView.getImpl().interactionZoomToScale(mMapView.getMapScale() / e.getZoomFactor(),
            new double[] { mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY()) });
      }
      e.consume();
    }

    @Override
    public void onRotate(RotateEvent e) {
      if (mMapView.isEnableTouchRotate()) {
        // The gesture angle is subtracted. Example: a map rotation of 30 with a gesture angle of 5
        // gives 25.
        mMapView.getImpl().interactionRotate(
            mMapView.getMapRotation() - e.getAngle(),
                new double[] { mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY()) });
      }
      e.consume();
    }

    @Override
    public void onSwipeLeft(SwipeEvent e) {
      // A swipe flings by a full view width or height in the swipe direction.
      handleSwipe(e, -mMapView.getWidth(), 0.0);
    }

    @Override
    public void onSwipeDown(SwipeEvent e) {
      handleSwipe(e, 0.0, mMapView.getHeight());
    }

    @Override
    public void onSwipeRight(SwipeEvent e) {
      handleSwipe(e, mMapView.getWidth(), 0.0);
    }

    @Override
    public void onSwipeUp(SwipeEvent e) {
      handleSwipe(e, 0.0, -mMapView.getHeight());
    }

    @Override
    public void onRotationStarted(RotateEvent event) {
      mMapView.getImpl().setInteracting(true);
      // Only direct touch gestures cancel the editor interaction and block editor drags until they
      // finish; trackpad gestures do neither.
      if (event.isDirect()) {
        mTouchZoomOrRotateStarted = true;
        mMapView.getImpl().geometryEditorInteractionCancel();
      }
    }

    @Override
    public void onRotationFinished(RotateEvent event) {
      mMapView.getImpl().setInteracting(false);
      mTouchZoomOrRotateStarted = false;
    }

    @Override
    public void onScrollStarted(ScrollEvent event) {
      mMapView.getImpl().setInteracting(true);
    }

    @Override
    public void onScrollFinished(ScrollEvent event) {
      mMapView.getImpl().setInteracting(false);
    }

    @Override
    public void onZoomStarted(ZoomEvent event) {
      mMapView.getImpl().setInteracting(true);
      if (event.isDirect()) {
        mTouchZoomOrRotateStarted = true;
        mMapView.getImpl().geometryEditorInteractionCancel();
      }
    }

    @Override
    public void onZoomFinished(ZoomEvent event) {
      mMapView.getImpl().setInteracting(false);
      mTouchZoomOrRotateStarted = false;
    }

    /**
     * Handles a swipe event given a change.
     *
     * @param e event
     * @param deltaX delta in the x direction
     * @param deltaY delta in the y direction
     */
    private void handleSwipe(SwipeEvent e, double deltaX, double deltaY) {
      if (mMapView.isEnableTouchPan()) {
        mMapView.getImpl().interactionFlingAnimated(deltaX, deltaY);
      }
      e.consume();
    }

    /**
     * Rotates the MapView by the given degrees, keeping the current viewpoint center and scale.
     *
     * @param degreesChange degrees to rotate
     */
    private void handleKeyboardRotate(float degreesChange) {
      // This relies on a CENTER_AND_SCALE viewpoint having a Point as its target geometry, which
      // the cast below requires.
      Viewpoint v = mMapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
      // Example: a rotation of 0 with a change of -1 gives -1, which becomes 359. An increase is
      // not wrapped, so 359 plus 1 is passed on as 360.
      float rotation = (float) v.getRotation() + degreesChange;
      if (rotation < 0) {
        // Keep the rotation non-negative
        rotation += 360;
      }
      // Re-assign to new viewpoint with additional rotation applied
      v = new Viewpoint((Point) v.getTargetGeometry(), v.getTargetScale(), rotation);
      mMapView.setViewpoint(v);
    }

    /**
     * Gets the InteractionDeviceType based on the given mouse event.
     *
     * @param event the event
     * @return the InteractionDeviceType
     */
    private InteractionDeviceType interactionTypeFromEvent(MouseEvent event) {
      // Synthesized mouse events come from touch input, so the editor is told it is dealing with
      // touch and not a mouse.
      if (event.isSynthesized()) {
        return InteractionDeviceType.TOUCH;
      }
      return InteractionDeviceType.MOUSE;
    }

  }
}
