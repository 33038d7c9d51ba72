/*
 * Wraps a native description of a WMTS layer, reached through a long handle, with read-only
 * getters. Text fields come back as UTF-8 bytes and are decoded into Strings, with null bytes
 * giving null. List fields are wrapped as CoreArray objects. The object is released by dispose()
 * or the finalizer, and an AtomicBoolean ensures the native destroy runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class describes the configuration details of a WMTSLayer.
 */
public class CoreWMTSLayerInfo {

	/**
	 * Flipped by the first dispose or finalize, so a later call does nothing.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * 0 means no native object or already disposed.
	 */
	protected long mHandle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0; otherwise the wrapper takes ownership and destroys the handle
	 * when disposed.
	 */
	public static CoreWMTSLayerInfo createCoreWMTSLayerInfoFromHandle(long handle) {
		CoreWMTSLayerInfo result = null;

		if (handle != 0) {
			result = new CoreWMTSLayerInfo();

			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}

	protected CoreWMTSLayerInfo() {
	}

	public long getHandle() {
		return mHandle;
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public String getDescription() {
		String retVal = null;
		byte[] byteArray = nativeGetDescription(getHandle());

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

	private static native byte[] nativeGetDescription(long handle);

	public String getId() {
		String retVal = null;
		byte[] byteArray = nativeGetId(getHandle());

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

	private static native byte[] nativeGetId(long handle);

	public CoreArray getImageFormats() {
		// The native call returns a handle to an array, and CoreArray.createFromHandle wraps it.
		return CoreArray.createFromHandle(nativeGetImageFormats(getHandle()));
	}

	private static native long nativeGetImageFormats(long handle);

	public CoreArray getKeywords() {
		return CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
	}

	private static native long nativeGetKeywords(long handle);

	public CoreArray getStyles() {
		return CoreArray.createFromHandle(nativeGetStyles(getHandle()));
	}

	private static native long nativeGetStyles(long handle);

	public CoreArray getTileMatrixSets() {
		return CoreArray.createFromHandle(nativeGetTileMatrixSets(getHandle()));
	}

	private static native long nativeGetTileMatrixSets(long handle);

	public String getTitle() {
		String retVal = null;
		byte[] byteArray = nativeGetTitle(getHandle());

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

	private static native byte[] nativeGetTitle(long handle);

	/**
	 * Disposes this CoreWMTSLayerInfo when the CoreWMTSLayerInfo is reclaimed
	 * by the garbage collector. Do not call this method directly.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Exceptions are printed instead of thrown, so super.finalize in the finally block
			// still runs.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreWMTSLayerInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// Only the caller that wins compareAndSet destroys the handle; zeroing it makes later
		// getters pass 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

}
