package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;
import com.esri.arcgisruntime.internal.jni.CoreMapView;
import com.esri.arcgisruntime.internal.jni.CoreRotationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreScaleChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DoublePropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.WrapAroundMode;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Concrete implementation of MapView.
 * <strong>ArcGIS internal use only.</strong>
 *
 */
public final class MapViewImpl extends GeoViewImpl {
	/** The public proxy object. */
	private final MapView mMapView;
	/** The mCoreMapView backing the public proxy object. */
	private final CoreMapView mCoreMapView;
	/** The map attached to this MapView. */
	private ArcGISMap mMap = null;
	/** The map rotation property, invalidated when the core rotation changes. */
	public DoublePropertyThatCoreCanChangeImpl mMapRotationPropertyImpl;
	/** The map scale property, invalidated when the core scale changes. */
	public DoublePropertyThatCoreCanChangeImpl mMapScalePropertyImpl;
	/** The zoom factor passed to the base view. */
	private static final double ZOOM_FACTOR = 2.0;
	/** The runners for map rotation changed listeners. */
	private final List<MapRotationChangedListenerRunner> mMapRotationChangedRunners = new CopyOnWriteArrayList<>();
	/** The runners for map scale changed listeners. */
	private final List<MapScaleChangedListenerRunner> mMapScaleChangedRunners = new CopyOnWriteArrayList<>();
	/** The cached instance of the map background grid. */
	private BackgroundGrid mBackgroundGrid;
	/** The cached instance of the geometry editor. */
	private GeometryEditor mGeometryEditor;
	/** The insets map view. */
	private ViewInsets mViewInsets;
	/** The map grid. */
	private Grid mGrid;

	/**
	 * The callback to be mapped for when the map rotation changes in CoreMapView.
	 */
	private final CoreRotationChangedCallbackListener mCoreRotationChangedCallbackListener = new CoreRotationChangedCallbackListener() {
		// Called by the core whenever its rotation changes. The property is invalidated before any
		// listener runs, so a listener that reads the rotation property sees it already marked
		// stale. The null check covers the window before the public field has been assigned.
		@Override
		public void rotationChanged() {

			// notify property changes
			if (mMapRotationPropertyImpl != null) {
				mMapRotationPropertyImpl.invalidate();
			}

			// Skips building an event when nobody is listening. The loop walks a snapshot of the
			// copy-on-write list, so a listener that adds or removes listeners during dispatch
			// causes no ConcurrentModificationException and does not change this pass.
			if (!mMapRotationChangedRunners.isEmpty()) {

				// create the event
				MapRotationChangedEvent event = new MapRotationChangedEvent(mMapView);

				// notify each listener
				for (MapRotationChangedListenerRunner listener : mMapRotationChangedRunners) {
					// A listener removed by an earlier listener in this same pass still receives
					// this event, because the snapshot was taken when the loop began.
					listener.run(event);
				}
			}
		}
	};

	/**
	 * The callback to be mapped for when the map scale changes in CoreMapView.
	 */
	private final CoreScaleChangedCallbackListener mCoreScaleChangedCallbackListener = new CoreScaleChangedCallbackListener() {

		/**
		 * The CoreScaleChangedCallbackListener interface for scale callback.
		 */
		@Override
		public void scaleChanged() {

			// notify property changes
			if (mMapScalePropertyImpl != null) {
				// Same order as for rotation: invalidate the scale property first, then notify
				// listeners.
				mMapScalePropertyImpl.invalidate();
			}

			// As with rotation, this iterates a snapshot, so changes made during dispatch take
			// effect from the next scale change onward.
			if (!mMapScaleChangedRunners.isEmpty()) {

				// create the event
				MapScaleChangedEvent event = new MapScaleChangedEvent(mMapView);

				// notify each listener
				for (MapScaleChangedListenerRunner listener : mMapScaleChangedRunners) {
					// A runner removed during this pass still gets this event.
					listener.run(event);
				}
			}
		}
	};

