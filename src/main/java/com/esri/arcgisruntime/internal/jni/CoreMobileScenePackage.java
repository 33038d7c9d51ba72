package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native mobile scene package.
 */
public class CoreMobileScenePackage implements CoreLoadable {
	static {
		// Static initialization runs before any native method of this class can be called, so the
		// runtime environment is always initialized first.
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Creates a new CoreMobileScenePackage from the native handle.
	 * 
	 * @param handle handle to the native CoreMobileScenePackage instance
	 * @return the new CoreMobileScenePackage or null if the handle is 0
	 */
	public static CoreMobileScenePackage createCoreMobileScenePackageFromHandle(long handle) {
		// A handle of 0 yields null, not a wrapper around nothing. For a non-zero handle, the
		// returned wrapper owns it and destroys it on dispose or finalize.
		CoreMobileScenePackage result = null;
		if (handle != 0) {
			result = new CoreMobileScenePackage();
			
			// The protected constructor creates no native instance, so mHandle is still 0 here.
			// The check only matters if construction ever sets a handle, which would otherwise
			// leak when it is overwritten.
			if (result.mHandle != 0)
				nativeDestroy(result.mHandle);
			
			result.setHandle(handle);
		}
		
		return result;
	}
	
	/**
	 * Set the native handle.
	 * 
	 * @param handle The native handle.
	 */
	protected void setHandle(long handle) {
		// The previous handle is not destroyed here. Callers must release or hand off an existing
		// handle before replacing it.
		mHandle = handle;
	}
	
	/**
	 * Gets the native handle.
	 * 
	 * @return The native handle.
	 */
	public long getHandle() {
		return mHandle;
	}
	
	/**
	 * Creates a mobile scene package from the file at the given path.
	 * 
	 * @param path A path specifying the location of the file to load.
	 */
	public CoreMobileScenePackage(String path) {
		// The native result is stored as-is. A handle of 0 is not rejected here.
		setHandle(nativeCreateWithPath(path));
	}
	
	/**
	 * Default constructor intentionally marked protected.
	 */
	protected CoreMobileScenePackage() {
	}
	
	/** Instance Methods */
	
	/**
	 * Gets the expiration metadata of the mobile scene package.
	 *
	 * @return the object representing the mobile scene package's expiration metadata
	 */
	public CoreExpiration getExpiration() {
		return CoreExpiration.createCoreExpirationFromHandle(nativeGetExpiration(getHandle()));
	}
	
	/**
	 * The item.
	 *
	 * @return the item
	 */
	public CoreItem getItem() {
		return CoreItem.createFromHandle(nativeGetItem(getHandle()));
	}
	
	/**
	 * Represents an error during loading.
	 *
	 * @return an error object
	 */
	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}
	
