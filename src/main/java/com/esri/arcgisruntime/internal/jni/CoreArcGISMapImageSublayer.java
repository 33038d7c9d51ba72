/*
 * Wraps a native map image sublayer built from a numeric id, optionally with a source, and exposes
 * its display properties as getter and setter pairs that each pass the handle to a static native
 * method. Getters convert results: UTF-8 byte arrays become strings, and returned handles become
 * CoreVector, CoreRenderer, CoreSublayerSource or CoreServiceFeatureTable wrappers. Setters send
 * strings as Java strings and object arguments as handles, with null sent as 0. Release of the
 * handle is left to the superclass, since this class declares no dispose or finalize of its own.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreArcGISMapImageSublayer extends CoreArcGISSublayer{

	/**
	 * Adopts an existing native handle; 0 yields null rather than an empty wrapper.
	 */
	public static CoreArcGISMapImageSublayer createCoreArcGISMapImageSublayerFromHandle(long handle) {
		CoreArcGISMapImageSublayer result = null;
		if (handle != 0) {
			result = new CoreArcGISMapImageSublayer();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * Used only by the factory, which sets the handle right after construction.
	 */
	private CoreArcGISMapImageSublayer() {
		
	}

	public CoreArcGISMapImageSublayer(long id) {
		// The id is passed unchanged to native creation; Java does not check its range.
		setHandle(nativeCreateWithId(id));
	}

	public CoreArcGISMapImageSublayer(long id, CoreSublayerSource sublayer_source) {
		// A null source is sent as handle 0 rather than dereferenced.
		setHandle(nativeCreateWithIdAndSublayerSource(id, ((sublayer_source != null ? sublayer_source.getHandle(): 0))));
	}

	/**
	 * Gets the default visibility state of this sublayer.
	 */
	
	public boolean getDefaultVisibility() {
		return nativeGetDefaultVisibility(getHandle());
	}

	/**
	 * Gets the server-side definition expression used to filter features.
	 */
	@Override
	public String getDefinitionExpression() {
		// Null bytes give a null expression, not an empty one, and encoding failures become
		// ArcGISRuntimeException.
		String retVal = null;	
	    byte[] byteArray = nativeGetDefinitionExpression(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	public void setDefinitionExpression(String definition_expression) {
		// Unlike the getter, the value goes to native code as a Java String, with no byte
		// conversion here.
		nativeSetDefinitionExpression(getHandle(), definition_expression);
	}

	public CoreVector getLabelDefinitions() {
		return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
	}

	public void setLabelDefinitions(CoreVector label_definitions) {
		// A null vector is sent as handle 0 rather than dereferenced.
		nativeSetLabelDefinitions(getHandle(), ((label_definitions != null ? label_definitions.getHandle(): 0)));
	}

	@Override
	public boolean getLabelsEnabled() {
		return nativeGetLabelsEnabled(getHandle());
	}

	public void setLabelsEnabled(boolean labels_enabled) {
		nativeSetLabelsEnabled(getHandle(), labels_enabled);
	}

	/**
	 * Gets the maximum scale at which this sublayer is visible.
	 */
	@Override
	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	public void setMaxScale(double max_scale) {
		// Forwarded as given; no check against the minimum scale is made in Java.
		nativeSetMaxScale(getHandle(), max_scale);
	}

	/**
	 * Gets the minimum scale at which this sublayer is visible.
	 */
	@Override
	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	public void setMinScale(double min_scale) {
		// Forwarded as given; no check against the maximum scale is made in Java.
		nativeSetMinScale(getHandle(), min_scale);
	}

	/**
	 * Gets the name.
	 */
	@Override
	public String getName() {
		String retVal = null;	
	    byte[] byteArray = nativeGetName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return retVal;
	}

	/**
	 * Sets the name.
	 */
	public void setName(String name) {
		// Passed to native code as a Java String, while getName decodes UTF-8 bytes coming back.
		nativeSetName(getHandle(), name);
	}

	@Override
	public float getOpacity() {
		return nativeGetOpacity(getHandle());
	}

	public void setOpacity(float opacity) {
		// The float is forwarded unclamped; Java does no range check on it.
		nativeSetOpacity(getHandle(), opacity);
	}

	/**
	 * Gets the renderer.
	 */
	@Override
	public CoreRenderer getRenderer() {
		return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
	}

	public void setRenderer(CoreRenderer renderer) {
		// A null renderer is sent as handle 0 rather than dereferenced.
		nativeSetRenderer(getHandle(), ((renderer != null ? renderer.getHandle(): 0)));
	}

	/**
	 * Boolean value indicating whether a sublayer's symbol sizes are scaled.
	 */
	@Override
	public boolean getScaleSymbols() {
		return nativeGetScaleSymbols(getHandle());
	}

	public void setScaleSymbols(boolean scale_symbols) {
		// Forwarded directly; getScaleSymbols reads the value back from native state rather than
		// from a Java field.
		nativeSetScaleSymbols(getHandle(), scale_symbols);
	}

	/**
	 * Gets the source of this sublayer.
	 */
	public CoreSublayerSource getSource() {
		return CoreSublayerSource.createFromHandle(nativeGetSource(getHandle()));
	}

	/**
	 * Gets the table assigned to the sublayer.
	 */
	public CoreServiceFeatureTable getTable() {
		return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetTable(getHandle()));
	}

	private static native long nativeCreateWithId(long id);

	private static native long nativeCreateWithIdAndSublayerSource(long id, long sublayerSource);

	private static native boolean nativeGetDefaultVisibility(long handle);

	private static native byte[] nativeGetDefinitionExpression(long handle);

	private static native long nativeGetLabelDefinitions(long handle);

	private static native boolean nativeGetLabelsEnabled(long handle);

	private static native double nativeGetMaxScale(long handle);

	private static native double nativeGetMinScale(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native float nativeGetOpacity(long handle);

	private static native long nativeGetRenderer(long handle);

	private static native boolean nativeGetScaleSymbols(long handle);

	private static native long nativeGetSource(long handle);

	private static native long nativeGetTable(long handle);

	private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);

	private static native void nativeSetLabelDefinitions(long handle, long labelDefinitions);

	private static native void nativeSetLabelsEnabled(long handle, boolean labelsEnabled);

	private static native void nativeSetMaxScale(long handle, double maxScale);

	private static native void nativeSetMinScale(long handle, double minScale);

	private static native void nativeSetName(long handle, String name);

	private static native void nativeSetOpacity(long handle, float opacity);

	private static native void nativeSetRenderer(long handle, long renderer);

	private static native void nativeSetScaleSymbols(long handle, boolean scaleSymbols);

	
}
