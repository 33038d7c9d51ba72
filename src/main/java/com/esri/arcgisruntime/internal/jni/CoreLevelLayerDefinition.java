package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Level layer's properties */
public class CoreLevelLayerDefinition implements CoreJSONSerializable {
	
	/**
	 * Address of the native level layer definition this wrapper stands for. Zero means no native
	 * object is attached, either because none was set yet or because disposeInner has released it.
	 */
	protected long mHandle;
	
	/**
	 * Wraps a handle produced by native code, and the wrapper then owns it. A handle of zero gives
	 * null rather than a wrapper, so callers such as fromJSON must be ready for null.
	 */
	public static CoreLevelLayerDefinition createCoreLevelLayerDefinitionFromHandle(long handle){
		CoreLevelLayerDefinition result = null;

		if (handle != 0){
			result = new CoreLevelLayerDefinition();
			if (result.mHandle != 0){
				CoreLevelLayerDefinition.nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		
		return result;
	}

    /** Constructor that creates an empty level layer definition.  */
    protected CoreLevelLayerDefinition() {
    }

    /** Creates level layer definition from given layer Id, LevelID field, Level number field, Short name field, long name field, vertical order field and facility id field. 
    @param layer_id Level layer's id {@linkplain System.String}
    @param level_id_field Level id filed {@linkplain System.String}
    @param level_number_field Level number filed {@linkplain System.String}
    @param short_name_field Short name filed {@linkplain System.String}
    @param long_name_field Long name filed {@linkplain System.String}
    @param vertical_order_field Vertical order filed {@linkplain System.String}
    @param facility_id_field Facility id filed {@linkplain System.String}
    */
    public CoreLevelLayerDefinition(String layer_id, String level_id_field, String level_number_field, String short_name_field, String long_name_field, String vertical_order_field, String facility_id_field) {
        // The seven names go to native code exactly as given. The returned handle is destroyed
        // later by dispose or the finalizer.
        setHandle(nativeCreateWithProperties(layer_id, level_id_field, level_number_field, short_name_field, long_name_field, vertical_order_field, facility_id_field));
    }
    private static native long nativeCreateWithProperties(String layer_id, String level_id_field, String level_number_field, String short_name_field, String long_name_field, String vertical_order_field, String facility_id_field);

    public long getHandle() {
		return mHandle;
	}


	
//Facility ID field
//The name of the facility ID field.
		public String getFacilityIdField() {
		String retVal = null;
		
		byte[] byteArray;
		// The field name comes back from native code as UTF-8 bytes. A null array is passed on as
		// a null result, not as an empty string.
		byteArray = CoreLevelLayerDefinition.nativeGetFacilityIdField(this.getHandle());

		if (byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// This catch exists only because String(byte[], String) declares a checked
				// exception. Every Java platform is required to support UTF-8.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
						
		}
		private static native byte[] nativeGetFacilityIdField(long handle);
		
		
//Layer ID of the level layer.
		public String getLayerId() {
		String retVal = null;
		
		byte[] byteArray;
		// This uses the same decoding as getFacilityIdField, so null bytes give null.
		byteArray = CoreLevelLayerDefinition.nativeGetLayerId(this.getHandle());

		if (byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
						
		}
		private static native byte[] nativeGetLayerId(long handle);
		
		
//Level ID field
//The name of the level ID field.
		public String getLevelIdField() {
		String retVal = null;
		
		byte[] byteArray;
		byteArray = CoreLevelLayerDefinition.nativeGetLevelIdField(this.getHandle());

		if (byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
						
		}
		private static native byte[] nativeGetLevelIdField(long handle);
		
		
//Level number field
//The name of the level number field.
		public String getLevelNumberField() {
		String retVal = null;
		
		byte[] byteArray;
		byteArray = CoreLevelLayerDefinition.nativeGetLevelNumberField(this.getHandle());

		if (byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
						
		}
		private static native byte[] nativeGetLevelNumberField(long handle);
		
		
//Long name field
//The name of the long name field.
		public String getLongNameField() {
		String retVal = null;
		
		byte[] byteArray;
		byteArray = CoreLevelLayerDefinition.nativeGetLongNameField(this.getHandle());

		if (byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
						
		}
		private static native byte[] nativeGetLongNameField(long handle);
		
		
//Short name field
//The name of the short name field.
		public String getShortNameField() {
		String retVal = null;
		
		byte[] byteArray;
		byteArray = CoreLevelLayerDefinition.nativeGetShortNameField(this.getHandle());

		if (byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
						
		}
		private static native byte[] nativeGetShortNameField(long handle);
		
		
	//CoreJSONSerializable getUnknownJSON
		//The JSON for this object that has unknown value.
		@Override
		public CoreDictionary getUnknownJSON() {
		CoreDictionary retVal = null;
				
		// A new CoreDictionary wrapper is built from the native handle on every call.
		retVal = CoreDictionary.createCoreDictionaryFromHandle(CoreLevelLayerDefinition.nativeGetUnknownJSON(this.getHandle()));

		return retVal;
						
		}
		private static native long nativeGetUnknownJSON(long handle);
		
		
	//CoreJSONSerializable getUnsupportedJSON
		//The JSON for this object that has unsupported value.
		@Override
		public CoreDictionary getUnsupportedJSON() {
		CoreDictionary retVal = null;
				
		// As with getUnknownJSON, a fresh wrapper is built on each call.
		retVal = CoreDictionary.createCoreDictionaryFromHandle(CoreLevelLayerDefinition.nativeGetUnsupportedJSON(this.getHandle()));

		return retVal;
						
		}
		private static native long nativeGetUnsupportedJSON(long handle);
		
		
//Vertical order field
//The name of the vertical order field.
		public String getVerticalOrderField() {
		String retVal = null;
		
		byte[] byteArray;
		byteArray = CoreLevelLayerDefinition.nativeGetVerticalOrderField(this.getHandle());

		if (byteArray != null){
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
						
		}
		private static native byte[] nativeGetVerticalOrderField(long handle);
		
    /** Creates a level layer definition from JSON.
    @param JSON level layer definition {@linkplain System.String}
                  in JSON format.
    */
	//static CoreLevelLayerDefinition fromJSON
		//An instance of CoreLevelLayerDefinition built from a JSON String
		public static CoreLevelLayerDefinition fromJSON(String JSON) {
		CoreLevelLayerDefinition retVal = null;
		
		// If native parsing yields handle zero, the factory returns null instead of throwing, so
		// check the result.
		retVal = CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(CoreLevelLayerDefinition.nativeFromJSON(JSON));

		return retVal;
						
		}
		private static native long nativeFromJSON(String JSON);
		
		
	//CoreJSONSerializable toJSON
		//The JSON representation of the CoreJSONSerializable object
		@Override
		public String toJSON() {
		String retVal = null;
		
		byte[] byteArray;
		// Null bytes from native code give a null string rather than an empty one.
		byteArray = CoreLevelLayerDefinition.nativeToJSON(this.getHandle());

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
		
    /** Disposes of the C++ CoreLevelLayerDefinition object */
	@SuppressWarnings("deprecation")
	@Override
	protected void finalize() throws Throwable {
		
	    // This is a backstop for instances that were never disposed. Because disposeInner runs
	    // only once, it does nothing after an earlier dispose(). Exceptions are printed, not
	    // propagated, and super.finalize still runs.
	    try {
	    	this.disposeInner();
	    } catch (Exception e) {
	      // Finalizer only - no exceptions should escape
	      System.err.println("Error - exception thrown in finalizer of CoreLevelLayerDefinition.\n" + e.getMessage());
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
		// This does not release a handle already held. The caller must destroy the old handle
		// first or use it only on a fresh object.
		mHandle = handle;
	}
	
	/**
	 * This flag prevents a second nativeDestroy when dispose() and the finalizer, or two threads,
	 * both try to release the handle.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet lets exactly one caller through, and later calls do nothing. The handle is
		// zeroed afterwards, so getters pass zero instead of a freed address.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0){
				CoreLevelLayerDefinition.nativeDestroy(this.getHandle());
			}
			this.setHandle(0);
		}
	}
	
	
	static {
		// This runs on first use of the class, before any constructor or static method, so the
		// runtime environment is set up ahead of the first native call.
		ArcGISRuntimeEnvironment.initialize();
	}

}
