package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** A CoreLicenseResult represents the result of a license check. It contains information regarding the license and the extensions check. */
public class CoreLicenseResult {
	
	/**
	 * Native handle of the license check result. Instances come only from
	 * createCoreLicenseResultFromHandle.
	 */
	protected long mHandle;
	
	public static CoreLicenseResult createCoreLicenseResultFromHandle(long handle){
		CoreLicenseResult result = null;

		if (handle != 0){
			result = new CoreLicenseResult();
			if (result.mHandle != 0){
				CoreLicenseResult.nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		
		return result;
	}

    /** Protected constructor. */
    protected CoreLicenseResult() {
    }

    public long getHandle() {
		return mHandle;
	}


	
//Contains the status information for each extension checked.
		public CoreDictionary getExtensionsStatus() {
		CoreDictionary retVal = null;
				
		// The per-extension statuses come back as a dictionary wrapper that is built anew on each
		// call.
		retVal = CoreDictionary.createCoreDictionaryFromHandle(CoreLicenseResult.nativeGetExtensionsStatus(this.getHandle()));

		return retVal;
						
		}
		private static native long nativeGetExtensionsStatus(long handle);
		
		
//Status of the license.
		public CoreLicenseStatus getLicenseStatus() {
		CoreLicenseStatus retVal = null;
				
		int value;
		value = CoreLicenseResult.nativeGetLicenseStatus(this.getHandle());
		// Throws UnsupportedOperationException if native code reports a status outside 0 to 3.
		retVal= CoreLicenseStatus.fromValue(value);
			
		return retVal;
						
		}
		private static native int nativeGetLicenseStatus(long handle);
		
		
    /** Disposes of the C++ CoreLicenseResult object */
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() throws Throwable {
		
	    try {
	    	this.disposeInner();
	    } catch (Exception e) {
	      // Finalizer only - no exceptions should escape
	      System.err.println("Error - exception thrown in finalizer of CoreLicenseResult.\n" + e.getMessage());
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
		// Only the first call destroys the native result, and the handle is zeroed afterwards.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0){
				CoreLicenseResult.nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}
	
	
	static {
		// Ensures runtime initialization happens before the first native call.
		ArcGISRuntimeEnvironment.initialize();
	}

}
