/*
 * Wraps a native beacon identifier made of a UUID and major and minor numbers, reached through a
 * long handle assigned by the static factory. Dispose and the finalizer share an atomic flag, so
 * the native object is destroyed at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBeaconIdentifier {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	/**
	 * Returns null for handle 0. Otherwise it adopts the handle without destroying anything, since
	 * the empty constructor leaves mHandle at 0.
	 */
	public static CoreBeaconIdentifier createCoreBeaconIdentifierFromHandle(long handle) {
		CoreBeaconIdentifier result = null;
		if(handle != 0) {
			result = new CoreBeaconIdentifier();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreBeaconIdentifier() {
	}

	public long getHandle() {
		return mHandle;
	}

	// properties
	public CoreGUID getUUID() {
		// Wraps the handle returned by the native getter through CoreGUID's factory.
		return CoreGUID.createCoreGUIDFromHandle(nativeGetUUID(getHandle()));
	}

	public int getMajor() {
		return nativeGetMajor(getHandle());
	}

	public int getMinor() {
		return nativeGetMinor(getHandle());
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreBeaconIdentifier.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle){
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// After the first call, repeated dispose calls and a later finalize do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private native static long nativeGetUUID(long handle);

	private native static int nativeGetMajor(long handle);

	private native static int nativeGetMinor(long handle);

	protected native static void nativeDestroy(long handle);
}
