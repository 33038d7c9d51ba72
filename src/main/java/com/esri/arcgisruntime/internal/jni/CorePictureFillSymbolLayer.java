/*
 * Wraps a native picture fill symbol layer behind a long handle, forwarding the image, tint
 * colour, URI and load status to static native methods. Public construction takes either an image
 * or a URI string. The factory instead wraps an existing handle using a private constructor that
 * calls no native create. Loading and its three callback kinds follow the same pattern as the
 * picture fill symbol: each set method replaces any earlier registration, and each on method
 * forwards to a weakly held listener. dispose and finalize share one once-only teardown of those
 * registrations before the superclass cleanup.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureFillSymbolLayer extends CoreFillSymbolLayer implements CoreLoadable, CoreRemoteResource {

	/**
	 * Ensures the callback teardown in disposeInner happens at most once across dispose, finalize
	 * and concurrent callers.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);


	
	/**
	 * Returns null for handle 0. Because the private constructor allocates nothing, the
	 * nativeDestroy branch runs only if the superclass constructor left a nonzero mHandle.
	 */
	public static CorePictureFillSymbolLayer createCorePictureFillSymbolLayerFromHandle(long handle) {
		CorePictureFillSymbolLayer wrapper = null;
		if (handle != 0) {
			wrapper = new CorePictureFillSymbolLayer();
			if (wrapper.mHandle != 0) {
				nativeDestroy(wrapper.mHandle);
			}
			wrapper.setHandle(handle);
		}
		return wrapper;
	}

	public CorePictureFillSymbolLayer(CoreImage image) {
		super();

		// Parse image parameter
		long __imageHandle = image != null ? image.getHandle() : 0;

		long nativeHandle = nativeCreateWithImage(__imageHandle);
		setHandle(nativeHandle);
	}

	public CorePictureFillSymbolLayer(String URI) {
		super();

		long nativeHandle = nativeCreateWithURI(URI);
		setHandle(nativeHandle);
	}

	/**
	 * Creates no native object; used only by the factory, which then assigns the handle it was
	 * given.
	 */
	private CorePictureFillSymbolLayer() {

	}

	/**
	 * The weak references mean a registered listener must be kept alive by the caller. A callback
	 * id of 0 marks that kind as unregistered.
	 */
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;


	public CoreImage getImage() {
		return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
	}

	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public CoreColor getTintColor() {
		return CoreColor.createFromHandle(nativeGetTintColor(getHandle()));
	}
	
	public void setTintColor(CoreColor tint_color) {
		// A null colour is passed as handle 0.
		nativeSetTintColor(getHandle(), tint_color != null ? tint_color.getHandle() : 0);
	}

	/**
	 * The native URI comes back as UTF-8 bytes; a null array yields null, and an encoding failure
	 * becomes an ArcGISRuntimeException with the original exception as its cause.
	 */
	public String getURI() {
		// Get the value of the wrapped property
		String retVal = null;
		byte[] byteArray = nativeGetURI(getHandle());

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
		nativeCancelLoad(getHandle());
	}

	public void load() {
		nativeLoad(getHandle());
	}

	/**
	 * Any existing registration is removed before a new one is made, so a null listener simply
	 * clears the callback.
	 */
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	/**
	 * The status is ignored when the weak listener is absent or already collected.
	 */
	protected void onLoadStatusChanged(int status) {
		CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.loadStatusChanged(CoreLoadStatus.fromValue(status));
		}
	}

	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	/**
	 * If no live listener takes the error wrapper, it is disposed here so its native object is not
	 * left unowned.
	 */
	protected void onDoneLoading(long loadError) {
		CoreError loadError_wrapper = CoreError.createCoreErrorFromHandle(loadError);

		CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
		if (listener != null) {
			listener.doneLoading(loadError_wrapper);
		} else if (loadError_wrapper != null) {
			loadError_wrapper.dispose();
		}
	}

	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
		disposeRequestRequiredCallback();
		if (listener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	/**
	 * The request wrapper passes to the listener when one is alive; otherwise it is disposed at
	 * once.
	 */
	protected void onRequestRequired(long request) {
		CoreRequest request_wrapper = CoreRequest.createFromHandle(request);

		CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
		if (listener != null) {
			listener.requestRequired(request_wrapper);
		} else if (request_wrapper != null) {
			request_wrapper.dispose();
		}
	}

	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}

	/**
	 * Exceptions from the teardown are printed, not thrown, so super.finalize is always reached.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CorePictureFillSymbolLayer.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**
	 * Callback registrations are removed using mHandle before super.dispose runs; finally keeps
	 * that order even when teardown fails.
	 */
	@Override
	public void dispose() {
		try {
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}

	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	/**
	 * Each dispose helper acts only on a nonzero id and then resets it, making repeat calls
	 * no-ops.
	 */
	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolLayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolLayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolLayerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	private static native void nativeCancelLoad(long handle);
	private static native long nativeCreateWithImage(long image);
	private static native long nativeCreateWithURI(String URI);
	private static native long nativeGetImage(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native long nativeGetTintColor(long handle);
	private static native void nativeSetTintColor(long handle, long tint_color);
	private static native byte[] nativeGetURI(long handle);
	private static native void nativeLoad(long handle);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native void nativeDestroyPictureFillSymbolLayerLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native void nativeDestroyPictureFillSymbolLayerDoneLoadingCallback(long handle, long callbackHandle);
	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	private static native void nativeDestroyPictureFillSymbolLayerRequestRequiredCallback(long handle, long callbackHandle);
	private static native void nativeRetryLoad(long handle);
	
	
}
