package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An error that can be returned by the SDK. See {@link CoreErrorDomainType} to identify the source of the error.
 */
public class CoreError {

	static {
		// Runs when the class loads, so the environment is initialized before any native method of
		// this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Adopts cPtr. A zero handle returns null, which is how getUnderlyingError reports that there
	 * is no underlying error.
	 */
	public static CoreError createCoreErrorFromHandle(long cPtr) {
		CoreError retVal = null;
		if (cPtr != 0) {
			retVal = new CoreError();
			if (retVal.mHandle != 0) {
				CoreError.nativeDestroy(retVal.mHandle);
			}

			retVal.setHandle(cPtr);
		}

		return retVal;
	}

	protected CoreError() {
	}

	public long getHandle() {
		return mHandle;
	}

	protected void setHandle(long cPtr) {
		mHandle = cPtr;
	}

	/**
	 * Becomes 0 once disposed, after which native calls receive handle 0.
	 */
	protected long mHandle;

	/**
	 * The additional information dictionary of the error.
	 */
	public CoreDictionary getAdditionalInformation() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAdditionalInformation(getHandle()));
	}

	/**
	 * The additional message of the error, decoded as UTF-8.
	 */
	public String getAdditionalMessage() {
		// A null byte array from the native side yields null, not an empty string.
		String retVal = null;
		byte[] byteArray = nativeGetAdditionalMessage(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch is not expected to run.
				// If it does, the failure surfaces as ArcGISRuntimeException.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	/**
	 * The error code.
	 */
	public int getCode() {
		return nativeGetCode(getHandle());
	}

	/**
	 * The source of the error, identifying whether the SDK or server was the source.
	 */
	public CoreErrorDomainType getDomain() {
		return CoreErrorDomainType.fromValue(nativeGetDomain(getHandle()));
	}

	/**
	 * The error message, decoded as UTF-8.
	 */
	public String getMessage() {
		String retVal = null;
		byte[] byteArray = nativeGetMessage(getHandle());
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

	/**
	 * The underlying error, or null if there is none.
	 */
	public CoreError getUnderlyingError() {
		return CoreError.createCoreErrorFromHandle(nativeGetUnderlyingError(getHandle()));
	}

	/**
	 * The underlying error data if the error was user defined source.
	 */
	public Object getUserDefinedFailure() {
		return nativeGetUserDefinedFailure(getHandle());
	}

	static private native byte[] nativeGetAdditionalMessage(long nativeHandle);

	static private native long nativeGetAdditionalInformation(long nativeHandle);

	static private native int nativeGetCode(long nativeHandle);

	static private native int nativeGetDomain(long nativeHandle);

	static private native byte[] nativeGetMessage(long nativeHandle);

	static private native long nativeGetUnderlyingError(long nativeHandle);

	static private native Object nativeGetUserDefinedFailure(long nativeHandle);

	static protected native void nativeDestroy(long nativeHandle);

	/**
	 * Guards disposal so that the native object is destroyed at most once across dispose and
	 * finalize.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	@Override
	protected void finalize() throws Throwable {
		// Exceptions from disposal are logged, not rethrown, so super.finalize in the finally
		// block still runs.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreError.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {

		// compareAndSet lets only the first caller, from any thread, destroy the native object.
		// Every later call does nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// The handle is cleared even when it was already 0, so later getters pass 0.
			setHandle(0);
		}
	}
}
