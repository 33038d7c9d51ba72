package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** 
 * CoreLicenseInfo holds information about a particular deployment license entitlements.
*/
public class CoreLicenseInfo implements CoreJSONSerializable {
	
	/**
	 * Native handle of the license info. It becomes zero once disposeInner has run.
	 */
	protected long mHandle;
	
	public static CoreLicenseInfo createCoreLicenseInfoFromHandle(long handle){
		CoreLicenseInfo result = null;

		if (handle != 0){
			result = new CoreLicenseInfo();
			if (result.mHandle != 0){
				CoreLicenseInfo.nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		
		return result;
	}

    /** Protected constructor. */
    protected CoreLicenseInfo() {
    }

    /** Creates license info from a Portal info json.
    @param portal_info_JSON Portal info response {@linkplain System.String}
    */
    public CoreLicenseInfo(String portal_info_JSON) {
        // The portal info JSON is passed to native code as is, and this wrapper owns the returned
        // handle.
        setHandle(nativeCreateWithPortalInfo(portal_info_JSON));
    }
    private static native long nativeCreateWithPortalInfo(String portal_info_JSON);

    public long getHandle() {
		return mHandle;
	}


	
	//CoreJSONSerializable getUnknownJSON
		//The JSON for this object that has unknown value.
		@Override
		public CoreDictionary getUnknownJSON() {
		CoreDictionary retVal = null;
				
		// A new CoreDictionary wrapper is built on each call from the handle native code returns.
		retVal = CoreDictionary.createCoreDictionaryFromHandle(CoreLicenseInfo.nativeGetUnknownJSON(this.getHandle()));

		return retVal;
						
		}
		private static native long nativeGetUnknownJSON(long handle);
		
		
	//CoreJSONSerializable getUnsupportedJSON
		//The JSON for this object that has unsupported value.
		@Override
		public CoreDictionary getUnsupportedJSON() {
		CoreDictionary retVal = null;
				
		retVal = CoreDictionary.createCoreDictionaryFromHandle(CoreLicenseInfo.nativeGetUnsupportedJSON(this.getHandle()));

		return retVal;
						
		}
		private static native long nativeGetUnsupportedJSON(long handle);
		
		
    /** Create a license info from license info JSON.
    @param JSON license info {@linkplain System.String}
                  in JSON format.
    */
	//static CoreLicenseInfo fromJSON
		//An instance of CoreLicenseInfo built from a JSON String
		public static CoreLicenseInfo fromJSON(String JSON) {
		CoreLicenseInfo retVal = null;
				
		// A native result of handle zero makes this return null rather than throw.
		retVal = CoreLicenseInfo.createCoreLicenseInfoFromHandle(CoreLicenseInfo.nativeFromJSON(JSON));

		return retVal;
						
		}
		private static native long nativeFromJSON(String JSON);
		
		
	//CoreJSONSerializable toJSON
		//The JSON representation of the CoreJSONSerializable object
		@Override
		public String toJSON() {
		String retVal = null;
		
		byte[] byteArray;
		byteArray = (byte[])CoreLicenseInfo.nativeToJSON(this.getHandle());

		// Null bytes from native code give a null string, not an empty one.
		if (byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
						
		}
		private static native byte[] nativeToJSON(long handle);
		
    /** Disposes of the C++ CoreLicenseInfo object */
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() throws Throwable {
		
	    try {
	    	// This is a backstop for undisposed instances. Errors are printed and swallowed, and
	    	// super.finalize still runs.
	    	this.disposeInner();
	    } catch (Exception e) {
	      // Finalizer only - no exceptions should escape
	      System.err.println("Error - exception thrown in finalizer of CoreLicenseInfo.\n" + e.getMessage());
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
		// compareAndSet makes the native release happen once, whichever of dispose() and the
		// finalizer comes first.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0){
				CoreLicenseInfo.nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}
	
	
	static {
		// Runs before any constructor or static method, so initialization precedes every native
		// call.
		ArcGISRuntimeEnvironment.initialize();
	}

}
