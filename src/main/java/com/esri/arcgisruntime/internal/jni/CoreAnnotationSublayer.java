/*
 * Wraps a native annotation sublayer that is held by a long handle, and exposes its properties
 * through static native calls that each take the handle from getHandle. Names and expressions
 * arrive as UTF-8 byte arrays and are decoded here, while collections and tasks come back as
 * handles and are passed to their own factory methods. One optional content-changed listener is
 * held weakly and is registered with native code, which is given this object. dispose and the
 * finalizer share one guarded teardown that removes the callback, destroys the native object and
 * zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAnnotationSublayer implements CoreInstanceId, CoreLayerContent {
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	/**
	 * Returns null for a zero handle. Otherwise the new wrapper takes the handle and frees it when
	 * it is disposed or finalized, so callers must not destroy the handle themselves.
	 */
	public static CoreAnnotationSublayer createCoreAnnotationSublayerFromHandle(long handle) {
		CoreAnnotationSublayer result = null;
		if (handle != 0) {		
			result = new CoreAnnotationSublayer();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}		
		return result;
	}	
	
	protected CoreAnnotationSublayer() {
	}
	
	public long getHandle() {
		return mHandle;
	}
	
	public boolean getCanChangeVisibility() {
	
		boolean retVal = false;
		retVal = nativeGetCanChangeVisibility(getHandle());
		return retVal;
		
	}
	
	/**
	 * A null byte array from native code gives null; any other array is decoded as UTF-8. Every
	 * Java platform must support UTF-8, so the catch branch is not expected to run.
	 */
	public String getDefinitionExpression() {
	
		String retVal = null;
		byte[] byteArray = null;
		byteArray = nativeGetDefinitionExpression(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch(UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);			}
		}		
		return retVal;
		
	}
	
	/**
	 * The id is fetched from native code on the first call and kept in the volatile field, so
	 * later calls return the stored Long without calling native code again.
	 */
	public Long getInstanceId() {
	
		if (mInstanceId == null) {
			mInstanceId = nativeGetInstanceId(getHandle());
		}
		return mInstanceId;
		
	}
	
	public boolean getIsVisible() {
	
		boolean retVal = false;
		retVal = nativeGetIsVisible(getHandle());
		return retVal;
		
	}
	
	public void setIsVisible(boolean is_visible) {
	
		nativeSetIsVisible(getHandle(), is_visible);
		
	}
	
	public double getMaxScale() {
	
		double retVal = 0.0;
		retVal = nativeGetMaxScale(getHandle());
		return retVal;
		
	}
	
	public double getMinScale() {
	
		double retVal = 0.0;
		retVal = nativeGetMinScale(getHandle());
		return retVal;
		
	}
	
	/**
	 * Decoded the same way as getDefinitionExpression: null stays null, and bytes are read as
	 * UTF-8.
	 */
	public String getName() {
	
		String retVal = null;
		byte[] byteArray = null;
		byteArray = nativeGetName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch(UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);			}
		}		
		return retVal;
		
	}
	
	public float getOpacity() {
	
		float retVal = 0.0f;
		retVal = nativeGetOpacity(getHandle());
		return retVal;
		
	}
	
	public boolean getScaleSymbols() {
	
		boolean retVal = false;
		retVal = nativeGetScaleSymbols(getHandle());
		return retVal;
		
	}
	
	public boolean getShowInLegend() {
	
		boolean retVal = false;
		retVal = nativeGetShowInLegend(getHandle());
		return retVal;
		
	}
	
	public void setShowInLegend(boolean show_in_legend) {
	
		nativeSetShowInLegend(getHandle(), show_in_legend);
		
	}
	
	public CoreArrayObservable getSubLayerContents() {
	
		CoreArrayObservable retVal = null;
		retVal = CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
		return retVal;
		
	}
	
	public long getSublayerId() {
	
		long retVal = 0;
		retVal = nativeGetSublayerId(getHandle());
		return retVal;
		
	}
	
	public CoreTask fetchLegendInfos() {
	
		CoreTask retVal = null;
		retVal = CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));
		return retVal;
		
	}
	
	public boolean isVisibleAtScale(double scale) {
	
		boolean retVal = false;
		retVal = nativeIsVisibleAtScale(getHandle(), scale);
		return retVal;
		
	}
	
	/**
	 * Reads the weakly held listener. If none was set, or it has been garbage collected, the event
	 * is dropped.
	 */
	protected void onSubLayerContentChanged() {
		CoreSubLayerContentChangedCallbackListener listener = null;
		listener = ( mSubLayerContentChangedCallbackListener != null ) ? mSubLayerContentChangedCallbackListener.get() : null;		if (listener != null) {
			listener.subLayerContentChanged();
		}

	}
	
	/**
	 * Any earlier registration is removed first, so at most one native callback is active, and
	 * passing null only clears it. The listener is held weakly, so the caller must keep its own
	 * reference to it or events stop arriving.
	 */
	public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener subLayerContentChangedCallbackListener) {
	
		disposeSubLayerContentChangedCallback();
		if (subLayerContentChangedCallbackListener != null) {
			mSubLayerContentChangedCallbackListener = new WeakReference<CoreSubLayerContentChangedCallbackListener>(subLayerContentChangedCallbackListener);
			mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
		}
		
	}
	
	@Override
	protected void finalize() throws Throwable {
		try
		{
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreAnnotationSublayer." + '\n' + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	protected void setHandle(long handle) {
		mHandle = handle;
	}
	
	/**
	 * Can be called more than once: only the first call does any work, or none if the finalizer
	 * ran first.
	 */
	public void dispose() {
		disposeInner();
	}
	
	private void disposeInner() {
		// compareAndSet lets only one caller through, even if dispose and finalize race. Callbacks
		// are removed before nativeDestroy because their removal passes mHandle, which must still
		// be valid; zeroing the handle afterwards makes later getHandle calls return 0.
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
		// A zero callback handle means nothing is registered, so this does nothing both before any
		// set call and after an earlier removal.
		if (mSubLayerContentChangedCallbackHandle != 0) {
			nativeDestroyAnnotationSublayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
			mSubLayerContentChangedCallbackHandle = 0;
			mSubLayerContentChangedCallbackListener = null;
		}
	}
	
	/**
	 * Address of the native object owned by this wrapper. 0 means there is none, either never set
	 * or already destroyed.
	 */
	protected long mHandle;
	private volatile Long mInstanceId;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Token returned by the native registration and needed to unregister it; 0 while no callback
	 * is registered.
	 */
	private long mSubLayerContentChangedCallbackHandle;
	private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;
	protected static native void nativeDestroy(long handle);
	private static native boolean nativeGetCanChangeVisibility(long handle);
	private static native byte[] nativeGetDefinitionExpression(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native boolean nativeGetIsVisible(long handle);
	private static native void nativeSetIsVisible(long handle, boolean is_visible);
	private static native double nativeGetMaxScale(long handle);
	private static native double nativeGetMinScale(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native float nativeGetOpacity(long handle);
	private static native boolean nativeGetScaleSymbols(long handle);
	private static native boolean nativeGetShowInLegend(long handle);
	private static native void nativeSetShowInLegend(long handle, boolean show_in_legend);
	private static native long nativeGetSubLayerContents(long handle);
	private static native long nativeGetSublayerId(long handle);
	private static native long nativeFetchLegendInfos(long handle);
	private static native boolean nativeIsVisibleAtScale(long handle, double scale);
	private static native long nativeSetSubLayerContentChangedCallback(long handle, Object listener);
	private static native void nativeDestroyAnnotationSublayerSubLayerContentChangedCallback(long handle, long callbackHandle);
	
}
