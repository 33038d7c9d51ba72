/*
 * Describes a sublayer source built by joining two other sublayer sources on one field from each,
 * backed by a native object held through the handle inherited from CoreSublayerSource. The public
 * constructor passes both field names, both source handles and the join type's integer value to
 * native code. The getters read these back, wrapping returned handles in CoreVector or
 * CoreSublayerSource objects and decoding names from UTF-8 bytes. Only the field list has a
 * setter, so the sources, field names and join type can be set only through the constructor.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Class holding information pertaining to a sublayer source which is based on a table join.
 */
public class CoreTableJoinSublayerSource extends CoreSublayerSource {


	/**
	 * A 0 handle gives null. Any other handle is adopted by a new instance, which then owns it
	 * instead of the caller.
	 */
	public static CoreTableJoinSublayerSource createCoreTableJoinSublayerSourceFromHandle(long nativeHandle) {
		CoreTableJoinSublayerSource ret = null;
		if (nativeHandle != 0) {
			ret = new CoreTableJoinSublayerSource();
			if (ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(nativeHandle);
		}
		return ret;
	}
	private CoreTableJoinSublayerSource() {
	}
	public CoreTableJoinSublayerSource(String left_field_name, CoreSublayerSource left_sublayer_source, String right_field_name, CoreSublayerSource right_sublayer_source, CoreJoinType join_type) {
		// A null left or right source is passed as handle 0. join_type must be non-null, since its
		// getValue is called directly.
		setHandle(nativeCreateWithJoin(left_field_name, (left_sublayer_source != null) ? left_sublayer_source.getHandle() : 0, right_field_name, (right_sublayer_source != null) ? right_sublayer_source.getHandle() : 0, join_type.getValue()));
	}
		private static native long nativeCreateWithJoin(String left_field_name, long left_sublayer_source_handle, String right_field_name, long right_sublayer_source_handle, int join_type);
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
		// A null vector is sent to native code as handle 0.
		nativeSetFields(getHandle(), (fields != null) ? fields.getHandle() : 0);
		}
	/**
	 * Gets the value of join type.
	 * 
	 */
	public CoreJoinType getJoinType() {
			return CoreJoinType.fromValue(nativeGetJoinType(getHandle()));
		}
	/**
	 * Gets the value of left field name.
	 * 
	 */
	public String getLeftFieldName() {
		// Null bytes from native code give a null name; other bytes are decoded as UTF-8. The
		// right field name below is read the same way.
		String retVal = null;
		byte[] byteArray = nativeGetLeftFieldName(getHandle());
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
	 * Gets the value of left sublayer source.
	 * 
	 */
	public CoreSublayerSource getLeftSublayerSource() {
			return CoreSublayerSource.createFromHandle(nativeGetLeftSublayerSource(getHandle()));
		}
	/**
	 * Gets the value of right field name.
	 * 
	 */
	public String getRightFieldName() {
		String retVal = null;
		byte[] byteArray = nativeGetRightFieldName(getHandle());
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
	 * Gets the value of right sublayer source.
	 * 
	 */
	public CoreSublayerSource getRightSublayerSource() {
			return CoreSublayerSource.createFromHandle(nativeGetRightSublayerSource(getHandle()));
		}
	private static native long nativeGetFields(long nativeHandle);
	private static native int nativeGetJoinType(long nativeHandle);
	private static native byte[] nativeGetLeftFieldName(long nativeHandle);
	private static native long nativeGetLeftSublayerSource(long nativeHandle);
	private static native byte[] nativeGetRightFieldName(long nativeHandle);
	private static native long nativeGetRightSublayerSource(long nativeHandle);
	private static native void nativeSetFields(long nativeHandle, long fields_handle);
}
