/*
 * Feature table backed by a native WFS table, built either from a CoreWFSLayerInfo or from a
 * service URL and table name. Handle ownership and disposal are inherited from CoreFeatureTable.
 * Getters and setters convert axis orders and request mode between enums and native integer codes,
 * and wrap any returned handles. Features are requested by populateFromService, from query
 * parameters, or by populateFromServiceWithXML, from a raw XML request. Each of these returns a
 * CoreTask wrapping the native handle it receives.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreWFSFeatureTable extends CoreFeatureTable implements CoreRemoteResource {

	/**
	 * Returns null for handle 0. Otherwise the new wrapper adopts the handle, first destroying any
	 * handle the superclass constructor may have set.
	 */
	public static CoreWFSFeatureTable createCoreWFSFeatureTableFromHandle(long handle) {
		CoreWFSFeatureTable result = null;
		if (handle != 0) {
			result = new CoreWFSFeatureTable();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Private, so outside this class, wrappers around existing handles come only from the factory.
	 */
	private CoreWFSFeatureTable() {
	}

	public CoreWFSFeatureTable(CoreWFSLayerInfo layer_info) {
		super();

		// A null layer info is passed as handle 0.
		setHandle(nativeCreateWithLayerInfo(layer_info != null ? layer_info.getHandle() : 0));
	}

	public CoreWFSFeatureTable(String URL, String table_name) {
		super();

		// The URL and name go to native code as Java strings, whereas getURL gets UTF-8 bytes
		// back.
		setHandle(nativeCreateWithURLAndTableName(URL, table_name));
	}

	private static native long nativeCreateWithLayerInfo(long layer_info);

	private static native long nativeCreateWithURLAndTableName(String URL, String table_name);

	private static native int nativeGetAxisOrder(long handle);

	private static native int nativeGetFeatureRequestMode(long handle);

	private static native int nativeGetFilterAxisOrder(long handle);

	private static native long nativeGetLayerInfo(long handle);

	private static native long nativeGetPreferredSpatialReference(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native long nativePopulateFromService(
		long handle,
		long parameters,
		boolean clear_cache,
		long out_fields);

	private static native long nativePopulateFromServiceWithXML(
		long handle,
		String XML_request,
		boolean clear_cache);

	private static native void nativeSetAxisOrder(
		long handle,
		int axis_order);

	private static native void nativeSetFeatureRequestMode(
		long handle,
		int feature_request_mode);

	private static native void nativeSetFilterAxisOrder(
		long handle,
		int filter_axis_order);

	private static native void nativeSetPreferredSpatialReference(
		long handle,
		long preferred_spatial_reference);

	/**
	 * Decodes the native UTF-8 bytes into a String; a null array gives null.
	 */
	public String getURL() {
		String retVal = null;
		byte[] byteArray = nativeGetURL(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e);
			}
		}
		return retVal;
	}

	/**
	 * The native integer becomes an enum through CoreOGCAxisOrder.fromValue; getFilterAxisOrder
	 * reads a separate setting the same way.
	 */
	public CoreOGCAxisOrder getAxisOrder() {
		return CoreOGCAxisOrder.fromValue(nativeGetAxisOrder(getHandle()));
	}

	public CoreFeatureRequestMode getFeatureRequestMode() {
		return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
	}

	public CoreOGCAxisOrder getFilterAxisOrder() {
		return CoreOGCAxisOrder.fromValue(nativeGetFilterAxisOrder(getHandle()));
	}

	public CoreWFSLayerInfo getLayerInfo() {
		return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
	}

	public CoreSpatialReference getPreferredSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetPreferredSpatialReference(getHandle()));
	}

	/**
	 * Sends the enum's integer code; a null argument throws NullPointerException here, and the
	 * same holds for the other two enum setters.
	 */
	public void setAxisOrder(CoreOGCAxisOrder axis_order) {
		nativeSetAxisOrder(getHandle(), axis_order.getValue());
	}

	public void setFeatureRequestMode(CoreFeatureRequestMode feature_request_mode) {
		nativeSetFeatureRequestMode(getHandle(), feature_request_mode.getValue());
	}

	public void setFilterAxisOrder(CoreOGCAxisOrder filter_axis_order) {
		nativeSetFilterAxisOrder(getHandle(), filter_axis_order.getValue());
	}

	/**
	 * Unlike the enum setters, this accepts a null spatial reference and passes it as handle 0.
	 */
	public void setPreferredSpatialReference(CoreSpatialReference preferred_spatial_reference) {
		nativeSetPreferredSpatialReference(getHandle(), (preferred_spatial_reference != null ? preferred_spatial_reference.getHandle() : 0));
	}

	/**
	 * Null parameters or out_fields become handle 0, and clear_cache is passed through unchanged.
	 * The returned CoreTask wraps the native task handle.
	 */
	public CoreTask populateFromService(
		CoreQueryParameters parameters,
		boolean clear_cache,
		CoreVector out_fields) {
		return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (parameters != null ? parameters.getHandle() : 0), clear_cache, (out_fields != null ? out_fields.getHandle() : 0)));
	}

	/**
	 * Sends a ready-made XML request string where populateFromService sends query parameters.
	 */
	public CoreTask populateFromServiceWithXML(String XML_request, boolean clear_cache) {
		return CoreTask.createCoreTaskFromHandle(nativePopulateFromServiceWithXML(getHandle(), XML_request, clear_cache));
	}

}
