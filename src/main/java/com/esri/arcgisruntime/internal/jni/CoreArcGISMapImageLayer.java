/*
 * Java side of a native map image layer: it creates or adopts a native handle, forwards each
 * property read and write to a static native method keyed by that handle, and wraps returned
 * handles in their own Core types. Object arguments travel as their handles, with null sent as 0,
 * and strings come back as UTF-8 bytes. The layer also registers at most one
 * full-time-extent-changed callback with native code and holds the Java listener only weakly.
 * dispose and finalize remove that callback once, guarded by this class's own flag, and dispose
 * then hands off to the superclass.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISMapImageLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, CoreRemoteResource, CoreTimeAware{

	/**
	 * Separate from any flag in the superclass; it guards only the callback cleanup done in this
	 * class.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Wraps an existing native handle, and 0 yields null. fromJSON relies on this, so a 0 result
	 * from nativeFromJSON reaches the caller as null.
	 */
	public static CoreArcGISMapImageLayer createCoreArcGISMapImageLayerFromHandle(long handle) {
		CoreArcGISMapImageLayer result = null;
		if (handle != 0) {
			result = new CoreArcGISMapImageLayer();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Private so that instances without a handle are made only inside the factory, which sets the
	 * handle straight after.
	 */
	private CoreArcGISMapImageLayer() {
		
	}

	public CoreArcGISMapImageLayer(CoreItem item)  {
		// A null item is sent to native creation as handle 0 rather than dereferenced.
		setHandle(nativeCreateWithItem((item != null) ? item.getHandle() : 0));
	}

	public CoreArcGISMapImageLayer(String URI)  {
		super();
		setHandle(nativeCreateWithURI(URI));
	}

	
	/**
	 * A null byte array from native code gives a null URI, and encoding errors become
	 * ArcGISRuntimeException.
	 */
	public String getURI() {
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

	@Override
	public CoreTimeExtent getFullTimeExtent() {
		return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
	}

	
	public String getGeodatabaseVersion() {
		String retVal = null;	
	    byte[] byteArray = nativeGetGeodatabaseVersion(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setGeodatabaseVersion(String geodatabase_version) {
		nativeSetGeodatabaseVersion(getHandle(), geodatabase_version);
	}

	
	public CoreMapServiceImageFormat getImageFormat() {
		return CoreMapServiceImageFormat.fromValue(nativeGetImageFormat(getHandle()));
	}

	public void setImageFormat(CoreMapServiceImageFormat image_format) {
		// image_format must be non-null because getValue() is called on it directly; the enum
		// reaches native code as its int value.
		nativeSetImageFormat(getHandle(), image_format.getValue());
	}

	/**
	 * Boolean value indicating whether time filtering on the layer is enabled or disabled.
	 */
	@Override
	public boolean getIsTimeFilteringEnabled() {
		return nativeGetIsTimeFilteringEnabled(getHandle());
	}

	@Override
	public void setIsTimeFilteringEnabled(boolean is_time_filtering_enabled) {
		nativeSetIsTimeFilteringEnabled(getHandle(), is_time_filtering_enabled);
	}

	public CoreVector getMapImageSublayers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetMapImageSublayers(getHandle()));
	}

	public void setMapImageSublayers(CoreVector map_image_sublayers) {
		// A null vector is sent as handle 0 rather than dereferenced.
		nativeSetMapImageSublayers(getHandle(), ((map_image_sublayers != null ? map_image_sublayers.getHandle(): 0)));
	}

	
	public CoreArcGISMapServiceInfo getMapServiceInfo() {
		return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
	}

	/**
	 * Gets the refresh interval.
	 */
	@Override
	public long getRefreshInterval() {
		return nativeGetRefreshInterval(getHandle());
	}

	@Override
	public void setRefreshInterval(long refresh_interval) {
		nativeSetRefreshInterval(getHandle(), refresh_interval);
	}

	@Override
	public boolean getSupportsTimeFiltering() {
		return nativeGetSupportsTimeFiltering(getHandle());
	}

	/**
	 * Tables contained in the layer
	 */
	public CoreArray getTables() {
		return CoreArray.createFromHandle(nativeGetTables(getHandle()));
	}

	@Override
	public CoreTimeValue getTimeInterval() {
		return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
	}

	@Override
	public CoreTimeValue getTimeOffset() {
		return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
	}

	@Override
	public void setTimeOffset(CoreTimeValue time_offset) {
		nativeSetTimeOffset(getHandle(), ((time_offset != null ? time_offset.getHandle(): 0)));
	}

	/**
	 * Loads JSON definition of a map service image layer
	 */
	public static CoreArcGISMapImageLayer fromJSON(String JSON) {
		// Returns null when the native call yields handle 0.
		return createCoreArcGISMapImageLayerFromHandle(nativeFromJSON(JSON));
	}

	/**
	 * Loads tables and/or sublayers.
	 */
	public CoreTask loadTablesAndLayers() {
		return CoreTask.createCoreTaskFromHandle(nativeLoadTablesAndLayers(getHandle()));
	}
	
	/**
	 * Forwards the event only if a listener was set and has not been garbage collected; otherwise
	 * it does nothing.
	 */
	protected void onFullTimeExtentChanged() {
		CoreFullTimeExtentChangedCallbackListener listener = (mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null);
		if (listener != null) {			
			listener.fullTimeExtentChanged();
		}
	}

	public void resetSublayers() {
		nativeResetSublayers(getHandle());
	}

	/**
	 * Native registration token; 0 means no callback is currently registered.
	 */
	private long mFullTimeExtentChangedCallbackHandle;
	/**
	 * Held weakly, so registering does not keep the listener alive; a caller must keep its own
	 * strong reference or the callback stops reaching it once it is collected.
	 */
	private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
	@Override
	public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener fullTimeExtentChangedCallbackListener) {	
		// Removing any earlier registration first keeps at most one native callback per layer, and
		// passing null therefore only unregisters.
		disposeFullTimeExtentChangedCallback();
		if (fullTimeExtentChangedCallbackListener != null) {
			mFullTimeExtentChangedCallbackListener = new WeakReference<CoreFullTimeExtentChangedCallbackListener>(fullTimeExtentChangedCallbackListener);
			// Native code is given this layer object rather than the listener; the listener is
			// reached only through the weak reference.
			mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, CoreArcGISMapImageLayer.this);		
		}		
	}

	@Override
	protected void finalize() throws Throwable {
		try {			
			// As in the other wrappers, the return in catch still lets the finally block call
			// super.finalize, and errors are only logged.
			disposeInner();
		} catch (final Exception e) {
		    System.err.println("Error - exception thrown in finalizer of CoreArcGISMapImageLayer.\n" + e.getMessage());
		    e.printStackTrace();
		    return;		
		} finally {
		    super.finalize();
		}
	}

	@Override
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	@Override
	public void dispose() {
		// The callback is removed using mHandle before super.dispose runs, and the finally ensures
		// the superclass release still happens if that removal throws.
		try {
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	private void disposeInner() {
		// After the first call, dispose and finalize skip the callback cleanup here, though
		// dispose still calls super.dispose each time.
		if (mDisposed.compareAndSet(false, true)) {		
			disposeCallbacks();
		}			
	}
	
	private void disposeCallbacks() {
		disposeFullTimeExtentChangedCallback();
	}
	
	
	private void disposeFullTimeExtentChangedCallback() {
		// Resetting both fields makes repeated calls no-ops, which is why
		// setFullTimeExtentChangedCallback can call this method unconditionally.
		if (mFullTimeExtentChangedCallbackHandle != 0) {			
			nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
			mFullTimeExtentChangedCallbackHandle = 0;
			mFullTimeExtentChangedCallbackListener = null;
		}
	}


	private static native long nativeCreateWithItem(long item);

	private static native long nativeCreateWithURI(String uri);

	private static native byte[] nativeGetURI(long handle);

	private static native long nativeGetFullTimeExtent(long handle);

	private static native byte[] nativeGetGeodatabaseVersion(long handle);

	private static native int nativeGetImageFormat(long handle);

	private static native boolean nativeGetIsTimeFilteringEnabled(long handle);

	private static native long nativeGetMapImageSublayers(long handle);

	private static native long nativeGetMapServiceInfo(long handle);

	private static native long nativeGetRefreshInterval(long handle);

	private static native boolean nativeGetSupportsTimeFiltering(long handle);

	private static native long nativeGetTables(long handle);

	private static native long nativeGetTimeInterval(long handle);

	private static native long nativeGetTimeOffset(long handle);

	private static native long nativeFromJSON(String json);

	private static native long nativeLoadTablesAndLayers(long handle);

	private static native void nativeResetSublayers(long handle);

	private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object listener);

	private static native void nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(long arcGISMapImageLayerHandle, long callbackHandle);
	
	private static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);

	private static native void nativeSetImageFormat(long handle, int imageFormat);

	private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);

	private static native void nativeSetMapImageSublayers(long handle, long mapImageSublayers);

	private static native void nativeSetRefreshInterval(long handle, long refreshInterval);

	private static native void nativeSetTimeOffset(long handle, long timeOffset);
	
}
