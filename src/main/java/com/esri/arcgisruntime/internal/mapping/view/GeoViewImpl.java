package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreAttributionChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreDrawRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreGraphic;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsHardwareResources;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.CoreIdentifyLayerResult;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewStateChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreNavigationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReferenceChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreTimeExtentChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.jni.CoreViewpointChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.BooleanPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListenableListImpl;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.StringPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LayerViewState;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;
import com.esri.arcgisruntime.mapping.view.LayerViewStatus;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;
import com.esri.arcgisruntime.mapping.view.ViewLabelProperties;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.InvalidationListener;
import javafx.collections.ListChangeListener;

/**
 * The base-class Impl for {@link GeoView}-implementing classes.
 */
public abstract class GeoViewImpl {

	private final GeoView mGeoView;
	private final CoreGeoView mCoreGeoView;
	/**
	 * Copy-on-write lists let a native callback iterate while listeners are added or removed on
	 * another thread, and let a listener remove itself during dispatch without a
	 * ConcurrentModificationException. A dispatch in progress sees the list as it was when the
	 * loop began.
	 */
	private final List<DrawStatusChangedListenerRunner> mDrawStatusChangedRunners = new CopyOnWriteArrayList<>();
	private final List<SpatialReferenceChangedListenerRunner> mSpatialReferenceChangedRunners = new CopyOnWriteArrayList<>();
	private final List<NavigationChangedListenerRunner> mNavigationChangedRunners = new CopyOnWriteArrayList<>();
	private final List<LayerViewStateChangedListenerRunner> mLayerViewStateChangedRunners = new CopyOnWriteArrayList<>();
	private final List<ViewpointChangedListenerRunner> mViewpointChangedRunners = new CopyOnWriteArrayList<>();
	private final List<AttributionTextChangedListenerRunner> mAttributionTextChangedRunners = new CopyOnWriteArrayList<>();
	private final List<TimeExtentChangedListenerRunner> mTimeExtentChangedListenerRunners = new CopyOnWriteArrayList<>();
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private double mZoomFactor;
	
	private final GraphicsOverlayList mGraphicOverlays;

/**
 * These properties stay null until assigned from outside this class, so every callback checks for
 * null before invalidating them.
 */
public ObjectPropertyThatCoreCanChangeImpl<DrawStatus> mDrawStatusPropertyImpl;
public ObjectPropertyThatCoreCanChangeImpl<SpatialReference> mSpatialReferencePropertyImpl;
public ObjectPropertyThatCoreCanChangeImpl<TimeExtent> mTimeExtentPropertyImpl;
public BooleanPropertyThatCoreCanChangeImpl mNavigatingPropertyImpl;
public StringPropertyThatCoreCanChangeImpl mAttributionTextPropertyImpl;
private TimeExtent mTimeExtent;
private SelectionProperties mSelectionProperties;
private ViewLabelProperties mViewLabelProperties;

	/**
	 * Creates the impl and registers the native callbacks.
	 *
	 * @param geoView an instance of this class' public type
	 * @param coreGeoView an instance of this class' internal type
	 * @param zoomFactor the default value for the zoom factor when performing interactive zooms, for example.
	 */
	public GeoViewImpl(GeoView geoView, CoreGeoView coreGeoView, double zoomFactor) {
		mGeoView = geoView;
		mCoreGeoView = coreGeoView;
		// ensure we retain the same graphics overlay list & objects in the list while this object is alive.
		mGraphicOverlays = new GraphicsOverlayList(mCoreGeoView.getGraphicsOverlays());
		mZoomFactor = zoomFactor;
		// The callback fields are declared further down, but Java runs all field initializers
		// before the constructor body, so they are already non-null here. Moving them into local
		// lambdas created after these calls would register nulls.
		mCoreGeoView.setDrawStatusChangedCallback(mDrawStatusChangedListener);
		mCoreGeoView.setSpatialReferenceChangedCallback(mSpatialReferenceChangedListener);
		mCoreGeoView.setNavigationChangedCallback(mNavigationChangedListener);
		mCoreGeoView.setLayerViewStateChangedCallback(mLayerViewStateChangedListener);
		mCoreGeoView.setViewpointChangedCallback(mViewpointChangedListener);
		mCoreGeoView.setAttributionChangedCallback(mAttributionChangedListener);
		mCoreGeoView.setTimeExtentChangedCallback(mTimeExtentChangedCallbackListener);
	}

	public void addViewpointChangedListener(ViewpointChangedListener listener) {
		Check.throwIfNull(listener, "listener");
		mViewpointChangedRunners.add(new ViewpointChangedListenerRunnerImpl(listener));
	}
	
	public boolean removeViewpointChangedListener(ViewpointChangedListener listener) {
		// A null listener is treated as never added and returns false rather than throwing.
		if (listener == null) {
			return false;
		}

		// Runners are matched by identity, not equals. If the same listener was added twice, one
		// call removes only the first of them.
		for (ViewpointChangedListenerRunner runner : mViewpointChangedRunners) {
			if (runner.getViewpointChangedListener() == listener) {
				return mViewpointChangedRunners.remove(runner);
			}
		}
		return false;
	}
	
	/**
	 * Sets a callback to be notified of drawing events.
	 * 
	 * @param drawRequestedListener the callback to notify
	 */
	public void setDrawRequestCallback(CoreDrawRequestedCallbackListener drawRequestedListener) {
		mCoreGeoView.setDrawRequestedCallback(drawRequestedListener);
	}
	
	/**
	 * Returns the draw status result.
	 * @return draw status result
	 */
	public DrawStatus getDrawStatus() {
		CoreDrawStatus status = mCoreGeoView.getDrawStatus();
		// The native draw status is converted to the public enum on every call, with no caching.
		return CoreTypeConverterUtil.convertToPublic(status);
	}
	
	/**
	 * Returns the geo view's spatial reference.
	 * 
	 * @return GeoView's spatial reference, or null
	 */
	public abstract SpatialReference getSpatialReference();
	
	/**
	 * Returns true if the GeoView is navigating.
	 * 
	 * @return true if the GeoView is navigating
	 */
	public boolean isNavigating() {
		return mCoreGeoView.getIsNavigating();
	}

