package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Class holding information pertaining to a sublayer source which is based on a query and/or attribute filter.
 */
public class CoreTableQuerySublayerSource extends CoreSublayerSource {


	/**
	 * A zero handle gives null. For a nonzero handle, the new instance takes ownership through the
	 * inherited setHandle.
	 */
	public static CoreTableQuerySublayerSource createCoreTableQuerySublayerSourceFromHandle(long nativeHandle) {
		CoreTableQuerySublayerSource ret = null;
		if (nativeHandle != 0) {
			ret = new CoreTableQuerySublayerSource();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(nativeHandle);
		}
		return ret;
	}
	/**
	 * Private, so instances come only from the factory or the public constructor.
	 */
	private CoreTableQuerySublayerSource() {
	}
	public CoreTableQuerySublayerSource(String workspace_id, String SQL_query, CoreArray object_id_field_names) {
		// A null object id field name array is passed as handle 0. Workspace id, SQL query and
		// object id field names have no setters, so they are fixed here.
		setHandle(nativeCreateWithIdQueryAndObjectIdFieldNames(workspace_id, SQL_query, (object_id_field_names != null) ? object_id_field_names.getHandle() : 0));
	}
	private static native long nativeCreateWithIdQueryAndObjectIdFieldNames(String workspace_id, String SQL_query, long object_id_field_names_handle);
/**
 * Gets the value of SQL query.
 * 
 */
	public String getSQLQuery() {
		String retVal = null;
		// A null byte array gives a null query. Other bytes are decoded as UTF-8.
		byte[] byteArray = nativeGetSQLQuery(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (final UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	/**
	 * Gets the value of fields.
	 * 
	 */
	public CoreVector getFields() {
			return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
		}
	/**
	 * Sets the value of fields.
	 * @param fields a value to set.
	 */
	public void setFields(CoreVector fields) {
		// A null vector is passed to native code as handle 0.
		nativeSetFields(getHandle(), (fields != null) ? fields.getHandle() : 0);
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
	 * Gets the value of object id field names.
	 * 
	 */
	public CoreArray getObjectIdFieldNames() {
			return CoreArray.createFromHandle(nativeGetObjectIdFieldNames(getHandle()));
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
	 * Gets the value of workspace id.
	 * 
	 */
	public String getWorkspaceId() {
		String retVal = null;
		// A null byte array gives null. Other bytes are decoded as UTF-8.
		byte[] byteArray = nativeGetWorkspaceId(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (final UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}
	private static native long nativeGetFields(long nativeHandle);
	private static native int nativeGetGeometryType(long nativeHandle);
	private static native long nativeGetObjectIdFieldNames(long nativeHandle);
	private static native byte[] nativeGetSQLQuery(long nativeHandle);
	private static native long nativeGetSpatialReference(long nativeHandle);
	private static native byte[] nativeGetWorkspaceId(long nativeHandle);
	private static native void nativeSetFields(long nativeHandle, long fields_handle);
	private static native void nativeSetGeometryType(long nativeHandle, int geometry_type);
	private static native void nativeSetSpatialReference(long nativeHandle, long spatial_reference_handle);
}
