package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns a native offline map capabilities handle. It is destroyed once, by dispose or the
 * finalizer.
 */
public class CoreOfflineMapCapabilities {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates {@link CoreOfflineMapCapabilities} wrapper from a handle<p>
	 * <b>NOTE:</b> The {@link CoreOfflineMapCapabilities} wrapper will own the provided handle.<p>
	 * <b>NOTE:</b> This method should only be used when wrapping newly owned handles.  Cached objects should use the
	 * constructor directly to avoid taking ownership of an existing handle.
	 *
	 * @param handle Handle to wrap
	 *
	 * @return {@link CoreOfflineMapCapabilities} wrapper
	 */
	public static CoreOfflineMapCapabilities createCoreOfflineMapCapabilitiesFromHandle(long handle) {
		CoreOfflineMapCapabilities result = null;
		// A zero handle yields null rather than a wrapper around nothing.
		if (handle != 0) {
			result = new CoreOfflineMapCapabilities();
			// Any handle the constructor created is destroyed before the given one replaces it.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	// Used in createCoreOfflineMapCapabilitiesFromHandle(), do not set mDisposed flag here.
	protected CoreOfflineMapCapabilities() {
	}

	public long getHandle() {
		return mHandle;
	}

	public boolean getHasErrors() {
		return nativeGetHasErrors(getHandle());
	}

	public CoreDictionary getLayerCapabilities() {
		// Each call creates a new dictionary wrapper owning its own handle. The same holds for
		// table capabilities.
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerCapabilities(getHandle()));
	}

	public CoreDictionary getTableCapabilities() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableCapabilities(getHandle()));
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreOfflineMapCapabilities.\n" + e.getMessage());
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
		// compareAndSet lets only the first caller destroy the handle. Later dispose or finalize
		// calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	// Dispose Handling
	protected static native void nativeDestroy(long handle);

	private static native boolean nativeGetHasErrors(long handle);
	private static native long nativeGetLayerCapabilities(long handle);
	private static native long nativeGetTableCapabilities(long handle);

}