	/**
	 * Constructs the private MapViewImpl object.
	 *
	 * @param mapView
	 *            the public proxy object.
	 * @param coreMapView
	 *            the core map view backing the proxy.
	 */
	public MapViewImpl(final MapView mapView, final CoreMapView coreMapView) {

		// The view is built with a zoom factor of 2.0, passed through to the base view.
		super(mapView, coreMapView, ZOOM_FACTOR);

		// Both fields must be assigned before the callbacks are registered below. The callbacks
		// build events from mMapView, so a callback that fires right after registration needs a
		// non-null source.
		mMapView = mapView;
		mCoreMapView = coreMapView;

		// The magnifier starts disabled. Callers turn it on with setMagnifierEnabled.
		mCoreMapView.setMagnifierEnabled(false);
		mCoreMapView.setRotationChangedCallback(mCoreRotationChangedCallbackListener);
		mCoreMapView.setScaleChangedCallback(mCoreScaleChangedCallbackListener);
	}

	/**
	 * This draws the geo view into the provided core device.
	 */
	@Override
	public void draw(CoreDevice device) {
		mCoreMapView.draw(device);
	}

	/**
	 * Responds to zooming.
	 */
	public void interactionZoomToScale(double scale, double[] location) {
		// verify the given parameters
		Check.throwIfNull(location, "screenPoint");
		mCoreMapView.interactionZoomToScale(scale, location);
	}

	/**
	 * Responds to rotation.
	 */
	public void interactionRotate(double angle, double[] location) {
		// verify the given parameters
		Check.throwIfNull(location, "screenPoint");
		mCoreMapView.interactionRotate(angle, location);
	}

	/** Responds to fling. */
	public void interactionFlingAnimated(double deltaX, double deltaY) {
		mCoreMapView.interactionFlingAnimated(deltaX, deltaY);
	}

	/** Responds to drag. */
	public void interactionDrag(double x, double y) {
		mCoreMapView.interactionDrag(x, y);
	}

	/**
	 * Gets the MapView spatial reference.
	 *
	 * @return the map's spatial reference, or null if MapView has no Map set
	 */
	@Override
	public SpatialReference getSpatialReference() {
		return (mMap != null) ? mMap.getSpatialReference() : null;
	}

	/** Gets the mode the MapView uses to wrap and display around the international date line.
	  * @return the mode the MapView uses to wrap and display around the international date line
	  */
	public WrapAroundMode getWrapAroundMode() {
		return CoreTypeConverterUtil.convertToPublic(mCoreMapView.getWrapAroundMode());
	}

	/** Sets the mode the MapView uses to wrap and display around the international date line.
	 * @param mode the wrap around mode, cannot be null.
	 */
	public void setWrapAroundMode(WrapAroundMode mode) {
		Check.throwIfNull(mode, "wrapAroundMode");
		mCoreMapView.setWrapAroundMode(CoreTypeConverterUtil.convertToInternal(mode));
	}

	/**
	 * Gets the map scale.
	 *
	 * @return the map scale
	 */
	public double getMapScale() {
		return mCoreMapView.getScale();
	}

	/**
	 * Gets the map rotation.
	 *
	 * @return the map rotation
	 */
	public double getMapRotation() {
		return mCoreMapView.getRotation();
	}

	/** Gets the map units per density independent pixel.
	 * @return the map units per device independent pixels
	 */
	public double getUnitsPerDensityIndependentPixel() {
		return mCoreMapView.getUnitsPerDIP();
	}

	/**
	 * Gets the portion of the screen (as a polygon geometry) that is mapped to the map
	 * coordinate system.
	 *
	 * @return the visible portion of the screen
	 */
	public Polygon getVisibleArea() {
		return Polygon.createFromInternal(mCoreMapView.getVisibleArea());
	}

	/**
	 * Gets the background grid of the map view.
	 *
	 * @return background grid of the map view
	 */
	public BackgroundGrid getBackgroundGrid() {
		// The core grid is wrapped lazily, once. Later calls return the same wrapper until
		// setBackgroundGrid replaces it.
		if (mBackgroundGrid == null) {
			mBackgroundGrid = BackgroundGrid.createFromInternal(mCoreMapView.getBackgroundGrid());
		}
		return mBackgroundGrid;
	}

