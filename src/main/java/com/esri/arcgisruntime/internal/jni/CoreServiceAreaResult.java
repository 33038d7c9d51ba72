/*
 * Wraps a native handle to the outcome of a service area solve. It exposes the facilities,
 * messages, the three barrier kinds, and per-facility polygons and polylines, each as a CoreArray.
 * Every getter passes the handle to a static native method and wraps the result with
 * CoreArray.createFromHandle. Ownership follows the other wrappers: the factory returns null for
 * 0, and dispose or the finalizer destroys the handle once and sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaResult {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreServiceAreaResult createCoreServiceAreaResultFromHandle(long coreServiceAreaResultHandle) {
		CoreServiceAreaResult returnObject = null;
		if (coreServiceAreaResultHandle != 0) {
			returnObject = new CoreServiceAreaResult();
			if (returnObject.mHandle != 0) {
				nativeDestroy(returnObject.mHandle);
			}
			returnObject.setHandle(coreServiceAreaResultHandle);
		}
		return returnObject;
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected CoreServiceAreaResult() {
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Collections come back as CoreArray values, and this class declares no element type for them.
	 */
	public CoreArray getFacilities() {
		return CoreArray.createFromHandle(nativeGetFacilities(getHandle()));
	}

	public CoreArray getMessages() {
		return CoreArray.createFromHandle(nativeGetMessages(getHandle()));
	}

	public CoreArray getPointBarriers() {
		return CoreArray.createFromHandle(nativeGetPointBarriers(getHandle()));
	}

	public CoreArray getPolygonBarriers() {
		return CoreArray.createFromHandle(nativeGetPolygonBarriers(getHandle()));
	}

	public CoreArray getPolylineBarriers() {
		return CoreArray.createFromHandle(nativeGetPolylineBarriers(getHandle()));
	}

	/**
	 * facility_index is passed unchanged to native code with no bounds check on the Java side;
	 * polygons and polylines are fetched for one facility per call.
	 */
	public CoreArray getResultPolygons(int facility_index) {
		return CoreArray.createFromHandle(nativeGetResultPolygons(getHandle(), facility_index));
	}

	public CoreArray getResultPolylines(int facility_index) {
		return CoreArray.createFromHandle(nativeGetResultPolylines(getHandle(), facility_index));
	}

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreServiceAreaResult.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		this.mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * The atomic flag lets dispose and finalize race without destroying the handle twice.
	 */
	private void disposeInner() {
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetFacilities(long handle);

	private static native long nativeGetMessages(long handle);

	private static native long nativeGetPointBarriers(long handle);

	private static native long nativeGetPolygonBarriers(long handle);

	private static native long nativeGetPolylineBarriers(long handle);

	private static native long nativeGetResultPolygons(long handle, int facility_index);

	private static native long nativeGetResultPolylines(long handle, int facility_index);
}
