/*
 * Wraps a native handle to one service area polyline. It reads the polyline's geometry, its from
 * and to network locations, and its cumulative cost at each end for a named attribute. Each read
 * passes the handle to a static native method. The wrapper owns the handle: the factory yields
 * null for 0, and dispose or the finalizer passes it to nativeDestroy at most once before setting
 * it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaPolyline {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * A handle of 0 yields null, so callers of this factory must check for null.
	 */
	public static CoreServiceAreaPolyline createCoreServiceAreaPolylineFromHandle(long coreServiceAreaPolylineHandle) {
		CoreServiceAreaPolyline returnObject = null;
		if (coreServiceAreaPolylineHandle != 0) {
			returnObject = new CoreServiceAreaPolyline();
			if (returnObject.mHandle != 0) {
				nativeDestroy(returnObject.mHandle);
			}
			returnObject.setHandle(coreServiceAreaPolylineHandle);
		}
		return returnObject;
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected CoreServiceAreaPolyline() {
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Each location getter wraps the native handle it gets back with CoreNetworkLocation's
	 * factory.
	 */
	public CoreNetworkLocation getFromNetworkLocation() {
		return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetFromNetworkLocation(getHandle()));
	}

	public CorePolyline getGeometry() {
		return CorePolyline.createCorePolylineFromHandle(nativeGetGeometry(getHandle()));
	}

	public CoreNetworkLocation getToNetworkLocation() {
		return CoreNetworkLocation.createCoreNetworkLocationFromHandle(nativeGetToNetworkLocation(getHandle()));
	}

	/**
	 * attribute_name is passed through unchanged and selects which accumulated cost is read; the
	 * Java side does not check it.
	 */
	public double getFromCumulativeCost(String attribute_name) {
		return nativeGetFromCumulativeCost(getHandle(), attribute_name);
	}

	public double getToCumulativeCost(String attribute_name) {
		return nativeGetToCumulativeCost(getHandle(), attribute_name);
	}

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreServiceAreaPolyline.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	/**
	 * After the first call the handle is 0, and later getters forward 0 to native code.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetFromNetworkLocation(long handle);

	private static native long nativeGetGeometry(long handle);

	private static native long nativeGetToNetworkLocation(long handle);

	private static native double nativeGetFromCumulativeCost(long handle, String attribute_name);

	private static native double nativeGetToCumulativeCost(long handle, String attribute_name);
}
