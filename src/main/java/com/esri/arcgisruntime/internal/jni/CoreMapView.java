/*
 * Wraps a native map view object reached through a long handle held in the inherited mHandle
 * field. Property reads and writes, gestures, magnifier control and viewpoint requests are each
 * forwarded to a static native method that takes that handle as its first argument. Objects cross
 * the boundary as handles, with null sent as 0, and enums cross as their int values; results come
 * back through the target types' createXFromHandle factories or fromValue. Four kinds of change
 * notification are registered natively with this instance as target, each keeping a weak listener
 * and a native registration handle for teardown. Disposal removes every registration once, then
 * runs the base class disposal.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMapView extends CoreGeoView {

	/**
	 * Flips to true on the first dispose, so callback teardown runs at most once even when dispose
	 * is called again or from several threads at the same time.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Native registration handle for the geometry editor change callback; 0 means nothing is
	 * registered, and the matching dispose helper checks exactly that.
	 */
	private long mGeometryEditorChangedCallbackHandle;
	/**
	 * Held weakly so the view does not keep the listener alive; callers must keep their own strong
	 * reference, or events stop reaching the listener once it is collected.
	 */
	private WeakReference<CoreGeometryEditorChangedCallbackListener> mGeometryEditorChangedCallbackListener;

	/**
	 * This pair and the two pairs below follow the same rule: a handle of 0 means unregistered,
	 * and the listener is held only weakly.
	 */
	private long mGeometryEditorPerformSnapHapticCallbackHandle;
	private WeakReference<CoreGeometryEditorPerformSnapHapticCallbackListener> mGeometryEditorPerformSnapHapticCallbackListener;

	private long mRotationChangedCallbackHandle;
	private WeakReference<CoreRotationChangedCallbackListener> mRotationChangedCallbackListener;

	private long mScaleChangedCallbackHandle;
	private WeakReference<CoreScaleChangedCallbackListener> mScaleChangedCallbackListener;

	/**
	 * Adopts an existing native handle, and a handle of 0 yields null instead of a wrapper. Any
	 * nonzero handle the fresh object already holds after construction is passed to nativeDestroy
	 * before the given handle replaces it, so the wrapper ends up holding only the handle passed
	 * in.
	 */
	public static CoreMapView createCoreMapViewFromHandle(long handle) {
		CoreMapView result = null;
		if (handle != 0) {
			result = new CoreMapView();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Creates no native object itself; the factory sets the handle right after calling it.
	 */
	private CoreMapView() {
	}

	/**
	 * Creates a new native view of the given pixel size and screen scale. The pulse thread enum
	 * crosses as its int value, so a null pulse throws NullPointerException before any native
	 * object is created.
	 */
	public CoreMapView(int width, int height, float screen_scale, CorePulseThread pulse) {
		setHandle(nativeCreate(width, height, screen_scale, pulse.getValue()));
	}

	private static native long nativeCreate(int width, int height, float screen_scale, int pulse_value);

	public boolean getAllowMagnifierToPanMap() {
		return nativeGetAllowMagnifierToPanMap(getHandle());
	}

	private static native boolean nativeGetAllowMagnifierToPanMap(long handle);

	public void setAllowMagnifierToPanMap(boolean allow_magnifier_to_pan_map) {
		nativeSetAllowMagnifierToPanMap(getHandle(), allow_magnifier_to_pan_map);
	}

	private static native void nativeSetAllowMagnifierToPanMap(long handle, boolean allow_magnifier_to_pan_map);

	public CoreBackgroundGrid getBackgroundGrid() {
		return CoreBackgroundGrid.createCoreBackgroundGridFromHandle(nativeGetBackgroundGrid(getHandle()));
	}

	private static native long nativeGetBackgroundGrid(long handle);

	/**
	 * Object-valued setters in this class follow this pattern: a null argument is sent to native
	 * as handle 0 rather than failing in Java.
	 */
	public void setBackgroundGrid(CoreBackgroundGrid background_grid) {
		nativeSetBackgroundGrid(getHandle(), (background_grid != null ? background_grid.getHandle() : 0));
	}

	private static native void nativeSetBackgroundGrid(long handle, long background_grid_handle);

	public CoreGeometryEditor getGeometryEditor() {
		return CoreGeometryEditor.createCoreGeometryEditorFromHandle(nativeGetGeometryEditor(getHandle()));
	}

	private static native long nativeGetGeometryEditor(long handle);

	public void setGeometryEditor(CoreGeometryEditor geometry_editor) {
		nativeSetGeometryEditor(getHandle(), (geometry_editor != null ? geometry_editor.getHandle() : 0));
	}

	private static native void nativeSetGeometryEditor(long handle, long geometry_editor_handle);

	public CoreLocationDisplay getLocationDisplay() {
		return CoreLocationDisplay.createCoreLocationDisplayFromHandle(nativeGetLocationDisplay(getHandle()));
	}

	private static native long nativeGetLocationDisplay(long handle);

	public void setLocationDisplay(CoreLocationDisplay location_display) {
		nativeSetLocationDisplay(getHandle(), (location_display != null ? location_display.getHandle() : 0));
	}

	private static native void nativeSetLocationDisplay(long handle, long location_display_handle);

	public boolean getMagnifierEnabled() {
		return nativeGetMagnifierEnabled(getHandle());
	}

	private static native boolean nativeGetMagnifierEnabled(long handle);

	public void setMagnifierEnabled(boolean magnifier_enabled) {
		nativeSetMagnifierEnabled(getHandle(), magnifier_enabled);
	}

	private static native void nativeSetMagnifierEnabled(long handle, boolean magnifier_enabled);

	public CoreMap getMap() {
		return CoreMap.createCoreMapFromHandle(nativeGetMap(getHandle()));
	}

	private static native long nativeGetMap(long handle);

	public void setMap(CoreMap map) {
		nativeSetMap(getHandle(), (map != null ? map.getHandle() : 0));
	}

	private static native void nativeSetMap(long handle, long map_handle);

	public double getRotation() {
		return nativeGetRotation(getHandle());
	}

	private static native double nativeGetRotation(long handle);

	public double getScale() {
		return nativeGetScale(getHandle());
	}

	private static native double nativeGetScale(long handle);

	public double getUnitsPerDIP() {
		return nativeGetUnitsPerDIP(getHandle());
	}

	private static native double nativeGetUnitsPerDIP(long handle);

	public CoreInsets getViewInsets() {
		return CoreInsets.createCoreInsetsFromHandle(nativeGetViewInsets(getHandle()));
	}

	private static native long nativeGetViewInsets(long handle);

	public void setViewInsets(CoreInsets view_insets) {
		nativeSetViewInsets(getHandle(), (view_insets != null ? view_insets.getHandle() : 0));
	}

	private static native void nativeSetViewInsets(long handle, long view_insets_handle);

	public CorePolygon getVisibleArea() {
		return CorePolygon.createCorePolygonFromHandle(nativeGetVisibleArea(getHandle()));
	}

	private static native long nativeGetVisibleArea(long handle);

	public CoreWrapAroundMode getWrapAroundMode() {
		return CoreWrapAroundMode.fromValue(nativeGetWrapAroundMode(getHandle()));
	}

	private static native int nativeGetWrapAroundMode(long handle);

	/**
	 * The enum is converted with getValue(), so a null mode throws NullPointerException instead of
	 * reaching native code.
	 */
	public void setWrapAroundMode(CoreWrapAroundMode wrap_around_mode) {
		nativeSetWrapAroundMode(getHandle(), wrap_around_mode.getValue());
	}

	private static native void nativeSetWrapAroundMode(long handle, int wrap_around_mode_value);

	public boolean areInsetsValidAfterResize() {
		return nativeAreInsetsValidAfterResize(getHandle());
	}

	private static native boolean nativeAreInsetsValidAfterResize(long handle);

	public void hideMagnifier() {
		nativeHideMagnifier(getHandle());
	}

	private static native void nativeHideMagnifier(long handle);

	public void interactionDrag(double delta_x, double delta_y) {
		nativeInteractionDrag(getHandle(), delta_x, delta_y);
	}

	private static native void nativeInteractionDrag(long handle, double delta_x, double delta_y);

	public void interactionFlingAnimated(double delta_x, double delta_y) {
		nativeInteractionFlingAnimated(getHandle(), delta_x, delta_y);
	}

	private static native void nativeInteractionFlingAnimated(long handle, double delta_x, double delta_y);

	/**
	 * The screen point array goes to native as it is, with no length check in Java.
	 */
	public void interactionRotate(double angle_degrees, double[] screen_point) {
		nativeInteractionRotate(getHandle(), angle_degrees, screen_point);
	}

	private static native void nativeInteractionRotate(long handle, double angle_degrees, double[] screen_point);

	public boolean interactionUseLocationDisplayAnchor() {
		return nativeInteractionUseLocationDisplayAnchor(getHandle());
	}

	private static native boolean nativeInteractionUseLocationDisplayAnchor(long handle);

	public void interactionZoomToScale(double scale, double[] screen_point) {
		nativeInteractionZoomToScale(getHandle(), scale, screen_point);
	}

	private static native void nativeInteractionZoomToScale(long handle, double scale, double[] screen_point);

	/**
	 * A null map point is sent as handle 0; the screen coordinates come back as the raw double
	 * array the native call returns.
	 */
	public double[] locationToScreen(CorePoint map_point) {
		return nativeLocationToScreen(getHandle(), (map_point != null ? map_point.getHandle() : 0));
	}

	private static native double[] nativeLocationToScreen(long handle, long map_point_handle);

	/**
	 * Resolves the weak reference at the moment of the event. If no listener was set, the callback
	 * was disposed, or the listener was garbage collected, the event is dropped without error.
	 */
	protected void onGeometryEditorChanged() {
		CoreGeometryEditorChangedCallbackListener listener = (mGeometryEditorChangedCallbackListener != null ? mGeometryEditorChangedCallbackListener.get() : null);
		if (listener != null) {
			listener.geometryEditorChanged();
		}
	}

	/**
	 * Same lookup as the method above; the int snap state is turned into a CoreSnapState with
	 * fromValue before the listener sees it.
	 */
	protected void onGeometryEditorPerformSnapHapti(int snap_state) {
		CoreGeometryEditorPerformSnapHapticCallbackListener listener = (mGeometryEditorPerformSnapHapticCallbackListener != null ? mGeometryEditorPerformSnapHapticCallbackListener.get() : null);
		if (listener != null) {
			listener.geometryEditorPerformSnapHaptic(CoreSnapState.fromValue(snap_state));
		}
	}

	protected void onRotationChanged() {
		CoreRotationChangedCallbackListener listener = (mRotationChangedCallbackListener != null ? mRotationChangedCallbackListener.get() : null);
		if (listener != null) {
			listener.rotationChanged();
		}
	}

	protected void onScaleChanged() {
		CoreScaleChangedCallbackListener listener = (mScaleChangedCallbackListener != null ? mScaleChangedCallbackListener.get() : null);
		if (listener != null) {
			listener.scaleChanged();
		}
	}

	/**
	 * Inverse direction of locationToScreen: the screen coordinate array goes in, and the returned
	 * native point handle is wrapped as a CorePoint.
	 */
	public CorePoint screenToLocation(double[] screen) {
		return CorePoint.createCorePointFromHandle(nativeScreenToLocation(getHandle(), screen));
	}

	private static native long nativeScreenToLocation(long handle, double[] screen);

	/**
	 * Any earlier registration of this kind is destroyed first, so at most one native registration
	 * exists per callback kind, and passing null simply unregisters. Otherwise the listener is
	 * stored weakly, this view rather than the listener is passed as the native target, and the
	 * returned handle is kept for later teardown.
	 */
	public void setGeometryEditorChangedCallback(CoreGeometryEditorChangedCallbackListener geometryEditorChangedCallbackListener) {
		disposeGeometryEditorChangedCallback();
		if (geometryEditorChangedCallbackListener != null) {
			mGeometryEditorChangedCallbackListener = new WeakReference<CoreGeometryEditorChangedCallbackListener>(geometryEditorChangedCallbackListener);
			mGeometryEditorChangedCallbackHandle = nativeSetGeometryEditorChangedCallback(mHandle, this);
		}
	}

	private static native long nativeSetGeometryEditorChangedCallback(long handle, java.lang.Object callback_target);

	private static native void nativeDestroyMapViewGeometryEditorChangedCallback(long handle, long callback_handle);

	/**
	 * Same replace-then-register sequence as the geometry editor change setter, for snap haptic
	 * events.
	 */
	public void setGeometryEditorPerformSnapHapticCallback(CoreGeometryEditorPerformSnapHapticCallbackListener geometryEditorPerformSnapHapticCallbackListener) {
		disposeGeometryEditorPerformSnapHapticCallback();
		if (geometryEditorPerformSnapHapticCallbackListener != null) {
			mGeometryEditorPerformSnapHapticCallbackListener = new WeakReference<CoreGeometryEditorPerformSnapHapticCallbackListener>(geometryEditorPerformSnapHapticCallbackListener);
			mGeometryEditorPerformSnapHapticCallbackHandle = nativeSetGeometryEditorPerformSnapHapticCallback(mHandle, this);
		}
	}

	private static native long nativeSetGeometryEditorPerformSnapHapticCallback(long handle, java.lang.Object callback_target);

	private static native void nativeDestroyMapViewGeometryEditorPerformSnapHapticCallback(long handle, long callback_handle);

	/**
	 * Either image may be null, and it is then sent as handle 0.
	 */
	public void setMagnifierImages(CoreImage mask, CoreImage overlay) {
		nativeSetMagnifierImages(getHandle(), (mask != null ? mask.getHandle() : 0), (overlay != null ? overlay.getHandle() : 0));
	}

	private static native void nativeSetMagnifierImages(long handle, long mask_handle, long overlay_handle);

	/**
	 * The native call takes height before width, in the same order as this method's parameters.
	 */
	public void setMagnifierImagesWithSize(CoreImage mask, CoreImage overlay, float height, float width) {
		nativeSetMagnifierImagesWithSize(getHandle(), (mask != null ? mask.getHandle() : 0), (overlay != null ? overlay.getHandle() : 0), height, width);
	}

	private static native void nativeSetMagnifierImagesWithSize(long handle, long mask_handle, long overlay_handle, float height, float width);

	/**
	 * Same replace-then-register sequence as the other callback setters, for rotation changes.
	 */
	public void setRotationChangedCallback(CoreRotationChangedCallbackListener rotationChangedCallbackListener) {
		disposeRotationChangedCallback();
		if (rotationChangedCallbackListener != null) {
			mRotationChangedCallbackListener = new WeakReference<CoreRotationChangedCallbackListener>(rotationChangedCallbackListener);
			mRotationChangedCallbackHandle = nativeSetRotationChangedCallback(mHandle, this);
		}
	}

	private static native long nativeSetRotationChangedCallback(long handle, java.lang.Object callback_target);

	private static native void nativeDestroyMapViewRotationChangedCallback(long handle, long callback_handle);

	/**
	 * Same replace-then-register sequence as the other callback setters, for scale changes.
	 */
	public void setScaleChangedCallback(CoreScaleChangedCallbackListener scaleChangedCallbackListener) {
		disposeScaleChangedCallback();
		if (scaleChangedCallbackListener != null) {
			mScaleChangedCallbackListener = new WeakReference<CoreScaleChangedCallbackListener>(scaleChangedCallbackListener);
			mScaleChangedCallbackHandle = nativeSetScaleChangedCallback(mHandle, this);
		}
	}

	private static native long nativeSetScaleChangedCallback(long handle, java.lang.Object callback_target);

	private static native void nativeDestroyMapViewScaleChangedCallback(long handle, long callback_handle);

	/**
	 * Viewpoint changes are asynchronous: the native call returns a task handle, which is wrapped
	 * as a CoreTask that the caller can track.
	 */
	public CoreTask setViewpointCenterAsync(CorePoint center) {
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterAsync(getHandle(), (center != null ? center.getHandle() : 0)));
	}

	private static native long nativeSetViewpointCenterAsync(long handle, long center_handle);

	public CoreTask setViewpointCenterWithScaleAsync(CorePoint center, double scale) {
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointCenterWithScaleAsync(getHandle(), (center != null ? center.getHandle() : 0), scale));
	}

	private static native long nativeSetViewpointCenterWithScaleAsync(long handle, long center_handle, double scale);

	public CoreTask setViewpointGeometryAsync(CoreGeometry bounding_geometry) {
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryAsync(getHandle(), (bounding_geometry != null ? bounding_geometry.getHandle() : 0)));
	}

	private static native long nativeSetViewpointGeometryAsync(long handle, long bounding_geometry_handle);

	public CoreTask setViewpointGeometryWithPaddingAsync(CoreGeometry bounding_geometry, double padding_in_DIPs) {
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointGeometryWithPaddingAsync(getHandle(), (bounding_geometry != null ? bounding_geometry.getHandle() : 0), padding_in_DIPs));
	}

	private static native long nativeSetViewpointGeometryWithPaddingAsync(long handle, long bounding_geometry_handle, double padding_in_DIPs);

	public CoreTask setViewpointRotationAsync(double angle_degrees) {
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointRotationAsync(getHandle(), angle_degrees));
	}

	private static native long nativeSetViewpointRotationAsync(long handle, double angle_degrees);

	public CoreTask setViewpointScaleAsync(double scale) {
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointScaleAsync(getHandle(), scale));
	}

	private static native long nativeSetViewpointScaleAsync(long handle, double scale);

	/**
	 * The curve is converted with getValue(), so a null curve throws NullPointerException, while a
	 * null viewpoint is sent as handle 0.
	 */
	public CoreTask setViewpointWithDurationAndCurveAsync(CoreViewpoint viewpoint, float duration_seconds, CoreAnimationCurve curve) {
		return CoreTask.createCoreTaskFromHandle(nativeSetViewpointWithDurationAndCurveAsync(getHandle(), (viewpoint != null ? viewpoint.getHandle() : 0), duration_seconds, curve.getValue()));
	}

	private static native long nativeSetViewpointWithDurationAndCurveAsync(long handle, long viewpoint_handle, float duration_seconds, int curve_value);

	public boolean showMagnifierAt(double[] coordinate) {
		return nativeShowMagnifierAt(getHandle(), coordinate);
	}

	private static native boolean nativeShowMagnifierAt(long handle, double[] coordinate);

	public boolean showMagnifierWithOffsetAt(double[] coordinate) {
		return nativeShowMagnifierWithOffsetAt(getHandle(), coordinate);
	}

	private static native boolean nativeShowMagnifierWithOffsetAt(long handle, double[] coordinate);

	public void stopAnimations() {
		nativeStopAnimations(getHandle());
	}

	private static native void nativeStopAnimations(long handle);

	public void stopPanAnimations() {
		nativeStopPanAnimations(getHandle());
	}

	private static native void nativeStopPanAnimations(long handle);

	/**
	 * Stores the handle without any checks; the factory relies on this to adopt the handle it was
	 * given.
	 */
	@Override
	protected void setHandle(long handle) {
		mHandle = handle;
	}
	/**
	 * Callback teardown runs first and the base disposal sits in finally, so the base disposal
	 * still happens if teardown throws. The native destroy calls, which pass mHandle, run before
	 * the base class disposal.
	 */
	@Override
	public void dispose() {
		try {
			disposeInner();
		}
		finally {
			super.dispose();
		}
	}

	/**
	 * compareAndSet succeeds only for the first caller. A first dispose turns false into true and
	 * tears down the callbacks, while a second dispose sees true and goes straight to the base
	 * disposal.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}

	/**
	 * Each helper touches only its own handle and listener fields, so one kind being unregistered
	 * does not stop the others from being torn down.
	 */
	private void disposeCallbacks() {
		disposeGeometryEditorChangedCallback();
		disposeGeometryEditorPerformSnapHapticCallback();
		disposeRotationChangedCallback();
		disposeScaleChangedCallback();
	}

	/**
	 * Guarded by the registration handle, so it does nothing when no callback is registered and
	 * can be called repeatedly. After the native destroy, both the handle and the listener are
	 * cleared, so onGeometryEditorChanged finds no listener.
	 */
	private void disposeGeometryEditorChangedCallback() {
		if (mGeometryEditorChangedCallbackHandle != 0L) {
			nativeDestroyMapViewGeometryEditorChangedCallback(mHandle, mGeometryEditorChangedCallbackHandle);
			mGeometryEditorChangedCallbackHandle = 0L;
			mGeometryEditorChangedCallbackListener = null;
		}
	}

	/**
	 * Same guarded teardown as above, for the snap haptic registration.
	 */
	private void disposeGeometryEditorPerformSnapHapticCallback() {
		if (mGeometryEditorPerformSnapHapticCallbackHandle != 0L) {
			nativeDestroyMapViewGeometryEditorPerformSnapHapticCallback(mHandle, mGeometryEditorPerformSnapHapticCallbackHandle);
			mGeometryEditorPerformSnapHapticCallbackHandle = 0L;
			mGeometryEditorPerformSnapHapticCallbackListener = null;
		}
	}

	/**
	 * Same guarded teardown as above, for the rotation registration.
	 */
	private void disposeRotationChangedCallback() {
		if (mRotationChangedCallbackHandle != 0L) {
			nativeDestroyMapViewRotationChangedCallback(mHandle, mRotationChangedCallbackHandle);
			mRotationChangedCallbackHandle = 0L;
			mRotationChangedCallbackListener = null;
		}
	}

	/**
	 * Same guarded teardown as above, for the scale registration.
	 */
	private void disposeScaleChangedCallback() {
		if (mScaleChangedCallbackHandle != 0L) {
			nativeDestroyMapViewScaleChangedCallback(mHandle, mScaleChangedCallbackHandle);
			mScaleChangedCallbackHandle = 0L;
			mScaleChangedCallbackListener = null;
		}
	}
}
