/*
 * Describes a sublayer source drawn from a named data source in a workspace, backed by a native
 * object held through the handle inherited from CoreSublayerSource. The public constructor sends
 * the workspace id and data source name to native code. Afterwards only the field list and
 * geodatabase version can be changed, while the string getters decode UTF-8 bytes returned by
 * native calls.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Class holding information pertaining to a sublayer which is based on a data source.
 */
public class CoreTableSublayerSource extends CoreSublayerSource {


	/**
	 * A 0 handle gives null. Any other handle is adopted by a new instance, which then owns it
	 * instead of the caller.
	 */
	public static CoreTableSublayerSource createCoreTableSublayerSourceFromHandle(long nativeHandle) {
		CoreTableSublayerSource ret = null;
		if (nativeHandle != 0) {
			ret = new CoreTableSublayerSource();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(nativeHandle);
		}
		return ret;
	}
	private CoreTableSublayerSource() {
	}
	public CoreTableSublayerSource(String workspace_id, String data_source_name) {
		// Both strings go to native code as Java strings, while the getters below receive bytes;
		// neither is checked for null here.
		setHandle(nativeCreateWithIdAndName(workspace_id, data_source_name));
	}
	private static native long nativeCreateWithIdAndName(String workspace_id, String data_source_name);
/**
 * Gets the value of data source name.
 * 
 */
	public String getDataSourceName() {
		// Null bytes give a null name; other bytes are decoded as UTF-8. The geodatabase version
		// and workspace id getters follow the same steps.
		String retVal = null;
		byte[] byteArray = nativeGetDataSourceName(getHandle());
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
		// A null vector is sent as handle 0.
		nativeSetFields(getHandle(), (fields != null) ? fields.getHandle() : 0);
		}
	/**
	 * Gets the value of geodatabase version.
	 * 
	 */
	public String getGeodatabaseVersion() {
		String retVal = null;
		byte[] byteArray = nativeGetGeodatabaseVersion(getHandle());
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
	 * Sets the value of geodatabase version.
	 * @param geodatabase_version a value to set.
	 */
	public void setGeodatabaseVersion(String geodatabase_version) {
		// The version is passed as a Java string, and a null argument is forwarded unchanged.
		nativeSetGeodatabaseVersion(getHandle(), geodatabase_version);
		}
	/**
	 * Gets the value of workspace id.
	 * 
	 */
	public String getWorkspaceId() {
		String retVal = null;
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
	private static native byte[] nativeGetDataSourceName(long nativeHandle);
	private static native long nativeGetFields(long nativeHandle);
	private static native byte[] nativeGetGeodatabaseVersion(long nativeHandle);
	private static native byte[] nativeGetWorkspaceId(long nativeHandle);
	private static native void nativeSetFields(long nativeHandle, long fields_handle);
	private static native void nativeSetGeodatabaseVersion(long nativeHandle, String geodatabase_version);
}
