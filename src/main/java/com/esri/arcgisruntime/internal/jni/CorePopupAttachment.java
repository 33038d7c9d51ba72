/*
 * Wraps a native popup attachment held as a long handle and forwards each getter and action to a
 * static native method keyed by that handle. Strings come back as UTF-8 byte arrays and are
 * decoded here, while the kind comes back as an int and goes through
 * CorePopupAttachmentType.fromValue. Loading is started with load, cancelLoad and retryLoad, and
 * reported through three optional listeners. Each listener is stored weakly and paired with a
 * native registration handle. The native object and those registrations are released together,
 * once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupAttachment implements CoreInstanceId, CoreLoadable {

	static {
		// Runs before any native method of this class can be called, so the runtime environment is
		// set up before the first native call from this class.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Adopts an existing native handle, which dispose or the finalizer will later destroy through
	 * this wrapper; a handle of 0 yields null rather than a wrapper, so callers must check for
	 * null.
	 */
	public static CorePopupAttachment createCorePopupAttachmentFromHandle(long handle) {
		CorePopupAttachment result = null;
		if (handle != 0) {
			result = new CorePopupAttachment();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Native object pointer; 0 means no object, which is also its value after dispose.
	 */
	protected long mHandle;
	/**
	 * Flipped once by disposeInner, so native teardown runs at most once even if dispose and the
	 * finalizer race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Nonzero only while a done-loading registration exists on the native side; the two other
	 * handle and listener pairs below follow the same rule.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * Held weakly so registering a listener does not keep it alive; once it is collected, the
	 * callback finds null and disposes its payload instead.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	protected CorePopupAttachment() {
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * Each call builds a new wrapper around the handle that native code returns.
	 */
	public CoreAttachment getAttachment() {
		return CoreAttachment.createCoreAttachmentFromHandle(nativeGetAttachment(getHandle()));
	}

	/**
	 * Native code returns UTF-8 bytes, and a null array gives a null string. UTF-8 is supported on
	 * every Java platform, so the catch only turns the checked exception into an
	 * ArcGISRuntimeException.
	 */
	public String getContentType() {
		String retVal = null;
		byte[] byteArray = nativeGetContentType(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	/**
	 * Same UTF-8 decoding and null handling as getContentType.
	 */
	public String getFilePath() {
		String retVal = null;
		byte[] byteArray = nativeGetFilePath(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	/**
	 * Filled lazily by getInstanceId; volatile so other threads see the cached value once it is
	 * written.
	 */
	private volatile Long mInstanceId;

	@Override
	public Long getInstanceId() {
		// Once read, the id stays cached, so it is still returned after dispose has set the handle
		// to 0.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	public boolean getIsLocal() {
		return nativeGetIsLocal(getHandle());
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	/**
	 * Same UTF-8 decoding and null handling as getContentType.
	 */
	public String getName() {
		String retVal = null;
		byte[] byteArray = nativeGetName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public long getSize() {
		return nativeGetSize(getHandle());
	}

	public CorePopupAttachmentType getType() {
		// CorePopupAttachmentType.fromValue throws UnsupportedOperationException for any int
		// outside 0 to 3.
		return CorePopupAttachmentType.fromValue(nativeGetType(getHandle()));
	}

	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	/**
	 * Returns a task wrapper at once; the image itself comes from that task, not from this call.
	 */
	public CoreTask createFullImageAsync() {
		return CoreTask.createCoreTaskFromHandle(nativeCreateFullImageAsync(getHandle()));
	}

	/**
	 * width and height are passed to native code without any checks here.
	 */
	public CoreTask createThumbnailAsync(int width, int height) {
		return CoreTask.createCoreTaskFromHandle(nativeCreateThumbnailAsync(getHandle(), width, height));
	}

	@Override
	public void load() {
		nativeLoad(getHandle());
	}

	/**
	 * Wraps the native error handle and passes it to the listener if one is still reachable;
	 * otherwise the wrapper is disposed here, because nothing else takes ownership of it.
	 */
	protected void onDoneLoading(long load_error) {
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		CoreDoneLoadingCallbackListener listener = ((mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null);
		if (listener != null) {
			listener.doneLoading(load_error_wrapper);
		} else if (load_error_wrapper != null) {
			load_error_wrapper.dispose();
		}
	}

	/**
	 * Converts the native int status and forwards it; with no live listener the change is dropped.
	 */
	protected void onLoadStatusChanged(int load_status) {
		CoreLoadStatusChangedCallbackListener listener = ((mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null);
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}
	}

	/**
	 * Same ownership rule as onDoneLoading: the request wrapper either passes to a live listener
	 * or is disposed here.
	 */
	protected void onRequestRequired(long request) {
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		CoreRequestRequiredCallbackListener listener = ((mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null);
		if (listener != null) {
			listener.requestRequired(request_wrapper);
		} else if (request_wrapper != null) {
			request_wrapper.dispose();
		}
	}

	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		// Clears any earlier registration first, so at most one native done-loading callback
		// exists; passing null only removes it.
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
			// Native code receives this wrapper, not the listener, which is reached only through
			// the weak reference.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		// Same replace-then-register order as setDoneLoadingCallback.
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		// Same replace-then-register order as setDoneLoadingCallback.
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

/**
* Exception safe finalizer attempts to dispose this object when Java garbage
* collector determines that it is no longer reachable. It is recommended to
* call dispose() directly for deterministic resource management rather than
* rely on the finalizer to call dispose() indirectly.
*/
@Override
protected void finalize() throws Throwable {
	try {
		disposeInner();
	} catch(java.lang.Exception e) {
		System.err.println("Error - exception thrown in finalizer of CorePopupAttachment.\n" + e.getMessage());
		e.printStackTrace();
	} finally {
		super.finalize();
	}
}

	/**
	 * Only stores the value; it does not destroy a handle held before.
	 */
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Repeat calls do nothing; after the first call getHandle returns 0.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are unregistered while mHandle is still valid, because each unregister
			// call passes mHandle. Moving this after setHandle(0) would pass 0 instead.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle makes later calls pass 0 to native code rather than a destroyed
			// pointer.
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// A callback handle of 0 means nothing is registered, so this does nothing before any
		// registration or after the first call.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyPopupAttachmentDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPopupAttachmentLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPopupAttachmentRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeCancelLoad(long handle);
	private static native long nativeCreateFullImageAsync(long handle);
	private static native long nativeCreateThumbnailAsync(long handle, int width, int height);
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetAttachment(long handle);
	private static native byte[] nativeGetContentType(long handle);
	private static native byte[] nativeGetFilePath(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native boolean nativeGetIsLocal(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native long nativeGetSize(long handle);
	private static native int nativeGetType(long handle);
	private static native void nativeLoad(long handle);
	private static native void nativeRetryLoad(long handle);
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native void nativeDestroyPopupAttachmentDoneLoadingCallback(long handle, long callbackHandle);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native void nativeDestroyPopupAttachmentLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	private static native void nativeDestroyPopupAttachmentRequestRequiredCallback(long handle, long callbackHandle);
}
