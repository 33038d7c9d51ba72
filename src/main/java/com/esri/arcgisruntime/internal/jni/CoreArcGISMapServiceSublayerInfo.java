package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents an arcgismap service sublayer info.
 */
public class CoreArcGISMapServiceSublayerInfo implements CoreJSONSerializable {

	/**
	 * Native handle of the wrapped object. Zero means there is no native object: the wrapper was
	 * never bound, or it has been disposed.
	 */
	protected long mHandle;
	/**
	 * Makes disposal happen once. dispose() and finalize() can both run, possibly on different
	 * threads, and only the first caller may destroy the handle.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs once, when the class is initialized, so the runtime environment is set up before
        // any factory or native method here can be reached.
        ArcGISRuntimeEnvironment.initialize();
    }

	/**
	 * @exclude  For internal use only.
	 * <p>
	 * Creates a new CoreArcGISMapServiceSublayerInfo from a native handle.
	 * Not to be used without access to the NativeImpl classes, since
	 * there is no other validation of the long value passed in.
	 *
	 * @param handle The native instance.
	 * @return mapped 'CoreArcGISMapServiceSublayerInfo' instance.
	 */
	public static CoreArcGISMapServiceSublayerInfo createCoreArcGISMapServiceSublayerInfoFromHandle(long handle) {
		// A zero handle gives null rather than a wrapper around nothing, so callers such as
		// fromJSON must check for null.
		CoreArcGISMapServiceSublayerInfo result = null;
		if (handle != 0) {
			result = new CoreArcGISMapServiceSublayerInfo();
			
			// Releases any handle the constructor might have created before the given one is
			// adopted. The protected constructor here sets none, so mHandle is still zero at this
			// point.
			if (result.mHandle != 0)
				nativeDestroy(result.mHandle);
			// The new wrapper now owns the handle, and dispose() or finalization will pass it to
			// nativeDestroy. Wrapping the same handle twice, or destroying it elsewhere, would
			// destroy it twice.
			result.setHandle(handle);
		}
		return result;
	}

	/**
	 * @exclude  For internal use only.
	 */
	protected CoreArcGISMapServiceSublayerInfo() {
	}

	/**
	 * @exclude
	 * Gets the native handle for this instance.
	 * @return the native handle.
	 */
	public long getHandle() {
		// Returns zero once dispose() has run, and every getter forwards this value unchecked to
		// native code.
		return mHandle;
	}

