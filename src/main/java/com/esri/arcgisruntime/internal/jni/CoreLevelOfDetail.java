package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** A class representing a tuple in the level of detail table.
*/
public class CoreLevelOfDetail {
	
	/**
	 * Native handle of one level-of-detail tuple. It becomes zero once the tuple is disposed.
	 */
	protected long mHandle;
	
	public static CoreLevelOfDetail createCoreLevelOfDetailFromHandle(long handle){
		CoreLevelOfDetail result = null;

		if (handle != 0){
			result = new CoreLevelOfDetail();
			if (result.mHandle != 0){
				CoreLevelOfDetail.nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		
		return result;
	}

    /** Public constructor with all params.
    @param level The level {@linkplain System.Integer}.
    @param resolution The resolution {@linkplain System.Double}.
    @param scale The scale {@linkplain System.Double}.
    */
    public CoreLevelOfDetail(int level, double resolution, double scale) {
        // Level, resolution and scale are passed to native code unchanged, and this wrapper owns
        // the returned handle.
        setHandle(nativeCreateWith(level, resolution, scale));
    }
    private static native long nativeCreateWith(int level, double resolution, double scale);

    public long getHandle() {
		return mHandle;
	}


	
//The level as specified in the level of detail table.
		public int getLevel() {
		int retVal = 0;
		
		int value;
		// Each getter reads from native code on every call, and nothing is cached on the Java
		// side.
		value = CoreLevelOfDetail.nativeGetLevel(this.getHandle());
		retVal = value;
						
		return retVal;
						
		}
		private static native int nativeGetLevel(long handle);
		
		
//The resolution as specified in the level of detail table.
		public double getResolution() {
		double retVal = 0;
		
		double value;
		value = CoreLevelOfDetail.nativeGetResolution(this.getHandle());
		retVal = value;
						
		return retVal;
						
		}
		private static native double nativeGetResolution(long handle);
		
		
//The scale specified in the level of detail table.
		public double getScale() {
		double retVal = 0;
		
		double value;
		value = CoreLevelOfDetail.nativeGetScale(this.getHandle());
		retVal = value;
						
		return retVal;
						
		}
		private static native double nativeGetScale(long handle);
		
    /** Disposes of the C++ CoreLevelOfDetail object */
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() throws Throwable {
		
	    try {
	    	this.disposeInner();
	    } catch (Exception e) {
	      // Finalizer only - no exceptions should escape
	      System.err.println("Error - exception thrown in finalizer of CoreLevelOfDetail.\n" + e.getMessage());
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
		// Only the first of dispose() and the finalizer destroys the native tuple. The handle is
		// zeroed afterwards.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0){
				CoreLevelOfDetail.nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}
	
	/**
	 * Used by createCoreLevelOfDetailFromHandle. It leaves mHandle at zero until setHandle
	 * attaches a native handle.
	 */
	protected CoreLevelOfDetail() {
	}
	
	static {
		// Initializes the runtime environment before any native method of this class can run.
		ArcGISRuntimeEnvironment.initialize();
	}

}
