/*
 * Wraps a native indoor positioning definition held as a long handle, forwarding each getter and
 * the load, cancel and retry calls to static native methods keyed by that handle. Native results
 * come back as handles, int codes or UTF-8 bytes and are turned into wrapper objects, enum values
 * or strings. Three listener slots each pair a weak reference with a native callback handle;
 * registering passes this object to native code, and the protected on-methods hand events to
 * whichever listener is still reachable. Disposal, explicit or from the finalizer, releases the
 * callbacks before destroying the native object and runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIndoorPositioningDefinition implements CoreLoadable {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a zero handle; otherwise the new wrapper takes ownership of the given
	 * handle, which dispose or finalization later destroys.
	 */
	public static CoreIndoorPositioningDefinition createCoreIndoorPositioningDefinitionFromHandle(long handle) {
		CoreIndoorPositioningDefinition result = null;
		if (handle != 0) {
			result = new CoreIndoorPositioningDefinition();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Zero means no native object, which is also the state after disposal.
	 */
	protected long mHandle;

	protected CoreIndoorPositioningDefinition() {}

	public long getHandle() {
		return mHandle;
	}

	public CoreIndoorsLocationDataSourceConfiguration getConfiguration() {
		return CoreIndoorsLocationDataSourceConfiguration.createCoreIndoorsLocationDataSourceConfigurationFromHandle(nativeGetConfiguration(this.getHandle()));
	}

	public void setConfiguration(CoreIndoorsLocationDataSourceConfiguration configuration) {
		// A null configuration is sent to native code as handle 0.
		nativeSetConfiguration(this.getHandle(), configuration != null ? configuration.getHandle() : 0);
	}

	public CoreIndoorPositioningDataOrigin getDataOrigin() {
		return CoreIndoorPositioningDataOrigin.fromValue(nativeGetDataOrigin(this.getHandle()));
	}

	public boolean getIsBluetoothCapable() {
		return nativeGetIsBluetoothCapable(this.getHandle());
	}

	public boolean getIsWifiCapable() {
		return nativeGetIsWifiCapable(this.getHandle());
	}

	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(this.getHandle()));
	}

	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(this.getHandle()));
	}

	public CoreIndoorPositioningTableInfo getPositioningTableInfo() {
		return CoreIndoorPositioningTableInfo.createCoreIndoorPositioningTableInfoFromHandle(nativeGetPositioningTableInfo(this.getHandle()));
	}

	/**
	 * Returns null when native code returns no bytes; otherwise the bytes are decoded as UTF-8,
	 * and a decoding failure is rethrown as an ArcGISRuntimeException carrying the user-defined
	 * failure code.
	 */
	public String getServiceGeodatabaseURL() {
		String retVal = null;
		byte[] byteArray = nativeGetServiceGeodatabaseURL(this.getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void cancelLoad() {
		nativeCancelLoad(this.getHandle());
	}

	public void load() {
		nativeLoad(this.getHandle());
	}

	/**
	 * Wraps the error handle and gives the wrapper to the listener if it is still reachable; with
	 * no listener the wrapper is disposed here so the native error is not left held.
	 */
	protected void onDoneLoading(long load_error) {
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null) ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(load_error_wrapper);
		} else {
			if (load_error_wrapper != null) {
				load_error_wrapper.dispose();
			}
		}
	}

	/**
	 * With no reachable listener the status change is dropped.
	 */
	protected void onLoadStatusChanged(int load_status) {
		CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null) ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}
	}

	/**
	 * Same ownership rule as onDoneLoading: the listener receives the request wrapper, otherwise
	 * it is disposed at once.
	 */
	protected void onRequestRequired(long request) {
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request_wrapper);
		} else {
			if (request_wrapper != null) {
				request_wrapper.dispose();
			}
		}
	}

	public void retryLoad() {
		nativeRetryLoad(this.getHandle());
	}

	/**
	 * Each listener is held weakly, so registering does not keep it alive; the paired handle is
	 * nonzero only while a native callback is registered.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;

	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;

	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;

	/**
	 * The previous native callback is released first so at most one is registered per slot;
	 * passing null only clears the slot.
	 */
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	/**
	 * Exceptions from disposal are printed rather than thrown, and super.finalize still runs
	 * through the finally block.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreIndoorPositioningDefinition.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Disposes the underlying SDK native resources for this object. After
	 * calling this method, the instance of this class must not be used. Instead,
	 * a new instance of the class should be created.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * compareAndSet lets only the first of dispose and finalize do the work; callbacks are
	 * released before nativeDestroy because their destroy calls still use this object's handle,
	 * and the handle is zeroed afterwards.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();

			if (getHandle() != 0) {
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

	/**
	 * Does nothing when no callback is registered, so repeated calls are harmless; both the handle
	 * and the weak reference are cleared.
	 */
	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyIndoorPositioningDefinitionDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyIndoorPositioningDefinitionLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyIndoorPositioningDefinitionRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	/**
	 * Set once by disposeInner and never reset.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private static native void nativeCancelLoad(long handle);

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetConfiguration(long handle);

	private static native int nativeGetDataOrigin(long handle);

	private static native boolean nativeGetIsBluetoothCapable(long handle);

	private static native boolean nativeGetIsWifiCapable(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native long nativeGetPositioningTableInfo(long handle);

	private static native byte[] nativeGetServiceGeodatabaseURL(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native void nativeSetConfiguration(long handle, long configurationHandle);

	/**
	 * Returns the callback handle that must later be passed, with the object's handle, to the
	 * matching destroy method.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

	private static native void nativeDestroyIndoorPositioningDefinitionDoneLoadingCallback(long handle, long callbackHandle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

	private static native void nativeDestroyIndoorPositioningDefinitionLoadStatusChangedCallback(long handle, long callbackHandle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

	private static native void nativeDestroyIndoorPositioningDefinitionRequestRequiredCallback(long handle, long callbackHandle);
}
