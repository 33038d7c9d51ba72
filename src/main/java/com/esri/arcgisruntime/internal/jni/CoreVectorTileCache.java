package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native vector tile cache handle. The wrapper owns the handle: dispose() or finalization
 * destroys it exactly once, after any registered native callbacks are removed.
 */
public class CoreVectorTileCache implements CoreInstanceId, CoreLoadable {
	static {
		// Runs during class initialization, so the runtime is initialized before any native method
		// of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates and returns a wrapper instance of CoreVectorTileCache from a native handle.
	 *
	 * @param handle a valid native handle for an instance of the corresponding native type
	 * @return a new managed wrapper instance of type CoreVectorTileCache
	 * @internal
	 */
	public static CoreVectorTileCache createCoreVectorTileCacheFromHandle(long handle) {
		CoreVectorTileCache result = null;
		// A zero handle gives null rather than a wrapper. The protected constructor leaves mHandle
		// at 0, so the destroy branch does not run here and the new wrapper simply takes ownership
		// of the given handle.
		if (handle != 0) {
			result = new CoreVectorTileCache();
			if (result.mHandle != 0)
				CoreVectorTileCache.nativeDestroy(result.mHandle);
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreVectorTileCache() {
	}

	/**
	 * Constructor which creates CoreVectorTileCache
	 *
	 * @param path {@link String}
	 * @internal
	 */
	public CoreVectorTileCache(String path) {
		setHandle(nativeCreateWithPath(path));
	}

	private static native long nativeCreateWithPath(String path);

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle() {
		return mHandle;
	}

	private volatile Long mInstanceId;

	/**
	 * Returns the instance id of the managed instance.
	 *
	 * @return a reference identifying the instance of the class.
	 * @internal
	 */
	@Override public Long getInstanceId() {
		// The id is fetched from native once and then cached. The field is volatile so other
		// threads see the cached value, but two concurrent first calls may each query native.
		if (mInstanceId == null)
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		return mInstanceId;
	}

	private static native long nativeGetInstanceId(long handle);

	/**
	 * Returns the error that occurred during the most recent load operation. The error is of type {@link CoreError} and
	 * contains a description of the occurred error.
	 *
	 * @return {@link CoreError} containing error information
	 * @internal
	 * @see CoreLoadStatus#FAILED_TO_LOAD
	 */
	@Override public CoreError getLoadError() {
		// The factory maps a zero handle to null, so this returns null when native reports no
		// error.
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	private static native long nativeGetLoadError(long handle);

	/**
	 * Returns the load status of the dataset.
	 *
	 * @return {@link CoreLoadStatus}
	 * @internal
	 */
	@Override public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	private static native int nativeGetLoadStatus(long handle);

	/**
	 * Returns the path that CoreVectorTileCache is located.
	 *
	 * @return String of its Path.
	 * @internal
	 */
	public String getPath() {
		String retVal = null;
		byte[] byteArray = nativeGetPath(getHandle());
		// A null byte array gives a null path, not an empty string. Every Java platform must
		// support UTF-8, so the catch exists only to satisfy the checked exception.
		if (byteArray != null)
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return retVal;
	}

	private static native byte[] nativeGetPath(long handle);

	/**
	 * Returns CoreVectorTileSourceInfo for the VectorTileSource.
	 *
	 * @return {@link CoreVectorTileSourceInfo}
	 * @internal
	 */
	public CoreVectorTileSourceInfo getSourceInfo() {
		return CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(nativeGetSourceInfo(getHandle()));
	}

	private static native long nativeGetSourceInfo(long handle);

	/**
	 * Returns CoreImage for the VectorTileSource.
	 *
	 * @return {@link CoreImage}
	 * @internal
	 */
	public CoreImage getThumbnail() {
		return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
	}

	private static native long nativeGetThumbnail(long handle);

	/**
	 * Cancels the load operation.
	 *
	 * @internal
	 * @see CoreLoadStatus#NOT_LOADED
	 */
	@Override public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	private static native void nativeCancelLoad(long handle);

	/**
	 * Begins loading asynchronously.
	 *
	 * @internal
	 * @see CoreLoadStatus#FAILED_TO_LOAD
	 * @see CoreLoadStatus#LOADED
	 * @see CoreLoadStatus#LOADING
	 * @see CoreLoadStatus#NOT_LOADED
	 */
	@Override public void load() {
		nativeLoad(getHandle());
	}

	private static native void nativeLoad(long handle);

	/**
	 * Listeners are held weakly. The caller must keep its own reference, or callbacks stop
	 * reaching the listener once it is collected.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;

	/**
	 * @hide
	 */
	protected void onDoneLoading(long load_error) {
		// The error wrapper is created before the listener lookup. If no live listener receives
		// it, it is disposed here so the native error is still released.
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		CoreDoneLoadingCallbackListener callbackListener =
				mDoneLoadingCallbackListener == null ? null : mDoneLoadingCallbackListener
						.get();
		if (callbackListener != null)
			callbackListener.doneLoading(load_error_wrapper);
		else {
			if (load_error_wrapper != null)
				load_error_wrapper.dispose();
		}
	}

	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;

	/**
	 * @hide
	 */
	protected void onLoadStatusChanged(int load_status) {
		CoreLoadStatusChangedCallbackListener callbackListener =
				mLoadStatusChangedCallbackListener == null ? null : mLoadStatusChangedCallbackListener
						.get();
		if (callbackListener != null)
			callbackListener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
	}

	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	/**
	 * @hide
	 */
	protected void onRequestRequired(long request) {
		// Same ownership rule as onDoneLoading: the request goes to the listener, or is disposed
		// here when no listener is alive.
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		CoreRequestRequiredCallbackListener callbackListener =
				mRequestRequiredCallbackListener == null ? null : mRequestRequiredCallbackListener
						.get();
		if (callbackListener != null)
			callbackListener.requestRequired(request_wrapper);
		else {
			if (request_wrapper != null)
				request_wrapper.dispose();
		}
	}

	/**
	 * Retries the load operation after the dataset has entered LoadStatus.FAILED_TO_LOAD state.
	 *
	 * @internal
	 * @see CoreLoadStatus#FAILED_TO_LOAD
	 * @see CoreLoadStatus#LOADED
	 * @see CoreLoadStatus#LOADING
	 * @see CoreLoadStatus#NOT_LOADED
	 */
	@Override public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	private static native void nativeRetryLoad(long handle);

	/**
	 * Set callback for when loading asynchronously finishes. This callback will work for both successful loading and
	 * when failures occur.
	 *
	 * @param doneLoadingCallbackListener
	 * @internal
	 * @see CoreDoneLoadingCallbackListener#doneLoading(CoreError)
	 */
	@Override public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		// Any earlier registration is torn down first, so at most one native callback exists per
		// event, and a null listener only clears it. Native receives this object, not the
		// listener, and reports back through onDoneLoading.
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyVectorTileCacheDoneLoadingCallback(long handle, long callbackHandle);

	/**
	 * Set callback for when Load Status changes. The callback will return the updated load status.
	 *
	 * @param loadStatusChangedCallbackListener
	 * @internal
	 * @see CoreLoadStatus#LOADING
	 * @see CoreLoadStatus#LOADED
	 * @see CoreLoadStatus#FAILED_TO_LOAD
	 * @see CoreLoadStatus#NOT_LOADED
	 */
	@Override public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		// Same replace-then-register pattern as setDoneLoadingCallback, reporting through
		// onLoadStatusChanged.
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyVectorTileCacheLoadStatusChangedCallback(long handle, long callbackHandle);

	/**
	 * Set callback for when a request is required.
	 *
	 * @param requestRequiredCallbackListener
	 * @internal
	 * @see CoreRequestRequiredCallbackListener#requestRequired(CoreRequest)
	 */
	@Override public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		// Same replace-then-register pattern, reporting through onRequestRequired.
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyVectorTileCacheRequestRequiredCallback(long handle, long callbackHandle);

	/**
	 * Runs for wrappers that were never disposed. Errors are only printed, so super.finalize still
	 * runs.
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreVectorTileCache.\n" + ex.getMessage());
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
		// compareAndSet makes teardown run once, even when dispose and the finalizer race or
		// dispose is called repeatedly.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are destroyed first because their native destroy calls still need the
			// object handle.
			disposeCallbacks();
			if (getHandle() != 0)
				CoreVectorTileCache.nativeDestroy(getHandle());
			// After this, every getter passes 0 to native.
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// A zero callback handle means nothing is registered, so calling this from both the setter
		// and dispose does nothing extra.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyVectorTileCacheDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyVectorTileCacheLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyVectorTileCacheRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

}
