package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only wrapper over a native style description. It has no public constructor, so instances
 * come only from the handle factory.
 */
public class CoreBasemapStyleInfo {

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0. Otherwise the wrapper takes over destroying the given handle.
	 */
	public static CoreBasemapStyleInfo createCoreBasemapStyleInfoFromHandle(long handle) {
		CoreBasemapStyleInfo result = null;
		if (handle != 0) {
			// Allocate the object
			result = new CoreBasemapStyleInfo();

			// If the object already holds a handle, destroy it
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			// Set the handle
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreBasemapStyleInfo() {
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * List of supported language strategies.
	 */
	public CoreArray getLanguageStrategies() {
		return CoreArray.createFromHandle(nativeGetLanguageStrategies(getHandle()));
	}

	/**
	 * List of supported languages.
	 */
	public CoreArray getLanguages() {
		return CoreArray.createFromHandle(nativeGetLanguages(getHandle()));
	}

	/**
	 * The basemap style.
	 */
	public CoreBasemapStyle getStyle() {
		// Throws UnsupportedOperationException if native reports a style code not listed in
		// CoreBasemapStyle.
		return CoreBasemapStyle.fromValue(nativeGetStyle(getHandle()));
	}

	/**
	 * The basemap style name.
	 */
	public String getStyleName() {
		String retVal = null;
		byte[] byteArray = nativeGetStyleName(getHandle());
		if (byteArray != null) {
			try {
				// A null array from native gives null. Decoding uses UTF-8, which every Java
				// platform provides.
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	/**
	 * The basemap style thumbnail.
	 */
	public CoreLoadableImage getThumbnail() {
		return CoreLoadableImage.createCoreLoadableImageFromHandle(nativeGetThumbnail(getHandle()));
	}

	/**
	 * List of supported worldviews.
	 */
	public CoreArray getWorldviews() {
		return CoreArray.createFromHandle(nativeGetWorldviews(getHandle()));
	}

	/**
	 * Fallback release of the native handle when dispose() was never called. Errors are only
	 * logged so super.finalize() still runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreBasemapStyleInfo.\n" + e.getMessage());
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
		// The idea is to only delete the handle once, after that
		// reset the handle back to 0 (invalid)
		// The only problem is if another thread comes in and tries to delete
		// While the first one is still deleting
		// Hence compare and set
		// Only the first thread succeeds, all others skip the deletion
		if (mDisposed.compareAndSet(false, true)) {

			// There are no callbacks to release, so disposal only frees the native handle.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetLanguageStrategies(long handle);

	private static native long nativeGetLanguages(long handle);

	private static native int nativeGetStyle(long handle);

	private static native byte[] nativeGetStyleName(long handle);

	private static native long nativeGetThumbnail(long handle);

	private static native long nativeGetWorldviews(long handle);
}
