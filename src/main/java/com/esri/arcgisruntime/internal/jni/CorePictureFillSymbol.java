/*
 * Wraps a native picture fill symbol, held as a long handle, and forwards each property read or
 * write to a static native method with that handle as the first argument. The symbol can be built
 * empty, from an image or from a URL, or wrapped around an existing handle by the factory. Loading
 * is driven through load, cancelLoad and retryLoad. Progress comes back through three callback
 * kinds: each set method registers this object with the native side, and the matching on method
 * forwards the event to a weakly held listener. dispose and finalize share one guarded teardown
 * that removes every callback registration before the superclass runs its own cleanup.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePictureFillSymbol extends CoreFillSymbol implements CoreLoadable, CoreRemoteResource {

	/**
	 * Flips from false to true at most once in disposeInner, so callback teardown runs a single
	 * time even when dispose and finalize both run or race on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);


	
	/**
	 * Returns null for a zero handle. Otherwise the public constructor first allocates a fresh
	 * native symbol through nativeCreate. That object is destroyed before the given handle is
	 * adopted, so the wrapper owns only the handle passed in.
	 */
	public static CorePictureFillSymbol createCorePictureFillSymbolFromHandle(long handle) {
		CorePictureFillSymbol wrapper = null;
		if (handle != 0) {
			wrapper = new CorePictureFillSymbol();
			// Releases the native object the constructor just made; without this it would be lost
			// once setHandle overwrites mHandle.
			if (wrapper.mHandle != 0) {
				nativeDestroy(wrapper.mHandle);
			}
			wrapper.setHandle(handle);
		}
		return wrapper;
	}

	/**
	 * Always backs the wrapper with a newly created native symbol, which is why the factory must
	 * destroy it before adopting another handle.
	 */
	public CorePictureFillSymbol() {
		super();
		long nativeHandle = nativeCreate();
		setHandle(nativeHandle);
	}

	public CorePictureFillSymbol(CoreImage image) {
		super();

		// Parse image parameter
		long __imageHandle = image != null ? image.getHandle() : 0;

		long nativeHandle = nativeCreateWithImage(__imageHandle);
		setHandle(nativeHandle);
	}

	public CorePictureFillSymbol(String URL) {
		super();

		long nativeHandle = nativeCreateWithURL(URL);
		setHandle(nativeHandle);
	}

	/**
	 * Listeners are held through weak references, so registering one does not keep it alive; the
	 * caller must hold its own strong reference or events are silently dropped. Each paired long
	 * field is the native registration id, with 0 meaning no callback of that kind is registered.
	 */
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	private long mRequestRequiredCallbackHandle;


	/**
	 * The native side returns the URL as UTF-8 bytes; a null array yields null rather than an
	 * empty string.
	 */
	public String getURL() {
		// Get the value of the wrapped property
		String retVal = null;
		byte[] byteArray = nativeGetURL(getHandle());

		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// The encoding failure is rethrown as an ArcGISRuntimeException of the
				// user-defined failure type, keeping the original exception as its cause.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public double getAngle() {
		// Get the value of the wrapped property
		return nativeGetAngle(getHandle());
	}
	
	public void setAngle(double angle) {
		nativeSetAngle(getHandle(), angle);
	}

	public float getHeight() {
		// Get the value of the wrapped property
		return nativeGetHeight(getHandle());
	}
	
	public void setHeight(float height) {
		nativeSetHeight(getHandle(), height);
	}

	public CoreImage getImage() {
		// The raw handle from native is turned into a CoreImage through that class's factory.
		return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
	}

	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}

	public CoreLoadStatus getLoadStatus() {
		// The native status arrives as an int and is mapped to the enum by fromValue.
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public double getOffsetX() {
		// Get the value of the wrapped property
		return nativeGetOffsetX(getHandle());
	}
	
	public void setOffsetX(double offset_x) {
		nativeSetOffsetX(getHandle(), offset_x);
	}

	public double getOffsetY() {
		// Get the value of the wrapped property
		return nativeGetOffsetY(getHandle());
	}
	
	public void setOffsetY(double offset_y) {
		nativeSetOffsetY(getHandle(), offset_y);
	}

	public float getOpacity() {
		// Get the value of the wrapped property
		return nativeGetOpacity(getHandle());
	}
	
	public void setOpacity(float opacity) {
		nativeSetOpacity(getHandle(), opacity);
	}

	public double getScaleX() {
		// Get the value of the wrapped property
		return nativeGetScaleX(getHandle());
	}
	
	public void setScaleX(double scale_x) {
		nativeSetScaleX(getHandle(), scale_x);
	}

	public double getScaleY() {
		// Get the value of the wrapped property
		return nativeGetScaleY(getHandle());
	}
	
	public void setScaleY(double scale_y) {
		nativeSetScaleY(getHandle(), scale_y);
	}

	public float getWidth() {
		// Get the value of the wrapped property
		return nativeGetWidth(getHandle());
	}
	
	public void setWidth(float width) {
		nativeSetWidth(getHandle(), width);
	}

	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}

	/**
	 * This overload takes a CorePictureFillSymbol rather than Object, so it does not override
	 * Object.equals and is used only when the static type matches. A null argument is compared as
	 * handle 0.
	 */
	public boolean equals(CorePictureFillSymbol picture_fill_symbol_2) {
		// Get handle for parameter
		long __picture_fill_symbol_2Handle = picture_fill_symbol_2 != null ? picture_fill_symbol_2.getHandle() : 0;

		return nativeEquals(getHandle(), __picture_fill_symbol_2Handle);
	}

	public void load() {
		nativeLoad(getHandle());
	}

	/**
	 * Any earlier registration is torn down first, so at most one load-status listener is active.
	 * Passing null simply clears the callback.
	 */
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
		disposeLoadStatusChangedCallback();
		if (listener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	/**
	 * Invoked with the raw status value; if the weak listener has been collected or was never set,
	 * the event is dropped.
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
	 * The error wrapper is built before the listener is looked up. When a listener exists it
	 * receives the wrapper; otherwise the wrapper is disposed here, since nothing else holds it.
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
	 * Same ownership rule as onDoneLoading: the request wrapper goes to the listener, or is
	 * disposed when no live listener remains.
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

	public CoreMultilayerPolygonSymbol toMultilayerSymbol() {
		// The native conversion result is wrapped through the multilayer polygon symbol factory.
		return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
	}

	/**
	 * Only the callback teardown is attempted here. Any exception is printed rather than
	 * propagated so that super.finalize still runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CorePictureFillSymbol.\n" + e.getMessage());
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
	 * Callbacks are removed first, while mHandle is still the native object they were registered
	 * on. The finally block ensures the superclass dispose runs even if that teardown throws.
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
	 * The guard on 0 makes repeated calls harmless. Resetting the id and dropping the listener
	 * lets a later set call start cleanly.
	 */
	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPictureFillSymbolRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	/**
	 * Every native entry point is static and receives the object handle explicitly, except the
	 * three constructors, which return a new handle.
	 */
	private static native void nativeCancelLoad(long handle);
	private static native long nativeCreate();
	private static native long nativeCreateWithImage(long image);
	private static native long nativeCreateWithURL(String URL);
	private static native byte[] nativeGetURL(long handle);
	private static native boolean nativeEquals(long handle, long picture_fill_symbol_2);
	private static native double nativeGetAngle(long handle);
	private static native void nativeSetAngle(long handle, double angle);
	private static native float nativeGetHeight(long handle);
	private static native void nativeSetHeight(long handle, float height);
	private static native long nativeGetImage(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native double nativeGetOffsetX(long handle);
	private static native void nativeSetOffsetX(long handle, double offset_x);
	private static native double nativeGetOffsetY(long handle);
	private static native void nativeSetOffsetY(long handle, double offset_y);
	private static native float nativeGetOpacity(long handle);
	private static native void nativeSetOpacity(long handle, float opacity);
	private static native double nativeGetScaleX(long handle);
	private static native void nativeSetScaleX(long handle, double scale_x);
	private static native double nativeGetScaleY(long handle);
	private static native void nativeSetScaleY(long handle, double scale_y);
	private static native float nativeGetWidth(long handle);
	private static native void nativeSetWidth(long handle, float width);
	private static native void nativeLoad(long handle);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native void nativeDestroyPictureFillSymbolLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native void nativeDestroyPictureFillSymbolDoneLoadingCallback(long handle, long callbackHandle);
	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	private static native void nativeDestroyPictureFillSymbolRequestRequiredCallback(long handle, long callbackHandle);
	private static native void nativeRetryLoad(long handle);
	private static native long nativeToMultilayerSymbol(long handle);
	
	
}
