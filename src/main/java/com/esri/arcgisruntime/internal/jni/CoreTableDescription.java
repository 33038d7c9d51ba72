package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Appropriate table properties for create operation.
 */
public class CoreTableDescription {
	
	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	

	/**
	 * A zero handle gives null. Otherwise the returned wrapper owns the native table description
	 * and destroys it on disposal.
	 */
	public static CoreTableDescription createCoreTableDescriptionFromHandle(long nativeHandle) {
		CoreTableDescription ret = null;
		if (nativeHandle != 0) {
			ret = new CoreTableDescription();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(nativeHandle);
		}
		return ret;
	}
	protected CoreTableDescription() {
	}
	/**
	 * A null spatial reference is passed as handle 0. geometry_type must not be null, since
	 * getValue() is called on it.
	 */
	public CoreTableDescription(String name, CoreSpatialReference spatial_reference, CoreGeometryType geometry_type) {
		setHandle(nativeCreateSpatialWithName(name, (spatial_reference != null) ? spatial_reference.getHandle() : 0, geometry_type.getValue()));
	}
	public CoreTableDescription(String name) {
		// Creates a description from only a name. Spatial reference and geometry type can be set
		// afterwards through the setters.
		setHandle(nativeCreateWithName(name));
	}
	public long getHandle() {
		return mHandle;
	}
	/**
	 * Gets the value of field descriptions.
	 * 
	 */
	public CoreVector getFieldDescriptions() {
			return CoreVector.createCoreVectorFromHandle(nativeGetFieldDescriptions(getHandle()));
		}
	/**
	 * Sets the value of field descriptions.
	 * @param field_descriptions a value to set.
	 */
	public void setFieldDescriptions(CoreVector field_descriptions) {
		// A null vector is passed to native code as handle 0.
		nativeSetFieldDescriptions(getHandle(), (field_descriptions != null) ? field_descriptions.getHandle() : 0);
		}
	/**
	 * Gets the value of geometry type.
	 * 
	 */
	public CoreGeometryType getGeometryType() {
			return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
		}
	/**
	 * Sets the value of geometry type.
	 * @param geometry_type a value to set.
	 */
	public void setGeometryType(CoreGeometryType geometry_type) {
		// geometry_type must not be null, since getValue() is called on it directly.
		nativeSetGeometryType(getHandle(), geometry_type.getValue());
		}
	/**
	 * Gets the value of has attachments.
	 * 
	 */
	public boolean getHasAttachments() {
		return nativeGetHasAttachments(getHandle());
		}
	/**
	 * Sets the value of has attachments.
	 * @param has_attachments a value to set.
	 */
	public void setHasAttachments(boolean has_attachments) {
		nativeSetHasAttachments(getHandle(), has_attachments);
		}
	/**
	 * Gets the value of has m.
	 * 
	 */
	public boolean getHasM() {
		return nativeGetHasM(getHandle());
		}
	/**
	 * Sets the value of has m.
	 * @param has_m a value to set.
	 */
	public void setHasM(boolean has_m) {
		nativeSetHasM(getHandle(), has_m);
		}
	/**
	 * Gets the value of has z.
	 * 
	 */
	public boolean getHasZ() {
		return nativeGetHasZ(getHandle());
		}
	/**
	 * Sets the value of has z.
	 * @param has_z a value to set.
	 */
	public void setHasZ(boolean has_z) {
		nativeSetHasZ(getHandle(), has_z);
		}
	/**
	 * Gets the value of spatial reference.
	 * 
	 */
	public CoreSpatialReference getSpatialReference() {
			return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
		}
	/**
	 * Sets the value of spatial reference.
	 * @param spatial_reference a value to set.
	 */
	public void setSpatialReference(CoreSpatialReference spatial_reference) {
		// A null spatial reference is passed to native code as handle 0.
		nativeSetSpatialReference(getHandle(), (spatial_reference != null) ? spatial_reference.getHandle() : 0);
		}
	/**
	 * Gets the value of table name.
	 * 
	 */
	public String getTableName() {
		String retVal = null;
		// A null byte array gives a null name. Other bytes are decoded as UTF-8.
		byte[] byteArray = nativeGetTableName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (final UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to run.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	/**
	 * Sets the value of table name.
	 * @param table_name a value to set.
	 */
	public void setTableName(String table_name) {
		// The name goes to native code as a Java String. The getter instead receives raw bytes and
		// decodes them.
		nativeSetTableName(getHandle(), table_name);
		}
	@Override
	protected void finalize() throws Throwable {
		try {
			// Exceptions from disposal are printed to stderr and not rethrown, so super.finalize()
			// still runs in the finally block.
			disposeInner();
		} catch (final Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreTableDescription.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
    
    /**
     * Method to check to see if the AtomicBoolean value has changed
     * If it has not, then dispose
     * Else, do nothing
     */
    private void disposeInner() {
    	// Only the first of dispose() or the finalizer destroys the native object. Repeat calls
    	// are no-ops.
    	if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle makes later getters pass 0 instead of the destroyed handle.
			setHandle(0);
		}
    }
    
	protected void setHandle(long nativeHandle) {
		mHandle = nativeHandle;
	}
	public void dispose() {
		disposeInner();
	}
	private static native long nativeCreateSpatialWithName(String table_name, long spatial_reference_handle, int geometry_type);
	private static native long nativeCreateWithName(String table_name);
	protected static native void nativeDestroy(long nativeHandle);
	private static native long nativeGetFieldDescriptions(long nativeHandle);
	private static native int nativeGetGeometryType(long nativeHandle);
	private static native boolean nativeGetHasAttachments(long nativeHandle);
	private static native boolean nativeGetHasM(long nativeHandle);
	private static native boolean nativeGetHasZ(long nativeHandle);
	private static native long nativeGetSpatialReference(long nativeHandle);
	private static native byte[] nativeGetTableName(long nativeHandle);
	private static native void nativeSetFieldDescriptions(long nativeHandle, long field_descriptions_handle);
	private static native void nativeSetGeometryType(long nativeHandle, int geometry_type);
	private static native void nativeSetHasAttachments(long nativeHandle, boolean has_attachments);
	private static native void nativeSetHasM(long nativeHandle, boolean has_m);
	private static native void nativeSetHasZ(long nativeHandle, boolean has_z);
	private static native void nativeSetSpatialReference(long nativeHandle, long spatial_reference_handle);
	private static native void nativeSetTableName(long nativeHandle, String table_name);
}
