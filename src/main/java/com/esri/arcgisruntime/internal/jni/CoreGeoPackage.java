/*
 * Wraps a native GeoPackage handle in Java and forwards its queries, its load life cycle and its
 * close to static native methods, each given the handle. Instances come from the path constructor
 * or from a raw handle through the static factory. Listeners for done-loading, load-status and
 * request-required events are held only weakly, and each one is paired with a native callback
 * handle that stays nonzero while registered. The protected on* methods hand wrapped native
 * arguments to whichever listener is still reachable. dispose and finalize share one guarded
 * teardown: it unregisters the callbacks first and then destroys the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoPackage implements CoreInstanceId, CoreLoadable {

	/**
	 * Set once by the first teardown, so the native object and its callbacks are released at most
	 * once, whether dispose, finalize or both run.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * Native pointer that every native call receives; 0 means no native object, which is the state
	 * after teardown.
	 */
	protected long mHandle;
	
	/**
	 * Returns null for a 0 handle; otherwise it wraps the given handle without creating a native
	 * object, so the returned wrapper's dispose or finalize destroys that handle.
	 */
	public static CoreGeoPackage createCoreGeoPackageFromHandle(long handle) {
		
        CoreGeoPackage result = null;
        if (handle != 0) {
        	result = new CoreGeoPackage();
        	if (result.mHandle != 0)
        		CoreGeoPackage.nativeDestroy(result.mHandle);
        	result.setHandle(handle);
        }
        return result;
	}
	
	/**
	 * Each listener field pairs with the callback handle before it: a nonzero handle means a
	 * native registration is live and must be destroyed before the GeoPackage handle is.
	 */
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Cached result of getInstanceId; volatile so a value stored by one thread is visible to
	 * others.
	 */
	private volatile Long mInstanceId;

	static {
		// Runs when the class is initialized, before any constructor or static factory of this
		// class can reach a native method.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Leaves mHandle at 0 so the factory can attach an existing handle.
	 */
	protected CoreGeoPackage() {
	}

	/**
	 * Creates a new native GeoPackage for the given path and takes ownership of its handle.
	 */
	public CoreGeoPackage(String path) {
		setHandle(nativeCreateWithPath(path));
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreArray getGeoPackageFeatureTables() {
		return CoreArray.createFromHandle(nativeGetGeoPackageFeatureTables(this
				.getHandle()));
	}

	public CoreArray getGeoPackageRasters() {
		return CoreArray.createFromHandle(nativeGetGeoPackageRasters(this
				.getHandle()));
	}

	@Override
	public Long getInstanceId() {
		// Asks the native side only while nothing is cached, then reuses the stored Long on later
		// calls.
		if (mInstanceId == null)
			mInstanceId = new Long(nativeGetInstanceId(this.getHandle()));
		return mInstanceId;
	}

	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(this
				.getHandle()));
	}

	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus
				.fromValue(nativeGetLoadStatus(this.getHandle()));
	}

	public String getPath() {
		String retVal = null;
		// A null array from native code gives a null path; otherwise the bytes are decoded as
		// UTF-8, and an encoding failure is rethrown as an ArcGISRuntimeException.
		byte[] byteArray = nativeGetPath(this.getHandle());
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

	@Override
	public void cancelLoad() {
		CoreGeoPackage.nativeCancelLoad(this.getHandle());
	}

	public void close() {
		CoreGeoPackage.nativeClose(this.getHandle());
	}

	@Override
	public void load() {
		CoreGeoPackage.nativeLoad(this.getHandle());
	}

	protected void onDoneLoading(long load_error) {
		CoreError load_error_wrapper = CoreError
				.createCoreErrorFromHandle(load_error);
		
		// The listener may be unset or already collected; in that case this method disposes the
		// error wrapper itself, and otherwise the listener receives it.
		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null)
			listener.doneLoading(load_error_wrapper);
		else if (load_error_wrapper != null)
			load_error_wrapper.dispose();
			
	}

	protected void onLoadStatusChanged(int load_status) {
		// The raw status int is mapped through CoreLoadStatus.fromValue only when a listener is
		// reachable; without one, the event is dropped.
		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null)
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
	}

	protected void onRequestRequired(long request) {
		CoreRequest request_wrapper = CoreRequest
				.createFromHandle(request);
		
		// Same ownership rule as onDoneLoading: a reachable listener receives the request wrapper,
		// and otherwise the wrapper is disposed here.
		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null)
			listener.requestRequired(request_wrapper);
		else if (request_wrapper != null)
			request_wrapper.dispose();
			
	}

	@Override
	public void retryLoad() {
		CoreGeoPackage.nativeRetryLoad(this.getHandle());
	}

	@Override
	public void setDoneLoadingCallback(
			CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		// Clears any earlier registration first, so at most one done-loading callback is live;
		// passing null only clears it.
		disposeDoneLoadingCallback();
		
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
			// This object, not the listener, goes to native code, which keeps callbacks flowing
			// through onDoneLoading while the listener stays only weakly reachable.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	@Override
	public void setLoadStatusChangedCallback(
			CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		// Replaces any earlier load-status registration, as in setDoneLoadingCallback.
		disposeLoadStatusChangedCallback();
		
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	@Override
	public void setRequestRequiredCallback(
			CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		// Replaces any earlier request-required registration, as in setDoneLoadingCallback.
		disposeRequestRequiredCallback();
		
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		// Errors from teardown are printed rather than propagated, and super.finalize runs in
		// every case.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of "
					+ "CoreGeoPackage.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets only the first caller through, including when calls race across
		// threads.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks go first because their destroy calls still need the live mHandle.
			disposeCallbacks();
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// Zeroing the handle lets later getHandle callers see that no native object remains.
			setHandle(0);
		}
	}
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// A 0 handle means nothing is registered. Resetting the handle and dropping the listener
		// makes a repeated call a no-op.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyGeoPackageDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyGeoPackageLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyGeoPackageRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}
	/**
	 * Every native method takes the GeoPackage handle as its first argument, except
	 * nativeCreateWithPath, which produces one.
	 */
	private static native void nativeCancelLoad(long handle);
	private static native void nativeClose(long handle);
	private static native long nativeCreateWithPath(String path);
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetGeoPackageFeatureTables(long handle);
    private static native long nativeGetGeoPackageRasters(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native byte[] nativeGetPath(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native void nativeDestroyGeoPackageDoneLoadingCallback(long handle, long callbackHandle);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native void nativeDestroyGeoPackageLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	private static native void nativeDestroyGeoPackageRequestRequiredCallback(long handle, long callbackHandle);
}
