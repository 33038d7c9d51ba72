/*
 * Read-only view of a native geocode result: each getter passes the handle to a static native
 * method and wraps the returned point, envelope, dictionary or UTF-8 label, or returns the score.
 * Instances come only from the handle factory, and dispose and finalize share a guarded teardown
 * that destroys the native result once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeocodeResult {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	protected long mHandle;
	
	/**
	 * Returns null for a 0 handle; otherwise it adopts the given handle without creating a native
	 * object.
	 */
	public static CoreGeocodeResult createCoreGeocodeResultFromHandle(long handle) {
		
        CoreGeocodeResult result = null;
        if (handle != 0) {
        	result = new CoreGeocodeResult();
        	if (result.mHandle != 0)
        		CoreGeocodeResult.nativeDestroy(result.mHandle);
        	result.setHandle(handle);
        }
        return result;
	}
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * No public constructor, so results are only wrapped from existing handles.
	 */
	protected CoreGeocodeResult() {
	}

	public long getHandle() {
		return mHandle;
	}

	public CoreDictionary getAttributes() {
		// Each call wraps the returned handle in a new CoreDictionary.
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(this
				.getHandle()));
	}

	public CorePoint getDisplayLocation() {
		return CorePoint.createCorePointFromHandle(nativeGetDisplayLocation(this
				.getHandle()));
	}

	public CoreEnvelope getExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(this.getHandle()));
	}

	public CorePoint getInputLocation() {
		return CorePoint.createCorePointFromHandle(nativeGetInputLocation(this
				.getHandle()));
	}

	public String getLabel() {
		String retVal = null;
		// A null array gives null; otherwise the bytes are decoded as UTF-8, and an encoding
		// failure becomes an ArcGISRuntimeException.
		byte[] byteArray = nativeGetLabel(this.getHandle());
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

	public CorePoint getRouteLocation() {
		return CorePoint.createCorePointFromHandle(nativeGetRouteLocation(this
				.getHandle()));
	}

	public double getScore() {
		return nativeGetScore(this.getHandle());
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Errors from teardown are printed rather than thrown, and super.finalize always runs.
			disposeInner();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of "
							+ "CoreGeocodeResult.\n" + e.getMessage());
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

	private void disposeInner() {
		// compareAndSet limits native destruction to the first caller; zeroing the handle
		// afterwards marks the result as released.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetAttributes(long handle);
	private static native long nativeGetDisplayLocation(long handle);
	private static native long nativeGetExtent(long handle);
	private static native long nativeGetInputLocation(long handle);
	private static native byte[] nativeGetLabel(long handle);
	private static native long nativeGetRouteLocation(long handle);
	private static native double nativeGetScore(long handle);
}
