package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreRasterCell
 */
public class CoreRasterCell implements CoreGeoElement {
	static {
		// Loads the native runtime before any native method of this class runs.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Construct CoreRasterCell from matching native instance (only used
	 * internally in JNI)
	 */
	public static CoreRasterCell createCoreRasterCellFromHandle(long handle) {
		CoreRasterCell result = null;
		// A zero handle yields null, not an empty wrapper.
		if (handle != 0) {
			result = new CoreRasterCell();
			// The protected constructor leaves mHandle at 0, so this branch does not run for a
			// fresh instance.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			// The wrapper takes ownership of the handle and destroys it when disposed or
			// finalized.
			result.setHandle(handle);
		}
		return result;
	}

	// Handle to native peer
	protected long mHandle;
	/**
	 * Ensures the native peer is destroyed only once across dispose and the finalizer.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Do not instantiate this class directly (may be instantiated internally
	 * with a native pointer to the C++ equivalent)
	 */
	protected CoreRasterCell() {
	}

	/**
	 * Get pointer to the C++ equivalent of this object.
	 */
	public long getHandle() {
		return mHandle;
	}

	/* PROPERTIES */

	/**
	 * The attributes (if any) associated with this raster cell.
	 */
	@Override
	public CoreDictionary getAttributes() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
	}

	/**
	 * The geometry of this raster cell.
	 */
	@Override
	public CoreGeometry getGeometry() {
		return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
	}

	@Override
	public void setGeometry(CoreGeometry geometry) {
		// A null geometry is sent as a zero handle.
		nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
	}

	/* METHODS */

	/**
	 * Computes the callout location for this raster cell. The associated view is also
	 * required.
	 */
	@Override
	public CorePoint computeCalloutLocation(CorePoint tap_location, CoreMapView map_view) {
		// Null arguments are sent as zero handles. A zero result handle comes back as null.
		return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(),
				tap_location != null ? tap_location.getHandle() : 0, map_view != null ? map_view.getHandle() : 0));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Finalizer errors are printed and swallowed so that super.finalize always runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRasterCell.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Set pointer to the C++ equivalent of this object.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Dispose of this object and the matching native peer object
	 */
	public void dispose() {
		disposeInner();
	}

	/* Abstraction that does the actual dispose used by public dispose() and finalizer() */
	private void disposeInner() {

		// Protect against finalizing run more than once
		if (mDisposed.compareAndSet(false, true)) {

			// Dispose native object
			if (getHandle() != 0) {
				// After this the handle is zeroed, so later calls pass 0 to native code.
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private static native long nativeComputeCalloutLocation(long handle, long tap_location_handle,
			long map_view_handle);

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetAttributes(long handle);

	private static native long nativeGetGeometry(long handle);

	private static native void nativeSetGeometry(long handle, long geometry_handle);
}