	/**
	 * Sets the background grid of the map view.
	 *
	 * @param backgroundGrid background grid of the map view
	 */
	public void setBackgroundGrid(BackgroundGrid backgroundGrid) {
		// verify the given parameters
		Check.throwIfNull(backgroundGrid, "backgroundGrid");
		// The cache is updated too, so getBackgroundGrid returns exactly the instance passed in
		// here.
		mBackgroundGrid = backgroundGrid;
		mCoreMapView.setBackgroundGrid(mBackgroundGrid.getInternal());
	}

	/** Gets the GeometryEditor associated with the MapView.
	 * @return the GeometryEditor associated with the MapView.
	 */
	public GeometryEditor getGeometryEditor() {
		// The core editor is wrapped lazily, once. The cached wrapper is then reused until
		// setGeometryEditor changes it.
		if (mGeometryEditor == null) {
			mGeometryEditor = GeometryEditor.createFromInternal(mCoreMapView.getGeometryEditor());
		}
		return mGeometryEditor;
	}
	
	/**
	  * Associates the GeometryEditor with the MapView.
	  * @param geometryEditor The GeometryEditor to associate with the MapView, or null.
	  */
	public void setGeometryEditor(GeometryEditor geometryEditor)
	{
		// Passing null clears the cache and is forwarded to the core as null. The next
		// getGeometryEditor then wraps whatever the core returns at that point.
		mGeometryEditor = geometryEditor;
		mCoreMapView.setGeometryEditor(geometryEditor == null ? null : geometryEditor.getInternal());
	}

	/**
	 * Determines whether the MapView's magnifier is enabled.
	 * 
	 * @param enabled     Determines whether the GeoView's magnifier is enabled.
	 */
	public void setMagnifierEnabled(boolean enabled) {
		mCoreMapView.setMagnifierEnabled(enabled);
	}
	
	/**
	 * Returns true if magnifier is enabled.
	 */
	public boolean isMagnifierEnabled() {
		return mCoreMapView.getMagnifierEnabled();
	}

	/**
	 * sets the viewpoint to the specified Point.
	 * 
	 * @param centerPoint     location to set the viewpoint to.
	 * @return setViewpointTaskHandler the task handler for this operation
	 */
	public ListenableFuture<Boolean> setViewpointCenterAsync(Point centerPoint) {
		// verify the given parameters
		Check.throwIfNull(centerPoint, "point");
		// Each call returns a new ViewpointTaskHandler that wraps the core's asynchronous task as
		// a ListenableFuture.
		return new ViewpointTaskHandler(mCoreMapView.setViewpointCenterAsync(
			centerPoint.getInternal()));
	}

