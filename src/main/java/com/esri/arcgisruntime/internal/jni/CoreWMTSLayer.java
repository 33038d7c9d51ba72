/*
 * Wraps a native WMTS layer built either from a service URL and layer id or from a layer-info
 * wrapper, optionally with a tile matrix set or matrix set id and a preferred image format. Each
 * constructor creates the native layer at once and stores its handle through setHandle. Getters
 * pass that handle to native methods. Strings come back as UTF-8 bytes and are decoded, object
 * results are wrapped by their own factories, and the image format is turned from its int code
 * back into the enum. mHandle and nativeDestroy are inherited.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreWMTSLayer extends CoreImageTiledLayer implements CoreRemoteResource {

	/**
	 * Returns null for 0; the private constructor is used so no native layer is created before the
	 * given handle is adopted.
	 */
	public static CoreWMTSLayer createCoreWMTSLayerFromHandle(long handle) {
		CoreWMTSLayer result = null;

		if (handle != 0) {
			result = new CoreWMTSLayer();

			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}

	/**
	 * Creates no native layer; only the factory uses it, and it supplies the handle right
	 * afterwards.
	 */
	private CoreWMTSLayer() {
	}

	public CoreWMTSLayer(String URL, String layer_id) {
		setHandle(nativeCreateWithURLAndLayerId(URL, layer_id));
	}

	private static native long nativeCreateWithURLAndLayerId(String URL, String layer_id);

	public CoreWMTSLayer(String URL, String layer_id, CoreTileImageFormat preferred_image_format) {
		// The format enum is sent as its int code, so a null format throws NullPointerException
		// before any native call.
		setHandle(nativeCreateWithURLLayerIdAndImageFormat(URL, layer_id, preferred_image_format.getValue()));
	}

	private static native long nativeCreateWithURLLayerIdAndImageFormat(String URL, String layer_id,
			int preferred_image_format);

	public CoreWMTSLayer(String URL, String layer_id, String matrix_set_id) {
		setHandle(nativeCreateWithURLLayerIdAndMatrixSetId(URL, layer_id, matrix_set_id));
	}

	private static native long nativeCreateWithURLLayerIdAndMatrixSetId(String URL, String layer_id,
			String matrix_set_id);

	public CoreWMTSLayer(String URL, String layer_id, String matrix_set_id,
			CoreTileImageFormat preferred_image_format) {
		setHandle(nativeCreateWithURLLayerIdMatrixSetIdAndImageFormat(URL, layer_id, matrix_set_id,
				preferred_image_format.getValue()));
	}

	private static native long nativeCreateWithURLLayerIdMatrixSetIdAndImageFormat(String URL, String layer_id,
			String matrix_set_id, int preferred_image_format);

	public CoreWMTSLayer(CoreWMTSLayerInfo layer_info) {
		// A null layer info is sent as handle 0.
		setHandle(nativeCreateWithWMTSLayerInfo(layer_info != null ? layer_info.getHandle() : 0));
	}

	private static native long nativeCreateWithWMTSLayerInfo(long layer_info);

	public CoreWMTSLayer(CoreWMTSLayerInfo layer_info, CoreTileImageFormat preferred_image_format) {
		setHandle(nativeCreateWithWMTSLayerInfoAndImageFormat(layer_info != null ? layer_info.getHandle() : 0,
				preferred_image_format.getValue()));
	}

	private static native long nativeCreateWithWMTSLayerInfoAndImageFormat(long layer_info,
			int preferred_image_format);

	public CoreWMTSLayer(CoreWMTSLayerInfo layer_info, CoreWMTSTileMatrixSet tile_matrix_set) {
		// Either argument may be null and is then sent as handle 0.
		setHandle(nativeCreateWithWMTSLayerInfoAndTileMatrixSet(layer_info != null ? layer_info.getHandle() : 0,
				tile_matrix_set != null ? tile_matrix_set.getHandle() : 0));
	}

	private static native long nativeCreateWithWMTSLayerInfoAndTileMatrixSet(long layer_info,
			long tile_matrix_set);

	public CoreWMTSLayer(CoreWMTSLayerInfo layer_info, CoreWMTSTileMatrixSet tile_matrix_set,
			CoreTileImageFormat preferred_image_format) {
		setHandle(nativeCreateWithWMTSLayerInfoTileMatrixSetAndImageFormat(
				layer_info != null ? layer_info.getHandle() : 0,
				tile_matrix_set != null ? tile_matrix_set.getHandle() : 0, preferred_image_format.getValue()));
	}

	private static native long nativeCreateWithWMTSLayerInfoTileMatrixSetAndImageFormat(long layer_info,
			long tile_matrix_set, int preferred_image_format);

	public String getURL() {
		String retVal = null;
		// A null byte array gives a null String.
		byte[] byteArray = nativeGetURL(getHandle());

		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	private static native byte[] nativeGetURL(long handle);

	public CoreDictionary getCustomParameters() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
	}

	public void setCustomParameters(CoreDictionary custom_parameters) {
		// A null dictionary is sent as handle 0.
		nativeSetCustomParameters(getHandle(), custom_parameters != null ? custom_parameters.getHandle() : 0);
	}

	private static native long nativeGetCustomParameters(long handle);

	private static native void nativeSetCustomParameters(long handle, long custom_parameters);

	public String getLayerId() {
		String retVal = null;
		byte[] byteArray = nativeGetLayerId(getHandle());

		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	private static native byte[] nativeGetLayerId(long handle);

	public CoreWMTSLayerInfo getLayerInfo() {
		return CoreWMTSLayerInfo.createCoreWMTSLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
	}

	private static native long nativeGetLayerInfo(long handle);

	public CoreTileImageFormat getPreferredImageFormat() {
		// The native int code is mapped back to the enum through CoreTileImageFormat.fromValue.
		return CoreTileImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
	}

	private static native int nativeGetPreferredImageFormat(long handle);

	public CoreWMTSTileMatrixSet getTileMatrixSet() {
		// Yields null when the native call returns handle 0.
		return CoreWMTSTileMatrixSet.createCoreWMTSTileMatrixSetFromHandle(nativeGetTileMatrixSet(getHandle()));
	}

	private static native long nativeGetTileMatrixSet(long handle);

	public String getTileMatrixSetId() {
		String retVal = null;
		// The same UTF-8 decoding applies: null bytes give null, and the encoding exception is
		// wrapped as ArcGISRuntimeException.
		byte[] byteArray = nativeGetTileMatrixSetId(getHandle());

		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}

	private static native byte[] nativeGetTileMatrixSetId(long handle);

}
