package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native basemap addressed by mHandle. The native object is freed exactly
 * once, either by dispose() or by the finalizer as a fallback.
 */
public class CoreBasemap
		implements CoreAPIKeyResource, CoreInstanceId, CoreJSONSerializable, CoreLoadable, CoreRemoteResource {

	/**
	 * Zero means no native object. It is set back to zero after disposal, so later calls pass 0 to
	 * native.
	 */
	protected long mHandle;
	/**
	 * Shared by dispose() and finalize() so that nativeDestroy runs at most once, even when both
	 * race on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Each callback kind keeps a native registration handle (non-zero while registered) and a
	 * weakly held listener. The two are cleared together.
	 */
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	/**
	 * Volatile so an id cached by one thread is visible to others. It stays null until the first
	 * getInstanceId() call.
	 */
	private volatile Long mInstanceId;

	static {
		// Runs before any native method of this class can be called, so the runtime library is
		// ready.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Adopts a handle produced by native code. The returned wrapper becomes the one that destroys
	 * it.
	 */
	public static CoreBasemap createCoreBasemapFromHandle(long handle) {
		CoreBasemap result = null;
		if (handle != 0) {
			// Allocate the object
			result = new CoreBasemap();

			// If the default constructor created a native object, destroy it
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			// Set the handle
			result.setHandle(handle);
		}
		// Null when handle is 0. Because of this, clone() and fromJSON() return null when native
		// returns no object.
		return result;
	}

	public CoreBasemap() {
		setHandle(nativeCreate());
	}

	public CoreBasemap(CoreLayer base_layer) {
		// Null wrapper arguments are passed to native as handle 0, here and in the other
		// constructors.
		setHandle(nativeCreateWithBaseLayer(base_layer != null ? base_layer.getHandle() : 0));
	}

	public CoreBasemap(CoreItem item) {
		setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
	}

	public CoreBasemap(CoreVector base_layers, CoreVector reference_layers) {
		setHandle(nativeCreateWithLayers(base_layers != null ? base_layers.getHandle() : 0,
				reference_layers != null ? reference_layers.getHandle() : 0));
	}

	public CoreBasemap(CoreBasemapStyle basemap_style) {
		// basemap_style is dereferenced without a check, so null throws NullPointerException.
		setHandle(nativeCreateWithStyle(basemap_style.getValue()));
	}

	public CoreBasemap(CoreBasemapStyle basemap_style, CoreBasemapStyleParameters basemap_style_parameters) {
		setHandle(nativeCreateWithStyleAndParameters(basemap_style.getValue(),
				basemap_style_parameters != null ? basemap_style_parameters.getHandle() : 0));
	}

	public CoreBasemap(String URI) {
		setHandle(nativeCreateWithURI(URI));
	}

	public long getHandle() {
		return mHandle;
	}

	/**
	 * The API key of this resource.
	 */
	@Override
	public String getAPIKey() {
		String retVal = null;
		byte[] byteArray = nativeGetAPIKey(getHandle());
		if (byteArray != null) {
			try {
				// Every Java platform supports UTF-8, so the catch only satisfies the checked
				// exception. A null array from native yields null, not an empty string.
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	/**
	 * Sets the API key of this resource.
	 */
	@Override
	public void setAPIKey(String API_key) {
		nativeSetAPIKey(getHandle(), API_key);
	}

	/**
	 * Represents the URI for the basemap.
	 * <p>
	 * If nullptr, this basemap has not been created from a URI.
	 */
	public String getURI() {
		String retVal = null;
		byte[] byteArray = nativeGetURI(getHandle());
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

	/**
	 * The base layers of the basemap.
	 */
	public CoreVector getBaseLayers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetBaseLayers(getHandle()) );
	}

	/**
	 * Sets the base layers of the basemap.
	 */
	public void setBaseLayers(CoreVector base_layers) {
		nativeSetBaseLayers(getHandle(), base_layers != null ? base_layers.getHandle() : 0);
	}

	/**
	 * The instance id is a unique identifier to this instance
	 * <p>
	 * This is used as a unique key in a hash
	 */
	@Override
	public Long getInstanceId() {
		// Since the underlying value should not be changing we can
		// do a lazy fetch and store the value on first fetch
		if (mInstanceId == null) {
			// There is no lock, so concurrent first calls may each query native and each store the
			// result.
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}

		return mInstanceId;
	}

	/**
	 * Item used to create the basemap
	 * <p>
	 * If nullptr, this basemap has not been created from an item.
	 */
	public CoreItem getItem() {
		return CoreItem.createFromHandle(nativeGetItem(getHandle()) );
	}

	/**
	 * Error that occurred during load
	 */
	@Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()) );
	}

	/**
	 * The load status of the object.
	 * <p>
	 * For example, not yet loaded, loading, loaded, or failed to load.
	 */
	@Override
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	/**
	 * The basemap name
	 */
	public String getName() {
		String retVal = null;
		byte[] byteArray = nativeGetName(getHandle());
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

	/**
	 * Sets the basemap name
	 */
	public void setName(String name) {
		nativeSetName(getHandle(), name);
	}

	/**
	 * The reference layers of the basemap.
	 */
	public CoreVector getReferenceLayers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetReferenceLayers(getHandle()) );
	}

	/**
	 * Sets the reference layers of the basemap.
	 */
	public void setReferenceLayers(CoreVector reference_layers) {
		nativeSetReferenceLayers(getHandle(), reference_layers != null ? reference_layers.getHandle() : 0);
	}

	/**
	 * Raw JSON properties that are not recognized by the SDK when constructing with JSON
	 */
	@Override
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()) );
	}

	/**
	 * Raw JSON properties that are not supported.
	 */
	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()) );
	}

	/**
	 * Cancels any load operations that have started with load().
	 */
	@Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	@Override
	public CoreBasemap clone() {
		// Returns a new wrapper over a separate native object, which needs its own dispose().
		return CoreBasemap.createCoreBasemapFromHandle(nativeClone(getHandle()) );
	}

	/**
	 * Creates a new object instance from a JSON string.
	 */
	public static CoreBasemap fromJSON(String JSON) {
		return CoreBasemap.createCoreBasemapFromHandle(nativeFromJSON(JSON) );
	}

	/**
	 * Asynchronously load the object.
	 */
	@Override
	public void load() {
		nativeLoad(getHandle());
	}

	/**
	 * Called from native code when loading is done.
	 */
	protected void onDoneLoading(long load_error) {
		// The wrapper is built before the listener lookup so it can be disposed when nobody
		// receives it. When a listener is called, the wrapper is not disposed here.
		CoreError load_error_wrapper = CoreError.createCoreErrorFromHandle(load_error);
		// this code checks that the listener has not been garbage collected
		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null
				? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			// this is where the listener is notified
			listener.doneLoading(load_error_wrapper);
		} else if (load_error_wrapper != null) {
			// dispose of the arguments native proxy objects to avoid leaks
			load_error_wrapper.dispose();
		}
	}

	/**
	 * Called from native code when the load status changes.
	 */
	protected void onLoadStatusChanged(int load_status) {
		// this code checks that the listener has not been garbage collected
		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null
				? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			// this is where the listener is notified
			listener.loadStatusChanged(CoreLoadStatus.fromValue(load_status));
		}
	}

	/**
	 * Called from native code when a request is required.
	 */
	protected void onRequestRequired(long request) {
		// Same ownership rule as onDoneLoading: the request wrapper is disposed here only when no
		// live listener takes it.
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		// this code checks that the listener has not been garbage collected
		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null
				? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			// this is where the listener is notified
			listener.requestRequired(request_wrapper);
		} else if (request_wrapper != null) {
			// dispose of the arguments native proxy objects to avoid leaks
			request_wrapper.dispose();
		}
	}

	/**
	 * Retries loading after a failed load attempt.
	 */
	@Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	/**
	 * Set the callback listener to be notified when the async load is complete.
	 * <p>
	 * Calling this method immediately erases the previous listener, if one was already set. To clear the current
	 * listener without replacing it, call this method with <code>null</code> as input.
	 * <p>
	 * The listener is held as a weak reference, so it is not notified once it has been garbage collected.
	 */
	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		// stop listening to previous callback
		disposeDoneLoadingCallback();

		// if the new callback is not null:
		if (doneLoadingCallbackListener != null) {
			// store the new listener as a weak ref
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(
					doneLoadingCallbackListener);
			// listen to the native callback
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}

	}

	/**
	 * Set the callback listener to be notified whenever the status is changed.
	 * <p>
	 * Calling this method immediately erases the previous listener, if one was already set. To clear the current
	 * listener without replacing it, call this method with <code>null</code> as input.
	 * <p>
	 * The listener is held as a weak reference, so it is not notified once it has been garbage collected.
	 */
	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		// stop listening to previous callback
		disposeLoadStatusChangedCallback();

		// if the new callback is not null:
		if (loadStatusChangedCallbackListener != null) {
			// store the new listener as a weak ref
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(
					loadStatusChangedCallbackListener);
			// listen to the native callback
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}

	}

	/**
	 * Set the callback listener to be notified whenever a request is required.
	 * <p>
	 * Calling this method immediately erases the previous listener, if one was already set. To clear the current
	 * listener without replacing it, call this method with <code>null</code> as input.
	 * <p>
	 * The listener is held as a weak reference, so it is not notified once it has been garbage collected.
	 */
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		// stop listening to previous callback
		disposeRequestRequiredCallback();

		// if the new callback is not null:
		if (requestRequiredCallbackListener != null) {
			// store the new listener as a weak ref
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(
					requestRequiredCallbackListener);
			// listen to the native callback
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}

	}

	/**
	 * Converts a CoreBasemap into a JSON string
	 */
	@Override
	public String toJSON() {
		String retVal = null;
		byte[] byteArray = nativeToJSON(getHandle());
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

	 /**
	  * Fallback for wrappers that were never disposed. Exceptions are logged rather than rethrown
	  * so that super.finalize() still runs.
	  */
	 @Override
	 protected void finalize() throws Throwable {
	   try
	   {
	     disposeInner();
	   }
	   catch(Exception e)
	   {  
	     System.err.println("Error - exception thrown in finalizer of CoreBasemap.\n" + e.getMessage());
	     e.printStackTrace();
	   }
	   finally
	   {
	     super.finalize();
	   }
	 }
	
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Safe to call repeatedly. After the first call the handle is 0.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// The idea is to only delete the handle once, after that
		// reset the handle back to 0 (invalid)
		// The only problem is if another thread comes in and tries to delete
		// While the first one is still deleting
		// Hence compare and set
		// Only the first thread succeeds, all others skip the deletion
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are released first because their native destroy calls take mHandle, which
			// must still refer to the live object.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// Cleared so no later call can reach the freed native object through this wrapper.
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	/**
	 * No-op when nothing is registered. The setters call this first, so at most one native
	 * registration of each kind exists at a time.
	 */
	private void disposeDoneLoadingCallback() {
		// If the callback handle exists:
		if (mDoneLoadingCallbackHandle != 0) {
			// stop listening to the native callback
			nativeDestroyBasemapDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			// reset the callback id
			mDoneLoadingCallbackHandle = 0;
			// clear the listener
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		// If the callback handle exists:
		if (mLoadStatusChangedCallbackHandle != 0) {
			// stop listening to the native callback
			nativeDestroyBasemapLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			// reset the callback id
			mLoadStatusChangedCallbackHandle = 0;
			// clear the listener
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		// If the callback handle exists:
		if (mRequestRequiredCallbackHandle != 0) {
			// stop listening to the native callback
			nativeDestroyBasemapRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			// reset the callback id
			mRequestRequiredCallbackHandle = 0;
			// clear the listener
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeCancelLoad(long handle);

	private static native long nativeClone(long handle);

	private static native long nativeCreate();

	private static native long nativeCreateWithBaseLayer(long base_layer_handle);

	private static native long nativeCreateWithItem(long item_handle);

	private static native long nativeCreateWithLayers(long base_layers_handle, long reference_layers_handle);

	private static native long nativeCreateWithStyle(int style);

	private static native long nativeCreateWithStyleAndParameters(int style, long parameters_handle);

	private static native long nativeCreateWithURI(String URI);

	/**
	 * Protected and static so the factory can free the object created by the default constructor
	 * before adopting another handle.
	 */
	protected static native void nativeDestroy(long handle);

	private static native long nativeFromJSON(String JSON);

	private static native byte[] nativeGetAPIKey(long handle);

	private static native long nativeGetBaseLayers(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native long nativeGetItem(long handle);

	private static native long nativeGetLoadError(long handle);

	private static native int nativeGetLoadStatus(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native long nativeGetReferenceLayers(long handle);

	private static native byte[] nativeGetURI(long handle);

	private static native long nativeGetUnknownJSON(long handle);

	private static native long nativeGetUnsupportedJSON(long handle);

	private static native void nativeLoad(long handle);

	private static native void nativeRetryLoad(long handle);

	private static native void nativeSetAPIKey(long handle, String API_key);

	private static native void nativeSetBaseLayers(long handle, long base_layers_handle);

	/**
	 * Receives this so native code can call onDoneLoading. The returned handle is the one later
	 * passed to the matching destroy call.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object basemap);

	private static native void nativeDestroyBasemapDoneLoadingCallback(long handle, long callback_handle);

	private static native long nativeSetLoadStatusChangedCallback(long handle, Object basemap);

	private static native void nativeDestroyBasemapLoadStatusChangedCallback(long handle, long callback_handle);

	private static native void nativeSetName(long handle, String name);

	private static native void nativeSetReferenceLayers(long handle, long reference_layers_handle);

	private static native long nativeSetRequestRequiredCallback(long handle, Object basemap);

	private static native void nativeDestroyBasemapRequestRequiredCallback(long handle, long callback_handle);

	private static native byte[] nativeToJSON(long handle);
}
