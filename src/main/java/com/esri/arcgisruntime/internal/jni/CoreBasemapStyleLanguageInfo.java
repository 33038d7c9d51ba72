package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Read-only wrapper over a native language entry. Instances are created only through the handle
 * factory.
 */
public class CoreBasemapStyleLanguageInfo {

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0. Otherwise the wrapper becomes the one that destroys the given
	 * handle.
	 */
	public static CoreBasemapStyleLanguageInfo createCoreBasemapStyleLanguageInfoFromHandle(long handle) {
		CoreBasemapStyleLanguageInfo result = null;
		if (handle != 0) {
			// Allocate the object
			result = new CoreBasemapStyleLanguageInfo();

			// If the object already holds a handle, destroy it
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			// Set the handle
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreBasemapStyleLanguageInfo() {
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * The display name.
	 */
	public String getDisplayName() {
		String retVal = null;
		byte[] byteArray = nativeGetDisplayName(getHandle());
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
	 * The language code.
	 */
	public String getLanguageCode() {
		String retVal = null;
		byte[] byteArray = nativeGetLanguageCode(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	/**
	 * Fallback release when dispose() was never called. Errors are logged and not rethrown.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreBasemapStyleLanguageInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Idempotent: the atomic flag lets only the first caller free the handle.
	 */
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

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native byte[] nativeGetDisplayName(long handle);

	private static native byte[] nativeGetLanguageCode(long handle);
}
