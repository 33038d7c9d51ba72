package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

// Wraps a set of feature data for input or output of geoprocessing functions.
public class CoreGeoprocessingFeatures extends CoreGeoprocessingParameter implements CoreRequestable {

	// creates a CoreGeoprocessingFeatures from a given valid handle
	public static CoreGeoprocessingFeatures createCoreGeoprocessingFeaturesFromHandle(long handle) {
		// Returns null for a zero handle. The native object made by the default constructor is
		// destroyed before the given handle replaces it.
		CoreGeoprocessingFeatures result = null;

		if (handle == 0) {
			// do nothing
		} else {
			result = new CoreGeoprocessingFeatures();

			if (result.mHandle != 0) {
				CoreGeoprocessingFeatures.nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}
		return result;
	}

	// Indicates if the object has been disposed.
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// Weak reference for the callback handling the request required event.
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	// Handle for the callback.
	private long mRequestRequiredCallbackHandle;

	// Default.
	public CoreGeoprocessingFeatures() {
		setHandle(CoreGeoprocessingFeatures.nativeCreate());
	}

	// Creates a parameter to hold a reference to a feature set value.
	public CoreGeoprocessingFeatures(CoreElement feature_set) {
		// A null feature set is passed to native code as handle 0.
		setHandle(CoreGeoprocessingFeatures.nativeCreateWithFeatureSet((feature_set != null) ? feature_set.getHandle() : 0L));
	}

	// Creates a parameter to hold a reference to a URL of the features.
	public CoreGeoprocessingFeatures(java.lang.String URL) {
		setHandle(CoreGeoprocessingFeatures.nativeCreateWithURL(URL));
	}

	// Returns the URL of this feature set parameter.
	public java.lang.String getURL() {
		java.lang.String retVal = null;

		final byte[] byteArray = CoreGeoprocessingFeatures.nativeGetURL(getHandle());

		// A null array yields null. Otherwise the bytes are decoded as UTF-8, which every Java
		// platform supports.
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	// Sets the URL of this feature set parameter.
	public void setURL(java.lang.String URL) {
		CoreGeoprocessingFeatures.nativeSetURL(getHandle(), URL);
	}

	// Returns True if output features can be fetched.
	public boolean getCanFetchOutputFeatures() {
		return CoreGeoprocessingFeatures.nativeGetCanFetchOutputFeatures(getHandle());
	}

	// Returns the feature set represented by this feature set parameter.
	public CoreElement getFeatures() {
		return CoreElement.createCoreElementFromHandle(CoreGeoprocessingFeatures.nativeGetFeatures(getHandle()));
	}

	// Sets the specified feature set represented by this feature set parameter.
	public void setFeatures(CoreElement features) {
		// Null features are passed to native code as handle 0.
		CoreGeoprocessingFeatures.nativeSetFeatures(getHandle(), (features != null) ? features.getHandle() : 0L);
	}

	// Asynchronously fetches the output features from this feature set parameter.
	public CoreTask fetchOutputFeaturesAsync() {
		return CoreTask.createCoreTaskFromHandle(CoreGeoprocessingFeatures.nativeFetchOutputFeaturesAsync(getHandle()));
	}

	// Called when the request is required.
	protected void onRequestRequired(long request) {
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		// The listener is held only weakly. Once it is collected, requests are disposed here
		// instead of being handed on, so the caller must keep its own strong reference.
		CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null) ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			// The wrapper is not disposed on this branch; what happens to it is left to the
			// listener.
			listener.requestRequired(request_wrapper);
		} else if (request_wrapper != null) {
			// A weak reference to the listener could have gone out of scope. Dispose the request to make sure native resources are freed correctly.
			request_wrapper.dispose();
		}
	}

	// Sets the request required callback for when the underlying requester is required by the parameter.
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		// The previous registration is removed first, so only one native callback handle is held.
		// A null listener just clears it.
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
			mRequestRequiredCallbackHandle = CoreGeoprocessingFeatures.nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// Internal
	//////////////////////////////////////////////////////////////////////////

	@Override
	protected void finalize() throws Throwable {
		// Exceptions are logged rather than rethrown so that super.finalize still runs. Only the
		// callback is torn down here.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingFeatures.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	protected void setHandle(long handle) {
		// Assigns the field directly without calling the superclass setHandle.
		mHandle = handle;
	}

	@Override
	public void dispose() {
		// The callback is destroyed while mHandle is still this object's handle. The finally block
		// makes super.dispose run even if that throws.
		try {
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	private void disposeInner() {
		// compareAndSet lets teardown run only once across dispose, finalize and concurrent
		// callers.
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}

	private void disposeCallbacks() {
		disposeRequestRequiredCallback();
	}

	private void disposeRequestRequiredCallback() {
		// Zero means nothing is registered. Resetting it keeps a repeat call from destroying the
		// callback twice.
		if (mRequestRequiredCallbackHandle != 0) {
			CoreGeoprocessingFeatures.nativeDestroyGeoprocessingFeaturesRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// Native declarations
	//////////////////////////////////////////////////////////////////////////

	private static native long nativeCreate();

	private static native long nativeCreateWithFeatureSet(long feature_set);

	private static native long nativeCreateWithURL(java.lang.String URL);

	private static native long nativeFetchOutputFeaturesAsync(long handle);

	private static native boolean nativeGetCanFetchOutputFeatures(long handle);

	private static native long nativeGetFeatures(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native void nativeSetFeatures(long handle, long features);

	private static native long nativeSetRequestRequiredCallback(long handle, Object requestable);

	private static native void nativeDestroyGeoprocessingFeaturesRequestRequiredCallback(long handle, long callbackHandle);

	private static native void nativeSetURL(long handle, java.lang.String URL);
}
