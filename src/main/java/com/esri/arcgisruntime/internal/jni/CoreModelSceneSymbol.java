package com.esri.arcgisruntime.internal.jni;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a symbol for 3D models loaded from a URI.
 */
public class CoreModelSceneSymbol extends CoreMarkerSceneSymbol
		implements CoreLoadable, CoreRemoteResource {
	/**
	 * Creates a new CoreModelSceneSymbol from the native handle.
	 * 
	 * @param handle handle to the native CoreModelSceneSymbol instance
	 * @return the new CoreModelSceneSymbol or null if the handle is 0
	 */
	public static CoreModelSceneSymbol createCoreModelSceneSymbolFromHandle(long handle) {
		// A handle of 0 yields null. A non-zero handle becomes owned by the returned wrapper.
		CoreModelSceneSymbol result = null;
		if (handle != 0) {
			result = new CoreModelSceneSymbol();
			
			// The private constructor creates no native instance, so mHandle is normally still 0
			// at this point.
			if (result.mHandle != 0)
				nativeDestroy(result.mHandle);
			
			result.setHandle(handle);
		}
		
		return result;
	}
	
	/**
	 * Default constructor intentionally marked private.
	 */
	private CoreModelSceneSymbol() {
	}
	
	/** Construction */
	
	/**
	 * Creates a ModelSceneSymbol from the provided URI.
	 * 
	 * @param URI A URI string.
	 */
	public CoreModelSceneSymbol(String URI) {
		// The native result is stored without checking for 0.
		setHandle(nativeCreateWithURI(URI));
	}
	
	/**
	 * Creates a CoreModelSceneSymbol from the provided URI and scale.
	 * 
	 * @param URI A URI string.
	 * @param scale A scale to apply to the symbol.
	 */
	public CoreModelSceneSymbol(String URI, float scale) {
		// The scale is passed to native code unchanged.
		setHandle(nativeCreateWithURIScale(URI, scale));
	}
	
	/** Properties */
	
	/**
	 * Returns a URI pointing to the file resource (if any).
	 *
	 * @return a URI pointing to the file resource, or null if the native code returns none
	 */
	public String getURI() {
		String retVal = null;
		byte[] byteArray = nativeGetURI(getHandle());
		if (byteArray != null) {
			try {
				// A null array from native code stays null. UTF-8 is always supported by the JVM,
				// so the catch is not expected to run.
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	
	/**
	 * Represents an error encountered during loading of this symbol.
	 *
	 * @return an error object
	 */
	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}
	
	/**
	 * Returns the {@link CoreLoadStatus} of the symbol.
	 *
	 * @return the load status
	 */
	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}
	
	/**
	 * Returns the units in which the symbol size is given.
	 *
	 * @return the size units
	 */
	public CoreSymbolSizeUnits getSymbolSizeUnits() {
		return CoreSymbolSizeUnits.fromValue(nativeGetSymbolSizeUnits(getHandle()));
	}
	
	/**
	 * Updates the symbol size units.
	 *
	 * @param symbol_size_units the new symbol size units
	 */
	public void setSymbolSizeUnits(CoreSymbolSizeUnits symbol_size_units) {
		// Precondition: symbol_size_units must not be null, or getValue throws a
		// NullPointerException before native code is reached.
		nativeSetSymbolSizeUnits(getHandle(), symbol_size_units.getValue());
	}
	
	/** Load Control */
	
	/**
	 * Cancels loading this item.
	 */
	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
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
		// Ownership of the error passes to the listener if one is still reachable. Otherwise a
		// non-null wrapper is disposed here so it is not leaked.
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		
		// A weakly held listener that has been collected reads as null and counts as absent.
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
		// The listener takes ownership of the request. Without one, a non-null wrapper is disposed
		// here.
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
	 * Retries loading the model scene symbol.
	 */
	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}
	
	/**
	 * Sets the {@link CoreDoneLoadingCallbackListener} callback to be notified when the item is done loading.
	 * <p>
	 * Only a weak reference to the listener is kept. Passing null removes the current listener.
	 * 
	 * @param doneLoadingCallbackListener The {@link CoreDoneLoadingCallbackListener} to be notified.
	 */
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		// The previous registration is removed first, keeping at most one. Native code receives
		// this object, and the listener is only weakly held.
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingCallbackListener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}
	
	/**
	 * Sets the {@link CoreLoadStatusChangedCallbackListener} callback to be notified when the item's {@link
	 * CoreLoadStatus} changes.
	 * <p>
	 * Only a weak reference to the listener is kept. Passing null removes the current listener.
	 * 
	 * @param loadStatusChangedCallbackListener The {@link CoreLoadStatusChangedCallbackListener} to be notified.
	 */
	@Override
	public void setLoadStatusChangedCallback(
			CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		// Removes any earlier registration. A null listener leaves none registered.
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
		// Removes any earlier registration. A null listener leaves none registered.
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(
					requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}
	
	/**
	 * Finalizer.
	 */
	@Override
	protected void finalize() throws Throwable {
		// Exceptions are only logged, so super.finalize in the finally block always runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println(
					"Error - exception thrown in finalizer of" + " CoreModelSceneSymbol.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	/**
	 * Set the native handle.
	 * 
	 * @param handle The native handle.
	 */
	@Override
	protected void setHandle(long handle) {
		// Assigns the inherited field directly. Any handle it replaces is not destroyed here.
		mHandle = handle;
	}
	
	/**
	 * Disposes of the callbacks of this object, then of the base class resources.
	 */
	@Override
	public void dispose() {
		// Callbacks are removed first, while the native handle used to unregister them is still
		// valid. The finally block ensures base disposal runs even if removal throws.
		try {
			disposeInner();
		} finally {
			super.dispose();
		}
	}
	
	/**
	 * Disposes the callbacks, once only.
	 */
	private void disposeInner() {
		// Runs at most once across dispose and finalize. This method never destroys the native
		// handle; that is left to super.dispose.
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}
	
	/**
	 * Disposes of the Java CoreModelSceneSymbol's Callbacks.
	 */
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}
	
	/**
	 * Calls the native code required to destroy the reference to the {@link CoreDoneLoadingCallbackListener} provided
	 * to this class.
	 */
	private void disposeDoneLoadingCallback() {
		// 0 means nothing is registered. Both fields are cleared, so a repeat call does nothing.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyModelSceneSymbolDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}
	
	/**
	 * Calls the native code required to destroy the reference to the {@link CoreLoadStatusChangedCallbackListener}
	 * provided to this class.
	 */
	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyModelSceneSymbolLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}
	
	/**
	 * Calls the native code required to destroy the reference to the {@link CoreRequestRequiredCallbackListener}
	 * provided to this class.
	 */
	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyModelSceneSymbolRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}
	
	/** State Data Members */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	/**
	 * The {@link CoreDoneLoadingCallbackListener} registered with the C++ instance.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	/**
	 * 0 means no native registration exists.
	 */
	private long mDoneLoadingCallbackHandle;
	
	/**
	 * The {@link CoreLoadStatusChangedCallbackListener} registered with the C++ instance.
	 */
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	
	/**
	 * The {@link CoreRequestRequiredCallbackListener} registered with the C++ instance.
	 */
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;
	
	/**
	 * Calls the native code required to cancel loading this symbol.
	 *
	 * @param handle The native handle.
	 */
	private static native void nativeCancelLoad(long handle);
	
	/**
	 * Calls the native code required to create a new ModelSceneSymbol from the provided URI.
	 *
	 * @param uri A URI string.
	 */
	private static native long nativeCreateWithURI(String uri);
	
	/**
	 * Calls the native code required to create a ModelSceneSymbol from the provided URI and scale.
	 *
	 * @param uri A URI string.
	 * @param scale A scale to apply to the symbol.
	 */
	private static native long nativeCreateWithURIScale(String uri, float scale);
	
	/**
	 * Returns the load error recorded by the symbol.
	 *
	 * @param handle The native handle.
	 * @return Error object
	 */
	private static native long nativeGetLoadError(long handle);
	
	/**
	 * Returns the native LoadStatus of the symbol.
	 *
	 * @param handle The native handle.
	 * @return the native LoadStatus of the symbol
	 */
	private static native int nativeGetLoadStatus(long handle);
	
	/**
	 * Calls the native code required to retrieve the symbol size units.
	 *
	 * @param handle The native handle.
	 */
	private static native int nativeGetSymbolSizeUnits(long handle);
	
	/**
	 * Calls the native code required to get a URI pointing to the file resource (if any) for this model scene symbol.
	 *
	 * @param handle The native handle.
	 */
	private static native byte[] nativeGetURI(long handle);
	
	/**
	 * Calls the native code required to load this symbol.
	 *
	 * @param handle the handle to the native ModelSceneSymbol instance
	 */
	private static native void nativeLoad(long handle);
	
	/**
	 * Calls the native code required to retry loading the model scene symbol.
	 *
	 * @param handle the handle to the native ModelSceneSymbol instance
	 */
	private static native void nativeRetryLoad(long handle);
	
	/**
	 * Calls the native code required to set the {@link CoreDoneLoadingCallbackListener} to be notified when the item is
	 * done loading.
	 *
	 * @param handle The native handle.
	 * @return unique callback handle
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object doneLoadingCallbackListener);
	
	/**
	 * Calls the native code required to dispose of the {@link CoreDoneLoadingCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @param callbackHandle The unique id for the registered listener.
	 */
	private static native void nativeDestroyModelSceneSymbolDoneLoadingCallback(long handle,
																				long callbackHandle);
	
	/**
	 * Calls the native code required to set the {@link CoreLoadStatusChangedCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @return unique callback handle
	 */
	private static native long nativeSetLoadStatusChangedCallback(long handle,
																  Object loadStatusChangedCallbackListener);
	
	/**
	 * Calls the native code required to dispose of the {@link CoreLoadStatusChangedCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @param callbackHandle The unique id for the registered listener.
	 */
	private static native void nativeDestroyModelSceneSymbolLoadStatusChangedCallback(long handle,
																					  long callbackHandle);
	
	/**
	 * Calls the native code required to set the {@link CoreRequestRequiredCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @return unique handle of the RequestRequired callback
	 */
	private static native long nativeSetRequestRequiredCallback(long handle,
																Object requestRequiredCallbackListener);
	
	/**
	 * Calls the native code required to dispose of the {@link CoreRequestRequiredCallbackListener} set on the item.
	 *
	 * @param handle The native handle.
	 * @param callbackHandle The unique id for the registered listener.
	 */
	private static native void nativeDestroyModelSceneSymbolRequestRequiredCallback(long handle,
																					 long callbackHandle);
	
	/**
	 * Calls the native code required to update the symbol size units.
	 *
	 * @param handle The native handle.
	 */
	private static native void nativeSetSymbolSizeUnits(long handle, int symbolSizeUnits);
}
