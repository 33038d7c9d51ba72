/*
 * Wraps a native WMS sublayer that is reached only through the long handle in mHandle. Each getter
 * and setter passes that handle to a static native method. Returned UTF-8 byte arrays are decoded
 * into Strings, and returned handles are wrapped by the factory method of the matching class. An
 * optional content-changed listener is held weakly, and the native registration receives this
 * object. dispose() or the finalizer then releases that registration before destroying the native
 * sublayer, and the AtomicBoolean makes this happen at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSSublayer implements CoreInstanceId, CoreLayerContent {

	/**
	 * Set by the first dispose or finalize through compareAndSet, so the native destroy runs at
	 * most once even when both race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Native object pointer passed to every native call; 0 means no native object, and it is 0
	 * again after disposal.
	 */
	protected long mHandle;

	static {
		// Runs when the class loads, before any native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0; otherwise the new wrapper owns the handle and destroys it on
	 * dispose or finalize.
	 */
	public static CoreWMSSublayer createCoreWMSSublayerFromHandle(long handle) {
		CoreWMSSublayer result = null;

		if (handle != 0) {
			result = new CoreWMSSublayer();

			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}

	protected CoreWMSSublayer() {
	}

	public long getHandle() {
		return mHandle;
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public boolean getCanChangeVisibility() {
		return nativeGetCanChangeVisibility(getHandle());
	}

	private static native boolean nativeGetCanChangeVisibility(long handle);

	public String getCurrentStyle() {
		String retVal = null;
		// A null byte array gives a null String rather than an empty one.
		byte[] byteArray = nativeGetCurrentStyle(getHandle());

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

	public void setCurrentStyle(String current_style) {
		nativeSetCurrentStyle(getHandle(), current_style);
	}

	private static native byte[] nativeGetCurrentStyle(long handle);

	private static native void nativeSetCurrentStyle(long handle, String current_style);

	/**
	 * Caches the native id after the first read; volatile so other threads see the cached value,
	 * though two first callers may both query native code.
	 */
	private volatile Long mInstanceId;

	public Long getInstanceId() {
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}

		return mInstanceId;
	}

	private static native long nativeGetInstanceId(long handle);

	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
	}

	public void setIsVisible(boolean is_visible) {
		nativeSetIsVisible(getHandle(), is_visible);
	}

	private static native boolean nativeGetIsVisible(long handle);

	private static native void nativeSetIsVisible(long handle, boolean is_visible);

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

	private static native byte[] nativeGetName(long handle);

	public boolean getShowInLegend() {
		return nativeGetShowInLegend(getHandle());
	}

	public void setShowInLegend(boolean show_in_legend) {
		nativeSetShowInLegend(getHandle(), show_in_legend);
	}

	private static native boolean nativeGetShowInLegend(long handle);

	private static native void nativeSetShowInLegend(long handle, boolean show_in_legend);

	public CoreArrayObservable getSubLayerContents() {
		// Yields null when the native call returns handle 0.
		return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
	}

	private static native long nativeGetSubLayerContents(long handle);

	public CoreWMSLayerInfo getSublayerInfo() {
		return CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(nativeGetSublayerInfo(getHandle()));
	}

	private static native long nativeGetSublayerInfo(long handle);

	public CoreWMSSublayer clone() {
		// The native clone yields a separate handle that the new wrapper owns, so disposing one
		// does not destroy the other.
		return createCoreWMSSublayerFromHandle(nativeClone(getHandle()));
	}

	private static native long nativeClone(long handle);

	public boolean equals(CoreWMSSublayer handle_2) {
		// A null argument is sent as handle 0.
		return nativeEquals(getHandle(), (handle_2 != null ? handle_2.getHandle() : 0));
	}

	private static native boolean nativeEquals(long handle, long handle_2);

	public CoreTask fetchLegendInfos() {
		return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));
	}

	private static native long nativeFetchLegendInfos(long handle);

	public boolean isVisibleAtScale(double scale) {
		return nativeIsVisibleAtScale(getHandle(), scale);
	}

	private static native boolean nativeIsVisibleAtScale(long handle, double scale);

	/**
	 * Weak, so registering does not keep the listener alive; once it is collected, notifications
	 * are silently dropped.
	 */
	private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;

	private static native long nativeSetSubLayerContentChangedCallback(long handle,
			Object CoreWMSSublayer_Content_changed_callback);

	protected void onSubLayerContentChanged() {
		// Both a missing reference and a collected listener end in no call.
		CoreSubLayerContentChangedCallbackListener listener = (mSubLayerContentChangedCallbackListener != null)
				? mSubLayerContentChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.subLayerContentChanged();
		}
	}

	// Native handle of the registered content changed callback, 0 when none is set
	private long mSubLayerContentChangedCallbackHandle;

	public void setSubLayerContentChangedCallback(
			CoreSubLayerContentChangedCallbackListener subLayerContentChangedCallbackListener) {
		// Drops any earlier registration first, so at most one native callback exists; passing
		// null only clears.
		disposeSubLayerContentChangedCallback();

		if (subLayerContentChangedCallbackListener != null) {
			mSubLayerContentChangedCallbackListener = new WeakReference<>(subLayerContentChangedCallbackListener);
			// The native side is given this wrapper, not the listener, so the weak reference alone
			// decides delivery.
			mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle,
					this);
		}
	}

	/**
	 * Disposes this CoreWMSSublayer when the CoreWMSSublayer is reclaimed by
	 * the garbage collector. Do not call this method directly.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreWMSSublayer.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Callbacks go before the destroy because their release still passes mHandle; the handle
		// is zeroed afterwards so later calls pass 0.
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private void disposeCallbacks() {
		disposeSubLayerContentChangedCallback();
	}

	private void disposeSubLayerContentChangedCallback() {
		// No-op when nothing is registered, so repeated disposal is harmless.
		if (mSubLayerContentChangedCallbackHandle != 0) {
			nativeDestroyWMSSublayerSubLayerContentChangedCallback(mHandle,
					mSubLayerContentChangedCallbackHandle);
			mSubLayerContentChangedCallbackHandle = 0;
			mSubLayerContentChangedCallbackListener = null;
		}
	}

	private static native void nativeDestroyWMSSublayerSubLayerContentChangedCallback(long handle,
			long CoreWMSSublayer_Content_changed_callback);

	protected static native void nativeDestroy(long handle);

}