	/**
	 * sets the viewpoint to the specified Viewpoint.
	 * 
	 * @param viewpoint     is the target viewpoint to set the mapview to.
	 * @return setViewpointTaskHandler the task handler for this operation
	 */
	@Override
	public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
		// verify the given parameters
		Check.throwIfNull(viewpoint, "viewpoint");
		return new ViewpointTaskHandler(mCoreMapView.setViewpointAsync(
			viewpoint.getInternal()));
	}

	/**
	 * sets the viewpoint to the extent of the specified geometry.
	 * 
	 * @param targetGeometry     geometry is the target viewpoint to set the mapview to.
	 * @return setViewpointTaskHandler the task handler for this operation
	 */
	public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry targetGeometry) {
		// verify the given parameters
		Check.throwIfNull(targetGeometry, "boundingGeometry");
		// Only the geometry's extent is sent to the core, so the view fits the bounding envelope,
		// not the exact shape.
		return new ViewpointTaskHandler(
			mCoreMapView.setViewpointGeometryAsync(targetGeometry.getExtent().getInternal()));
	}



	/**
	 * sets the viewpoint to the extent of the specified geometry.
	 * 
	 * @param geometry         is the target viewpoint to set the mapview to.
	 * @param padding          extra space around the geometry, specified in device-independent pixels.
	 * @return setViewpointTaskHandler the task handler for this operation
	 */
	public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry, double padding) {
		// verify the given parameters
		Check.throwIfNull(geometry, "boundingGeometry");
		// Only the extent is used here as well. Padding is in device-independent pixels and goes
		// to the core unchanged, with no range check in this method.
		return new ViewpointTaskHandler(
			mCoreMapView.setViewpointGeometryWithPaddingAsync(
				geometry.getExtent().getInternal(), padding));
	}

	/**
	 * sets the viewpoint rotation.
	 * 
	 * @param rotation       angle of rotation.
	 * @return setViewpointTaskHandler the task handler for this operation
	 */
	public ListenableFuture<Boolean> setViewpointRotationAsync(double rotation) {
		// The rotation angle is passed through unchecked.
		return new ViewpointTaskHandler(mCoreMapView.setViewpointRotationAsync(rotation));
	}

	/** sets the viewpoint scale.
	 * @param scale is the target scale to set the mapview to.
	 * @return setViewpointTaskHandler the task handler for this operation
	 */
	public ListenableFuture<Boolean> setViewpointScaleAsync(double scale) {
		// The scale is passed through unchecked.
		return new ViewpointTaskHandler(mCoreMapView.setViewpointScaleAsync(scale));
	}

	/**
	 * sets the viewpoint to the specified Point.
	 * @param centerPoint is the target viewpoint to set the mapview to.
	 * @param scale is the target scale to set the mapview to. 
	 * @return setViewpointTaskHandler the task handler for this operation
	 */
	
	public ListenableFuture<Boolean> setViewpointCenterAsync(Point centerPoint, double scale) {
		// verify the given parameters
		Check.throwIfNull(centerPoint, "center");
		return new ViewpointTaskHandler(mCoreMapView.setViewpointCenterWithScaleAsync(
			centerPoint.getInternal(), scale));
	}


	/**
	 * Animates the viewpoint to the specified Viewpoint.
	 *
	 * @param viewpoint     is the target viewpoint to set the mapview to.
	 * @param duration      the desired animation time, in seconds.
	 * @param animationCurve a value describing how the rate of animation changes over time eg: easein, easeout
	 * @return setViewpointAnimationTaskHandler the task handler for this operation
	 */
	public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float duration, AnimationCurve animationCurve) {
		// verify the given parameters
		Check.throwIfNull(viewpoint, "viewpoint");
		Check.throwIfNull(animationCurve, "animationCurve");
		// Duration is in seconds. The curve is converted to its core equivalent, and a null curve
		// is rejected before that conversion.
		return new ViewpointTaskHandler(mCoreMapView.setViewpointWithDurationAndCurveAsync(viewpoint.getInternal(),
			duration, CoreTypeConverterUtil.convertToInternal(animationCurve)));
	}

	/**
	 * Gets the ArcGISMap or null if there is no ArcGIS map set.
	 * 
	 * @return the ArcGIS map set as the MapViews content.
	 */
	public ArcGISMap getMap() {
		return mMap;
	}

	/**
	 * Set the map to the specified map.
	 */
	public void setMap(ArcGISMap map) {
		// The field is updated before the core call, so getSpatialReference and getMap reflect the
		// new map. Passing null detaches the map, and getSpatialReference then returns null.
		mMap = map;
		mCoreMapView.setMap((mMap != null) ? mMap.getInternal() : null);
	}

	/**
	 * Shows the magnifier at the given screen point.
	 * @param position screen point position
	 */
	public void showMagiferAt(double[] position) {
		mCoreMapView.showMagnifierAt(position);
	}

	/**
	 * Shows the magnifier at the given screen point with offset.
	 * @param position screen point position
	 */
	public void showMagnifierWithOffsetAt(double[] position) {
		mCoreMapView.showMagnifierWithOffsetAt(position);
	}
	
	/**
	 * Sets whether the magnifier can pan the map.
	 * @param enabled true to allow the magnifier to pan the map.
	 */
	public void setAllowMagnifierToPanMap(boolean enabled) {
		mCoreMapView.setAllowMagnifierToPanMap(enabled);
	}
	
	/**
	 * Returns true if can pan map.
	 */
	public boolean isAllowMagnifierToPanMap() {
		return mCoreMapView.getAllowMagnifierToPanMap();
	}
	
	/**
	 * Sets the magnifier mask and overlay images.
	 * @param coreImage the mask image.
	 * @param overlayImage the overlay image.
	 */
	public void setMagnifierImages(CoreImage coreImage, CoreImage overlayImage) {
		mCoreMapView.setMagnifierImages(coreImage, overlayImage);
	}
	
	/**
	 * Hides the magnifier.
	 */
	public void hideMagnifier() {
		mCoreMapView.hideMagnifier();
	}
	
	/**
	 * Gets the core location display of the map view.
	 */
	public CoreLocationDisplay getLocationDisplay() {
		return mCoreMapView.getLocationDisplay();
	}
	
	/**
	 * Converts a map point to a screen point.
	 * @param mapPoint The point on the map to convert to a screen point.
	 * @return The screen point corresponding to the map point.
	 */
	public double[] locationToScreen(Point mapPoint) {
		// verify the given parameters
		Check.throwIfNull(mapPoint, "mapPoint");
		return mCoreMapView.locationToScreen(mapPoint.getInternal());
	}

	/**
	 * Converts a screen point to a map point.
	 * @param screenPoint A point on the screen to convert to a map point.
	 * @return The map point corresponding to the screen point.
	 */
	public Point screenToLocation(double[] screenPoint) {
		// verify the given parameters
		Check.throwIfNull(screenPoint, "screenPoint");
		return Point.createFromInternal(mCoreMapView.screenToLocation(screenPoint));
	}

	/**
	 * Whether the location display anchor is used for map view interaction.
	 * @return True if location display anchor is in use.
	 */
	public boolean isInteractionUseLocationDisplayAnchor() {
		return mCoreMapView.interactionUseLocationDisplayAnchor();
	}

	/**
	 * Add the specified map rotation changed listener to the collection of listeners to inform when the map
	 * rotation has changed. In the future, when the map rotation changes, the specified listener will be notified.
	 *
	 * @param listener listener the listener to add to the collection of listeners to inform when the map
	 *                 rotation changes in the future.
	 * @throws IllegalArgumentException if listener is null.
	 */
	public void addMapRotationChangedListener(MapRotationChangedListener listener) {
		// verify the given parameters
		Check.throwIfNull(listener, "listener");

		// add the listener
		mMapRotationChangedRunners.add(new MapRotationChangedListenerRunnerImpl(listener));
	}

	/**
	 * Removes the specified map rotation changed listener from the collection of listeners to inform when the map
	 * rotation has changed. In the future, when the map rotation changes, the specified listener will not be notified.
	 *
	 * @param listener the listener to remove from the collection of listeners to inform when the map rotation
	 *                 changes in the future.
	 * @return True if the listener is removed. False otherwise.
	 */
	public boolean removeMapRotationChangedListener(MapRotationChangedListener listener) {
		// A null listener returns false rather than throwing, unlike add. Matching uses identity
		// (==), not equals.
		if (listener != null) {
			for (MapRotationChangedListenerRunner runner : mMapRotationChangedRunners) {
				if (runner.getMapRotationChangedListener() == listener) {
					// Only the first matching runner is removed. A listener added twice stays
					// registered once after a single removal.
					return mMapRotationChangedRunners.remove(runner);
				}
			}
		}
		return false;
	}

	/**
	 * Add the specified map scale changed listener to the collection of listeners to inform when the map scale has
	 * changed. In the future, when the map scale changes, the specified listener will be notified.
	 *
	 * @param listener listener the listener to add to the collection of listeners to inform when the map scale changes
	 *                 in the future.
	 * @throws IllegalArgumentException if listener is null.
	 */
	public void addMapScaleChangedListener(MapScaleChangedListener listener) {

		// verify the given parameters
		Check.throwIfNull(listener, "listener");

		// add the listener
		mMapScaleChangedRunners.add(new MapScaleChangedListenerRunnerImpl(listener));
	}

	/**
	 * Removes the specified map scale changed listener from the collection of listeners to inform when the map
	 * scale has changed. In the future, when the map scale changes, the specified listener will not be notified.
	 *
	 * @param listener the listener to remove from the collection of listeners to inform when the map scale
	 *                 changes in the future.
	 * @return True if the listener is removed. False otherwise.
	 */
	public boolean removeMapScaleChangedListener(MapScaleChangedListener listener) {

		// Null returns false. Matching is by identity, and only the first match is removed.
		if (listener != null) {
			for (MapScaleChangedListenerRunner runner : mMapScaleChangedRunners) {
				if (runner.getMapScaleChangedListener() == listener) {
					// The return value comes from the list removal of that one runner.
					return mMapScaleChangedRunners.remove(runner);
				}
			}
		}
		return false;
	}

	/**
	 * Gets a graphics overlay for user sketch graphics provided by the mapView.
	 *
	 * @return sketch graphics overlay.
	 */
	public GraphicsOverlay getSketchGraphicsOverlay() {
		CoreGraphicsOverlay sketcher = mCoreMapView.getSketchOverlay();
		return GraphicsOverlay.createFromInternal(sketcher);
	}

	/**
	 * Sets the graphics overlay for user sketch graphics provided by the mapView.
	 *
	 * @param go sketch graphics overlay. Cannot be null.
	 */
	public void setSketchGraphicsOverlay(GraphicsOverlay go) {
		Check.throwIfNull(go, "sketchGraphicsOverlay");
		mCoreMapView.setSketchOverlay(go.getInternal());
	}
	
	/** Set the map view insets.
	 * @param leftInset: The left inset.
	 * @param topInset: The top inset.
	 * @param rightInset: The right inset.
	 * @param bottomInset: The bottom inset.
	 */
	public void setViewInsets(double leftInset, double topInset, double rightInset, double bottomInset) {
		// The new insets are cached, so getViewInsets returns this instance without asking the
		// core again.
		mViewInsets = new ViewInsets(leftInset, rightInset, topInset, bottomInset);
		mCoreMapView.setViewInsets(mViewInsets.getInternal());
	}
	
	/** Gets the map view insets.
	 * @return The map view insets.
	 */
	public ViewInsets getViewInsets() {
		// The insets are read from the core only when none have been cached. A cached value is
		// never refreshed after a resize; isViewInsetsValid asks the core whether the insets still
		// hold.
		if (mViewInsets == null) {
			mViewInsets = ViewInsets.createFromInternal(mCoreMapView.getViewInsets());
		}
		return mViewInsets;
	}
	
	/** Returns true if the view insets are still valid after a resize.
	 * @return Returns true if the view insets are valid.
	 */
	public boolean isViewInsetsValid() {
		return mCoreMapView.areInsetsValidAfterResize();
	}

	/**
	 * Sets the grid to be displayed on the map.
	 *
	 * @param grid grid to be displayed on the map, or null
	 */
	public void setGrid(Grid grid) {
		// The core is updated first, so if that call throws, mGrid keeps its previous value. Null
		// removes the grid from the core.
		mCoreMapView.setGrid(grid == null ? null : grid.getInternal());
		mGrid = grid;
	}

	/**
	 * Returns the grid that was set for this mapView.
	 *
	 * @return the grid
	 */
	public Grid getGrid() {
		// Returns only what was last passed to setGrid, or null if nothing was set. The core is
		// not queried.
		return mGrid;
	}

	/**
	 * Clears all listeners and detaches the map.
	 */
	@Override
	public void dispose() {
		// Listeners are cleared before the map is detached. Any rotation or scale callback
		// triggered by setMap(null) then finds empty lists and notifies nobody.
		clearAllGeoViewEventListeners();
		mMapRotationChangedRunners.clear();
		mMapScaleChangedRunners.clear();
		// Detaching the map also resets mMap, so getMap and getSpatialReference return null
		// afterwards.
		setMap(null);
	}

	/** Gets the MapViewImpl internal implementation object.
	  * @return the internal CoreMapView.
	  */
	@Override
	public CoreMapView getInternal() {
		return mCoreMapView;
	}
}
