package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.mapping.view.GeoViewImpl;
import com.esri.arcgisruntime.internal.mapping.view.GeoViewSkin;
import com.esri.arcgisruntime.internal.mapping.view.RenderingContext;
import com.esri.arcgisruntime.internal.util.BooleanPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.StringPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.util.ListenableList;

import java.lang.ref.Cleaner;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Point2D;
import javafx.scene.control.Control;
import javafx.scene.control.Skin;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

/**
 * A superclass for views of 3D or 2D maps and scenes. The GeoView provides most
 * of the mechanics for displaying content. Properties on this class handle the
 * view settings. To interact with content, you will have to use properties on the
 * part of the API being displayed, for example the Map or Scene.
 *
 * @see MapView
 * @see SceneView
 */
public abstract class GeoView extends Control {

	/**
	 * The implementation of the GeoView class.
	 */
	protected GeoViewImpl mGeoViewImpl;

	/**
	 * Built from the same CoreGeoView that the cleaner later disposes. It is final so the cleanup
	 * action and the skin always see one and the same context.
	 */
	private final RenderingContext mContext;
	private final SimpleBooleanProperty mAttributionTextVisibleProperty;
	private final SimpleBooleanProperty mEnableMouseZoomProperty;
	private final SimpleBooleanProperty mEnableMousePanProperty;
	private final SimpleBooleanProperty mEnableKeyboardNavigationProperty;
	private final SimpleBooleanProperty mEnableTouchZoomProperty;
	private final SimpleBooleanProperty mEnableTouchPanProperty;
	private final SimpleBooleanProperty mEnableTouchRotateProperty;
	private final SimpleObjectProperty<Insets> mViewInsetsProperty;
	private ObjectProperty<ViewLabelProperties> mLabelingProperty;
	private ReadOnlyObjectWrapper<SelectionProperties> mSelectionPropertiesProperty;
	private final SimpleDoubleProperty mAttributionTopProperty;
	protected Callout mCallout;
	private InteractionListener mInteractionListener;

	/**
	 * Guards dispose so its body runs at most once, even when dispose is called again or from
	 * several threads at once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/*
	 * Cleaner instance for the class.
	 */
	private static final Cleaner sCleaner = Cleaner.create();

	/*
	 * Representation of the cleanup action used when an instance is cleared, or phantom reachable.
	 */
	private final Cleaner.Cleanable mCleanable;

	/**
	 * Constructs a GeoView object.
	 *
	 * @param coreGeoView the CoreGeoView java binding object
	 */
	protected GeoView(CoreGeoView coreGeoView) {

		// Defaults: attribution text shown, and mouse, keyboard and touch pan/zoom navigation on.
		// Touch rotate is the only interaction that starts off. Insets start as Insets.EMPTY
		// rather than null.
		mAttributionTextVisibleProperty = new SimpleBooleanProperty(true);
		mEnableMouseZoomProperty = new SimpleBooleanProperty(true);
		mEnableMousePanProperty = new SimpleBooleanProperty(true);
		mEnableKeyboardNavigationProperty = new SimpleBooleanProperty(true);
		mEnableTouchZoomProperty = new SimpleBooleanProperty(true);
		mEnableTouchPanProperty = new SimpleBooleanProperty(true);
		mEnableTouchRotateProperty = new SimpleBooleanProperty(false);
		mViewInsetsProperty = new SimpleObjectProperty<>(Insets.EMPTY);
		// Holds 0.0 until a skin is created and the property is bound to the skin's value.
		mAttributionTopProperty = new SimpleDoubleProperty();

		// create RenderingContext
		mContext = new RenderingContext(coreGeoView);

		// register for automatic cleanup
		mCleanable = sCleaner.register(this,
				new GeoViewResources(coreGeoView, mContext));
	}

	/**
	 * Creates a new GeoViewSkin.
	 */
	@Override
	protected Skin<?> createDefaultSkin() {
		// mGeoViewImpl must be non-null by the time JavaFX asks for the skin, or this line throws
		// a NullPointerException.
		GeoViewSkin skin = new GeoViewSkin(this, mGeoViewImpl.getInternal(), mGeoViewImpl, mContext);
		// Binding replaces any earlier binding. If a new default skin is created, attributionTop
		// follows the latest skin. While bound, the property cannot be set directly.
		mAttributionTopProperty.bind(skin.attributionTopProperty());

		return skin;
	}

	/**
	 * Gets the location of the top of the attribution display (in pixels) from the top of the GeoView's skin.
	 *
	 * @return read-only property holding the location of the top of the attribution display from the skin's top
	 */
	public ReadOnlyDoubleProperty attributionTopProperty() {
		return mAttributionTopProperty;
	}

	/**
	 * Gets the top of the attribution display (in pixels) from the GeoView's skin top.
	 *
	 * @return the location of the top of the attribution display from the skin's top
	 */
	public double getAttributionTop() {
		return mAttributionTopProperty.doubleValue();
	}

	/**
	 * Fetches the read-only {@link SpatialReference} property of the GeoView.
	 *
	 * @return the ReadOnlyObjectProperty of the spatial reference
	 */
	public ReadOnlyObjectProperty<SpatialReference> spatialReferenceProperty() {

		// Create a local Property when called by a user.
		if (mGeoViewImpl.mSpatialReferencePropertyImpl == null) {
			// Created lazily on first request and stored on mGeoViewImpl. Only the getter is
			// supplied, so the public property stays read-only. Until this runs,
			// getSpatialReference-style calls query the impl directly.
			mGeoViewImpl.mSpatialReferencePropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
					() -> mGeoViewImpl.getSpatialReference());
		}

