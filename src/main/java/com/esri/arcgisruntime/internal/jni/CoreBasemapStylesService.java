/*
 * Wraps a native basemap styles service that takes an API key and loads asynchronously, held as a
 * long handle. Its property getters and load, retryLoad and cancelLoad pass the handle to static
 * native methods. Three listeners, for finished loading, load status changes and required
 * requests, are kept as weak references, each paired with a native registration handle. The
 * protected on... methods take raw native values, wrap them and hand them to the current listener.
 * Disposal removes every registration before destroying the service, and an atomic flag makes it
 * run only once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBasemapStylesService implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;
	/**
	 * Registration handle from nativeSetDoneLoadingCallback; 0 means no registration is active.
	 * The other two handle fields follow the same rule.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * Held weakly, so this object does not keep the listener alive; once the listener is
	 * collected, get() returns null and incoming callbacks are dropped.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Returns null for handle 0. Otherwise it destroys the native object the constructor made and
	 * adopts the given handle instead.
	 */
	public static CoreBasemapStylesService createCoreBasemapStylesServiceFromHandle(long handle) {
		CoreBasemapStylesService result = null;
		if(handle != 0) {
			result = new CoreBasemapStylesService();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	public CoreBasemapStylesService() {
		setHandle(nativeCreate());
	}

	public long getHandle() {
		return mHandle;
	}

	// properties
	@Override
	public String getAPIKey() {
		String retVal = null;
		// A null array gives null. Other bytes are decoded as UTF-8, which every Java platform
		// supports, so the catch only wraps the checked exception.
		byte[] byteArray = nativeGetAPIKey(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	@Override
	public void setAPIKey(String API_key) {
		nativeSetAPIKey(getHandle(), API_key);
	}

	public CoreBasemapStylesServiceInfo getInfo() {
		// The info factory returns null when the native getter yields handle 0. A non-null result
		// is a separate wrapper with its own dispose.
		return CoreBasemapStylesServiceInfo.createCoreBasemapStylesServiceInfoFromHandle(nativeGetInfo(getHandle()));
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	// methods
	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	@Override
	public void load() {
		nativeLoad(getHandle());
	}

	// callback methods
	protected void onDoneLoading(long load_error) {
		// Wraps the raw error handle first. With a live listener the wrapper is handed over;
		// otherwise it is disposed here because nothing else will receive it. The wrapper may be
		// null, which is why dispose is guarded.
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(load_error_wrapper);
		} else if(load_error_wrapper != null) {
			load_error_wrapper.dispose();
		}
	}
	protected void onLoadStatusChanged(int load_status) {
		// Only an int arrives here, so nothing is wrapped and nothing needs releasing when no
		// listener is present.
		CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}
	}
	protected void onRequestRequired(long request) {
		// Same ownership rule as onDoneLoading: the request wrapper goes to a live listener or is
		// disposed here.
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request_wrapper);
		} else if(request_wrapper != null) {
			request_wrapper.dispose();
		}
	}
	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		// Removing the earlier registration first keeps at most one native registration and
		// listener per callback kind, so passing null simply clears it.
		disposeDoneLoadingCallback();
		if(doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
			// The native registration receives this wrapper rather than the listener itself; the
			// listener is reached only through the weak reference.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		disposeLoadStatusChangedCallback();
		if(loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		disposeRequestRequiredCallback();
		if(requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreBasemapStylesService.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle){
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			// Registrations are removed while mHandle is still set, because each removal call
			// passes it; after setHandle(0) they would receive 0.
			disposeCallbacks();
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// Skipped when no registration exists, so repeated calls or a call before any setter do
		// nothing. Clearing both the handle and the listener marks the slot empty.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyBasemapStylesServiceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyBasemapStylesServiceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyBasemapStylesServiceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private native static void nativeCancelLoad(long handle);

	private native static long nativeCreate();

	private native static byte[] nativeGetAPIKey(long handle);

	private native static long nativeGetInfo(long handle);

	private native static long nativeGetLoadError(long handle);

	private native static int nativeGetLoadStatus(long handle);

	private native static void nativeLoad(long handle);

	private native static void nativeRetryLoad(long handle);

	private native static void nativeSetAPIKey(long handle, String API_key);

	private native static long nativeSetDoneLoadingCallback(long handle, Object listener);

	private native static void nativeDestroyBasemapStylesServiceDoneLoadingCallback(long handle, long callback_handle);

	private native static long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private native static void nativeDestroyBasemapStylesServiceLoadStatusChangedCallback(long handle, long callback_handle);

	private native static long nativeSetRequestRequiredCallback(long handle, Object listener);

	private native static void nativeDestroyBasemapStylesServiceRequestRequiredCallback(long handle, long callback_handle);

	protected native static void nativeDestroy(long handle);
}
