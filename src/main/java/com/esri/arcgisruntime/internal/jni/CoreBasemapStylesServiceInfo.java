/*
 * Wraps a native description of a basemap styles service held as a long handle, exposing its URL,
 * version and styles info through getters only. Instances come from the static factory, because
 * the protected constructor creates no native object. Dispose and the finalizer share an atomic
 * flag, so the handle is destroyed at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBasemapStylesServiceInfo {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mHandle;

	/**
	 * Returns null for handle 0. The protected constructor leaves mHandle at 0, so the destroy
	 * branch is skipped and the given handle is adopted as is.
	 */
	public static CoreBasemapStylesServiceInfo createCoreBasemapStylesServiceInfoFromHandle(long handle) {
		CoreBasemapStylesServiceInfo result = null;
		if(handle != 0) {
			result = new CoreBasemapStylesServiceInfo();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreBasemapStylesServiceInfo() {
	}

	public long getHandle() {
		return mHandle;
	}

	// properties
	public String getURL() {
		String retVal = null;
		// A null array gives null; other bytes are decoded as UTF-8. getVersion uses the same
		// conversion.
		byte[] byteArray = nativeGetURL(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public CoreArray getStylesInfo() {
		// Wraps the native array handle in a CoreArray.
		return CoreArray.createFromHandle(nativeGetStylesInfo(getHandle()));
	}

	public String getVersion() {
		String retVal = null;
		byte[] byteArray = nativeGetVersion(getHandle());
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
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreBasemapStylesServiceInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle){
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// The flag admits only the first caller, which destroys a nonzero handle and resets it to
		// 0.
		if (mDisposed.compareAndSet(false, true)) {
			if(getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private native static byte[] nativeGetURL(long handle);

	private native static long nativeGetStylesInfo(long handle);

	private native static byte[] nativeGetVersion(long handle);

	protected native static void nativeDestroy(long handle);
}
