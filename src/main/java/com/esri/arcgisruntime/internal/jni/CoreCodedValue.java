/*
 * Wraps a native coded-value object, which pairs a code element with a name, behind a long handle.
 * The factory adopts an existing handle. getCode wraps the element handle that native code
 * returns, and getName decodes UTF-8 bytes. The handle is destroyed once, by dispose or by the
 * finalizer, and an atomic flag guards that.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCodedValue {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * A zero handle gives null; otherwise the new wrapper takes ownership of the handle.
	 */
	public static CoreCodedValue createCoreCodedValueFromHandle(long handle) {
		CoreCodedValue result = null;
		if (handle != 0) {
			result = new CoreCodedValue();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreCodedValue() {

	}

	public long getHandle() {
		return mHandle;
	}

	public CoreElement getCode() {
		return CoreElement.createCoreElementFromHandle(nativeGetCode(getHandle()));
	}

	public String getName() {
		String retVal = null;
		// A null byte array gives a null name; non-null bytes are decoded as UTF-8.
		byte[] byteArray = nativeGetName(getHandle());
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

	@SuppressWarnings({ "finally", "deprecation" })
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreCodedValue.\n" + e.getMessage());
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
		// Only the first dispose or finalisation passes this check, so the native destroy runs at
		// most once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetCode(long itemId);

	private static native byte[] nativeGetName(long itemId);

}
