package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

// A Data File is a reference to a single file of data
public class CoreGeoprocessingDataFile extends CoreGeoprocessingParameter implements CoreRequestable {

	// creates a CoreGeoprocessingDataFile from a given valid handle
	public static CoreGeoprocessingDataFile createCoreGeoprocessingDataFileFromHandle(long handle) {
		// Returns null for a zero handle. Otherwise the returned wrapper adopts the given handle.
		CoreGeoprocessingDataFile result = null;

		if (handle == 0) {
			// do nothing
		} else {
			// The default constructor allocates its own native object through nativeCreate. That
			// object is destroyed here before the given handle replaces it, so it is not left
			// orphaned.
			result = new CoreGeoprocessingDataFile();

			if (result.mHandle != 0) {
				CoreGeoprocessingDataFile.nativeDestroy(result.mHandle);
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
	public CoreGeoprocessingDataFile() {
		setHandle(CoreGeoprocessingDataFile.nativeCreate());
	}

	// Creates a parameter to hold a reference to a URL of the data file.
	public CoreGeoprocessingDataFile(java.lang.String URL) {
		setHandle(CoreGeoprocessingDataFile.nativeCreateWithURL(URL));
	}

	// Returns the uri of this data parameter.
	public java.lang.String getURL() {
		java.lang.String retVal = null;

		// A null array from native code yields null, not an empty string.
		final byte[] byteArray = CoreGeoprocessingDataFile.nativeGetURL(getHandle());

		if (byteArray != null) {
			try {
				// Every Java platform must support UTF-8, so this catch is not expected to run. It
				// still turns the checked exception into an ArcGISRuntimeException.
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {

				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	// Sets the uri of this data parameter.
	public void setURL(java.lang.String URL) {
		CoreGeoprocessingDataFile.nativeSetURL(getHandle(), URL);
	}

	// Returns the file path of this data parameter.
	public java.lang.String getInputFilePath() {
		java.lang.String retVal = null;

		// Same null handling and UTF-8 decoding as getURL.
		final byte[] byteArray = CoreGeoprocessingDataFile.nativeGetInputFilePath(getHandle());

		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	// Sets the file path of this data parameter.
	public void setInputFilePath(java.lang.String input_file_path) {
		CoreGeoprocessingDataFile.nativeSetInputFilePath(getHandle(), input_file_path);
	}

	// Returns the upload id of this data parameter.
	public java.lang.String getUploadId() {
		java.lang.String retVal = null;

		// Same null handling and UTF-8 decoding as getURL.
		final byte[] byteArray = CoreGeoprocessingDataFile.nativeGetUploadId(getHandle());

		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	// Sets the upload id of this data parameter.
	public void setUploadId(java.lang.String upload_id) {
		CoreGeoprocessingDataFile.nativeSetUploadId(getHandle(), upload_id);
	}

	// Retrieves the input file to the given destination.
	public CoreTask fetchFileAsync(java.lang.String file_path) {
		return CoreTask.createCoreTaskFromHandle(CoreGeoprocessingDataFile.nativeFetchFileAsync(getHandle(), file_path));
	}

	// Called when the request is required.
	protected void onRequestRequired(long request) {
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);
		// The listener is held only weakly. Once it is collected, incoming requests are disposed
		// here instead of being handed on, so a caller must keep its own strong reference to the
		// listener.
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

	// Sets the request required callback for when the underlying requester is required by the data parameter.
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		// Any earlier registration is torn down first, so at most one native callback handle is
		// held. Passing null just removes the current one.
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredCallbackListener);
			// This object, not the listener, is handed to native code, so the native side keeps no
			// reference to the listener itself.
			mRequestRequiredCallbackHandle = CoreGeoprocessingDataFile.nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// Internal
	//////////////////////////////////////////////////////////////////////////

	@Override
	protected void finalize() throws Throwable {
		// Exceptions are logged rather than rethrown so that super.finalize still runs. Only the
		// callback is torn down here; super.dispose is not called.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingDataFile.\n" + e.getMessage());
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
		// The callback is torn down while mHandle still holds this object's handle, because the
		// native destroy call takes it. The finally block makes super.dispose run even if that
		// teardown throws.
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
		// Zero means no callback is registered. Resetting to zero keeps a later call from
		// destroying the same callback twice.
		if (mRequestRequiredCallbackHandle != 0) {
			CoreGeoprocessingDataFile.nativeDestroyGeoprocessingDataFileRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	//////////////////////////////////////////////////////////////////////////
	// Native declarations
	//////////////////////////////////////////////////////////////////////////

	private static native long nativeCreate();

	private static native long nativeCreateWithURL(java.lang.String URL);

	private static native long nativeFetchFileAsync(long handle, java.lang.String file_path);

	private static native byte[] nativeGetInputFilePath(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native byte[] nativeGetUploadId(long handle);

	private static native void nativeSetInputFilePath(long handle, java.lang.String input_file_path);

	private static native long nativeSetRequestRequiredCallback(long handle, Object requestable);

	private static native void nativeDestroyGeoprocessingDataFileRequestRequiredCallback(long handle, long callbackHandle);

	private static native void nativeSetURL(long handle, java.lang.String URL);

	private static native void nativeSetUploadId(long handle, java.lang.String upload_id);
}
