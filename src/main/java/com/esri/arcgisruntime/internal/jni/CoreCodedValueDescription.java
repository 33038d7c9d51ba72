/*
 * Wraps a mutable native description of a coded value: a name plus an element value. It can adopt
 * an existing handle, or create a new native object from a name and an element. Getters and
 * setters then pass the handle to native code. Names are decoded from UTF-8 bytes on the way out
 * but are passed as Java strings on the way in. The native object is released once, through
 * dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCodedValueDescription {
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreCodedValueDescription createCoreCodedValueDescriptionFromHandle(long handle) {
		CoreCodedValueDescription result = null;
		if (handle != 0) {
			result = new CoreCodedValueDescription();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	protected CoreCodedValueDescription() {

	}

	public CoreCodedValueDescription(String name, CoreElement value) {
		// A null value element is passed as handle zero; the name string, including null, is
		// handed to native code unchanged.
		setHandle(nativeCreateWithNameAndValue(name, value != null ? value.getHandle() : 0));
	}

	public long getHandle() {
		return mHandle;
	}

	public String getName() {
		String retVal = null;
		// Null native bytes give a null name rather than an empty string.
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

	public void setName(String name) {
		nativeSetName(getHandle(), name);
	}

	public CoreElement getValue() {
		return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
	}

	public void setValue(CoreElement value) {
		// Setting null sends handle zero to native code.
		nativeSetValue(getHandle(), value != null ? value.getHandle() : 0);
	}

	@SuppressWarnings({ "finally", "deprecation" })
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreCodedValueDescription.\n" + e.getMessage());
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
		// Atomic check-and-set: only the first caller destroys the native object and zeroes the
		// handle.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}

	private static native long nativeCreateWithNameAndValue(String name, long value);

	protected static native void nativeDestroy(long handle);

	private static native byte[] nativeGetName(long itemId);

	private static native long nativeGetValue(long itemId);

	private static native void nativeSetName(long itemId, String name);

	private static native void nativeSetValue(long itemId, long value);

}