	/**
	 * Returns the {@link CoreLoadStatus} for the mobile scene package.
	 *
	 * @return the load status
	 */
	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}
	
	/**
	 * Gets the locator task included in the mobile scene package.
	 *
	 * @return the {@link CoreLocatorTask}, or null if the native handle is 0
	 */
	public CoreLocatorTask getLocatorTask() {
		return CoreLocatorTask.createCoreLocatorTaskFromHandle(nativeGetLocatorTask(getHandle()));
	}
	
	/**
	 * Gets the file path of this mobile scene package.
	 *
	 * @return the mobile scene package's path, or null if the native code returns none
	 */
	public String getPath() {
		String retVal = null;
		// Native strings come back as bytes. A null array means no path and is returned as null;
		// an empty array gives an empty string.
		byte[] byteArray = nativeGetPath(getHandle());
		if (byteArray != null) {
			try {
				// UTF-8 is a charset every JVM must support, so the catch below is not expected to
				// run. It is wrapped as a runtime exception so callers need no checked handling.
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	
	/**
	 * The scenes in the mobile scene package.
	 *
	 * @return array of scenes
	 */
	public CoreArray getScenes() {
		return CoreArray.createFromHandle(nativeGetScenes(getHandle()));
	}
	
	/**
	 * Gets the version of the file.
	 *
	 * @return the version of the file, or null if the native code returns none
	 */
	public String getVersion() {
		String retVal = null;
		byte[] byteArray = nativeGetVersion(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	
	/**
	 * Cancels loading this item.
	 */
	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}
	
	/**
	 * Closes the mobile scene package.
	 */
	public void close() {
		// Closing does not release or clear the handle. dispose is still needed to destroy the
		// native instance.
		nativeClose(getHandle());
	}
	
	/**
	 * Starts loading this item.
	 */
	@Override
	public void load() {
		nativeLoad(getHandle());
	}
	
	/**
	 * Called from native code when loading is done; disposes the error if no listener is registered.
	 */
	protected void onDoneLoading(long load_error) {
		// The error is wrapped before the listener lookup. Ownership passes to the listener when
		// there is one; otherwise the wrapper is disposed here so the native error is not leaked.
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		
		// Only a weak reference is held, so a collected listener reads as null and is treated as
		// no listener.
		CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		if (l != null) {
			l.doneLoading(load_error_wrapper);
		} else if (load_error_wrapper != null) {
			load_error_wrapper.dispose();
		}
	}
	
	/**
	 * Called from native code when the load status changes.
	 */
	protected void onLoadStatusChanged(int load_status) {
		// The status is a plain int, so there is nothing to dispose when no listener is present.
		CoreLoadStatusChangedCallbackListener l =
				mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (l != null) {
			l.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}
	}
	
	/**
	 * Called from native code when a request is required; disposes the request if no listener is registered.
	 */
	protected void onRequestRequired(long request) {
		// Same ownership rule as onDoneLoading: the listener takes the request, otherwise a
		// non-null wrapper is disposed here.
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		
		CoreRequestRequiredCallbackListener l =
				mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (l != null) {
			l.requestRequired(request_wrapper);
		} else if (request_wrapper != null) {
			request_wrapper.dispose();
		}
	}
	
	/**
	 * Retries loading the mobile scene package.
	 */
	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}
	
	/**
	 * Sets the {@link CoreDoneLoadingCallbackListener} to be notified when the item is done loading.
	 * <p>
	 * Only a weak reference to the listener is kept. Passing null removes the current listener.
	 * 
	 * @param doneLoadingCallbackListener The {@link CoreDoneLoadingCallbackListener} to be notified.
	 */
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		// Any earlier registration is removed first, so at most one native done-loading callback
		// exists at a time. Passing null therefore leaves none.
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
			// Native code is given this object, not the listener. It calls back into
			// onDoneLoading, which resolves the weak reference, so the listener itself is not kept
			// alive by the registration.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}
	
	/**
	 * Sets the {@link CoreLoadStatusChangedCallbackListener} to be notified when the item's {@link CoreLoadStatus} changes.
	 * <p>
	 * Only a weak reference to the listener is kept. Passing null removes the current listener.
	 * 
	 * @param loadStatusChangedCallbackListener The {@link CoreLoadStatusChangedCallbackListener} to be notified.
	 */
	@Override
	public void setLoadStatusChangedCallback(
			CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		// Removes any earlier registration so that at most one exists. A null listener leaves none
		// registered.
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedCallbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}
	
	/**
	 * Sets the {@link CoreRequestRequiredCallbackListener} to be notified when the item requires a request.
	 * <p>
	 * Only a weak reference to the listener is kept. Passing null removes the current listener.
	 * 
	 * @param requestRequiredCallbackListener The {@link CoreRequestRequiredCallbackListener} to be notified.
	 */
	@Override
	public void setRequestRequiredCallback(
			CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		// Removes any earlier registration so that at most one exists. A null listener leaves none
		// registered.
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(
					requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}
	
	/**
	 * Creates a new {@link CoreTask} to unpack a mobile scene package.
	 * 
	 * @param mobile_scene_package_file_path file path to the package on the device
	 * @param output_directory output directory where to unpack the file
	 * @return the {@link CoreTask}, or null if the native handle is 0
	 */
	public static CoreTask unpackAsync(String mobile_scene_package_file_path, String output_directory) {
		// Static: it works from the file path alone and needs no open package instance.
		return CoreTask.createCoreTaskFromHandle(nativeUnpackAsync(mobile_scene_package_file_path, output_directory));
	}
	
	/**
	 * Finalizer.
	 */
	@Override
	protected void finalize() throws Throwable {
		// Exceptions are logged rather than thrown so that super.finalize in the finally block
		// always runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println(
					"Error - exception thrown in finalizer of" + " CoreMobileScenePackage.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	/** State Data Members */
	protected long mHandle;
	
	/**
	 * Disposes the Object.
	 */
	public void dispose() {
		// Shares disposeInner with the finalizer, so calling dispose and later being finalized
		// tears down only once.
		disposeInner();
	}
	
	/**
	 * Disposes the callbacks and destroys the native instance, once only.
	 */
	private void disposeInner() {
		// compareAndSet lets exactly one caller proceed, even when dispose and finalize race.
		// Every later call does nothing.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed before nativeDestroy because their removal passes the
			// still-valid native handle.
			disposeCallbacks();
			
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// The handle is zeroed so that getHandle returns 0 after disposal instead of a
			// destroyed handle.
			setHandle(0);
		}
	}
	
	/**
	 * Disposes of the Java CoreMobileScenePackage's Callbacks.
	 */
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}
	
	/**
	 * Calls the native code required to destroy the reference to the {@link CoreDoneLoadingCallbackListener} provided to this class.
	 */
	private void disposeDoneLoadingCallback() {
		// A callback handle of 0 means nothing is registered. Resetting both fields below makes a
		// repeat call a no-op.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyMobileScenePackageDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}
	
	/**
	 * Calls the native code required to destroy the reference to the {@link CoreLoadStatusChangedCallbackListener} provided to this class.
	 */
	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyMobileScenePackageLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}
	
	/**
	 * Calls the native code required to destroy the reference to the {@link CoreRequestRequiredCallbackListener} provided to this class.
	 */
	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyMobileScenePackageRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}
	
	/**
	 * Set once by disposeInner and never reset.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * The {@link CoreDoneLoadingCallbackListener} registered with the C++ instance.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	/**
	 * 0 means no native registration exists. It is non-zero only between a set call and the
	 * matching dispose.
	 */
	private long mDoneLoadingCallbackHandle;
	
	/**
	 * The {@link CoreLoadStatusChangedCallbackListener} registered with the C++ instance.
	 */
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	/**
	 * 0 means no native registration exists.
	 */
	private long mLoadStatusChangedCallbackHandle;
	
	/**
	 * The {@link CoreRequestRequiredCallbackListener} registered with the C++ instance.
	 */
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	/**
	 * 0 means no native registration exists.
	 */
	private long mRequestRequiredCallbackHandle;
	
	/**
	 * Calls the native code necessary to cancel loading an item.
	 *
	 * @param handle The native handle.
	 */
	private static native void nativeCancelLoad(long handle);
	
	/**
	 * Calls the native code necessary to close a MobileScenePackage.
	 *
	 * @param handle The native handle.
	 */
	private static native void nativeClose(long handle);
	
	/**
	 * Calls the native code necessary to instantiate a new MobileScenePackage from a file path.
	 *
	 * @param path the path to the file to load
	 */
	private static native long nativeCreateWithPath(String path);
	
	/**
	 * Calls the native code necessary to dispose of a MobileScenePackage.
	 *
	 * @param handle The native handle.
	 */
	protected static native void nativeDestroy(long handle);
	
	/**
	 * Calls the native code necessary to access the mobile scene package's expiration metadata.
	 *
	 * @param handle The native handle.
	 */
	private static native long nativeGetExpiration(long handle);
	
	/**
	 * Calls the native code to retrieve the item.
	 *
	 * @param handle the handle to the native MobileScenePackage instance
	 */
	private static native long nativeGetItem(long handle);
	
	/**
	 * Calls the native code necessary to access the MobileScenePackage's load error.
	 *
	 * @param handle The native handle.
	 */
	private static native long nativeGetLoadError(long handle);
	
	/**
	 * Returns the native LoadStatus of the item.
	 *
	 * @param handle The native handle.
	 * @return the native LoadStatus of the item
	 */
	private static native int nativeGetLoadStatus(long handle);
	
	/**
	 * Calls the native code necessary to get the locator task.
	 *
	 * @param handle The native handle.
	 */
	private static native long nativeGetLocatorTask(long handle);
	
	/**
	 * Returns the native path for this MobileScenePackage.
	 *
	 * @param handle the native handle
	 * @return the native path to this MobileScenePackage
	 */
	private static native byte[] nativeGetPath(long handle);
	
	/**
	 * Calls the native code to retrieve the scenes.
	 *
	 * @param handle the handle to the native MobileScenePackage instance
	 */
	private static native long nativeGetScenes(long handle);
	
	/**
	 * Calls the native code necessary to get the version of the MobileScenePackage.
	 *
	 * @param handle The native handle.
	 */
	private static native byte[] nativeGetVersion(long handle);
	
	/**
	 * Calls the native code necessary to load a MobileScenePackage.
	 *
	 * @param handle The native handle.
	 */
	private static native void nativeLoad(long handle);
	
	/**
	 * Calls the native code necessary to retry loading a MobileScenePackage.
	 *
	 * @param handle The native handle.
	 */
	private static native void nativeRetryLoad(long handle);
	
	/**
	 * Calls the native code necessary to set the {@link CoreDoneLoadingCallbackListener DoneLoadingCallbackListener} to be notified when the item is done loading.
	 *
	 * @param handle The native handle.
	 * @return unique callback handle
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object doneLoadingCallbackListener);
	
	/**
	 * Calls the native code necessary to dispose of the {@link CoreDoneLoadingCallbackListener DoneLoadingCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @param callbackHandle The unique id for the registered listener.
	 */
	private static native void nativeDestroyMobileScenePackageDoneLoadingCallback(long handle,
																				  long callbackHandle);
	
	/**
	 * Calls the native code necessary to set the {@link CoreLoadStatusChangedCallbackListener LoadStatusChangedCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @return unique callback handle
	 */
	private static native long nativeSetLoadStatusChangedCallback(long handle,
																  Object loadStatusChangedCallbackListener);
	
	/**
	 * Calls the native code necessary to dispose of the {@link CoreLoadStatusChangedCallbackListener LoadStatusChangedCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @param callbackHandle The unique id for the registered listener.
	 */
	private static native void nativeDestroyMobileScenePackageLoadStatusChangedCallback(long handle,
																						long callbackHandle);
	
	/**
	 * Calls the native code necessary to set the {@link CoreRequestRequiredCallbackListener RequestRequiredCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @return unique handle of the RequestRequired callback
	 */
	private static native long nativeSetRequestRequiredCallback(long handle,
																Object requestRequiredCallbackListener);
	
	/**
	 * Calls the native code necessary to dispose of the {@link CoreRequestRequiredCallbackListener RequestRequiredCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @param callbackHandle The unique id for the registered listener.
	 */
	private static native void nativeDestroyMobileScenePackageRequestRequiredCallback(long handle,
																					  long callbackHandle);
	
	/**
	 * Calls the native code necessary to start unpacking a mobile scene package.
	 *
	 * @param mobile_scene_package_file_path file path to the package on the device
	 * @param output_directory output directory where to unpack the file
	 */
	private static native long nativeUnpackAsync(String mobile_scene_package_file_path, String output_directory);
}
