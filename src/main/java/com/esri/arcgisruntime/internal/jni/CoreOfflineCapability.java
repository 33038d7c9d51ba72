package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns a native offline capability handle. It is destroyed once, by dispose or the finalizer.
 */
public class CoreOfflineCapability {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates {@link CoreOfflineCapability} wrapper from a handle<p>
	 * <b>NOTE:</b> The {@link CoreOfflineCapability} wrapper will own the provided handle.<p>
	 * <b>NOTE:</b> This method should only be used when wrapping newly owned handles.  Cached objects should use the
	 * constructor directly to avoid taking ownership of an existing handle.
	 *
	 * @param handle Handle to wrap
	 *
	 * @return {@link CoreOfflineCapability} wrapper
	 */
	public static CoreOfflineCapability createCoreOfflineCapabilityFromHandle(long handle) {
		CoreOfflineCapability result = null;
		// A zero handle yields null rather than a wrapper around nothing.
		if (handle != 0) {
			result = new CoreOfflineCapability();
			// Any handle the constructor created is destroyed before the given one replaces it.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	// Used in createCoreOfflineCapabilityFromHandle(), do not set mDisposed flag here.
	protected CoreOfflineCapability() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreError getError() {
		// Each call creates a separate error wrapper that owns its own handle.
		return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
	}

	public boolean getRemainsOnline() {
		return nativeGetRemainsOnline(getHandle());
	}

	public boolean getSupportsOffline() {
		return nativeGetSupportsOffline(getHandle());
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreOfflineCapability.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	protected long mHandle;

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller destroy the handle. Dispose and finalize may
		// both run.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	// Dispose Handling
	protected static native void nativeDestroy(long handle);

	private static native long nativeGetError(long handle);
	private static native boolean nativeGetRemainsOnline(long handle);
	private static native boolean nativeGetSupportsOffline(long handle);
}
