/*
 * Wraps a native colormap by handle. createWithColors sends a vector of colors to native code,
 * which builds the colormap, and the factory adopts the returned handle. The wrapper then owns
 * that handle until dispose or finalisation releases it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreColormap {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreColormap createCoreColormapFromHandle(long handle) {
		CoreColormap result = null;
		if (handle != 0) {
			result = new CoreColormap();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreColormap() {

	}

	public long getHandle() {
		return mHandle;
	}

	public static CoreColormap createWithColors(CoreVector colors) {
		// A null vector is sent as handle zero; if native code returns zero, the result is null.
		return createCoreColormapFromHandle(nativeCreateWithColors(colors != null ? colors.getHandle() : 0));
	}

	@SuppressWarnings({ "finally", "deprecation" })
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreColormap.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// The atomic flag ensures that dispose followed by finalisation destroys the native
		// colormap only once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private static native long nativeCreateWithColors(long colors);

	protected static native void nativeDestroy(long handle);

}
