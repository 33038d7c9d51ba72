/*
 * Wraps a native positioning table info handle, exposing its global ID and feature table as
 * wrappers built from handles returned by native getters. Disposal, explicit or from the
 * finalizer, destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIndoorPositioningTableInfo {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a zero handle; otherwise the new wrapper owns the given handle.
	 */
	public static CoreIndoorPositioningTableInfo createCoreIndoorPositioningTableInfoFromHandle(long handle) {
		CoreIndoorPositioningTableInfo result = null;
		if (handle != 0) {
			result = new CoreIndoorPositioningTableInfo();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected long mHandle;

	protected CoreIndoorPositioningTableInfo() {}

	public long getHandle() {
		return mHandle;
	}

	public CoreGUID getGlobalId() {
		return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(this.getHandle()));
	}

	/**
	 * Each call builds a new wrapper from the handle native code returns.
	 */
	public CoreFeatureTable getTable() {
		return CoreFeatureTable.createFromHandle(nativeGetTable(this.getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreIndoorPositioningTableInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Disposes the underlying SDK native resources for this object. After
	 * calling this method, the instance of this class must not be used. Instead,
	 * a new instance of the class should be created.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * compareAndSet lets only the first caller destroy the native object; the handle is then set
	 * to zero.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetGlobalId(long handle);

	private static native long nativeGetTable(long handle);
}
