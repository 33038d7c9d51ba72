/*
 * Wraps a native handle to one service area polygon and reads its geometry and its from and to
 * impedance cutoffs, each through a static native call on the handle. Creation, ownership and
 * disposal follow the other handle wrappers here: the factory returns null for handle 0, and
 * dispose or the finalizer destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaPolygon {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreServiceAreaPolygon createCoreServiceAreaPolygonFromHandle(long coreServiceAreaPolygonHandle) {
		CoreServiceAreaPolygon returnObject = null;
		if (coreServiceAreaPolygonHandle != 0) {
			returnObject = new CoreServiceAreaPolygon();
			if (returnObject.mHandle != 0) {
				nativeDestroy(returnObject.mHandle);
			}
			returnObject.setHandle(coreServiceAreaPolygonHandle);
		}
		return returnObject;
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected CoreServiceAreaPolygon() {
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Both cutoffs are raw doubles from native code; no ordering between the from and to values is
	 * checked here.
	 */
	public double getFromImpedanceCutoff() {
		return nativeGetFromImpedanceCutoff(getHandle());
	}

	/**
	 * The geometry is returned as a CorePolygon wrapper built from a native handle.
	 */
	public CorePolygon getGeometry() {
		return CorePolygon.createCorePolygonFromHandle(nativeGetGeometry(getHandle()));
	}

	public double getToImpedanceCutoff() {
		return nativeGetToImpedanceCutoff(getHandle());
	}

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreServiceAreaPolygon.\n" + e.getMessage());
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

	private void disposeInner() {
		// compareAndSet ensures nativeDestroy runs at most once, even if both dispose and the
		// finalizer run.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native double nativeGetFromImpedanceCutoff(long handle);

	private static native long nativeGetGeometry(long handle);

	private static native double nativeGetToImpedanceCutoff(long handle);
}
