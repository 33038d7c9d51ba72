/*
 * Wraps a native ENC dataset handle for Java callers. The public constructor creates a native
 * object, while createCoreENCDatasetFromHandle adopts one that already exists. Each getter
 * forwards mHandle to a static native method, and the text getters decode the returned UTF-8 bytes
 * into a String. The handle is released once, through dispose or the finalizer, both of which go
 * through disposeInner; after that mHandle is 0, and that 0 is what later getters pass on.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCDataset {

	/**
	 * Guards disposeInner so nativeDestroy runs at most once, even if dispose and the finalizer
	 * race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Native object address; 0 means there is none or it has already been disposed.
	 */
	protected long mHandle;

	static {
		// Runs when the class is loaded, so runtime initialization comes before any native call
		// below.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for a 0 handle. Otherwise the no-arg constructor has already created its own
	 * native object, which is destroyed here before the given handle is adopted, so the wrapper
	 * ends up owning only the handle passed in.
	 */
	public static CoreENCDataset createCoreENCDatasetFromHandle(long handle) {
		CoreENCDataset result = null;
			if (handle != 0) 
			{
				result = new CoreENCDataset();
				if (result.mHandle != 0) {
					nativeDestroy(result.mHandle);
				}
				result.setHandle(handle);
			}
		return result;
	}

	public CoreENCDataset() {
		final long handle = nativeCreate();
		setHandle(handle);
	}

	private static native long nativeCreate();

	public long getHandle() {
		return mHandle;
	}

	public boolean getAuthorized()
	{
		return nativeGetAuthorized(getHandle());
	}

	private static native boolean nativeGetAuthorized(
		long handle
	);

	public String getDescription()
	{
		String retVal = null;
		// A null array gives a null result rather than an empty string. UTF-8 is a charset every
		// Java platform must support, so the catch is not expected to run.
		final byte[] byteArray = nativeGetDescription(getHandle());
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

	private static native byte[] nativeGetDescription(
		long handle
	);

	public CoreEnvelope getExtent()
	{
		// Returns null when the native side gives a 0 envelope handle; otherwise each call yields
		// a new wrapper.
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
	}

	private static native long nativeGetExtent(
		long handle
	);

	public String getName()
	{
		String retVal = null;
		final byte[] byteArray = nativeGetName(getHandle());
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

	private static native byte[] nativeGetName(
		long handle
	);

	public String getVolumeName()
	{
		String retVal = null;
		final byte[] byteArray = nativeGetVolumeName(getHandle());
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

	private static native byte[] nativeGetVolumeName(
		long handle
	);

    @Override
    protected void finalize() throws Throwable {
	    try {
	      disposeInner();
	    } catch(Exception e) {
	    	// The exception is logged rather than rethrown so that super.finalize still runs.
	    	System.err.println("Error - exception thrown in finalizer of " + CoreENCDataset.class.getSimpleName() + ".\n" + e.getMessage());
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
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroed even when it was already 0, so getHandle reports 0 from here on.
			setHandle(0);
		}
	}
}
