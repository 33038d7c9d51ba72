package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Represents a license for runtime. */
public class CoreLicense {
	
	/**
	 * Native handle of the license. Since the constructor is protected, outside code gets
	 * instances only through createCoreLicenseFromHandle.
	 */
	protected long mHandle;
	
	/**
	 * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on
	 * disposal.
	 */
	public static CoreLicense createCoreLicenseFromHandle(long handle){
		CoreLicense result = null;

		if (handle != 0){
			result = new CoreLicense();
			if (result.mHandle != 0){
				CoreLicense.nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		
		return result;
	}

    /** Protected constructor. */
    protected CoreLicense() {
    }

    public long getHandle() {
		return mHandle;
	}


	
//The expiration date and time of the license.
		public CoreDateTime getExpiry() {
		CoreDateTime retVal = null;
				
		// A new CoreDateTime wrapper is built from the native handle on each call.
		retVal = CoreDateTime.createCoreDateTimeFromHandle(CoreLicense.nativeGetExpiry(this.getHandle()));

		return retVal;
						
		}
		private static native long nativeGetExpiry(long handle);
		
		
//The extensions licensed.
		public CoreArray getExtensions() {
		CoreArray retVal = null;
				
		retVal = CoreArray.createFromHandle(CoreLicense.nativeGetExtensions(this.getHandle()));

		return retVal;
						
		}
		private static native long nativeGetExtensions(long handle);
		
		
//Whether the license is permanent.
			public boolean getIsPermanent() {
		boolean retVal = false;
		
		boolean value;
		value = CoreLicense.nativeGetIsPermanent(this.getHandle());
		retVal = value;
						
		return retVal;
						
		}
		private static native boolean nativeGetIsPermanent(long handle);
		
		
//The Enum value representing the level of the licenses. See LicenseLevel enums for possible values. 
		public CoreLicenseLevel getLicenseLevel() {
		CoreLicenseLevel retVal = null;
				
		int value;
		value = CoreLicense.nativeGetLicenseLevel(this.getHandle());
		// fromValue throws UnsupportedOperationException if native code reports an integer with no
		// CoreLicenseLevel constant, such as 5.
		retVal= CoreLicenseLevel.fromValue(value);
			
		return retVal;
						
		}
		private static native int nativeGetLicenseLevel(long handle);
		
		
//Status of the license.
		public CoreLicenseStatus getLicenseStatus() {
		CoreLicenseStatus retVal = null;
				
		int value;
		value = CoreLicense.nativeGetLicenseStatus(this.getHandle());
		// Only 0 to 3 map to a CoreLicenseStatus, and any other value throws.
		retVal= CoreLicenseStatus.fromValue(value);
			
		return retVal;
						
		}
		private static native int nativeGetLicenseStatus(long handle);
		
		
//The Enum value representing the type of the licenses. See LicenseType enums for possible values.
		public CoreLicenseType getLicenseType() {
		CoreLicenseType retVal = null;
				
		int value;
		value = CoreLicense.nativeGetLicenseType(this.getHandle());
		// Only 0 to 2 map to a CoreLicenseType, and any other value throws.
		retVal= CoreLicenseType.fromValue(value);
			
		return retVal;
						
		}
		private static native int nativeGetLicenseType(long handle);
		
    /** Gets a token to assist in establishing mutual trust between an ArcGIS Runtime SDK based application and a local ArcGIS Server instance.
    */
	//String generateLocalServerToken
		//A token to assist in establishing mutual trust.
		public String generateLocalServerToken() {
		String retVal = null;
		
		byte[] byteArray;
		// The token is produced by native code on every call. Null bytes give a null string.
		byteArray = (byte[])CoreLicense.nativeGenerateLocalServerToken(this.getHandle());

		if (byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
						
		}
		private static native byte[] nativeGenerateLocalServerToken(long handle);
		
    /** Disposes of the C++ CoreLicense object */
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() throws Throwable {
		
	    try {
	    	this.disposeInner();
	    } catch (Exception e) {
	      // Finalizer only - no exceptions should escape
	      System.err.println("Error - exception thrown in finalizer of CoreLicense.\n" + e.getMessage());
	      e.printStackTrace();      
	    } finally {
		    super.finalize();
		}
		
		return;
	}
	
	protected static native void nativeDestroy(long handle);

    /** Updates the handle for the C++ object.
    @param handle {@linkplain System.Long} 
    	The handle to the instance of the C++ core-tier object
     */
	protected void setHandle(long handle) {
		mHandle = handle;
	}
	
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// nativeDestroy runs at most once, even if both dispose() and the finalizer reach this
		// point.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0){
				CoreLicense.nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}
	
	
	static {
		// Ensures the runtime environment is initialized before the first native call of this
		// class.
		ArcGISRuntimeEnvironment.initialize();
	}

}
