package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreRaster
 */
public class CoreRaster implements CoreLoadable {
	static {
		// Loads the native runtime when the class is first used, before any native method here can
		// run.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Construct CoreRaster from matching native instance (only used internally
	 * in JNI)
	 */
	public static CoreRaster createFromHandle(long handle) {
		// Create specific raster type
		CoreRaster result = null;
		// A zero handle means there is no native object, so null is returned instead of a wrapper.
		if (handle != 0) {
			// The native object's type picks the wrapper subclass, so callers can cast the result
			// to the specific raster type.
			CoreRasterType type = CoreRasterType.fromValue(nativeGetObjectType(handle));
			switch (type) {
			case GEOPACKAGERASTER:
				result = CoreGeoPackageRaster.createCoreGeoPackageRasterFromHandle(handle);
				break;
			case IMAGESERVICERASTER:
				result = CoreImageServiceRaster.createCoreImageServiceRasterFromHandle(handle);
				break;
			case MOSAICDATASETRASTER:
				result = CoreMosaicDatasetRaster.createCoreMosaicDatasetRasterFromHandle(handle);
				break;
			case RASTER:
				result = createCoreRasterFromHandle(handle);
				break;
			// A type with no case here throws rather than being wrapped as a plain CoreRaster.
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "
						+ type.toString());
			}
		}
		return result;
	}

	/**
	 * Construct CoreRaster from matching native instance (only used internally
	 * in JNI)
	 */
	public static CoreRaster createCoreRasterFromHandle(long handle) {
		CoreRaster result = null;
		if (handle != 0) {
			// The protected constructor sets no handle, so mHandle is 0 and nothing is destroyed
			// here.
			result = new CoreRaster();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			// From here the wrapper owns the handle and destroys it on dispose or finalization.
			result.setHandle(handle);
		}
		return result;
	}

	// Handle to native peer
	protected long mHandle;
	/**
	 * compareAndSet on this flag lets dispose and the finalizer destroy the native peer at most
	 * once, even if both run at the same time.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// Work with CoreDoneLoadingCallbackListener
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	/**
	 * Zero means no native callback is registered. The dispose methods test this handle, not the
	 * listener reference.
	 */
	private long mDoneLoadingCallbackHandle;

	// Work with CoreLoadStatusChangedCallbackListener
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;

	// Work with CoreRequestRequiredCallbackListener
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	/**
	 * Do not instantiate this class directly (may be instantiated internally with a
	 * native pointer to the C++ equivalent)
	 */
	protected CoreRaster() {
	}

	/**
	 * Construct CoreRaster
	 */
	public CoreRaster(CoreRasterFunction raster_function) {
		// A null function is passed to native code as a zero handle.
		setHandle(nativeCreateWithFunction(raster_function != null ? raster_function.getHandle() : 0));
	}

	/**
	 * Construct CoreRaster
	 */
	public CoreRaster(String path) {
		setHandle(nativeCreateWithPath(path));
	}

	/**
	 * Get pointer to the C++ equivalent of this object.
	 */
	public long getHandle() {
		return mHandle;
	}

	/* PROPERTIES */

	/**
	 * Returns the function defining the raster.
	 */
	public CoreRasterFunction getFunction() {
		return CoreRasterFunction.createCoreRasterFunctionFromHandle(nativeGetFunction(getHandle()));
	}

	/**
	 * The error from any attempted load operation. If there's no error, returns
	 * null.
	 */
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	/**
	 * The load status of the object.
	 */
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	/**
	 * The type of raster this is and can be used to cast to the specific type.
	 */
	public CoreRasterType getObjectType() {
		return CoreRasterType.fromValue(nativeGetObjectType(getHandle()));
	}

	/**
	 * The uri of the raster is anything has been set, blank otherwise.
	 */
	public String getPath() {
		String retVal = null;
		// The native side returns UTF-8 bytes. A null array gives a null path, not an empty
		// string.
		byte[] byteArray = nativeGetPath(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every JVM supports UTF-8, so this is not expected to run. It still surfaces as a
				// runtime exception.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	/* METHODS */

	/**
	 * Cancel any loads in progress and reset the load_status_ fields as
	 * appropriate.
	 */
	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	/**
	 * Used internally to respond to requests which may have been made in an overridden
	 * method of this abstract class.
	 */
	public void handleResponse(long request_id, byte[] data, Object user_defined_error) {
		nativeHandleResponse(getHandle(), request_id, data, user_defined_error);
	}

	@Override
	public void load() {
		nativeLoad(getHandle());
	}

	/**
	 * Called when the object has done loading (e.g. when the Error is null or a Request's
	 * response has been handled).
	 */
	protected void onDoneLoading(long load_error) {
		// The error is wrapped first so that it is either handed to the listener or disposed here.
		// Without a listener it is never leaked.
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null
				? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(load_error_wrapper);
		} else {
			if (load_error_wrapper != null) {
				load_error_wrapper.dispose();
			}
		}
	}

	/**
	 * Called when the load status changes.
	 */
	protected void onLoadStatusChanged(int load_status) {
		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null
				? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}
	}

	/**
	 * Called when a Request is required in order to fulfull a request by
	 * retrieving data using some external process/thread/service, etc.
	 */
	protected void onRequestRequired(long request) {
		// This follows the same rule as done-loading: the request goes to the listener or is
		// disposed.
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null
				? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request_wrapper);
		} else {
			if (request_wrapper != null) {
				request_wrapper.dispose();
			}
		}
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	/**
	 * Any earlier registration is removed first, so passing null simply unregisters.
	 */
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {

		// Clean up previous listener, if any
		disposeDoneLoadingCallback();

		// Retain new listener, if any
		if (doneLoadingCallbackListener != null) {
			// Only a weak reference is kept, so the caller must keep the listener reachable. Once
			// it is collected, events are dropped.
			mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
			// Native code is given this wrapper, not the listener, and calls back into
			// onDoneLoading. The returned handle is needed later to unregister.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {

		// Clean up previous listener, if any
		disposeLoadStatusChangedCallback();

		// Retain new listener, if any
		if (loadStatusChangedCallbackListener != null) {
			// This is weakly held like the done-loading listener. Status changes are dropped once
			// it is collected.
			mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {

		// Clean up previous listener, if any
		disposeRequestRequiredCallback();

		// Retain new listener, if any
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
			// The native side calls onRequestRequired on this wrapper. The handle is kept for
			// disposeRequestRequiredCallback.
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// An exception here is printed, not rethrown, and super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRaster.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Set pointer to the C++ equivalent of this object.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Dispose of this object and the matching native peer object
	 */
	public void dispose() {
		disposeInner();
	}

	/* Abstraction that does the actual dispose used by public dispose() and finalizer() */
	private void disposeInner() {

		// Protect against finalizing run more than once
		if (mDisposed.compareAndSet(false, true)) {

			// Tidy up callbacks (if any)
			disposeCallbacks();

			// Dispose native object
			if (getHandle() != 0) {
				// This runs after disposeCallbacks, whose native calls still pass this handle, so
				// that order must be kept.
				nativeDestroy(getHandle());
			}
			// After disposal every getter passes a zero handle to native code.
			setHandle(0);
		}
	}

	// Work with callbacks
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			// This passes mHandle, so it must run while the native raster still exists.
			nativeDestroyRasterDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyRasterLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyRasterRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeCancelLoad(long handle);

	private static native long nativeCreateWithFunction(long raster_function_handle);

	private static native long nativeCreateWithPath(java.lang.String path);

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetFunction(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native int nativeGetObjectType(long handle);

	private static native byte[] nativeGetPath(long handle);

	private static native void nativeHandleResponse(long handle, long request_id, byte[] data,
			Object user_defined_error);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	// Work with callbacks
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyRasterDoneLoadingCallback(long handle, long callback_handle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyRasterLoadStatusChangedCallback(long handle, long callback_handle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyRasterRequestRequiredCallback(long handle, long callback_handle);
}
