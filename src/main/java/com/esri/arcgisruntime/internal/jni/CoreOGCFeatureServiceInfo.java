package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns a native OGC feature service info handle. It is destroyed once, by dispose or the
 * finalizer.
 */
public class CoreOGCFeatureServiceInfo {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates {@link CoreOGCFeatureServiceInfo} wrapper from a handle<p>
	 * <b>NOTE:</b> The {@link CoreOGCFeatureServiceInfo} wrapper will own the provided handle.<p>
	 * <b>NOTE:</b> This method should only be used when wrapping newly owned handles.  Cached objects should use the
	 * constructor directly to avoid taking ownership of an existing handle.
	 *
	 * @param handle Handle to wrap
	 *
	 * @return {@link CoreOGCFeatureServiceInfo} wrapper
	 */
	public static CoreOGCFeatureServiceInfo createCoreOGCFeatureServiceInfoFromHandle(long handle) {
		CoreOGCFeatureServiceInfo result = null;
		// A zero handle yields null rather than a wrapper around nothing.
		if (handle != 0) {
			result = new CoreOGCFeatureServiceInfo();
			// Any handle the constructor created is destroyed before the given one replaces it.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	// Used in createCoreOGCFeatureServiceInfoFromHandle(), do not set mDisposed flag here.
	protected CoreOGCFeatureServiceInfo() {
	}

	public long getHandle() {
		return mHandle;
	}

	public String getDescription() {

		String retVal = null;
		// Native code returns UTF-8 bytes. Null bytes give a null description.
		byte[] byteArray = nativeGetDescription(getHandle());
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

	public CoreArray getFeatureCollectionInfos() {
		// Each call wraps a new native array handle.
		return CoreArray.createFromHandle(nativeGetFeatureCollectionInfos(getHandle()));
	}

	public String getTitle() {

		String retVal = null;
		// Null bytes give a null title.
		byte[] byteArray = nativeGetTitle(getHandle());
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

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println(
					"Error - exception thrown in finalizer of CoreOGCFeatureServiceInfo.\n" + e.getMessage());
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
		// compareAndSet lets only the first caller destroy the handle. Later calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	// Dispose Handling
	protected static native void nativeDestroy(long handle);

	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetFeatureCollectionInfos(long handle);
	private static native byte[] nativeGetTitle(long handle);

}
