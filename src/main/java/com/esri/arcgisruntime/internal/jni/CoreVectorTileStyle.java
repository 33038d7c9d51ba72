package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper over a native style handle, such as the one from
 * CoreVectorTileSourceInfo.getDefaultStyle. It owns the handle and releases it once.
 */
public class CoreVectorTileStyle {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates and returns a wrapper instance of CoreVectorTileStyle from a native handle.
	 *
	 * @param handle a valid native handle for an instance of the corresponding native type
	 * @return a new managed wrapper instance of type CoreVectorTileStyle
	 * @internal
	 */
	public static CoreVectorTileStyle createCoreVectorTileStyleFromHandle(long handle) {
		CoreVectorTileStyle result = null;
		// A zero handle gives null. The protected constructor leaves mHandle at 0, so the given
		// handle is simply adopted.
		if (handle != 0) {
			result = new CoreVectorTileStyle();
			if (result.mHandle != 0)
				CoreVectorTileStyle.nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreVectorTileStyle() {
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle() {
		return mHandle;
	}

	/**
	 * The source URI for the style.
	 *
	 * @return {@link String} representing the value for property SourceURI
	 * @internal
	 */
	public String getSourceURI() {
		String retVal = null;
		byte[] byteArray = nativeGetSourceURI(getHandle());
		// Null bytes give null; otherwise the bytes are decoded as UTF-8.
		if (byteArray != null)
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return retVal;
	}

	private static native byte[] nativeGetSourceURI(long handle);

	/**
	 * The Vector Tile map style version.
	 *
	 * @return {@link String} representing the value for property Version
	 * @internal
	 */
	public String getVersion() {
		String retVal = null;
		byte[] byteArray = nativeGetVersion(getHandle());
		if (byteArray != null)
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return retVal;
	}

	private static native byte[] nativeGetVersion(long handle);

	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreVectorTileStyle.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	protected static native void nativeDestroy(long handle);

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet limits destruction to one call across dispose and the finalizer, and the
		// handle is then reset to 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				CoreVectorTileStyle.nativeDestroy(getHandle());
			setHandle(0);
		}
	}

}