	/**
	 * Sets whether the user is interacting with the view.
	 *
	 * @param interacting the new boolean property value
	 */
	public void setInteracting(boolean interacting) {
		mCoreGeoView.setIsInteracting(interacting);
	}

	/**
	 * Returns whether the user is interacting with the view.
	 *
	 * @return the boolean property value
	 */
	public boolean isInteracting() {
		return mCoreGeoView.getIsInteracting();
	}

	/**
	 * Indicates whether the map is drawn with world wrap around (repeating).
	 * @return the wrap around enabled property.
	 */
	public boolean isWrapAroundEnabled() {
		return mCoreGeoView.getIsWrapAroundEnabled();
	}

	/**
	 * Returns whether the view is paused.
	 *
	 * @return the boolean property value
	 */
	public boolean isPaused() {
		return mCoreGeoView.isPaused();
	}

	/**
	 * Sets the viewpoint of the view.
	 *
	 * @param viewpoint the center, scale and rotation of the new view
	 */
	public void setViewpoint(Viewpoint viewpoint) {
		Check.throwIfNull(viewpoint, "viewpoint");
		mCoreGeoView.setViewpoint(viewpoint.getInternal());
	}

	/**
	 * Returns the current viewpoint of the requested type.
	 *
	 * @param viewpointType the viewpoint type requested
	 * @return the viewpoint
	 */
	public Viewpoint getCurrentViewpoint(Viewpoint.Type viewpointType) {
		Check.throwIfNull(viewpointType, "viewpointType");
		// The type must not be null, and it is converted to its native form before the query.
		CoreViewpoint coreViewpoint = mCoreGeoView.getCurrentViewpoint(CoreTypeConverterUtil.convertToInternal(viewpointType));
		return Viewpoint.createFromInternal(coreViewpoint);
	}

