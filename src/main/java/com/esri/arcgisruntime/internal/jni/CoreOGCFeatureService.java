/*
 * Wraps a native OGC feature service handle and exposes its loading lifecycle to Java. The URL
 * constructor or the static factory supplies the handle; load, retryLoad and cancelLoad drive
 * native loading, and getters read the URL, custom parameters, load status, load error and service
 * info. For each of three events, a setter keeps the listener in a WeakReference and registers
 * this wrapper with native code, receiving a callback handle, and the protected on... methods
 * forward events to the listener while it is still reachable. dispose or the finalizer unregisters
 * the callbacks and then destroys the service handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOGCFeatureService implements CoreLoadable, CoreRemoteResource {

	static {
		// Runs when the class is initialized, before any of its static native methods can be
		// invoked.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Creates {@link CoreOGCFeatureService} wrapper from a handle<p>
	 * <b>NOTE:</b> The {@link CoreOGCFeatureService} wrapper will own the provided handle.<p>
	 * <b>NOTE:</b> This method should only be used when wrapping newly owned handles.  Cached objects should use the
	 * constructor directly to avoid taking ownership of an existing handle.
	 *
	 * @param handle Handle to wrap
	 *
	 * @return {@link CoreOGCFeatureService} wrapper
	 */
	public static CoreOGCFeatureService createCoreOGCFeatureServiceFromHandle(long handle) {
		CoreOGCFeatureService result = null;
		// A zero handle returns null instead of a wrapper around nothing.
		if (handle != 0) {
			result = new CoreOGCFeatureService();
			// The protected constructor sets no handle, so mHandle is normally 0 here, but any
			// handle present is still freed before the passed one is adopted.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	// Used in createCoreOGCFeatureServiceFromHandle(), do not set mDisposed flag here.
	protected CoreOGCFeatureService() {
	}

	public CoreOGCFeatureService(String OGCFeatureServiceURL) {
		// The new wrapper owns the handle returned for this URL and releases it in dispose or
		// finalize.
		setHandle(nativeCreateWithURL(OGCFeatureServiceURL));
	}

	/**
	 * Returns 0 once the wrapper has been disposed, because disposeInner resets the handle.
	 */
	public long getHandle() {
		return mHandle;
	}

	public String getURL() {

		String retVal = null;
		// Decoded as UTF-8, and a null array yields a null URL.
		byte[] byteArray = nativeGetURL(getHandle());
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

	public CoreDictionary getCustomParameters() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
	}

	public void setCustomParameters(CoreDictionary custom_parameters) {
		// A null dictionary is passed as handle 0.
		nativeSetCustomParameters(getHandle(), (custom_parameters != null ? custom_parameters.getHandle() : 0));
	}

	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public CoreOGCFeatureServiceInfo getServiceInfo() {
		return CoreOGCFeatureServiceInfo.createCoreOGCFeatureServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
	}

	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	public void load() {
		nativeLoad(getHandle());
	}

	protected void onDoneLoading(long load_error) {

		// This wrapper is held here until handed on: a reachable listener receives it, and
		// otherwise it is disposed so its native handle is released.
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);

		// The listener is held weakly; once it has been garbage-collected, get() returns null and
		// the event is handled as if no listener were set.
		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener
				.get() : null;
		if (listener != null) {
			listener.doneLoading(load_error_wrapper);
		}
		else {
			if (load_error_wrapper != null) load_error_wrapper.dispose();
		}
	}

	protected void onLoadStatusChanged(int load_status) {

		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ?
				mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			// load_status arrives as the native integer and is mapped back to CoreLoadStatus; no
			// wrapper is created, so nothing needs disposing when no listener exists.
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}
	}

	protected void onRequestRequired(long request) {

		// As in onDoneLoading, the request wrapper goes to the listener or is disposed when no
		// listener is reachable.
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener
				.get() : null;
		if (listener != null) {
			listener.requestRequired(request_wrapper);
		}
		else {
			if (request_wrapper != null) request_wrapper.dispose();
		}
	}

	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		// Any earlier registration is removed first, so at most one native done-loading callback
		// exists, and passing null only clears it.
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
			// Native code receives this wrapper rather than the listener, and the returned handle
			// is what later unregisters the callback.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		// Same replace-then-register sequence as the done-loading callback.
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		// Same replace-then-register sequence as the done-loading callback.
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	/**
	 * Guards disposeInner so the native teardown runs at most once, even if dispose and the
	 * finalizer race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	@Override
	protected void finalize() throws Throwable {
		try {
			// Frees native resources for wrappers that were never disposed; exceptions are printed
			// rather than rethrown so super.finalize still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureService.\n" + e.getMessage());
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
		// compareAndSet lets only the first caller through, and every later call does nothing.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed first because their destroy calls pass mHandle, which is
			// cleared at the end of this block.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Reset so getHandle reports 0 after disposal.
			setHandle(0);
		}
	}

	// Dispose Handling
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// A callback handle of 0 means nothing is registered, so this does nothing before the
		// first registration or after a previous removal.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyOGCFeatureServiceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			// Clearing both fields makes a later disposeCallbacks call skip this callback.
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyOGCFeatureServiceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeCancelLoad(long handle);
	private static native long nativeCreateWithURL(String OGCFeatureServiceURL);
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetCustomParameters(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native long nativeGetServiceInfo(long handle);
	private static native byte[] nativeGetURL(long handle);
	private static native void nativeLoad(long handle);
	private static native void nativeRetryLoad(long handle);
	private static native void nativeSetCustomParameters(long handle, long custom_parameters_handle);

	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native void nativeDestroyOGCFeatureServiceDoneLoadingCallback(long handle, long callback_handle);

	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native void nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(long handle, long callback_handle);

	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	private static native void nativeDestroyOGCFeatureServiceRequestRequiredCallback(long handle,
			long callback_handle);

}
