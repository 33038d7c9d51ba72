/*
 * Wraps a native feature type behind a long handle: each getter passes the handle to a static
 * native method, then wraps the returned handle or decodes the returned UTF-8 bytes for the
 * domains, id, name and templates. The instance owns the handle, which dispose or finalization
 * releases once and then zeroes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a type definition for a group of features, with its id, name,
 * domains and templates.
 */
public class CoreFeatureType {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreFeatureType createCoreFeatureTypeFromHandle(long handle) {

		CoreFeatureType result = null;

		// A zero handle yields null rather than a wrapper, so callers must check the result.
		if (handle != 0L) {
			result = new CoreFeatureType();

			if (result.mHandle != 0L)
				result.nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}

		return result;
	}

	protected CoreFeatureType() { }

	protected long mHandle;

	public long getHandle() {
		return this.mHandle;
	}

	public CoreDictionary getDomains() {
		long retVal = nativeGetDomains(getHandle());
		return CoreDictionary.createCoreDictionaryFromHandle(retVal);
	}

	public CoreElement getId() {
		long retVal = nativeGetId(getHandle());
		return CoreElement.createCoreElementFromHandle(retVal);
	}

	public String getName() {
		String retVal = null;

		byte[] byteArray = nativeGetName(getHandle());
		if (null != byteArray) {
			try {
				// The name arrives as UTF-8 bytes, and a null array leaves the result null; every
				// Java platform must support UTF-8, so the catch branch is not expected to run.
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	public CoreArray getTemplates() {
		long retVal = nativeGetTemplates(getHandle());
		return CoreArray.createFromHandle(retVal);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFeatureType.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

/* STANDARD ADDITIONS */

	public void dispose() {
		this.disposeInner();
	}
	
	private void disposeInner() {
		// compareAndSet lets only the first of dispose and finalize reach nativeDestroy, so a
		// second dispose, or a finalizer running after dispose, cannot free the native object
		// twice.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0L) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetDomains(long handle);
	private static native long nativeGetId(long handle);
	private static native byte[] nativeGetName(long handle);
	private static native long nativeGetTemplates(long handle);

}