	/**
	 * Sets the viewpoint of the view asynchronously.
	 *
	 * @param viewpoint the center, scale and rotation of the new view
	 * @return a future that executes the task
	 */
	public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
		Check.throwIfNull(viewpoint, "viewpoint");
		// The viewpoint must not be null. The returned future completes with the native task's
		// boolean result.
		return new ViewpointTaskHandler(mCoreGeoView.setViewpointAsync(viewpoint.getInternal()));
	}

	/**
	 * Sets the viewpoint of the view asynchronously over the given duration.
	 *
	 * @param viewpoint the center, scale and rotation of the new view
	 * @param durationSeconds the duration that the animation should take, in seconds
	 * @return a future that executes the task
	 */
	public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float durationSeconds) {
		Check.throwIfNull(viewpoint, "viewpoint");
		// Same as the overload above, with the animation duration in seconds passed straight to
		// native.
		return new ViewpointTaskHandler(mCoreGeoView.setViewpointWithDurationAsync(viewpoint.getInternal(), durationSeconds));
	}

	/**
	 * Returns the view state of the given layer.
	 *
	 * @param layer layer whose view state is requested
	 * @return LayerViewState for requested {@code layer}
	 */
	public LayerViewState getViewStateForLayer(Layer layer) {
		// The native view state is wrapped directly, without the dispose step used by the
		// deprecated method below.
		return LayerViewState.createFromInternal(mCoreGeoView.getLayerViewState(layer.getInternal()));

	}
	
	/**
	 *  @deprecated use {@link #getViewStateForLayer(Layer)} instead
	 */
	@Deprecated
	public EnumSet<LayerViewStatus> getLayerViewState(Layer layer) {
		Check.throwIfNull(layer, "layer");

		// Kept outside the try so the finally block can dispose the native view state even when
		// getStatus or the conversion throws.
		CoreLayerViewState viewState = null;
		EnumSet<LayerViewStatus> result = null;

		try {
			// The native view state is fetched inside the try so that any state obtained is
			// released in the finally block.
			viewState = mCoreGeoView.getLayerViewState(layer.getInternal());
			int status = viewState.getStatus();
			result = CoreTypeConverterUtil.convertToPublic(status);
		} finally {
			if (viewState != null) {
				viewState.dispose();
			}
		}

		// The returned EnumSet is built from an int status, so it stays valid after the native
		// view state is disposed.
		return result;
	}


	public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {
		// Unlike the Check-based methods, null is rejected here with a plain NullPointerException.
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}
		mDrawStatusChangedRunners.add(new DrawStatusChangedListenerRunnerImpl(listener));
	}

	public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener) {
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}

		// Matching is by identity, and only the first runner wrapping this listener is removed.
		for (DrawStatusChangedListenerRunner runner : mDrawStatusChangedRunners) {
			if (runner.getDrawStatusChangedListener() == listener) {
				return mDrawStatusChangedRunners.remove(runner);
			}
		}
		return false;
	}

	public void addSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}
		mSpatialReferenceChangedRunners.add(new SpatialReferenceChangedRunnerImpl(listener));
	}

	public boolean removeSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}

		for (SpatialReferenceChangedListenerRunner runner : mSpatialReferenceChangedRunners) {
			if (runner.getSpatialReferenceChangedListener() == listener) {
				return mSpatialReferenceChangedRunners.remove(runner);
			}
		}
		return false;
	}
	
	/**
	 *  Adds a listener for attribution text changes.
	 *
	 *  @param listener the listener to add
	 */
	public void addAttributionTextChangedListener(AttributionTextChangedListener listener) {
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}
		mAttributionTextChangedRunners.add(new AttributionTextChangedListenerRunnerImpl(listener));
	}

	/**
	 *  Removes a listener for attribution text changes.
	 *
	 *  @param listener the listener to remove
	 *  @return true if the listener is removed successfully, or false if the listener was not previously added
	 */
	public boolean removeAttributionTextChangedListener(AttributionTextChangedListener listener) {
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}

		for (AttributionTextChangedListenerRunner runner : mAttributionTextChangedRunners) {
			if (runner.getAttributionTextChangedListener() == listener) {
				return mAttributionTextChangedRunners.remove(runner);
			}
		}
		return false;
	}

	public void addTimeExtentChangedListener(TimeExtentChangedListener listener){
		Check.throwIfNull(listener, "listener");
		mTimeExtentChangedListenerRunners.add(new TimeExtentChangedListenerRunnerImpl(listener));
	}

	public boolean removeTimeExtentChangedListener(TimeExtentChangedListener listener){
		Check.throwIfNull(listener, "listener");
		// A null listener throws before the search, so a false result always means the listener
		// was not registered.
		for (TimeExtentChangedListenerRunner runner : mTimeExtentChangedListenerRunners) {
			if (runner.getTimeExtentChangedListener() == listener) {
				return mTimeExtentChangedListenerRunners.remove(runner);
			}
		}
		return false;
	}



	public void addNavigationChangedListener(NavigationChangedListener listener) {
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}
		mNavigationChangedRunners.add(new NavigationChangedListenerRunnerImpl(listener));
	}

	public boolean removeNavigationChangedListener(NavigationChangedListener listener) {
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}

		for (NavigationChangedListenerRunner runner : mNavigationChangedRunners) {
			if (runner.getNavigationChangedListener() == listener) {
				return mNavigationChangedRunners.remove(runner);
			}
		}
		return false;
	}

	public void addLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}
		mLayerViewStateChangedRunners.add(new LayerViewStateChangedListenerRunnerImpl(listener));
	}

	public boolean removeLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
		if (listener == null) {
			throw new NullPointerException("listener must not be null");
		}

		for (LayerViewStateChangedListenerRunner runner : mLayerViewStateChangedRunners) {
			if (runner.getLayerViewStateChangedListener() == listener) {
				return mLayerViewStateChangedRunners.remove(runner);
			}
		}
		return false;
	}

	/**
	 * Returns the graphics overlays of the view.
	 *
	 * @return GraphicsOverlay collection
	 */
	public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
		// The same list instance is returned every time. It is created once in the constructor and
		// lives as long as this object.
		return mGraphicOverlays;
	}

	/**
	 * Identifies graphics in the given overlay at a screen point.
	 *
	 * @param graphicsOverlay GraphicsOverlay to identify
	 * @param screenPoint clickPoint of the identifying area
	 * @param tolerance width and height of the identifying area, in pixels
	 * @param returnPopupsOnly return all the Graphic objects found, or only those that have popups
	 * @param maximumResults maximum amount of results returned from the identification
	 * @return a future that executes the task
	 */
	public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay graphicsOverlay,
			double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
		Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
		Check.throwIfNull(screenPoint, "screenPoint");
		// Tolerance must be between 0 and 100 pixels, which is checked before any native work
		// starts.
		Check.throwIfNotInRange(tolerance, "tolerance", 0, 100);
		throwIfMaximumResultsParameterIllegal(maximumResults);
		CoreTask task = mCoreGeoView
				.identifyGraphicsOverlayWithMaxResults(graphicsOverlay.getInternal(), screenPoint, tolerance, returnPopupsOnly, maximumResults);
		// The native task's result element is unwrapped into the public identify result when the
		// task completes.
		return new CoreTaskListenableFuture<IdentifyGraphicsOverlayResult>(task) {
			@Override
			protected IdentifyGraphicsOverlayResult convertElement(CoreElement element) {
				return IdentifyGraphicsOverlayResult.createFromInternal(element.getValueAsIdentifyGraphicsOverlayResult());
			}
		};
	}

	/**
	 * Identifies graphics in the given overlay at a screen point.
	 *
	 * @param graphicsOverlay GraphicsOverlay to identify
	 * @param screenPoint clickPoint of the identifying area
	 * @param tolerance width and height of the identifying area, in pixels
	 * @param returnPopupsOnly return all the Graphic objects found, or only those that have popups
	 * @return a future that executes the task
	 */
	public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay graphicsOverlay,
			double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
		Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
		Check.throwIfNull(screenPoint, "screenPoint");
		Check.throwIfNotInRange(tolerance, "tolerance", 0, 100);
		CoreTask task = mCoreGeoView
				.identifyGraphicsOverlay(graphicsOverlay.getInternal(), screenPoint, tolerance, returnPopupsOnly);
		return new CoreTaskListenableFuture<IdentifyGraphicsOverlayResult>(task) {
			@Override
			protected IdentifyGraphicsOverlayResult convertElement(CoreElement element) {
				return IdentifyGraphicsOverlayResult.createFromInternal(element.getValueAsIdentifyGraphicsOverlayResult());
			}
		};
	}

	/**
	 * Identifies graphics in all overlays at a screen point.
	 *
	 * @param screenPoint clickPoint of the identifying area
	 * @param tolerance width and height of the identifying area, in pixels
	 * @param returnPopupsOnly return all the Graphic objects found, or only those that have popups
	 * @param maximumResults maximum amount of results returned from the identification
	 * @return a future that executes the task
	 */
	public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(double[] screenPoint,
			double tolerance,
			boolean returnPopupsOnly, int maximumResults) {
		Check.throwIfNull(screenPoint, "screenPoint");
		Check.throwIfNotInRange(tolerance, "tolerance", 0, 100);
		throwIfMaximumResultsParameterIllegal(maximumResults);
		CoreTask task = mCoreGeoView
				.identifyGraphicsOverlaysWithMaxResults(screenPoint, tolerance, returnPopupsOnly, maximumResults);
		return getIdentifyGraphicsOverlaysListenableFuture(task);
	}

	/**
	 * Identifies graphics in all overlays at a screen point.
	 *
	 * @param screenPoint clickPoint of the identifying area
	 * @param tolerance width and height of the identifying area, in pixels
	 * @param returnPopupsOnly return all the Graphic objects found, or only those that have popups
	 * @return a future that executes the task
	 */
	public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(double[] screenPoint,
			double tolerance,
			boolean returnPopupsOnly) {
		// Precondition checks
		Check.throwIfNull(screenPoint, "screenPoint");
		Check.throwIfNotInRange(tolerance, "tolerance", 0, 100);

		CoreTask task = mCoreGeoView.identifyGraphicsOverlays(screenPoint, tolerance, returnPopupsOnly);
		return getIdentifyGraphicsOverlaysListenableFuture(task);
	}


	private ListenableFuture<List<IdentifyGraphicsOverlayResult>> getIdentifyGraphicsOverlaysListenableFuture(
			CoreTask task) {
		return new CoreTaskListenableFuture<List<IdentifyGraphicsOverlayResult>>(task) {
			@Override
			protected List<IdentifyGraphicsOverlayResult> convertElement(CoreElement element) {
				// The native array is converted into an unmodifiable list, so callers cannot
				// change identify results.
				return UnmodifiableListImpl.createFromInternal(element.getValueAsArray());
			}
		};
	}

	/**
	 * Identifies features in the given layer at a screen point.
	 *
	 * @param layer layer to identify
	 * @param screenPoint point of the identified area
	 * @param tolerance with and height of the identified area, in pixels
	 * @param returnPopupsOnly return all the Feature objects found, or only those that have popups
	 * @return a future that executes the task
	 */
	public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, double[] screenPoint, double tolerance,
			boolean returnPopupsOnly) {
		Check.throwIfNull(layer, "layer");
		Check.throwIfNotInRange(tolerance, "tolerance", 0, 100);
		CoreTask task = mCoreGeoView.identifyLayer(layer.getInternal(), screenPoint, tolerance, returnPopupsOnly);
		return getIdentifyLayerListenableFuture(task);
	}

	/**
	 * Identifies features in the given layer at a screen point.
	 *
	 * @param layer layer to identify
	 * @param screenPoint point of the identified area
	 * @param tolerance with and height of the identified area, in pixels
	 * @param returnPopupsOnly return all the Feature objects found, or only those that have popups
	 * @param maximumResults maximum amount of results returned
	 * @return a future that executes the task
	 */
	public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, double[] screenPoint, double tolerance,
			boolean returnPopupsOnly, int maximumResults) {
		Check.throwIfNull(layer, "layer");
		Check.throwIfNotInRange(tolerance, "tolerance", 0, 100);
		Check.throwIfNull(screenPoint, "screenPoint");
		throwIfMaximumResultsParameterIllegal(maximumResults);
		CoreTask task = mCoreGeoView
				.identifyLayerWithMaxResults(layer.getInternal(), screenPoint, tolerance, returnPopupsOnly,
						maximumResults);
		return getIdentifyLayerListenableFuture(task);
	}

	private ListenableFuture<IdentifyLayerResult> getIdentifyLayerListenableFuture(CoreTask task) {
		return new CoreTaskListenableFuture<IdentifyLayerResult>(task) {
			@Override
			protected IdentifyLayerResult convertElement(CoreElement element) {
				return IdentifyLayerResult.createFromInternal(element.getValueAsIdentifyLayerResult());
			}
		};
	}

	/**
	 * Identifies features in all layers at a screen point.
	 *
	 * @param screenPoint point of the identified area
	 * @param tolerance with and height of the identified area, in pixels
	 * @param returnPopupsOnly return all the Feature objects found, or only those that have popups
	 * @return a future that executes the task
	 */
	public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(double[] screenPoint, double tolerance,
			boolean returnPopupsOnly) {
		Check.throwIfNull(screenPoint, "screenPoint");
		Check.throwIfNotInRange(tolerance, "tolerance", 0, 100);
		CoreTask task = mCoreGeoView.identifyLayers(screenPoint, tolerance, returnPopupsOnly);
		return getIdentifyLayersListenableFuture(task);
	}

	/**
	 * Identifies features in all layers at a screen point.
	 *
	 * @param screenPoint point of the identified area
	 * @param tolerance with and height of the identified area, in pixels
	 * @param returnPopupsOnly return all the Feature objects found, or only those that have popups
	 * @param maximumResults maximum amount of results returned
	 * @return a future that executes the task
	 */
	public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(double[] screenPoint, double tolerance,
			boolean returnPopupsOnly, int maximumResults) {
		Check.throwIfNull(screenPoint, "screenPoint");
		Check.throwIfNotInRange(tolerance, "tolerance", 0, 100);
		throwIfMaximumResultsParameterIllegal(maximumResults);
		CoreTask task = mCoreGeoView
				.identifyLayersWithMaxResults(screenPoint, tolerance, returnPopupsOnly, maximumResults);
		return getIdentifyLayersListenableFuture(task);
	}

	private ListenableFuture<List<IdentifyLayerResult>> getIdentifyLayersListenableFuture(CoreTask task) {
		return new CoreTaskListenableFuture<List<IdentifyLayerResult>>(task) {
			@Override
			protected List<IdentifyLayerResult> convertElement(CoreElement element) {
				final List<IdentifyLayerResult> identifyLayerResultList = new ArrayList<>();
				final CoreArray coreArrayIdentifyLayerResults = element.getValueAsArray();
				if (coreArrayIdentifyLayerResults != null) {
					// Each native result is converted in index order. The native array is disposed
					// only after every element has been read, because reading after dispose would
					// touch a released object.
					for (int i = 0; i < coreArrayIdentifyLayerResults.getSize(); i++) {
						final CoreIdentifyLayerResult result = coreArrayIdentifyLayerResults.at(i)
								.getValueAsIdentifyLayerResult();
						identifyLayerResultList.add(IdentifyLayerResult.createFromInternal(result));
					}
					coreArrayIdentifyLayerResults.dispose();
				}
				// A null native array yields an empty list. The caller always gets an unmodifiable
				// list, never null.
				return Collections.unmodifiableList(identifyLayerResultList);
			}
		};
	}

	private void throwIfMaximumResultsParameterIllegal(int maximumResults) {
		// Only -1 or a positive count is accepted. For example, -1 and 5 pass, while 0 and -2
		// throw IllegalArgumentException.
		if (maximumResults == 0 || maximumResults < -1) {
			throw new IllegalArgumentException(String.format("Parameter %s is out of range", "maximumResults"));
		}
	}
	
	public void interactionZoomInAnimated(double[] screenPoint) {
		Check.throwIfNull(screenPoint, "screenPoint");
		// The zoom uses whatever factor is current at the time of the call, so a later
		// setZoomFactor affects only later zooms.
		mCoreGeoView.interactionZoomInAnimated(screenPoint, mZoomFactor);
	}
	
	public void interactionZoomOutAnimated(double[] screenPoint) {
		Check.throwIfNull(screenPoint, "screenPoint");
		mCoreGeoView.interactionZoomOutAnimated(screenPoint, mZoomFactor);
	}
	
	/**
	 * Returns the attribution text of the view.
	 *
	 * @return the string property value
	 */
	public String getAttributionText() {
		// do not call the native code when it is already disposed
		if (mCoreGeoView.getHandle() == 0) {
			return "";
		}
		return mCoreGeoView.getAttributionText();
	}

	/**
	 * Returns whether the attribution text is visible.
	 *
	 * @return the boolean property value
	 */
	public boolean isAttributionTextVisible() {
		return mCoreGeoView.getIsAttributionTextVisible();
	}

	/**
	 * Sets whether the attribution text is visible.
	 *
	 * @param visible the new boolean property value
	 */
	public void setAttributionTextVisible(boolean visible) {
		mCoreGeoView.setIsAttributionTextVisible(visible);
	}

	/**
	 * Sets the screen scale.
	 *
	 * @param screenScale the new float property value
	 */
	public void setScreenScale(float screenScale) {
		mCoreGeoView.setScreenScale(screenScale);
	}

	/**
	 * Starts exporting an image of the view.
	 *
	 * @return the native export task
	 */
	public CoreTask exportImageAsync() {
		return mCoreGeoView.exportImageAsync();
	}


	/**
	 * Cancels the current geometry editor interaction.
	 */
	public void geometryEditorInteractionCancel() {
		mCoreGeoView.geometryEditorInteractionCancel();
	}

	/**
	 * Ends a geometry editor drag.
	 *
	 * @param screenPoint point being touched
	 */
	public void geometryEditorInteractionDragEnd(double[] screenPoint) {
		// Null is rejected with Objects.requireNonNull before the point reaches native code.
		Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
		mCoreGeoView.geometryEditorInteractionDragEnd(screenPoint);
	}

	/**
	 * Moves a geometry editor drag.
	 *
	 * @param screenPoint point being touched
	 */
	public void geometryEditorInteractionDragMove(double[] screenPoint) {
		Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
		mCoreGeoView.geometryEditorInteractionDragMove(screenPoint);
	}

	/**
	 * Starts a geometry editor drag.
	 *
	 * @param screenPoint point being touched
	 * @param interactionDevice device being used to interact
	 * @return true if input was consumed; otherwise, false
	 */
	public boolean geometryEditorInteractionDragStart(double[] screenPoint, InteractionDeviceType interactionDevice) {
		Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
		Objects.requireNonNull(interactionDevice, Check.nullMessage("interactionDevice"));
		// Both arguments must be non-null, and the device type is converted to its native form.
		return mCoreGeoView.geometryEditorInteractionDragStart(screenPoint, CoreTypeConverterUtil.convertToInternal(interactionDevice));
	}

	/**
	 * Notifies the geometry editor that the mouse left the view.
	 */
	public void geometryEditorInteractionMouseExit() {
		mCoreGeoView.geometryEditorInteractionMouseExit();
	}

	/**
	 * Notifies the geometry editor of a mouse move.
	 *
	 * @param screenPoint point being touched
	 * @param interactionDevice device being used to interact
	 */
	public void geometryEditorInteractionMouseMove(double[] screenPoint, InteractionDeviceType interactionDevice) {
		Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
		Objects.requireNonNull(interactionDevice, Check.nullMessage("interactionDevice"));
		mCoreGeoView.geometryEditorInteractionMouseMove(screenPoint, CoreTypeConverterUtil.convertToInternal(interactionDevice));
	}

	/**
	 * Notifies the geometry editor of a long press.
	 *
	 * @param screenPoint point being touched
	 * @param interactionDeviceType device being used to interact
	 * @return true if input was consumed; otherwise, false
	 */
	public boolean geometryEditorInteractionLongPress(double[] screenPoint, InteractionDeviceType interactionDeviceType) {
		Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
		Objects.requireNonNull(interactionDeviceType, Check.nullMessage("interactionDeviceType"));
		return mCoreGeoView.geometryEditorInteractionLongPress(screenPoint, CoreTypeConverterUtil.convertToInternal(interactionDeviceType));
	}

	/**
	 * Notifies the geometry editor of a tap.
	 *
	 * @param screenPoint point being touched
	 * @param interactionDevice device being used to interact
	 * @return true if input was consumed; otherwise, false
	 */
	public boolean geometryEditorInteractionTap(double[] screenPoint, InteractionDeviceType interactionDevice) {
		Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
		Objects.requireNonNull(interactionDevice, Check.nullMessage("interactionDevice"));
		return mCoreGeoView.geometryEditorInteractionTap(screenPoint, CoreTypeConverterUtil.convertToInternal(interactionDevice));
	}
	
	public void draw(CoreDevice device) {
		mCoreGeoView.draw(device);
	}
	
	public void pulse() {
		mCoreGeoView.pulse();
	}
	
	public void resume(CoreDevice device) {
		mCoreGeoView.resume(device);
	}
	
	public void pauseRecycle(CoreDevice device) {
		// Identical to pause except that RECYCLE is passed instead of SAVE for the graphics
		// hardware resources.
		mCoreGeoView.pause(device, CoreGraphicsHardwareResources.RECYCLE);
	}
	
	public void pause(CoreDevice device) {
		// Passes SAVE, while pauseRecycle passes RECYCLE.
		mCoreGeoView.pause(device, CoreGraphicsHardwareResources.SAVE);
	}
	
	public void resize(int width, int height) {
		mCoreGeoView.resize(width, height);
	}

	/**
	 *  Sets the time extent of the view.
	 *
	 *  @param timeExtent the new time extent value
	 */
	public void setTimeExtent(TimeExtent timeExtent) {
		// The cache is set to the caller's object before the native call, so getTimeExtent returns
		// this same instance until the native side reports a change. A null extent is passed to
		// native as null, and the next getTimeExtent then reads from native.
		mTimeExtent = timeExtent;

		mCoreGeoView.setTimeExtent(timeExtent != null ? timeExtent.getInternal() : null );
	}

	public TimeExtent getTimeExtent() {
		// The native value is read only while the cache is empty, which is at first use, after a
		// null was set, or after the change callback cleared it.
		if(mTimeExtent == null){
			mTimeExtent = TimeExtent.createFromInternal(mCoreGeoView.getTimeExtent());
		}
		return mTimeExtent;
	}

	public SelectionProperties getSelectionProperties() {
		// The native selection properties are read once and the same object is returned for the
		// life of this impl.
		if (mSelectionProperties == null) {
			mSelectionProperties = SelectionProperties.createFromInternal(mCoreGeoView.getSelectionProperties());
		}
		return mSelectionProperties;
	}

	/**
	 * Searches the GraphicsOverlay for graphics matching the given native graphics.
	 *
	 * @param overlay The graphics overlay to check for matches.
	 * @param graphicsFromCore The array of Graphics that may reside (either partially or entirely) within the overlay.
	 * @return Any matching graphics found in the overlay.
	 */
	private List<Graphic> findGraphicsInOverlay(GraphicsOverlay overlay, CoreArray graphicsFromCore) {
		// Filter the graphics from this overlay into the result
		ArrayList<Graphic> result = new ArrayList<>();
		// Each native graphic is compared by equals against the overlay's own graphics. The
		// overlay's Java Graphic is what gets returned, not a new wrapper, so caller identity
		// checks hold.
		for (int i = 0; i!= graphicsFromCore.getSize(); i++) {
			CoreGraphic graphicFromIdentify = graphicsFromCore.at(i).getValueAsGraphic();
			for (Graphic graphicFromOverlay : overlay.getGraphics()) {
				if (graphicFromIdentify != null && graphicFromOverlay != null && graphicFromOverlay.getInternal().equals(graphicFromIdentify)) {
					// Graphic found so should be added to the result
					result.add(graphicFromOverlay);
					// Only the first matching overlay graphic is taken for each native entry.
					break;
				}
			}
			// Every non-null native graphic taken from the array is disposed, matched or not. The
			// returned Graphic objects belong to the overlay and are not affected.
			if (graphicFromIdentify != null) {
				graphicFromIdentify.dispose();
			}
		}
		return result;
	}

	/**
	 * Searches this GeoView's graphics overlays for the one matching the given native overlay.
	 *
	 * @param overlayFromCore The GraphicsOverlay as returned from a core identify result.
	 * @return The overlay from this GeoView that has corresponding JNI type, or null
	 */
	private GraphicsOverlay findGraphicsOverlay(CoreGraphicsOverlay overlayFromCore) {
		GraphicsOverlay result = null;
		// Search for the matching overlay from this GeoView
		for (final GraphicsOverlay graphicsOverlayFromView : getGraphicsOverlays()) {
			// The first overlay whose native object equals the given one is returned. The result
			// is null when no overlay in this view matches.
			if (graphicsOverlayFromView.getInternal().equals(overlayFromCore)) {
				// Overlay found
				result = graphicsOverlayFromView;
				break;
			}
		}
		return result;
	}

	public ListenableFuture<Boolean> setBookmarkAsync(Bookmark bookmark) {
		Check.throwIfNull(bookmark, "bookmark");
		// The future completes with the native boolean result of applying the bookmark.
		return new CoreTaskListenableFuture<Boolean>(mCoreGeoView.setBookmarkAsync(bookmark.getInternal())) {
			@Override
			protected Boolean convertElement(CoreElement element) {
				return element.getValueAsBool();
			}
		};
	}

	public boolean hasValidSize() { return mCoreGeoView.hasValidSize(); }

	/**
	 * Handles disposal of the view's handle.
	 */
	public abstract void dispose();

	/**
	 * Only the Java runner lists are emptied, and the native callbacks stay registered. Later
	 * callbacks then find empty lists and skip building events. For layer view state changes, this
	 * means the native layer is disposed instead of being handed out.
	 */
	protected void clearAllGeoViewEventListeners() {
		mDrawStatusChangedRunners.clear();
		mSpatialReferenceChangedRunners.clear();
		mNavigationChangedRunners.clear();
		mLayerViewStateChangedRunners.clear();
		mViewpointChangedRunners.clear();
		mAttributionTextChangedRunners.clear();
		mTimeExtentChangedListenerRunners.clear();
	}

	private final CoreDrawStatusChangedCallbackListener mDrawStatusChangedListener = new CoreDrawStatusChangedCallbackListener() {
		@Override
		public void drawStatusChanged(CoreDrawStatus status) {
			// update property
			if (mDrawStatusPropertyImpl != null) {
				// The property is invalidated before the event is dispatched, so listeners reading
				// it see the new status.
				mDrawStatusPropertyImpl.invalidate();
			}
			
			// The public event is built only when someone is listening, which avoids converting
			// the native status on every draw change.
			if (!mDrawStatusChangedRunners.isEmpty()) {
				// send notification
				DrawStatusChangedEvent event = new DrawStatusChangedEvent(mGeoView,
						CoreTypeConverterUtil.convertToPublic(status));
				for (DrawStatusChangedListenerRunner runner : mDrawStatusChangedRunners) {
					runner.run(event);
				}
			}
		}
	};

	private final CoreSpatialReferenceChangedCallbackListener mSpatialReferenceChangedListener = new CoreSpatialReferenceChangedCallbackListener() {
		@Override
		public void spatialReferenceChanged() {
			// update property
			if (mSpatialReferencePropertyImpl != null) {
				// The property is invalidated first, for the same ordering reason as in the draw
				// status callback.
				mSpatialReferencePropertyImpl.invalidate();
			}
			// send notification
			if (!mSpatialReferenceChangedRunners.isEmpty()) {
				SpatialReferenceChangedEvent event = new SpatialReferenceChangedEvent(mGeoView);
				for (SpatialReferenceChangedListenerRunner runner : mSpatialReferenceChangedRunners) {
					runner.run(event);
				}
			}
		}
	};

	private final CoreNavigationChangedCallbackListener mNavigationChangedListener = new CoreNavigationChangedCallbackListener() {
		@Override
		public void navigationChanged(boolean is_navigating) {
			// update property
			if (mNavigatingPropertyImpl != null) {
				// The property is invalidated before listeners are notified.
				mNavigatingPropertyImpl.invalidate();
			}
			// send notification
			if (!mNavigationChangedRunners.isEmpty()) {
				// The navigating flag from native is copied into the event as is.
				NavigationChangedEvent event = new NavigationChangedEvent(mGeoView, is_navigating);
				for (NavigationChangedListenerRunner runner : mNavigationChangedRunners) {
					runner.run(event);
				}
			}
		}
	};
	
	private final CoreLayerViewStateChangedCallbackListener mLayerViewStateChangedListener = new CoreLayerViewStateChangedCallbackListener() {
		@Override
		public void layerViewStateChanged(CoreLayer coreLayer, CoreLayerViewState layerViewState) {
			//try block ensures that layerViewState is always disposed
			try {
				// send notification
				if (!mLayerViewStateChangedRunners.isEmpty()) {
					// When there are listeners, the native layer goes to convertToPublic and is
					// not disposed in this method. It is disposed only in the no-listener branch
					// below, so do not add a second dispose on this path.
					Layer layer = CoreTypeConverterUtil.convertToPublic(coreLayer);
					LayerViewStateChangedEvent event = new LayerViewStateChangedEvent(mGeoView, layer,
							CoreTypeConverterUtil.convertToPublic(layerViewState.getStatus()),
							ArcGISRuntimeException.createFromInternal(layerViewState.getError()));
					for (LayerViewStateChangedListenerRunner runner : mLayerViewStateChangedRunners) {
						runner.run(event);
					}
				} else {
					//if no one is listening, delete the layer here instead.
					coreLayer.dispose();
				}
			} finally {
				// Always runs, even when a listener throws or the event cannot be built, so every
				// native view state handed to this callback is released exactly once, here.
				layerViewState.dispose();
			}

		}
	};

	private final CoreViewpointChangedCallbackListener mViewpointChangedListener = new CoreViewpointChangedCallbackListener() {
		@Override
		public void viewpointChanged() {
			// send notification
			if (!mViewpointChangedRunners.isEmpty()) {
				// No state is carried in this event, so listeners must query the view for the new
				// viewpoint.
				ViewpointChangedEvent event = new ViewpointChangedEvent(mGeoView);
				for (ViewpointChangedListenerRunner runner : mViewpointChangedRunners) {
					runner.run(event);
				}
			}
		}
	};
	
	/**
	 * Shared by both setViewpointAsync overloads. It unwraps the native boolean result of the
	 * viewpoint task.
	 */
	protected final class ViewpointTaskHandler extends CoreTaskListenableFuture<Boolean> {

		protected ViewpointTaskHandler(CoreTask coreTask) {
			super(coreTask);
		}

		@Override
		protected Boolean convertElement(CoreElement element) {
			return element.getValueAsBool();
		}
	}

	private final CoreAttributionChangedCallbackListener mAttributionChangedListener = new CoreAttributionChangedCallbackListener() {
		@Override
		public void attributionChanged() {
			// The attribution property is invalidated before listeners run, so a listener reading
			// the property sees the new text.
			if (mAttributionTextPropertyImpl != null) {
				mAttributionTextPropertyImpl.invalidate();
			}
			if (!mAttributionTextChangedRunners.isEmpty()) {
				// send notification
				AttributionTextChangedEvent event = new AttributionTextChangedEvent(mGeoView);
				for (AttributionTextChangedListenerRunner runner : mAttributionTextChangedRunners) {
					runner.run(event);
				}
			}
		}
	};

	private final CoreTimeExtentChangedCallbackListener mTimeExtentChangedCallbackListener = new CoreTimeExtentChangedCallbackListener() {
		@Override
		public void timeExtentChanged() {
			mTimeExtent = null; // refresh when getter called
			// The cache is cleared before the property is invalidated and the listeners run, so
			// any of them that call getTimeExtent read the new native value instead of the stale
			// cached one.
			if(mTimeExtentPropertyImpl != null){
				mTimeExtentPropertyImpl.invalidate();
			}
			if (!mTimeExtentChangedListenerRunners.isEmpty()) {
				// send notification
				TimeExtentChangedEvent event = new TimeExtentChangedEvent(mGeoView);
				// Each runner receives the same event instance.
				for (TimeExtentChangedListenerRunner runner : mTimeExtentChangedListenerRunners) {
					runner.run(event);
				}
			}
		}
	};

	public void setZoomFactor(double zoomFactor) {
		// NaN is rejected before the range check, so a NaN factor never reaches the interactive
		// zoom calls.
		Check.throwIfIsNaN(zoomFactor, "zoomFactor");
		// A factor smaller than 1 is rejected. For example, 2 passes and 0.5 throws.
		Check.throwIfSmaller(zoomFactor, "zoomFactor", 1);
		mZoomFactor = zoomFactor;
	}

	public double getZoomFactor() {
		return mZoomFactor;
	}
	
	public ViewLabelProperties getLabeling() {
		// The native labeling is read once and cached. No callback clears this cache, so after the
		// first call it changes only through setLabeling.
		if(mViewLabelProperties == null){
			mViewLabelProperties = ViewLabelProperties.createFromInternal(mCoreGeoView.getLabeling());
		}
		return mViewLabelProperties;
	}

	public void setLabeling(ViewLabelProperties viewLabelProperties) {
		Check.throwIfNull(viewLabelProperties, "viewLabelProperties");
		// update property (note Java does not wait for a change to be confirmed from native)
		mViewLabelProperties = viewLabelProperties;
		mCoreGeoView.setLabeling(viewLabelProperties.getInternal());
	}

	/**
	 * Gets the native reference of this object.
	 */
	public CoreGeoView getInternal() {
		// This is the same native object passed to the constructor.
		return mCoreGeoView;
	}

	// Java list interface backed by the native graphics overlay vector.
	private final class GraphicsOverlayList implements ListenableList<GraphicsOverlay> {

		private final ListenableListImpl<GraphicsOverlay> mListenableListImpl;

		GraphicsOverlayList(CoreVector graphicOverlays) {
			// All storage and change notification are delegated to the list impl, which is built
			// over the native overlay vector.
			mListenableListImpl = new ListenableListImpl<>(this, graphicOverlays);
		}

		@Override
		public void add(int index, GraphicsOverlay graphicsOverlay) {
			// A null overlay or one already in the list is rejected before the backing list is
			// touched.
			checkOverlay(graphicsOverlay);
			mListenableListImpl.add(index, graphicsOverlay);
		}

		@Override
		public boolean add(GraphicsOverlay graphicsOverlay) {
			checkOverlay(graphicsOverlay);
			// The result of the backing list's add is returned after the overlay passes the check.
			return mListenableListImpl.add(graphicsOverlay);
		}

		@Override
		public boolean addAll(int index, Collection<? extends GraphicsOverlay> collection) {
			checkOverlays(collection, false);
			return mListenableListImpl.addAll(index, collection);
		}

		@Override
		public boolean addAll(Collection<? extends GraphicsOverlay> collection) {
			checkOverlays(collection, false);
			return mListenableListImpl.addAll(collection);
		}

		@Override
		public void clear() {
			mListenableListImpl.clear();
		}

		@Override
		public boolean contains(Object object) {
			return mListenableListImpl.contains(object);
		}

		@Override
		public boolean containsAll(Collection<?> collection) {
			return mListenableListImpl.containsAll(collection);
		}

		@Override
		public GraphicsOverlay get(int index) {
			return mListenableListImpl.get(index);
		}

		@Override
		public int indexOf(Object object) {
			return mListenableListImpl.indexOf(object);
		}

		@Override
		public boolean isEmpty() {
			return mListenableListImpl.isEmpty();
		}

		@Override
		public Iterator<GraphicsOverlay> iterator() {
			return mListenableListImpl.iterator();
		}

		@Override
		public int lastIndexOf(Object object) {
			return mListenableListImpl.lastIndexOf(object);
		}

		@Override
		public ListIterator<GraphicsOverlay> listIterator() {
			return mListenableListImpl.listIterator();
		}

		@Override
		public ListIterator<GraphicsOverlay> listIterator(int index) {
			return mListenableListImpl.listIterator(index);
		}

		@Override
		public GraphicsOverlay remove(int index) {
			return mListenableListImpl.remove(index);
		}

		@Override
		public boolean remove(Object object) {
			return mListenableListImpl.remove(object);
		}

		@Override
		public boolean removeAll(Collection<?> collection) {
			return mListenableListImpl.removeAll(collection);
		}

		@Override
		public boolean retainAll(Collection<?> collection) {
			return mListenableListImpl.retainAll(collection);
		}

		@Override
		public GraphicsOverlay set(int index, GraphicsOverlay graphicsOverlay) {
			// Set goes through the same null and duplicate check as add.
			checkOverlay(graphicsOverlay);
			return mListenableListImpl.set(index, graphicsOverlay);
		}

		@Override
		public int size() {
			return mListenableListImpl.size();
		}

		@Override
		public List<GraphicsOverlay> subList(int start, int end) {
			return mListenableListImpl.subList(start, end);
		}

		@Override
		public Object[] toArray() {
			return mListenableListImpl.toArray();
		}

		@Override
		public <T> T[] toArray(T[] array) {
			return mListenableListImpl.toArray(array);
		}

		@Override
		public void addListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
			mListenableListImpl.addListChangedListener(listener);
		}

		@Override
		public boolean removeListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
			return mListenableListImpl.removeListChangedListener(listener);
		}

		/**
		 * Makes sure the overlay is not null and not already in this list.
		 * @param graphicsOverlay The overlay to check.
		 */
		private void checkOverlay(GraphicsOverlay graphicsOverlay) {
			Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
			// Duplicates are found through contains, so adding an overlay already in the list
			// throws. This includes a set at the index the overlay already occupies.
			if (contains(graphicsOverlay)) {
				throw new IllegalArgumentException("GraphicsOverlay is already in the list.");
			}
		}

		/**
		 * Makes sure no overlay is null or repeated in the collection and, unless the collection
		 * replaces the list, that none is already in this list.
		 * @param graphicsOverlays The overlays to check.
		 * @param replacing Whether the overlays replace the list's contents.
		 */
		private void checkOverlays(Collection<? extends GraphicsOverlay> graphicsOverlays, boolean replacing) {
			Check.throwIfNull(graphicsOverlays, "graphicsOverlays");
			for (GraphicsOverlay graphicsOverlay : graphicsOverlays) {
				if (replacing) {
					Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
				} else {
					checkOverlay(graphicsOverlay);
				}
				if (Collections.frequency(graphicsOverlays, graphicsOverlay) > 1) {
					throw new IllegalArgumentException("GraphicsOverlay is already in the list.");
				}
			}
		}

		@Override
		public void addListener(ListChangeListener<? super GraphicsOverlay> listener) {
			mListenableListImpl.addListener(listener);
		}

		@Override
		public void removeListener(ListChangeListener<? super GraphicsOverlay> listener) {
			mListenableListImpl.removeListener(listener);
		}

		@Override
		public boolean addAll(GraphicsOverlay... elements) {
			checkOverlays(Arrays.asList(elements), false);
			return mListenableListImpl.addAll(elements);
		}

		@Override
		public boolean setAll(GraphicsOverlay... elements) {
			checkOverlays(Arrays.asList(elements), true);
			return mListenableListImpl.setAll(elements);
		}

		@Override
		public boolean setAll(Collection<? extends GraphicsOverlay> col) {
			checkOverlays(col, true);
			return mListenableListImpl.setAll(col);
		}

		@Override
		public boolean removeAll(GraphicsOverlay... elements) {
			return mListenableListImpl.removeAll(elements);
		}

		@Override
		public boolean retainAll(GraphicsOverlay... elements) {
			return mListenableListImpl.retainAll(elements);
		}

		@Override
		public void remove(int from, int to) {
			mListenableListImpl.remove(from, to);
		}

		@Override
		public void addListener(InvalidationListener listener) {
			mListenableListImpl.addListener(listener);
		}

		@Override
		public void removeListener(InvalidationListener listener) {
			mListenableListImpl.removeListener(listener);
		}
	}

}