	/**
     * URL to the ArcGIS MapServer Layer containing administrative information
     * of the current sublayer.
	 * @return 'String'
	 */
	public String getURL() {
		// Native strings arrive as UTF-8 bytes. A null array means no value and is returned as
		// null, not as an empty string; every other string getter in this class follows the same
		// pattern.
		String retVal = null;
		byte[] byteArray = nativeGetURL(getHandle());
		if (byteArray != null) {
			try {
				// Every Java platform must support UTF-8, so the catch below is not expected to
				// run. It exists only because this String constructor declares the checked
				// exception.
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * Get the attribution text string associated with the layer.
	 * @return 'String'
	 */
	public String getAttribution() {
		String retVal = null;
		byte[] byteArray = nativeGetAttribution(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * Indicates whether the sublayer can be modified for the map or not.
	 * @return 'boolean'
	 */
	public boolean getCanModifyLayer() {
		return nativeGetCanModifyLayer(getHandle());
	}

	/**
	 * Indicates whether symbols for all features of the current dynamic map service sublayer are
	 * scaled.
	 * @return 'boolean'
	 */
	public boolean getCanScaleSymbols() {
		return nativeGetCanScaleSymbols(getHandle());
	}

	/**
	 * Represents the service capabilities supported by a layer, sublayer or table.
	 * <p>
	 * Capabilities of a layer indicates the operations that can be performed on the layer.
	 * @return 'CoreMapServiceCapabilities' instance.
	 */
	public CoreMapServiceCapabilities getCapabilities() {
		// The native call returns a handle that goes straight to the factory without being checked
		// here, so any zero-handle handling is left to that factory.
		return CoreMapServiceCapabilities.createCoreMapServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
	}

	/**
	 * Represents the code of the default subtype of the current sublayer.
	 * <p>
	 * Containment by CoreElement is to accomodate both integer and string codes.
	 * @return 'CoreElement' instance.
	 */
	public CoreElement getDefaultSubtypeCode() {
		return CoreElement.createCoreElementFromHandle(nativeGetDefaultSubtypeCode(getHandle()));
	}

	/**
	 * Indicates whether the current sublayer is visible by default when the map service is added.
	 * @return 'boolean'
	 */
	public boolean getDefaultVisibility() {
		return nativeGetDefaultVisibility(getHandle());
	}

	/**
	 * Represents the definition string expression of a map service layer or a subset of features
	 * from a feature layer.
	 * @return 'String'
	 */
	public String getDefinitionExpression() {
		String retVal = null;
		byte[] byteArray = nativeGetDefinitionExpression(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * Provides a description of the sublayer.
	 * @return 'String'
	 */
	public String getDescription() {
		String retVal = null;
		byte[] byteArray = nativeGetDescription(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * Represents the name of the display field of the layer.
	 * @return 'String'
	 */
	public String getDisplayFieldName() {
		String retVal = null;
		byte[] byteArray = nativeGetDisplayFieldName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * Represents the drawing info of the current layer.
	 * @return 'CoreDrawingInfo' instance.
	 */
	public CoreDrawingInfo getDrawingInfo() {
		return CoreDrawingInfo.createCoreDrawingInfoFromHandle(nativeGetDrawingInfo(getHandle()));
	}

	/**
	 * The value of the effective maximum display scale.
	 * @return 'double'
	 */
	public double getEffectiveMaxScale() {
		return nativeGetEffectiveMaxScale(getHandle());
	}

	/**
	 * The value of the effective minimum display scale.
	 * @return 'double'
	 */
	public double getEffectiveMinScale() {
		return nativeGetEffectiveMinScale(getHandle());
	}

	/**
	 * The extent of the layer.
	 * @return 'CoreEnvelope' instance.
	 */
	public CoreEnvelope getExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
	}

	/**
	 * The list of feature subtypes of a layer.
	 * <p>
	 * A subtype defines a specific group of records within a table based on common attribute
	 * information.
	 * @return 'CoreArray' instance.
	 */
	public CoreArray getFeatureSubtypes() {
		// Returns a generic CoreArray, so callers must know the element type of each list
		// themselves: subtypes, feature types, fields, relationships or sublayer infos.
		return CoreArray.createFromHandle(nativeGetFeatureSubtypes(getHandle()));
	}

	/**
	 * The list of feature types of a layer.
	 * @return 'CoreArray' instance.
	 */
	public CoreArray getFeatureTypes() {
		return CoreArray.createFromHandle(nativeGetFeatureTypes(getHandle()));
	}

	/**
	 * The list of fields in a service resource included in the layer.
	 *
	 * @return 'CoreArray' instance.
	 */
	public CoreArray getFields() {
		return CoreArray.createFromHandle(nativeGetFields(getHandle()));
	}

	/**
	 * Represents the geometry type of a layer.
	 * @return 'CoreGeometryType' instance.
	 */
	public CoreGeometryType getGeometryType() {
		// The native int is converted without a range check here, so any value the enum does not
		// know is handled by fromValue.
		return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
	}

	/**
	 * Indicates whether the layer has attachments or not.
	 * @return 'boolean'
	 */
	public boolean getHasAttachments() {
		return nativeGetHasAttachments(getHandle());
	}

	/**
	 * Indicates whether the layer has labels or not.
	 * @return 'boolean'
	 */
	public boolean getHasLabels() {
		return nativeGetHasLabels(getHandle());
	}

	/**
	 * Represents the M property of the layer.
	 * @return 'boolean'
	 */
	public boolean getHasM() {
		return nativeGetHasM(getHandle());
	}

	/**
	 * Represents the Z property of the layer.
	 * @return 'boolean'
	 */
	public boolean getHasZ() {
		return nativeGetHasZ(getHandle());
	}

	/**
	 * Indicates whether the data of the current layer is versioned or not.
	 * @return 'boolean'
	 */
	public boolean getIsDataVersioned() {
		return nativeGetIsDataVersioned(getHandle());
	}

	/**
	 * Indicates the maximum number of records that can be returned by a query operation on this
	 * layer.
	 * @return 'long'
	 */
	public long getMaxRecordCount() {
		// The native layer returns a 64-bit count, which is kept as long rather than narrowed to
		// int.
		return nativeGetMaxRecordCount(getHandle());
	}

	/**
	 * The value of the maximum display scale.
	 * @return 'double'
	 */
	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	/**
	 * The value of the minimum display scale.
	 * @return 'double'
	 */
	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	/**
	 * Follows the same wrapping pattern as the other object getters, with the native handle passed
	 * unchecked to the factory.
	 */
	public CoreOwnershipBasedAccessControlInfo getOwnershipBasedAccessControl() {
		return CoreOwnershipBasedAccessControlInfo
				.createCoreOwnershipBasedAccessControlInfoFromHandle(nativeGetOwnershipBasedAccessControl(getHandle()));
	}

	/**
	 * Provides a reference to the parent layer.
	 * <p>
	 * Because sublayers can be nested, each sublayer has a reference to its parent sublayer (if
	 * any).
	 * @return 'CoreIdInfo' instance.
	 */
	public CoreIdInfo getParentLayerInfo() {
		// Through this parent reference a nested sublayer can be traced back to its parent.
		return CoreIdInfo.createFromHandle(nativeGetParentLayerInfo(getHandle()));
	}

	/**
	 * The list of relationships that are supported by the sublayer.
	 * @return 'CoreArray' instance.
	 */
	public CoreArray getRelationshipInfos() {
		return CoreArray.createFromHandle(nativeGetRelationshipInfos(getHandle()));
	}

	/**
     * Identifier for the current sublayer on the map service.
     * <p>
     * This id corresponds to the sublayer_id used in the URL to access the current sublayer.
     * For example, if the id is 3, the URL for the current sublayer ends with the suffix
	 * '/MapServer/3'.
	 * @return 'long'
	 */
	public long getServiceLayerId() {
		// For example, an id of 3 means the sublayer's URL ends in '/MapServer/3'.
		return nativeGetServiceLayerId(getHandle());
	}

	/**
	 * Name of the current sublayer in the map service.
	 * @return 'String'
	 */
	public String getServiceLayerName() {
		String retVal = null;
		byte[] byteArray = nativeGetServiceLayerName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * The list of sublayer infos representing the sublayers of a given sublayer.
	 * @return 'CoreArray' instance.
	 */
	public CoreArray getSublayerInfos() {
		return CoreArray.createFromHandle(nativeGetSublayerInfos(getHandle()));
	}

	/**
	 * Represents the sublayer type of the sublayer.
	 * @return 'CoreArcGISMapServiceSublayerType' instance.
	 */
	public CoreArcGISMapServiceSublayerType getSublayerType() {
		// CoreArcGISMapServiceSublayerType.fromValue throws UnsupportedOperationException for an
		// int it does not list, so a type the native layer adds later surfaces here as an
		// exception.
		return CoreArcGISMapServiceSublayerType.fromValue(nativeGetSublayerType(getHandle()));
	}

	/**
	 * Represents the subtype field name for the layer.
	 * <p>
	 * A subtype defines a specific group of records within a table based on common attribute
	 * information.
	 * @return 'String'
	 */
	public String getSubtypeField() {
		String retVal = null;
		byte[] byteArray = nativeGetSubtypeField(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * Indicates whether advanced queries are supported for the map service layer or not.
	 * @return 'boolean'
	 */
	public boolean getSupportsAdvancedQueries() {
		return nativeGetSupportsAdvancedQueries(getHandle());
	}

	/**
	 * Indicates whether Statistics Queries are supported for the sublayer or not.
	 * @return 'boolean'
	 */
	public boolean getSupportsStatistics() {
		return nativeGetSupportsStatistics(getHandle());
	}

	/**
	 * Provides information on a sublayer's usage of time and date for treating temporal context.
	 * @return 'CoreLayerTimeInfo' instance.
	 */
	public CoreLayerTimeInfo getTimeInfo() {
		return CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
	}

	/**
	 * Represents the type ID field name for the layer.
	 * @return 'String'
	 */
	public String getTypeIdFieldName() {
		String retVal = null;
		byte[] byteArray = nativeGetTypeIdFieldName(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * Preserves any unknown JSON storage.
	 * @return 'CoreDictionary' instance.
	 */
	@Override
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}

	/**
	 * Preserves non-serializable JSON storage, from the last serialization operation.
	 * @return 'CoreDictionary' instance.
	 */
	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	/**
	 * Indicates whether any queries executed on a sublayer will use standardized SQL queries or
	 * not.
	 * @return 'boolean'
	 */
	public boolean getUseStandardizedQueries() {
		return nativeGetUseStandardizedQueries(getHandle());
	}

	/**
	 * Version of ArcGIS products that was released with support for this object type.
	 * @return 'String'
	 */
	public String getVersion() {
		String retVal = null;
		byte[] byteArray = nativeGetVersion(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}

	/**
	 * Creates an object from a JSON value.
	 * @param JSON The JSON string used for deserialization.
	 * @return 'CoreArcGISMapServiceSublayerInfo' instance.
	 */
	public static CoreArcGISMapServiceSublayerInfo fromJSON(String JSON) {
		// If the native parse produces handle zero, this returns null through the factory, and the
		// caller then owns the returned wrapper.
		return createCoreArcGISMapServiceSublayerInfoFromHandle(nativeFromJSON(JSON));
	}

	/**
	 * Get the CoreField by its name.
	 * @param field_name  The name of a field to search.
	 * @return 'CoreField' instance.
	 */
	public CoreField getField(String field_name) {
		// The field name is passed to native code exactly as given; the result depends on what the
		// native lookup returns for a name it cannot find.
		return CoreField.createCoreFieldFromHandle(nativeGetField(getHandle(), field_name));
	}

	/**
	 * Serializes this object into JSON.
	 * @return 'String'
	 */
	@Override
	public String toJSON() {
		String retVal = null;
		byte[] byteArray = nativeToJSON(getHandle());
		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// JNI doesn't know how to create Java String, so it passes
				// in UTF-8's quivalent byte array.
				throw new ArcGISRuntimeException(
					CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
					null,
					null,
					e
				);
			}
		}
		return retVal;
	}
	
	/**
	 * @exclude
	 * Ensures that resources are freed before we are garbage collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		// Calls disposeInner, which does nothing if dispose() already ran, so an explicitly
		// disposed wrapper is not destroyed a second time here.
		try {
			disposeInner();
		} catch (Exception e) {
			// An exception thrown out of a finalizer is silently ignored by the JVM, so it is
			// printed here to keep native cleanup failures visible.
			System.err.println("Error - exception thrown in finalizer of CoreArcGISMapServiceSublayerInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			// Sits in finally so the superclass finalizer runs even if the disposal step failed.
			super.finalize();
		}
	}
	
	/**
	 * @exclude
	 * Sets the native handle for this instance.
	 * @param handle The native handle for this instance.
	 */
	protected void setHandle(long handle) {
		// Only stores the value. It neither frees the previous handle nor takes ownership checks,
		// so callers must release any old handle themselves.
		this.mHandle = handle;
	}
	
	/**
	 * @exclude
	 * Releases the native resources held by this instance.
	 */
	public void dispose() {
		// After the first call, repeated calls do nothing.
		disposeInner();
	}

	private void disposeInner() {
		// The flag is set before nativeDestroy runs. If destruction throws, later calls will not
		// retry, and the handle stays non-zero.
		if (this.mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// Clearing the handle makes later getters pass zero instead of the address of a freed
			// native object.
			setHandle(0);
		}
	}

	/**
	 * Protected and static so that the factory can release a handle before any instance owns it.
	 */
	protected static native void nativeDestroy(long handle);
  
	private static native long nativeFromJSON(String JSON);

	private static native byte[] nativeGetAttribution(long handle);

	private static native boolean nativeGetCanModifyLayer(long handle);

	private static native boolean nativeGetCanScaleSymbols(long handle);

	private static native long nativeGetCapabilities(long handle);

	private static native long nativeGetDefaultSubtypeCode(long handle);

	private static native boolean nativeGetDefaultVisibility(long handle);

	private static native byte[] nativeGetDefinitionExpression(long handle);

	private static native byte[] nativeGetDescription(long handle);

	private static native byte[] nativeGetDisplayFieldName(long handle);

	private static native long nativeGetDrawingInfo(long handle);

	private static native double nativeGetEffectiveMaxScale(long handle);

	private static native double nativeGetEffectiveMinScale(long handle);

	private static native long nativeGetExtent(long handle);

	private static native long nativeGetFeatureSubtypes(long handle);

	private static native long nativeGetFeatureTypes(long handle);
	
	private static native long nativeGetFields(long handle);

	private static native int nativeGetGeometryType(long handle);

	private static native boolean nativeGetHasAttachments(long handle);

	private static native boolean nativeGetHasLabels(long handle);

	private static native boolean nativeGetHasM(long handle);

	private static native boolean nativeGetHasZ(long handle);
	
	private static native boolean nativeGetIsDataVersioned(long handle);

	private static native long nativeGetMaxRecordCount(long handle);

	private static native double nativeGetMaxScale(long handle);

	private static native double nativeGetMinScale(long handle);

	private static native long nativeGetOwnershipBasedAccessControl(long handle);

	private static native long nativeGetParentLayerInfo(long handle);

	private static native long nativeGetRelationshipInfos(long handle);

	private static native long nativeGetServiceLayerId(long handle);

	private static native byte[] nativeGetServiceLayerName(long handle);

	private static native long nativeGetSublayerInfos(long handle);

	private static native int nativeGetSublayerType(long handle);

	private static native byte[] nativeGetSubtypeField(long handle);

	private static native boolean nativeGetSupportsAdvancedQueries(long handle);

	private static native boolean nativeGetSupportsStatistics(long handle);

	private static native long nativeGetTimeInfo(long handle);

	private static native byte[] nativeGetTypeIdFieldName(long handle);

	private static native byte[] nativeGetURL(long handle);
	
	private static native long nativeGetUnknownJSON(long handle);

	private static native long nativeGetUnsupportedJSON(long handle);

	private static native boolean nativeGetUseStandardizedQueries(long handle);
	
	private static native byte[] nativeGetVersion(long handle);

	private static native byte[] nativeToJSON(long handle);

	private static native long nativeGetField(long handle, String field_name);
 
}
