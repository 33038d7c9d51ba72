/*
 * Wraps a native transportation network dataset as a CoreGeodatabaseDataset and exposes its alias,
 * name, owning geodatabase and dataset type as read-only values fetched from native code on each
 * call. Strings arrive as UTF-8 byte arrays and are decoded here, and a null array gives a null
 * string. Instances are made only from existing native handles. Dispose or the finalizer destroys
 * the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTransportationNetworkDataset implements CoreGeodatabaseDataset {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Returns null for handle 0. The protected constructor allocates nothing, so the
	 * previous-handle branch is skipped.
	 */
	public static CoreTransportationNetworkDataset createCoreTransportationNetworkDatasetFromHandle(long nativeHandle) {
		CoreTransportationNetworkDataset result = null;
		if (nativeHandle != 0) {
			result = new CoreTransportationNetworkDataset();
			if (result.mHandle != 0) {
				final long previousHandle = result.mHandle;
				nativeDestroy(previousHandle);
			}
			result.setHandle(nativeHandle);
		}
		return result;
	}

	protected CoreTransportationNetworkDataset() {
		// Prevent public instantiation
	}

	public long getHandle() {
		return mHandle;
	}

	public String getAlias() {
		String retVal = null;
		// A null byte array leaves retVal null rather than producing an empty string.
		byte[] byteArray = nativeGetAlias(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this wrap into ArcGISRuntimeException
				// is not reached in practice.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	@Override
	public CoreGeodatabase getGeodatabase() {
		// Returns a new geodatabase wrapper per call, or null when native code returns 0.
		return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
	}

	@Override
	public String getName() {
		String retVal = null;
		byte[] byteArray = nativeGetName(getHandle());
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
	public CoreGeodatabaseDatasetType getType() {
		// Native code returns an int code, which is mapped to the enum constant.
		return CoreGeodatabaseDatasetType.fromValue(nativeGetType(getHandle()));
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTransportationNetworkDataset.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	protected void setHandle(long handle) {
		mHandle = handle;
	}

	public void dispose() {
		disposeInner();
	}

	/**
	 * The disposed state field prevents any nativeHandle from being disposed more than once, and protects against race conditions when disposing in multiple
	 * threads.
	 * 
	 */
	private void disposeInner() {
		// The atomic flag makes concurrent dispose and finalize destroy the handle only once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected native static void nativeDestroy(long nativeHandle);

	private native static byte[] nativeGetAlias(long nativeHandle);

	private native static long nativeGetGeodatabase(long nativeHandle);

	private native static byte[] nativeGetName(long nativeHandle);

	private native static int nativeGetType(long nativeHandle);

}
