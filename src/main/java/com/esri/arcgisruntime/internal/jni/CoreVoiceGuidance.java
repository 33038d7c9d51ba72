/*
 * Read-only wrapper around a native voice guidance item that exposes its text and its type.
 * createCoreVoiceGuidanceFromHandle adopts a native handle, returning null for 0. From then on the
 * wrapper owns the handle and releases it once, through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVoiceGuidance {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	public static CoreVoiceGuidance createCoreVoiceGuidanceFromHandle(long handle) {
		CoreVoiceGuidance result = null;
		if (handle != 0) {
			result = new CoreVoiceGuidance();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreVoiceGuidance() {
	}

	protected static native void nativeDestroy(long handle);

	private static native byte[] nativeGetText(long handle);

	private static native int nativeGetType(long handle);

	/**
	 * Decodes the native UTF-8 bytes; a null array gives null, not an empty string.
	 */
	public String getText() {
		String retVal = null;
		byte[] byteArray = nativeGetText(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e);
			}
		}
		return retVal;
	}

	/**
	 * Throws UnsupportedOperationException if native code returns a code outside 0 to 2.
	 */
	public CoreVoiceGuidanceType getType() {
		return CoreVoiceGuidanceType.fromValue(nativeGetType(getHandle()));
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreVoiceGuidance.\n" + e.getMessage());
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
	 * compareAndSet lets only the first of dispose and finalize destroy the handle; afterwards the
	 * handle is 0.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	public long getHandle() {
		return mHandle;
	}

}
