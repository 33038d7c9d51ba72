/*
 * Holds two native ENC path settings and gives access to the display settings. The path getters
 * receive UTF-8 bytes from native code and decode them, while the setters pass the Java String
 * straight to native code. getDisplaySettings wraps a returned handle in a new
 * CoreENCDisplaySettings. Instances are built only from an existing handle and are released once,
 * through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCEnvironmentSettings {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a 0 handle. Otherwise the given handle is adopted by an instance whose
	 * protected constructor made no native object.
	 */
	public static CoreENCEnvironmentSettings createCoreENCEnvironmentSettingsFromHandle(long handle) {
		CoreENCEnvironmentSettings result = null;
			if (handle != 0) 
			{
				result = new CoreENCEnvironmentSettings();
				if (result.mHandle != 0) {
					nativeDestroy(result.mHandle);
				}
				result.setHandle(handle);
			}
		return result;
	}

	protected CoreENCEnvironmentSettings() {
	}

	public long getHandle() {
		return mHandle;
	}

	public String getSENCDataPath()
	{
		String retVal = null;
		// Null bytes give a null path, not an empty one. UTF-8 is always supported by Java, so the
		// wrapping exception is not expected.
		final byte[] byteArray = nativeGetSENCDataPath(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	private static native byte[] nativeGetSENCDataPath(
		long handle
	);

	public void setSENCDataPath(
		String SENC_data_path
	)
	{
		// Passes the String as it is, null included; unlike the getter, no encoding happens on the
		// Java side.
		nativeSetSENCDataPath(getHandle(), SENC_data_path);
	}

	private static native void nativeSetSENCDataPath(
		long handle,
		String SENC_data_path
	);

	public CoreENCDisplaySettings getDisplaySettings()
	{
		// Returns a new wrapper per call, or null when the native handle is 0; the caller decides
		// when to dispose it.
		return CoreENCDisplaySettings.createCoreENCDisplaySettingsFromHandle(nativeGetDisplaySettings(getHandle()));
	}

	private static native long nativeGetDisplaySettings(
		long handle
	);

	public String getResourcePath()
	{
		String retVal = null;
		final byte[] byteArray = nativeGetResourcePath(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	private static native byte[] nativeGetResourcePath(
		long handle
	);

	public void setResourcePath(
		String resource_path
	)
	{
		nativeSetResourcePath(getHandle(), resource_path);
	}

	private static native void nativeSetResourcePath(
		long handle,
		String resource_path
	);

    @Override
    protected void finalize() throws Throwable {
	    try {
	      disposeInner();
	    } catch(Exception e) {
	    	// Logged rather than rethrown so super.finalize still runs.
	    	System.err.println("Error - exception thrown in finalizer of " + CoreENCEnvironmentSettings.class.getSimpleName() + ".\n" + e.getMessage());
	    	e.printStackTrace();
	    } finally{
	      super.finalize();
	    }
    }

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	protected static native void nativeDestroy(long handle);

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet keeps nativeDestroy to a single call across dispose and finalize;
		// afterwards mHandle is 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
}
