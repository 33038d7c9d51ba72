/*
 * Wraps a native ENC exchange set built from an array of paths and implements CoreLoadable. load,
 * retryLoad and cancelLoad forward to native code, and the load status, load error, datasets,
 * paths and readme are read back through the handle. Each of the three callback kinds registers
 * this object with native code. The onDoneLoading, onLoadStatusChanged and onRequestRequired
 * methods wrap the raw arguments and hand them to the weakly held listener. Each registration's
 * native handle is stored so it can be removed before a new one is set and before the exchange set
 * itself is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCExchangeSet implements CoreLoadable {

	/**
	 * Guards disposeInner so that callback removal and nativeDestroy run at most once, even if
	 * dispose and the finalizer race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	/**
	 * Native registration handle for the done-loading callback; 0 means none is registered. The
	 * other two callback handle fields follow the same rule.
	 */
	private long  mDoneLoadingCallbackHandle;
	/**
	 * Held weakly, so a listener with no strong reference elsewhere can be collected, and its
	 * events are then dropped.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

	private long  mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

	private long  mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for 0. The protected constructor creates no native object, so the given handle
	 * is adopted directly.
	 */
	public static CoreENCExchangeSet createCoreENCExchangeSetFromHandle(long handle) {
		CoreENCExchangeSet result = null;
			if (handle != 0) 
			{
				result = new CoreENCExchangeSet();
				if (result.mHandle != 0) {
					nativeDestroy(result.mHandle);
				}
				result.setHandle(handle);
			}
		return result;
	}

	/**
	 * Leaves mHandle at 0, which is what the factory expects before it calls setHandle.
	 */
	protected CoreENCExchangeSet(
	)	{
	}

	public CoreENCExchangeSet(
		CoreArray paths
	)
	{
		// A null paths array is passed as handle 0; the contents of the array are not checked
		// here.
		final long handle = nativeCreateWithPaths(paths != null ? paths.getHandle() : 0);
		setHandle(handle);
	}

	private static native long nativeCreateWithPaths(
		long paths
	);

	public long getHandle() {
		return mHandle;
	}

	public CoreArray getDatasets()
	{
		return CoreArray.createFromHandle(nativeGetDatasets(getHandle()));
	}

	private static native long nativeGetDatasets(
		long handle
	);

	public CoreError getLoadError()
	{
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	private static native long nativeGetLoadError(
		long handle
	);

	public CoreLoadStatus getLoadStatus()
	{
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	private static native int nativeGetLoadStatus(
		long handle
	);

	public CoreArray getPaths()
	{
		return CoreArray.createFromHandle(nativeGetPaths(getHandle()));
	}

	private static native long nativeGetPaths(
		long handle
	);

	public String getReadme()
	{
		String retVal = null;
		final byte[] byteArray = nativeGetReadme(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	private static native byte[] nativeGetReadme(
		long handle
	);

	public void cancelLoad()
	{
		nativeCancelLoad(getHandle());
	}

	private static native void nativeCancelLoad(
		long handle
	);

	public void load()
	{
		nativeLoad(getHandle());
	}

	private static native void nativeLoad(
		long handle
	);

	protected void onDoneLoading(
		long load_error
	)
	{
		// The wrapper is created before the listener lookup so it can be released even when no
		// listener remains.
		final CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		final CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		// When a listener is present, the error wrapper is handed to it. When the listener is
		// absent or collected, the wrapper is disposed here so its native error is released now,
		// not at finalization.
		if (listener != null) {
			listener.doneLoading(load_error_wrapper);
		} else if (load_error_wrapper != null) {
			load_error_wrapper.dispose();
		}
	}

	protected void onLoadStatusChanged(
		int load_status
	)
	{
		// An unset or collected listener means the status change is ignored.
		final CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}
	}

	protected void onRequestRequired(
		long request
	)
	{
		// Follows the same ownership rule as onDoneLoading: the request goes to the listener, or
		// is disposed when no listener is reachable.
		final CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		final CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request_wrapper);
		} else if (request_wrapper != null) {
			request_wrapper.dispose();
		}
	}

	public void retryLoad()
	{
		nativeRetryLoad(getHandle());
	}

	private static native void nativeRetryLoad(
		long handle
	);

	public void setDoneLoadingCallback(
		CoreDoneLoadingCallbackListener doneLoadingCallbackListener
	)
	{
		// Removing the old registration first keeps at most one native registration of this kind;
		// passing null only clears it.
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
			// Registers this exchange set rather than the listener, so native code never sees the
			// listener itself. After dispose, this passes 0 as the handle.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	private static native long nativeSetDoneLoadingCallback(
		long handle,
		Object listener
	);

	public void setLoadStatusChangedCallback(
		CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener
	)
	{
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	private static native long nativeSetLoadStatusChangedCallback(
		long handle,
		Object listener
	);

	public void setRequestRequiredCallback(
		CoreRequestRequiredCallbackListener requestRequiredCallbackListener
	)
	{
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	private static native long nativeSetRequestRequiredCallback(
		long handle,
		Object listener
	);

    @Override
    protected void finalize() throws Throwable {
	    try {
	      disposeInner();
	    } catch(Exception e) {
	    	// Logged rather than rethrown so super.finalize still runs.
	    	System.err.println("Error - exception thrown in finalizer of " + CoreENCExchangeSet.class.getSimpleName() + ".\n" + e.getMessage());
	    	e.printStackTrace();
	    } finally{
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
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed first because their removal passes mHandle, which still holds
			// the native handle only until nativeDestroy and setHandle(0) below.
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

	private void disposeDoneLoadingCallback() {
		// Skipped when nothing is registered. Otherwise the native registration is removed and
		// both fields are reset, so a second call does nothing.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyENCExchangeSetDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private static native void nativeDestroyENCExchangeSetDoneLoadingCallback(
		long handle,
		long callback_handle
	);

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyENCExchangeSetLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private static native void nativeDestroyENCExchangeSetLoadStatusChangedCallback(
		long handle,
		long callback_handle
	);

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyENCExchangeSetRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeDestroyENCExchangeSetRequestRequiredCallback(
		long handle,
		long callback_handle
	);
}
