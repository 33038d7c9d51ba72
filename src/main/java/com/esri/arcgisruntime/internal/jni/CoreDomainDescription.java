package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class describing a domain. Subclassed by CoreCodedValueDomainDescription, and CoreRangeDomainDescription
 **/
public class CoreDomainDescription {

	protected long mHandle;


	/**
	 * Picks the wrapper subclass from the native object type, so callers get a coded value or
	 * range wrapper. A zero handle gives null. Any other type, including UNKNOWN, throws
	 * UnsupportedOperationException.
	 */
	public static CoreDomainDescription createFromHandle(long nativeHandle) {
		CoreDomainDescription retVal = null;
		if (nativeHandle != 0) {
			CoreDomainDescriptionType type = CoreDomainDescriptionType.fromValue(nativeGetObjectType(nativeHandle));
			switch (type) {
			case CODEDVALUEDOMAINDESCRIPTION:
				retVal = CoreCodedValueDomainDescription.createCoreCodedValueDomainDescriptionFromHandle(nativeHandle);
				break;
			case RANGEDOMAINDESCRIPTION:
				retVal = CoreRangeDomainDescription.createCoreRangeDomainDescriptionFromHandle(nativeHandle);
				break;
			default:
				throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return retVal;
	}


	static {
		// Class initialisation runs before any native method of this class can be called, so the
		// runtime environment is set up first.
		ArcGISRuntimeEnvironment.initialize();
	}

	public long getHandle() {
		return mHandle;
	}


	/**
	 * Wraps a native handle in a new Java instance.
	 * @param nativeHandle A native handle
	 * @return Java instance wrapping the native object
	 */
	public static CoreDomainDescription createCoreDomainDescriptionFromHandle(long nativeHandle) {
		CoreDomainDescription retVal = null;
		if (nativeHandle != 0) {
			retVal = new CoreDomainDescription();
			if (retVal.mHandle != 0) {
				// release the current handle
				nativeDestroy(retVal.mHandle);
			}
			// assign the new handle
			retVal.setHandle(nativeHandle);
		}
		return retVal;
	}
	/**
	 * The field type that this domain is applicable for.
	 * @return The field type.
	 **/
	public CoreFieldType getFieldType() {
		int tempDependentValue = nativeGetFieldType(getHandle());
		CoreFieldType retVal = CoreFieldType.fromValue(tempDependentValue);
		return retVal;
	}
	/**
	 * Sets the field type.
	 * @param field_type The field type.
	 **/
	public void setFieldType(CoreFieldType field_type) {
		// A null field_type throws NullPointerException before the native call is made.
		nativeSetFieldType(getHandle(), field_type.getValue());
	}


	/**
	 * The name of the domain.
	 * @return The name of the domain.
	 **/
	public String getName() {
		String retVal = null;
		byte[] byteArrayRet = nativeGetName(getHandle());
		// A null byte array from native code gives a null name, not an empty string.
		if(byteArrayRet != null) {	
			try {
				retVal = new String(byteArrayRet, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8. The checked exception is rethrown
				// unchecked with the user-defined failure code.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	/**
	 * Sets the name.
	 * @param name The name.
	 **/
	public void setName(String name) {
		nativeSetName(getHandle(), name);
	}


	/**
	 * The type of domain description.
	 * @return The domain description type.
	 **/
	public CoreDomainDescriptionType getObjectType() {
		int tempDependentValue = nativeGetObjectType(getHandle());
		CoreDomainDescriptionType retVal = CoreDomainDescriptionType.fromValue(tempDependentValue);
		return retVal;
	}


	/**
	 * A new instance holds handle 0 until a factory method assigns one.
	 */
	protected CoreDomainDescription() {

	}

	private static native byte[] nativeGetName(long handle);
	private static native void nativeSetName(long handle, String name);
	private static native int nativeGetFieldType(long handle);
	private static native void nativeSetFieldType(long handle, int field_type);
	private static native int nativeGetObjectType(long handle);


	/**
	 * Overriding finalize is not recommended in most cases, as it is not guaranteed to be called for every object. 
	 * Finalize will still be overridden for the moment, in case an apps developer
	 * is expecting it to be invoked.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Errors are logged to stderr instead of propagating, and super.finalize runs in every
			// case.
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreDomainDescription.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}


	/**
	 * Assigns a native handle to this wrapper.
	 * @param nativeHandle A native handle
	 */
	protected void setHandle(long nativeHandle) {
		 mHandle = nativeHandle;
	}

	/**
	 * Set once the native handle has been released.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected static native void nativeDestroy(long handle);

	/**
	 * Public dispose method, should be the preferred way to clean up the native resources.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * While the primary call is from the public method, we'll still call the same
	 * native destroy in the finalizer.  It checks a thread-safe flag "mDisposed"
	 * to make sure the dispose happens only once.
	 */
	private void disposeInner() {
		// compareAndSet lets only the first of dispose or finalize destroy the handle, even if
		// they race. Later calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// The handle is zeroed after release, so later getters pass 0 to native code.
			setHandle(0);
		}
	}

}