		return mGeoViewImpl.mSpatialReferencePropertyImpl.getReadOnlyProperty();
	}

	/**
	 * Gets the spatial reference of the GeoView.
	 *
	 * @return the SpatialReference from View
	 */
	public abstract SpatialReference getSpatialReference();

	/**
	 * Determines the {@link DrawStatus} of the GeoView.
	 *
	 * @return the ReadOnlyObjectProperty of the DrawStatus
	 */
	public ReadOnlyObjectProperty<DrawStatus> drawStatusProperty() {

		// Create a local Property when called by a user.
		if (mGeoViewImpl.mDrawStatusPropertyImpl == null) {
			// Same lazy pattern as the spatial reference. Once this exists, getDrawStatus reads
			// the property's value instead of querying the impl.
			mGeoViewImpl.mDrawStatusPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
					() -> mGeoViewImpl.getDrawStatus());
		}

		return mGeoViewImpl.mDrawStatusPropertyImpl.getReadOnlyProperty();
	}

	/**
	 * Returns the current DrawStatus of the GeoView.
	 *
	 * @return the DrawStatus of the GeoView
	 */
	public DrawStatus getDrawStatus() {
		// Reads from the property whenever it exists, so the getter and any listeners on
		// drawStatusProperty report the same value.
		return mGeoViewImpl.mDrawStatusPropertyImpl == null ?
				mGeoViewImpl.getDrawStatus() :
				mGeoViewImpl.mDrawStatusPropertyImpl.getReadOnlyProperty().get();
	}

	/**
	 * Checks whether the GeoView is currently navigating.
	 *
	 * @return the ReadOnlyBooleanProperty of the Navigating status of GeoView
	 */
	public ReadOnlyBooleanProperty navigatingProperty() {

		// Create a local Property when called by a user.
		if (mGeoViewImpl.mNavigatingPropertyImpl == null) {
			// Lazy, read-only and stored on the impl. After creation, isNavigating returns the
			// property's value.
			mGeoViewImpl.mNavigatingPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(
					() -> mGeoViewImpl.isNavigating());
		}

		return mGeoViewImpl.mNavigatingPropertyImpl.getReadOnlyProperty();
	}

	/**
	 * Returns the current navigation status of GeoView.
	 *
	 * @return {@code true} if the GeoView is currently navigating
	 */
	public boolean isNavigating() {
		return mGeoViewImpl.mNavigatingPropertyImpl == null ?
				mGeoViewImpl.isNavigating() :
				mGeoViewImpl.mNavigatingPropertyImpl.getReadOnlyProperty().get();
	}

	/**
	 * Determines whether wrap around mode is enabled. Wrap around mode is defined as loading two instances of the
	 * global map side by side.
	 *
	 * @return {@code true} if wrap around is enabled
	 */
	public boolean isWrapAroundEnabled() {
		return mGeoViewImpl.isWrapAroundEnabled();
	}

	/**
	 * Sets the viewpoint of this GeoView to be the specified Viewpoint.
	 *
	 * @param viewpoint to set
	 * @see #setViewpointAsync(Viewpoint)
	 */
	public void setViewpoint(Viewpoint viewpoint) {
		mGeoViewImpl.setViewpoint(viewpoint);
	}

	/**
	 * Gets the current Viewpoint reflecting the current state of the GeoView.
	 *
	 * @param type target Viewpoint type, see {@link Viewpoint.Type} for options
	 * @return the calculated Viewpoint
	 */
	public Viewpoint getCurrentViewpoint(Viewpoint.Type type) {
		return mGeoViewImpl.getCurrentViewpoint(type);
	}

	/**
	 * Sets the viewpoint of this GeoView to be the specified {@link Viewpoint}.
	 *
	 * @param viewpoint to set
	 * @return a ListenableFuture to be resolved when the view has updated to Viewpoint.
	 * ListenableFuture result is true if the operation completed normally, or false if it was interrupted.
	 * @see ListenableFuture
	 */
	public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
		return mGeoViewImpl.setViewpointAsync(viewpoint);
	}

	/**
	 * Sets the viewpoint of this GeoView to be the specified Viewpoint. The viewpoint will be animated to over the
	 * course of the duration passed in.
	 *
	 * @param viewpoint to set
	 * @param duration  of the animation to set new viewpoint
	 * @return a ListenableFuture to be resolved when the view has updated to Viewpoint.
	 * ListenableFuture result is true if the operation completed normally, or false if it was interrupted.
	 * @see ListenableFuture
	 */
	public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float duration) {
		return mGeoViewImpl.setViewpointAsync(viewpoint, duration);
	}

	/**
	 * Retrieves the view state for a layer in this GeoView's Map or Scene.
	 *
	 * @param layer whose view state is to be retrieved
	 * @return the requested layer view state
	 */
	public LayerViewState getViewStateForLayer(Layer layer) {
		// Rejects a null layer here, before it reaches the impl.
		Check.throwIfNull(layer, "layer");
		return mGeoViewImpl.getViewStateForLayer(layer);
	}

	/**
	 * Add a listener for receiving events when the {@link DrawStatus} property
	 * changes.
	 *
	 * @param drawStatusChangedListener to start listening for events
	 * @see DrawStatus
	 * @deprecated since 200.0.0, use {@link GeoView#drawStatusProperty()} instead.
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public void addDrawStatusChangedListener(DrawStatusChangedListener drawStatusChangedListener) {
		mGeoViewImpl.addDrawStatusChangedListener(drawStatusChangedListener);
	}

	/**
	 * Removes a listener from receiving events when the {@link DrawStatus}
	 * property changes.
	 *
	 * @param drawStatusChangedListener to remove
	 * @return {@code true} if the target listener is still in the listeners
	 *     list upon exiting; otherwise, return {@code false}
	 * @see DrawStatus
	 * @deprecated since 200.0.0, use {@link GeoView#drawStatusProperty()} instead.
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public boolean removeDrawStatusChangedListener(DrawStatusChangedListener drawStatusChangedListener) {
		return mGeoViewImpl.removeDrawStatusChangedListener(drawStatusChangedListener);
	}

	/**
	 * Add a listener for receiving events when the {@link SpatialReference}
	 * property changes.
	 *
	 * @param spatialReferenceChangedListener to start listening for events
	 * @see SpatialReference
	 * @deprecated since 200.0.0, use {@link GeoView#spatialReferenceProperty()} instead.
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public void addSpatialReferenceChangedListener(SpatialReferenceChangedListener spatialReferenceChangedListener) {
		mGeoViewImpl.addSpatialReferenceChangedListener(spatialReferenceChangedListener);
	}

	/**
	 * Removes a listener from receiving events when the {@link SpatialReference}
	 * property changes.
	 *
	 * @param spatialReferenceChangedListener to remove
	 * @return {@code true} if the target listener is still in the listeners
	 *     list upon exiting; otherwise, return {@code false}
	 * @see SpatialReference
	 * @deprecated since 200.0.0, use {@link GeoView#spatialReferenceProperty()} instead.
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public boolean removeSpatialReferenceChangedListener(
			SpatialReferenceChangedListener spatialReferenceChangedListener) {
		return mGeoViewImpl.removeSpatialReferenceChangedListener(spatialReferenceChangedListener);
	}

	/**
	 * Add a listener for receiving events for when the scale
	 * or rotation changed event of the GeoView fires.
	 *
	 * @param navigationChangedListener to start listening for events
	 * @deprecated since 200.0.0, use property change listeners on {@link GeoView#navigatingProperty()} instead.
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public void addNavigationChangedListener(NavigationChangedListener navigationChangedListener) {
		mGeoViewImpl.addNavigationChangedListener(navigationChangedListener);
	}

	/**
	 * Removes a listener from receiving events for the scale
	 * or rotation changed event of the GeoView.
	 *
	 * @param navigationChangedListener to remove
	 * @return {@code true} if the target listener is still in the listeners
	 *     list upon exiting; otherwise, return {@code false}
	 * @deprecated since 200.0.0, use property change listeners on {@link GeoView#navigatingProperty()} instead.
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public boolean removeNavigationChangedListener(NavigationChangedListener navigationChangedListener) {
		return mGeoViewImpl.removeNavigationChangedListener(navigationChangedListener);
	}

	/**
	 * Adds a listener which is called when the view state, as retrieved by {@link #getViewStateForLayer(Layer)},
	 * changes.
	 *
	 * @param layerViewStateChangedListener the listener to be added
	 */
	public void addLayerViewStateChangedListener(LayerViewStateChangedListener layerViewStateChangedListener) {
		mGeoViewImpl.addLayerViewStateChangedListener(layerViewStateChangedListener);
	}

	/**
	 * Removes the listener from the list which is called when the view state, as retrieved by
	 * {@link #getViewStateForLayer(Layer)}, changes.
	 *
	 * @param layerViewStateChangedListener the listener to be removed
	 * @return {@code true} if the target listener is still in the listeners list upon exiting; otherwise, return
	 * {@code false}
	 */
	public boolean removeLayerViewStateChangedListener(LayerViewStateChangedListener layerViewStateChangedListener) {
		return mGeoViewImpl.removeLayerViewStateChangedListener(layerViewStateChangedListener);
	}

	/**
	 * Adds a listener for receiving events for when the GeoView's viewpoint fires.
	 *
	 * @param viewpointChangedListener to start listening for events
	 */
	public void addViewpointChangedListener(ViewpointChangedListener viewpointChangedListener) {
		mGeoViewImpl.addViewpointChangedListener(viewpointChangedListener);
	}

	/**
	 * Removes a listener from receiving events for the GeoView's viewpoint fires.
	 *
	 * @param viewpointChangedListener to remove
	 * @return {@code true} if the target listener is still in the listeners
	 * list upon exiting; otherwise, return {@code false}
	 */
	public boolean removeViewpointChangedListener(ViewpointChangedListener viewpointChangedListener) {
		return mGeoViewImpl.removeViewpointChangedListener(viewpointChangedListener);
	}

	/**
	 * Indicates whether a GeoView can be resized.
	 *
	 * @return true if the GeoView content is resizable
	 */
	public boolean isResizable() {
		return true;
	}

	/**
	 * Gets the list of GraphicsOverlays contained in this GeoView.
	 *
	 * @return graphics overlays in this GeoView
	 */
	public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
		return mGeoViewImpl.getGraphicsOverlays();
	}

	/**
	 * Performs an identify on the given {@link GraphicsOverlay}.
	 *
	 * @param graphicsOverlay to identify
	 * @param screenPoint to identify
	 * @param tolerance around the tapped point in which to identify
	 * @param returnPopupsOnly whether to only return popups.
	 * @param maximumResults is the number of maximum results to be displayed
	 * @return future that will be completed with the identified layers
	 */
	public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay graphicsOverlay,
			Point2D screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
		// The null check must come first, because getAdjustedScreenPoint dereferences the point.
		// The impl receives inset- and orientation-corrected coordinates, not the raw point.
		Check.throwIfNull(screenPoint, "screenPoint");
		return mGeoViewImpl
				.identifyGraphicsOverlayAsync(graphicsOverlay, getAdjustedScreenPoint(screenPoint), tolerance,
						returnPopupsOnly, maximumResults);
	}

	/**
	 * Performs an identify on the given {@link GraphicsOverlay}.
	 *
	 * @param graphicsOverlay to identify
	 * @param screenPoint to identify
	 * @param tolerance around the tapped point in which to identify
	 * @param returnPopupsOnly whether to only return popups.
	 * @return future that will be completed with the identified layers
	 */
	public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay graphicsOverlay,
			Point2D screenPoint, double tolerance, boolean returnPopupsOnly) {
		Check.throwIfNull(screenPoint, "screenPoint");
		return mGeoViewImpl
				.identifyGraphicsOverlayAsync(graphicsOverlay, getAdjustedScreenPoint(screenPoint), tolerance,
						returnPopupsOnly);
	}

	/**
	 * Returns the result of the identify operation. Results contain identified elements for each GraphicsOverlay
	 * contained in this GeoView.
	 *
	 * @param screenPoint to identify
	 * @param tolerance around the tapped point in which to identify
	 * @param returnPopupsOnly whether to only return popups.
	 * @param maximumResults is the number of maximum results to be displayed
	 * @return future that will be completed with the identified graphics overlays
	 */
	public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(Point2D screenPoint,
			double tolerance, boolean returnPopupsOnly, int maximumResults) {
		// Same rule as the single-overlay identify: check for null first, then pass the adjusted
		// point.
		Check.throwIfNull(screenPoint, "screenPoint");
		return mGeoViewImpl.identifyGraphicsOverlaysAsync(getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly, maximumResults);
	}

	/**
	 * Returns the result of the identify operation. Results contain identified elements for each Graphics Overlay
	 * contained in this GeoView.
	 *
	 * @param screenPoint to identify
	 * @param tolerance around the tapped point in which to identify
	 * @param returnPopupsOnly whether to only return popups.
	 * @return future that will be completed with the identified graphics overlays
	 */
	public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(Point2D screenPoint,
			double tolerance, boolean returnPopupsOnly) {
		Check.throwIfNull(screenPoint, "screenPoint");
		return mGeoViewImpl
				.identifyGraphicsOverlaysAsync(getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly);
	}

	/**
	 * Returns the result of the identify operation. Results contain identified elements for the given layer.
	 *
	 * @param identifyLayer the layer to identify
	 * @param screenPoint to identify
	 * @param tolerance around the tapped point within which to identify
	 * @param returnPopupsOnly whether to return only pop ups
	 * @return future that will be completed with the identified layers
	 */
	public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer identifyLayer,
			Point2D screenPoint, double tolerance, boolean returnPopupsOnly) {
		// The layer itself is not null-checked here, only the screen point.
		Check.throwIfNull(screenPoint, "screenPoint");
		return mGeoViewImpl
				.identifyLayerAsync(identifyLayer, getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly);
	}

	/**
	 * Returns the result of the identify operation. Results contain identified elements for the given layer.
	 *
	 * @param identifyLayer the layer to identify
	 * @param screenPoint to identify
	 * @param tolerance around the tapped point within which to identify
	 * @param returnPopupsOnly whether to return only pop ups
	 * @param maximumResults is the number of maximum results to be displayed
	 * @return future that will be completed with the identified layers
	 */
	public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer identifyLayer,
			Point2D screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
		Check.throwIfNull(screenPoint, "screenPoint");
		return mGeoViewImpl
				.identifyLayerAsync(identifyLayer, getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly,
						maximumResults);
	}

	/**
	 * Gets identify results for all layers (excluding graphics overlays). If there are multiple layers, then
	 * one <code>IdentifyResult</code> is provided for each <code>Layer</code>. <code>IdentifyResult</code> contains
	 * results for a <code>Layer</code> if at least one feature was identified in a layer, otherwise,
	 * results are not included.
	 *
	 * @param screenPoint to identify
	 * @param tolerance around the tapped point in which to identify
	 * @param returnPopupsOnly whether to only return popups.
	 * @return future that will be completed with the identified layers
	 */
	public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(Point2D screenPoint, double tolerance,
			boolean returnPopupsOnly) {
		Check.throwIfNull(screenPoint, "screenPoint");
		return mGeoViewImpl.identifyLayersAsync(getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly);
	}

	/**
	 * Gets identify results for all layers (excluding graphics overlays). If there are multiple layers, then
	 * one <code>IdentifyResult</code> is provided for each <code>Layer</code>. <code>IdentifyResult</code> contains
	 * results for a <code>Layer</code> if at least one feature was identified in a layer, otherwise,
	 * results are not included.
	 *
	 * @param screenPoint to identify
	 * @param tolerance around the tapped point in which to identify
	 * @param returnPopupsOnly whether to only return popups.
	 * @param maximumResults is the number of maximum results to be displayed
	 * @return future that will be completed with the identified layers
	 */
	public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(Point2D screenPoint, double tolerance,
			boolean returnPopupsOnly, int maximumResults) {
		Check.throwIfNull(screenPoint, "screenPoint");
		return mGeoViewImpl
				.identifyLayersAsync(getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly, maximumResults);
	}

	/**
	 * Exports the current contents of the Map or Scene as an framework Image object.
	 * This may take a while to complete, so the function returns a ListenableFuture
	 * resolved with the requested Image.
	 *
	 * @return future to be resolved with an Image
	 */
	public ListenableFuture<Image> exportImageAsync() {
		// Each call starts a new export task. The image is converted only when the task's element
		// arrives.
		final CoreTask coreTask = mGeoViewImpl.exportImageAsync();
		return new CoreTaskListenableFuture<Image>(coreTask) {
			@Override
			protected Image convertElement(CoreElement element) {
				// The CoreImage is disposed in the finally block even if conversion throws. In
				// that case the exception propagates and nothing is returned, but the native image
				// is still released.
				CoreImage coreImage = element.getValueAsImage();
				Image privateImage = null;
				try {
					privateImage = CoreTypeConverterUtil.convertToPublic(coreImage);
				} finally {
					coreImage.dispose();
				}
				return privateImage;
			}
		};
	}

	/**
	 * Fetches the {@link ObjectProperty} for the {@link TimeExtent}. Changing the value
	 * of the TimeExtent by binding or setting the value will alter the temporal filter
	 * of the GeoView and apply the TimeExtent to the contained layers for the purpose of filtering.
	 *
	 * @return the ObjectProperty of the TimeExtent
	 */
	public ObjectProperty<TimeExtent> timeExtentProperty() {

		// Create a local Property when called by a user.
		if (mGeoViewImpl.mTimeExtentPropertyImpl == null) {
			// Unlike the read-only properties, this one also gets a setter. Setting the property
			// pushes the value to the impl. Once it exists, setTimeExtent and getTimeExtent go
			// through the property so both paths stay consistent.
			mGeoViewImpl.mTimeExtentPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
					() -> mGeoViewImpl.getTimeExtent(),
					(newValue) -> mGeoViewImpl.setTimeExtent(newValue));
		}

		return mGeoViewImpl.mTimeExtentPropertyImpl.getProperty();
	}

	/**
	 * Changes the value of the TimeExtent. This will alter the temporal filter of the GeoView
	 * and apply the TimeExtent to the contained layers for the purpose of filtering.
	 *
	 * @param timeExtent the TimeExtent
	 * @see #getTimeExtent()
	 */
	public void setTimeExtent(TimeExtent timeExtent) {
		// check if a Property was created by a user
		if (mGeoViewImpl.mTimeExtentPropertyImpl == null) {
			// set the TimeExtent on the GeoView
			mGeoViewImpl.setTimeExtent(timeExtent);
		} else {
			// set the TimeExtent which calls setTimeExtent on the GeoView (if it has changed)
			mGeoViewImpl.mTimeExtentPropertyImpl.getProperty().set(timeExtent);
		}
	}

	/**
	 * Gets the current value of the TimeExtent.
	 *
	 * @return the current TimeExtent
	 * @see #timeExtentProperty()
	 */
	public TimeExtent getTimeExtent() {
		// if the property has been accessed
		return mGeoViewImpl.mTimeExtentPropertyImpl == null ?
				mGeoViewImpl.getTimeExtent() :
				mGeoViewImpl.mTimeExtentPropertyImpl.getProperty().get();
	}

	/**
	 * Gets the current {@link ReadOnlyObjectProperty} of the {@link SelectionProperties}.
	 *
	 * @return the SelectionProperties
	 * @see #getSelectionProperties()
     */
	public ReadOnlyObjectProperty<SelectionProperties> selectionPropertiesProperty() {

		// create a local property when called by a user
		if (mSelectionPropertiesProperty == null) {
			// The wrapper holds the SelectionProperties object returned on the first call. Nothing
			// in this class sets the wrapper to a different object afterwards. Once it exists,
			// getSelectionProperties returns the wrapper's value.
			mSelectionPropertiesProperty = new ReadOnlyObjectWrapper<>(mGeoViewImpl.getSelectionProperties());
		}

		return mSelectionPropertiesProperty.getReadOnlyProperty();
	}

	/**
	 * Gets the current {@link SelectionProperties} containing the colors used to indicate selected elements.
	 *
	 * @return the SelectionProperties
	 * @see #selectionPropertiesProperty()
     */
	public SelectionProperties getSelectionProperties() {
		// if the property has been accessed
		return mSelectionPropertiesProperty == null ?
				mGeoViewImpl.getSelectionProperties() :
				mSelectionPropertiesProperty.get();
	}

	/**
	 * Returns a {@link BooleanProperty} that can be used to enable or disable mouse zoom behavior using the scroll
	 * wheel.
	 *
	 * @return a BooleanProperty controlling enabled state of mouse zoom behavior
	 * @see #setEnableMouseZoom(boolean)
	 * @see #isEnableMouseZoom()
	 */
	public BooleanProperty enableMouseZoomProperty() {
		return mEnableMouseZoomProperty;
	}

	/**
	 * Sets whether mouse zoom is enabled.
	 *
	 * @param enableMouseZoom new value to use for mouse zoom property value
	 * @see #enableMouseZoomProperty()
	 * @see #isEnableMouseZoom()
	 */
	public void setEnableMouseZoom(boolean enableMouseZoom) {
		enableMouseZoomProperty().set(enableMouseZoom);
	}

	/**
	 * Returns {@code true} if mouse zoom is enabled, {@code false} otherwise.
	 *
	 * @return enabled state of mouse zoom behavior
	 * @see #enableMouseZoomProperty()
	 * @see #setEnableMouseZoom(boolean)
	 */
	public boolean isEnableMouseZoom() {
		return enableMouseZoomProperty().get();
	}

	/**
	 * Returns a {@link BooleanProperty} that can be used to enable or disable mouse pan behavior using a dragging
	 * gesture.
	 *
	 * @return a BooleanProperty controlling enabled state of mouse pan behavior
	 * @see #setEnableMousePan(boolean)
	 * @see #isEnableMousePan()
	 */
	public BooleanProperty enableMousePanProperty() {
		return mEnableMousePanProperty;
	}

	/**
	 * Sets whether mouse pan is enabled.
	 *
	 * @param enableMousePan new value to use for mouse pan property value
	 * @see #enableMousePanProperty()
	 * @see #isEnableMousePan()
	 */
	public void setEnableMousePan(boolean enableMousePan) {
		enableMousePanProperty().set(enableMousePan);
	}

	/**
	 * Returns {@code true} if mouse pan is enabled, {@code false} otherwise.
	 *
	 * @return enabled state of mouse pan behavior
	 * @see #enableMousePanProperty()
	 * @see #setEnableMousePan(boolean)
	 */
	public boolean isEnableMousePan() {
		return enableMousePanProperty().get();
	}

	/**
	 * Returns {@link BooleanProperty} that can be used to enable or disable keyboard navigation.
	 *
	 * @return {@link BooleanProperty} handling enablement of keyboard navigation
	 * @see #setEnableKeyboardNavigation(boolean)
	 * @see #isEnableKeyboardNavigation()
	 */
	public BooleanProperty enableKeyboardNavigationProperty() {
		return mEnableKeyboardNavigationProperty;
	}

	/**
	 * Sets whether keyboard navigation is enabled.
	 *
	 * @param enableKeyboardNavigation new value to use for keyboard navigation property value
	 * @see #enableKeyboardNavigationProperty()
	 * @see #isEnableKeyboardNavigation()
	 */
	public void setEnableKeyboardNavigation(boolean enableKeyboardNavigation) {
		enableKeyboardNavigationProperty().set(enableKeyboardNavigation);
	}

	/**
	 * Returns {@code true} if keyboard control is enabled, {@code false} otherwise
	 *
	 * @return true if keyboard control is enabled
	 * @see #enableKeyboardNavigationProperty()
	 * @see #setEnableKeyboardNavigation(boolean)
	 */
	public boolean isEnableKeyboardNavigation() {
		return enableKeyboardNavigationProperty().get();
	}

	/**
	 * Returns {@link BooleanProperty} that can be used to enable or disable the touch pan gesture.
	 *
	 * @return {@link BooleanProperty} handling enablement of touch pan gesture
	 * @see #setEnableTouchPan(boolean)
	 * @see #isEnableTouchPan()
	 */
	public BooleanProperty enableTouchPanProperty() {
		return mEnableTouchPanProperty;
	}

	/**
	 * Sets whether touch panning is enabled for touch pan gesture.
	 *
	 * @param enableTouchPan new value to use for touch pan property value
	 * @see #enableTouchPanProperty()
	 * @see #isEnableTouchPan()
	 */
	public void setEnableTouchPan(boolean enableTouchPan) {
		enableTouchPanProperty().set(enableTouchPan);
	}

	/**
	 * Returns {@code true} if touch pan gesture is enabled, {@code false} otherwise.
	 *
     * @return true if touch panning is allowed, false otherwise.
	 * @see #enableTouchPanProperty()
	 * @see #setEnableTouchPan(boolean)
	 */
	public boolean isEnableTouchPan() {
		return enableTouchPanProperty().get();
	}

	/**
	 * Returns {@link BooleanProperty} that can be used to enable or disable the touch zoom gesture.
	 *
	 * @return {@link BooleanProperty} handling enablement of touch zoom gesture
	 * @see #setEnableTouchZoom(boolean)
	 * @see #isEnableTouchZoom()
	 */
	public BooleanProperty enableTouchZoomProperty() {
		return mEnableTouchZoomProperty;
	}

	/**
	 * Sets whether touch zooming is enabled for touch zoom gesture.
	 *
	 * @param enableTouchZoom new value to use for touch zoom property value
	 * @see #enableTouchZoomProperty()
	 * @see #isEnableTouchZoom()
	 */
	public void setEnableTouchZoom(boolean enableTouchZoom) {
		enableTouchZoomProperty().set(enableTouchZoom);
	}

	/**
	 * Returns {@code true} if touch zoom gesture is enabled, {@code false} otherwise.
	 *
	 * @return true if touch zooming is allowed, false otherwise.
	 * @see #enableTouchZoomProperty()
	 * @see #setEnableTouchZoom(boolean)
	 */
	public boolean isEnableTouchZoom() {
		return enableTouchZoomProperty().get();
	}

	/**
	 * Returns {@link BooleanProperty} that can be used to enable or disable the touch rotate gesture.
	 *
	 * @return {@link BooleanProperty} handling enablement of touch rotate gesture
	 * @see #setEnableTouchRotate(boolean)
	 * @see #isEnableTouchRotate()
	 */
	public BooleanProperty enableTouchRotateProperty() {
		return mEnableTouchRotateProperty;
	}

	/**
	 * Sets whether touch rotating is enabled for touch rotate gesture.
	 *
	 * @param enableTouchRotate new value to use for touch rotate property value
	 * @see #enableTouchRotateProperty()
	 * @see #isEnableTouchRotate()
	 */
	public void setEnableTouchRotate(boolean enableTouchRotate) {
		enableTouchRotateProperty().set(enableTouchRotate);
	}

	/**
	 * Returns {@code true} if touch rotate gesture is enabled, {@code false} otherwise.
	 *
	 * @return true if touch rotate gesture is enabled.
	 * @see #enableTouchRotateProperty()
	 * @see #setEnableTouchRotate(boolean)
	 */
	public boolean isEnableTouchRotate() {
		return enableTouchRotateProperty().get();
	}

	/**
	 * Returns a {@link BooleanProperty} that can be used to set the visibility of the Attribution Text
	 * on the GeoView.
	 *
	 * @return {@link BooleanProperty} controlling visibility of Attribution Text
	 * @see #attributionTextProperty()
	 * @see #getAttributionText()
	 */
	public BooleanProperty attributionTextVisibleProperty() {
		return mAttributionTextVisibleProperty;
	}

	/**
	 * Checks if Attribution Text is visible for this GeoView.
	 *
	 * @return {@code true} if Attribution Text is visible
	 *
	 * @see #attributionTextProperty()
	 * @see #getAttributionText()
	 */
	public boolean isAttributionTextVisible() {
		return mAttributionTextVisibleProperty.get();
	}

	/**
	 * Sets the visibility of Attribution Text for this GeoView.
	 *
	 * @param visible boolean value determining whether the Attribution Text
	 *     should be visible or hidden
	 * @see #attributionTextVisibleProperty()
	 * @see #attributionTextProperty()
	 * @see #getAttributionText()
	 */
	public void setAttributionTextVisible(boolean visible) {
		mAttributionTextVisibleProperty.set(visible);
	}

	/**
	 * Adds a listener to receive events when the recorded attribution has changed.
	 *
	 * @param attributionTextChangedListener to add
	 * @deprecated since 200.0.0, use {@link GeoView#attributionTextProperty()}
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public void addAttributionTextChangedListener(AttributionTextChangedListener attributionTextChangedListener) {
		mGeoViewImpl.addAttributionTextChangedListener(attributionTextChangedListener);
	}

	/**
	 * Remove a listener from receiving events when the recorded attributions have changed.
	 *
	 * @param attributionTextChangedListener to remove
	 * @return {@code true} if the listener was otherwise able to be removed.
	 * @deprecated since 200.0.0, use {@link GeoView#attributionTextProperty()}
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public boolean removeAttributionTextChangedListener(AttributionTextChangedListener attributionTextChangedListener) {
		return mGeoViewImpl.removeAttributionTextChangedListener(attributionTextChangedListener);
	}

	/**
	 * Adds a listener to receive events when the {@link TimeExtent} has changed.
	 *
	 * @param timeExtentChangedListener to add
	 * @deprecated since 200.1.0, use {@link GeoView#timeExtentProperty()}
	 */
	@Deprecated(since = "200.1.0", forRemoval = true)
	public void addTimeExtentChangedListener(TimeExtentChangedListener timeExtentChangedListener) {
		mGeoViewImpl.addTimeExtentChangedListener(timeExtentChangedListener);
	}

	/**
	 * Remove a listener from receiving events when the {@link TimeExtent} has changed.
	 *
	 * @param timeExtentChangedListener to remove
	 * @return {@code true} if the listener was otherwise able to be removed.
	 * @deprecated since 200.1.0, use {@link GeoView#timeExtentProperty()}
	 */
	@Deprecated(since = "200.1.0", forRemoval = true)
	public boolean removeTimeExtentChangedListener(TimeExtentChangedListener timeExtentChangedListener) {
		return mGeoViewImpl.removeTimeExtentChangedListener(timeExtentChangedListener);
	}

	/**
	 * Fetches the {@link ReadOnlyStringProperty} of the attribution text.
	 *
	 * @return the ReadOnlyStringProperty of the Attribution Text
	 */
	public ReadOnlyStringProperty attributionTextProperty() {

		// Create a local Property when called by a user.
		if (mGeoViewImpl.mAttributionTextPropertyImpl == null) {
			mGeoViewImpl.mAttributionTextPropertyImpl = new StringPropertyThatCoreCanChangeImpl(
					() -> mGeoViewImpl.getAttributionText());
		}

		return mGeoViewImpl.mAttributionTextPropertyImpl.getReadOnlyProperty();
	}

	/**
	 * Gets the current attribution text.
	 *
	 * @return the attribution text
	 */
	public String getAttributionText() {
		return mGeoViewImpl.mAttributionTextPropertyImpl == null ?
				mGeoViewImpl.getAttributionText() :
				mGeoViewImpl.mAttributionTextPropertyImpl.getReadOnlyProperty().get();
	}

	/**
	 * Gets the Callout.
	 *
	 * @return the callout
	 */
	public final Callout getCallout() {
		return mCallout;
	}

	/**
	 * Returns ObjectProperty that can be used to set view insets on a GeoView.
	 *
	 * @return ObjectProperty controlling view insets
	 */
	public ObjectProperty<Insets> viewInsetsProperty() {
		return mViewInsetsProperty;
	}

	/**
	 * When implementing in subclass always call super.isViewInsetsValid() and perform the logical AND with the return
	 * value to ensure isViewInsetsValid() is not overridden.
	 *
	 * @return true
	 */
	public boolean isViewInsetsValid() {
		// Base result is true. Overrides are expected to AND their own check with
		// super.isViewInsetsValid().
		return true;
	}

	/**
	 * Sets the InteractionListener.
	 *
	 * @param interactionListener new interaction listener to use
	 *
	 * @see DefaultMapViewOnTouchListener
	 * @see DefaultSceneViewOnTouchListener
	 */
	public void setInteractionListener(InteractionListener interactionListener) {
		// The listener must be non-null. The previous listener, if any, is told onRemoved before
		// it is replaced, so two listeners are never active at once.
		Check.throwIfNull(interactionListener, "interactionListener");
		if (mInteractionListener != null) mInteractionListener.onRemoved();
		mInteractionListener = interactionListener;

		// hook up JavaFX event handlers to corresponding methods on the InteractionListener
		setOnMousePressed(mInteractionListener::onMousePressed);
		// Each setOn call replaces the single handler for that event type, so the old listener's
		// handlers are dropped. The method references bind to the listener instance at this
		// moment; later field changes would not redirect them, which is why every event type is
		// re-set here.
		setOnMouseClicked(mInteractionListener::onMouseClicked);
		setOnMouseDragged(mInteractionListener::onMouseDragged);
		setOnMouseReleased(mInteractionListener::onMouseReleased);
		setOnMouseMoved(mInteractionListener::onMouseMoved);
		setOnMouseEntered(mInteractionListener::onMouseEntered);
		setOnMouseExited(mInteractionListener::onMouseExited);
		setOnKeyPressed(mInteractionListener::onKeyPressed);
		setOnKeyReleased(mInteractionListener::onKeyReleased);
		setOnKeyTyped(mInteractionListener::onKeyTyped);
		setOnTouchMoved(mInteractionListener::onTouchMoved);
		setOnTouchPressed(mInteractionListener::onTouchPressed);
		setOnTouchReleased(mInteractionListener::onTouchReleased);
		setOnTouchStationary(mInteractionListener::onTouchStationary);

		// remaining events on GeoView:
		setOnSwipeDown(mInteractionListener::onSwipeDown);
		setOnSwipeLeft(mInteractionListener::onSwipeLeft);
		setOnSwipeRight(mInteractionListener::onSwipeRight);
		setOnSwipeUp(mInteractionListener::onSwipeUp);
		setOnZoom(mInteractionListener::onZoom);
		setOnRotate(mInteractionListener::onRotate);
		setOnScroll(mInteractionListener::onScroll);
		setOnRotationStarted(mInteractionListener::onRotationStarted);
		setOnRotationFinished(mInteractionListener::onRotationFinished);
		setOnScrollStarted(mInteractionListener::onScrollStarted);
		setOnScrollFinished(mInteractionListener::onScrollFinished);
		setOnZoomStarted(mInteractionListener::onZoomStarted);
		// This set of event types must match the set cleared in dispose. An event type wired here
		// but not cleared there would keep calling the listener after disposal.
		setOnZoomFinished(mInteractionListener::onZoomFinished);

		// notify
		mInteractionListener.onAdded();
	}

	/**
	 * Get the currently set InteractionListener.
	 *
	 * @return the value of {@link #mInteractionListener}
	 */
	public InteractionListener getInteractionListener() {
		return mInteractionListener;
	}

	/**
	 * XLeftToRight manages the scenario where the {@link NodeOrientation} of the {@link com.esri.arcgisruntime.mapping.view.GeoView} is
	 * {@link NodeOrientation#RIGHT_TO_LEFT}. In this orientation, the x coordinate that is coming from
	 * <code>MapView</code> must be reversed. The incoming value of xCoordinate is taken into account
	 * the width of the <code>MapView</code>.
	 *
	 * @param xCoordinate x location on the View
	 * @return xCoordinate on a left-to-right basis
	 */
	public double getXLeftToRight(double xCoordinate) {
		// Mirrors x about the view's width for right-to-left layout. Example: width 800, x 100
		// gives 700. In left-to-right layout x is returned unchanged.
		return getEffectiveNodeOrientation() == NodeOrientation.LEFT_TO_RIGHT ? xCoordinate : getWidth() - xCoordinate;
	}

	/**
	 * Adjusts the x coordinate to remove insets using the {@link NodeOrientation} of the {@link com.esri.arcgisruntime.mapping.view.GeoView}.
	 * This method is used when converting screen coordinates to point coordinates.
	 *
	 * @param x left-to-right x coordinate
	 * @return adjusted x coordinate
	 */
	public double getAdjustedX(double x) {
		// Converts a control-space x into view-content space. The default branch leaves x
		// unchanged for any other orientation value.
		double adjustedX = x;
		switch (getEffectiveNodeOrientation()) {
			case LEFT_TO_RIGHT:
				// Example: left inset 10, x 110 gives 100.
				adjustedX -= getInsets().getLeft();
				break;
			case RIGHT_TO_LEFT:
				// Mirrors x and removes the right inset in one step. Example: width 800, right
				// inset 20, x 100 gives 800 − 20 − 100 = 680.
				adjustedX = getWidth() - getInsets().getRight() - adjustedX;
				break;
			default:
				break;
		}
		return adjustedX;
	}

	/**
	 * Adjusts y coordinate to remove insets. This method is used when converting screen coordinates to point
	 * coordinates.
	 *
	 * @param y y coordinate
	 * @return adjusted y coordinate
	 */
	public double getAdjustedY(double y) {
		// Example: top inset 5, y 50 gives 45. Only the top inset matters, since y is measured
		// from the top.
		return y - getInsets().getTop();
	}

	/**
	 * Returns an adjusted screen point to compensate for insets.
	 *
	 * @param screenPoint screen point to adjust
	 * @return screen point adjusted for insets
	 */
	double[] getAdjustedScreenPoint(Point2D screenPoint) {
		// apply the inset adjustment
		return new double[] {getAdjustedX(screenPoint.getX()), getAdjustedY(screenPoint.getY())};
	}

	/**
	 * Returns a localized x coordinate. This accounts for how the JavaFX {@link NodeOrientation} will affect the
	 * x coordinate for a given screen location.  This method is used when converting point coordinates.
	 *
	 * @param x screen coordinate x value
	 * @return localized x value
	 */
	double getLocalX(double x) {
		// calculate the x adjusted for orientation on the MapView
		double newX = x;
		// The inverse of getAdjustedX. Left-to-right adds the left inset back: 100 becomes 110
		// with a left inset of 10. The right-to-left formula is its own inverse: with width 800
		// and right inset 20, 680 maps back to 100.
		switch (getEffectiveNodeOrientation()) {

			case LEFT_TO_RIGHT:
				newX += getInsets().getLeft();
				break;
			case RIGHT_TO_LEFT:
				newX = getWidth() - getInsets().getRight() - newX;
				break;
			default:
				break;
		}
		return newX;
	}

	/**
	 * Returns adjusted y-value for displaying on the JavaFX Canvas. This method is used when converting point
	 * coordinates.
	 *
	 * @param y screen coordinate y value
	 * @return localized y value
	 */
	double getLocalY(double y) {
		// The inverse of getAdjustedY. Example: top inset 5, y 45 gives 50.
		return y + getInsets().getTop();
	}

	/**
	 * Sets the viewpoint of this GeoView to the viewpoint stored in the bookmark.
	 *
	 * @param bookmark to set
	 * @return a ListenableFuture to be resolved when the view has updated to Bookmark.
	 * ListenableFuture result is true if the operation finished normally, or false if it was interrupted.
	 * @see ListenableFuture
	 */
	public ListenableFuture<Boolean> setBookmarkAsync(Bookmark bookmark) {
		return mGeoViewImpl.setBookmarkAsync(bookmark);
	}

	/**
	 * Fetches the current {@link ObjectProperty} of {@link ViewLabelProperties}.
	 *
	 * @return the ObjectProperty of ViewLabelProperties
	 * @see #getLabeling()
	 * @see #setLabeling(ViewLabelProperties)
	 */
	public ObjectProperty<ViewLabelProperties> labelingProperty() {

		// create a local property when called by a user
		if (mLabelingProperty == null) {
			// Created lazily from the impl's current labeling value. Setting the property forwards
			// the new value to mGeoViewImpl.setLabeling. Once it exists, setLabeling and
			// getLabeling go through it instead of the impl.
			mLabelingProperty = new NonNullableObjectProperty<>(
					mGeoViewImpl.getLabeling(), "labeling", mGeoViewImpl::setLabeling);
		}

		return mLabelingProperty;
	}

	/**
	 * Gets the current {@link ViewLabelProperties} that determine whether unplaced labels are drawn for labeled layers
	 * in this GeoView.
	 *
	 * @return the current ViewLabelProperties
	 * @see #labelingProperty()
	 * @see #setLabeling(ViewLabelProperties)
	 */
	public ViewLabelProperties getLabeling() {
		// if the property has been accessed
		return mLabelingProperty == null ?
				mGeoViewImpl.getLabeling() :
				mLabelingProperty.get();
	}

	/**
	 * Sets the current {@link ViewLabelProperties} that determine whether unplaced labels are drawn for labeled layers
	 * in this GeoView.
	 *
	 * @param viewLabelProperties the view label properties to be set
	 * @see #labelingProperty()
	 * @see #getLabeling()
	 */
	public void setLabeling(ViewLabelProperties viewLabelProperties) {
		// check if a Property was created by a user
		if (mLabelingProperty == null) {
			// set the ViewLabelProperties on the GeoView
			mGeoViewImpl.setLabeling(viewLabelProperties);
		} else {
			// set the ViewLabelProperties
			mLabelingProperty.set(viewLabelProperties);
		}
	}

	/**
	 *  Dispose the GeoView and all its related children, including the CoreGeoView and associated resources.
	 */
	public void dispose() {
		// compareAndSet lets exactly one caller win. Every later call returns without doing
		// anything.
		if (mDisposed.compareAndSet(false, true)) {
			// clear event handlers
			setOnMousePressed(null);
			// Handlers are cleared before the listener and impl are disposed, so no JavaFX event
			// can reach them mid-teardown. This list must mirror the one in
			// setInteractionListener.
			setOnMouseClicked(null);
			setOnMouseDragged(null);
			setOnMouseReleased(null);
			setOnMouseMoved(null);
			setOnMouseEntered(null);
			setOnMouseExited(null);
			setOnKeyPressed(null);
			setOnKeyReleased(null);
			setOnKeyTyped(null);
			setOnTouchMoved(null);
			setOnTouchPressed(null);
			setOnTouchReleased(null);
			setOnTouchStationary(null);

			// remaining events on GeoView:
			setOnSwipeDown(null);
			setOnSwipeLeft(null);
			setOnSwipeRight(null);
			setOnSwipeUp(null);
			setOnZoom(null);
			setOnRotate(null);
			setOnScroll(null);
			setOnRotationStarted(null);
			setOnRotationFinished(null);
			setOnScrollStarted(null);
			setOnScrollFinished(null);
			setOnZoomStarted(null);
			setOnZoomFinished(null);

			// dispose
			mInteractionListener.onRemoved();
			// The impl is disposed before the cleanable runs. The rendering context and
			// CoreGeoView it may use therefore still exist while it shuts down.
			mGeoViewImpl.dispose();
			// Cleaner.Cleanable.clean runs the action at most once and unregisters it. Garbage
			// collection of this GeoView later will not dispose the core view a second time.
			mCleanable.clean();
		}
	}

	/**
	 * Iterates over the key events to verify a valid key has been passed in and consumes the event, otherwise event is
	 * not consumed.
	 *
	 * @param event to check if consumed
	 * @param keyCodes valid keys that will consume the key event
	 * @return consumed, a boolean value which contains true if the key was found within the keyCodes array.
	 */
	protected static boolean consumeKeyEvent(KeyEvent event, List<KeyCode> keyCodes) {
		// Consumes the event only when its key code appears in keyCodes. Duplicates in the list
		// make no difference, because findFirst stops at the first match. An empty list consumes
		// nothing.
		keyCodes.stream().filter(k -> k == event.getCode()).findFirst().ifPresent(k -> event.consume());
		// This reports the event's consumed state, not just whether a key matched. It is also true
		// if the event was already consumed before this call.
		return event.isConsumed();
	}


	/*
	 * Cleanable class needed for implementing cleaner actions.
	 * The class must be static so the cleaner runnable does not have any fields of the outer object type.
	 */
	private static class GeoViewResources implements Runnable {

		/**
		 * Holds only the native-backed resources, never the GeoView. The run order is the
		 * rendering context first, then the CoreGeoView it was built from. run executes once,
		 * either from dispose or after the GeoView becomes phantom reachable.
		 */
		private final CoreGeoView mCoreGeoView;
		private final RenderingContext mRenderingContext;

		/**
		 * Constructs a new instance of the GeoViewResources class.
		 *
		 * @param coreGeoView the CoreGeoView associated with the GeoView
		 * @param renderingContext the RenderingContext associated with the GeoView
		 */
		public GeoViewResources(CoreGeoView coreGeoView, RenderingContext renderingContext) {
			mCoreGeoView = coreGeoView;
			mRenderingContext = renderingContext;
		}

		/**
		 * Runnable cleaner performed when the instance is cleared.
		 */
		@Override
		public void run() {
			// Important: do not inject an instance of the outer GeoView into this private static class,
			// otherwise the GeoView would never become phantom reachable

			// dispose of RenderingContext
			mRenderingContext.dispose();

			// dispose of CoreGeoView
			mCoreGeoView.dispose();
		}
	}
}
