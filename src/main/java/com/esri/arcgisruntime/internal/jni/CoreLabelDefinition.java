/*
 * Wraps a native label definition in a Java object that holds only a long handle. Each getter and
 * setter passes that handle to a static native method and converts the result. Enum properties
 * cross the boundary as ints through each enum's getValue and fromValue. Object properties cross
 * as handles, wrapped on the way back by the other class's factory. Strings come back as UTF-8
 * bytes and are decoded here. Instances come from the two-argument constructor, from a raw handle
 * or from JSON parsing, and the handle is released once, by dispose or by the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelDefinition implements CoreJSONSerializable
{
	static {
		// Runs once when the class is initialized, so the runtime environment is set up before any
		// of the static native methods below can be reached.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native handle owned by this wrapper; 0 means no native object is attached, either before
	 * attachment or after dispose.
	 */
	protected long mHandle;

	/**
	 * Guards disposal so the native destroy runs at most once, even if dispose and the finalizer
	 * run on different threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Adopts an existing native handle, and the returned wrapper takes over its release; a handle
	 * of 0 gives null instead of a wrapper.
	 */
	public static CoreLabelDefinition createCoreLabelDefinitionFromHandle(long handle) {

		CoreLabelDefinition result = null;

		if (handle != 0) {
			result = new CoreLabelDefinition();
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}

		return result;
	}

	protected CoreLabelDefinition()
	{
		// Protected constructor, mHandle is initialized by the code attaching this object to a native handle
	}

	/**
	 * Creates a new native definition from an expression and a text symbol; either may be null, in
	 * which case 0 is passed for that handle.
	 */
	public CoreLabelDefinition(CoreLabelExpression label_expression, CoreTextSymbol text_symbol) {

		long handle = nativeCreateWithExpressionAndSymbol(label_expression != null ? label_expression.getHandle() : 0, text_symbol != null ? text_symbol.getHandle() : 0);

		setHandle(handle);
	}

	/**
	 * Returns 0 once the object has been disposed, and every native call below passes this value
	 * through unchanged.
	 */
	public long getHandle() {	return mHandle;	}

	// getAngle
	public CoreLabelAngle getAngle() {

		CoreLabelAngle result = null;
		// Each call wraps the returned handle in a new angle object through the angle class's own
		// factory, so two calls give two separate wrappers.
		long resultHandle = nativeGetAngle(getHandle());

		result = CoreLabelAngle.createCoreLabelAngleFromHandle(resultHandle);

		return result;
	}
	private static native long nativeGetAngle(long handle);

	// setAngle
	public void setAngle(CoreLabelAngle angle) {
		// A null angle is sent to the native setter as handle 0.
		nativeSetAngle(getHandle(), (angle != null ? (angle.getHandle()) : 0));
	}
	private static native void nativeSetAngle(long handle, long angle);

	// getDeconflictionStrategy
	public CoreLabelDeconflictionStrategy getDeconflictionStrategy() {

		CoreLabelDeconflictionStrategy result = null;
		int resultInt = nativeGetDeconflictionStrategy(getHandle());

		// fromValue throws UnsupportedOperationException if the native int matches no constant of
		// the enum, so an unexpected code surfaces here as an exception, not as null.
		result = CoreLabelDeconflictionStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetDeconflictionStrategy(long handle);

	// setDeconflictionStrategy
	public void setDeconflictionStrategy(CoreLabelDeconflictionStrategy deconfliction_strategy) {
		// The enum is dereferenced for its int code, so a null argument throws
		// NullPointerException before any native call; the same holds for every enum setter below.
		nativeSetDeconflictionStrategy(getHandle(), deconfliction_strategy.getValue());
	}
	private static native void nativeSetDeconflictionStrategy(long handle, int deconfliction_strategy);

	// getExpression
	public CoreLabelExpression getExpression() {

		CoreLabelExpression result = null;
		long resultHandle = nativeGetExpression(getHandle());

		// createFromHandle reads the native object type and returns the matching subclass, such as
		// the Arcade expression wrapper, instead of a plain CoreLabelExpression.
		result = CoreLabelExpression.createFromHandle(resultHandle);

		return result;
	}
	private static native long nativeGetExpression(long handle);

	// setExpression
	public void setExpression(CoreLabelExpression expression) {
		// Only the expression's handle is passed; this definition keeps no reference to the Java
		// wrapper.
		nativeSetExpression(getHandle(), (expression != null ? (expression.getHandle()) : 0));
	}
	private static native void nativeSetExpression(long handle, long expression);

	// getFeatureBoundaryOverlapStrategy
	public CoreLabelOverlapStrategy getFeatureBoundaryOverlapStrategy() {

		CoreLabelOverlapStrategy result = null;
		int resultInt = nativeGetFeatureBoundaryOverlapStrategy(getHandle());

		// The same overlap enum serves the feature-boundary, feature-interior and label overlap
		// properties, each read and written through its own native pair.
		result = CoreLabelOverlapStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetFeatureBoundaryOverlapStrategy(long handle);

	// setFeatureBoundaryOverlapStrategy
	public void setFeatureBoundaryOverlapStrategy(CoreLabelOverlapStrategy feature_boundary_overlap_strategy) {
		nativeSetFeatureBoundaryOverlapStrategy(getHandle(), feature_boundary_overlap_strategy.getValue());
	}
	private static native void nativeSetFeatureBoundaryOverlapStrategy(long handle, int feature_boundary_overlap_strategy);

	// getFeatureInteriorOverlapStrategy
	public CoreLabelOverlapStrategy getFeatureInteriorOverlapStrategy() {

		CoreLabelOverlapStrategy result = null;
		int resultInt = nativeGetFeatureInteriorOverlapStrategy(getHandle());

		result = CoreLabelOverlapStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetFeatureInteriorOverlapStrategy(long handle);

	// setFeatureInteriorOverlapStrategy
	public void setFeatureInteriorOverlapStrategy(CoreLabelOverlapStrategy feature_interior_overlap_strategy) {
		nativeSetFeatureInteriorOverlapStrategy(getHandle(), feature_interior_overlap_strategy.getValue());
	}
	private static native void nativeSetFeatureInteriorOverlapStrategy(long handle, int feature_interior_overlap_strategy);

	// getGeometryStrategy
	public CoreLabelGeometryStrategy getGeometryStrategy() {

		CoreLabelGeometryStrategy result = null;
		int resultInt = nativeGetGeometryStrategy(getHandle());

		result = CoreLabelGeometryStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetGeometryStrategy(long handle);

	// setGeometryStrategy
	public void setGeometryStrategy(CoreLabelGeometryStrategy geometry_strategy) {
		// For example, USECLIPPEDGEOMETRY is sent as 2 and AUTOMATIC as 0, per the codes in
		// CoreLabelGeometryStrategy.
		nativeSetGeometryStrategy(getHandle(), geometry_strategy.getValue());
	}
	private static native void nativeSetGeometryStrategy(long handle, int geometry_strategy);

	// getLabelOverlapStrategy
	public CoreLabelOverlapStrategy getLabelOverlapStrategy() {

		CoreLabelOverlapStrategy result = null;
		int resultInt = nativeGetLabelOverlapStrategy(getHandle());

		result = CoreLabelOverlapStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetLabelOverlapStrategy(long handle);

	// setLabelOverlapStrategy
	public void setLabelOverlapStrategy(CoreLabelOverlapStrategy label_overlap_strategy) {
		nativeSetLabelOverlapStrategy(getHandle(), label_overlap_strategy.getValue());
	}
	private static native void nativeSetLabelOverlapStrategy(long handle, int label_overlap_strategy);

	// getLineConnection
	public CoreLabelLineConnection getLineConnection() {

		CoreLabelLineConnection result = null;
		int resultInt = nativeGetLineConnection(getHandle());

		// For example, a native value of 3 comes back as UNAMBIGUOUSLABELS, while a value of 4
		// would make fromValue throw.
		result = CoreLabelLineConnection.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetLineConnection(long handle);

	// setLineConnection
	public void setLineConnection(CoreLabelLineConnection line_connection) {
		nativeSetLineConnection(getHandle(), line_connection.getValue());
	}
	private static native void nativeSetLineConnection(long handle, int line_connection);

	// getLineOrientation
	public CoreLabelLineOrientation getLineOrientation() {

		CoreLabelLineOrientation result = null;
		int resultInt = nativeGetLineOrientation(getHandle());

		result = CoreLabelLineOrientation.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetLineOrientation(long handle);

	// setLineOrientation
	public void setLineOrientation(CoreLabelLineOrientation line_orientation) {
		nativeSetLineOrientation(getHandle(), line_orientation.getValue());
	}
	private static native void nativeSetLineOrientation(long handle, int line_orientation);

	// getMaxScale
	public double getMaxScale() {
		// Scale values are passed as raw doubles, with no conversion or range check on the Java
		// side.
		return nativeGetMaxScale(getHandle());
	}
	private static native double nativeGetMaxScale(long handle);

	// setMaxScale
	public void setMaxScale(double max_scale) {
		nativeSetMaxScale(getHandle(), max_scale);
	}
	private static native void nativeSetMaxScale(long handle, double max_scale);

	// getMinScale
	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}
	private static native double nativeGetMinScale(long handle);

	// setMinScale
	public void setMinScale(double min_scale) {
		// Nothing here compares the new minimum with the current maximum scale.
		nativeSetMinScale(getHandle(), min_scale);
	}
	private static native void nativeSetMinScale(long handle, double min_scale);

	// getMultipartStrategy
	public CoreLabelMultipartStrategy getMultipartStrategy() {

		CoreLabelMultipartStrategy result = null;
		int resultInt = nativeGetMultipartStrategy(getHandle());

		result = CoreLabelMultipartStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetMultipartStrategy(long handle);

	// setMultipartStrategy
	public void setMultipartStrategy(CoreLabelMultipartStrategy multipart_strategy) {
		nativeSetMultipartStrategy(getHandle(), multipart_strategy.getValue());
	}
	private static native void nativeSetMultipartStrategy(long handle, int multipart_strategy);

	// getName
	public String getName() {

		String retVal = null;
		// The name crosses the boundary as a byte array that is decoded below; a null array yields
		// a null name rather than an empty string.
		byte[] byteArray = nativeGetName(getHandle());

		if (byteArray != null) {
			try {
				// Decoded as UTF-8, the same charset used for the where clause and the JSON text
				// below.
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {

				// The checked encoding exception is wrapped in the runtime's unchecked exception
				// with the user-defined failure code, so the method declares no throws clause.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}
	private static native byte[] nativeGetName(long handle);

	// setName
	public void setName(String name) {
		// Writes pass a Java String directly, so only the read path needs the byte decoding.
		nativeSetName(getHandle(), name);
	}
	private static native void nativeSetName(long handle, String name);

	// getOffsetDistance
	public double getOffsetDistance() {
		return nativeGetOffsetDistance(getHandle());
	}
	private static native double nativeGetOffsetDistance(long handle);

	// setOffsetDistance
	public void setOffsetDistance(double offset_distance) {
		nativeSetOffsetDistance(getHandle(), offset_distance);
	}
	private static native void nativeSetOffsetDistance(long handle, double offset_distance);

	// getOverrunStrategy
	public CoreLabelOverrunStrategy getOverrunStrategy() {

		CoreLabelOverrunStrategy result = null;
		int resultInt = nativeGetOverrunStrategy(getHandle());

		result = CoreLabelOverrunStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetOverrunStrategy(long handle);

	// setOverrunStrategy
	public void setOverrunStrategy(CoreLabelOverrunStrategy overrun_strategy) {
		nativeSetOverrunStrategy(getHandle(), overrun_strategy.getValue());
	}
	private static native void nativeSetOverrunStrategy(long handle, int overrun_strategy);

	// getPlacement
	public CoreLabelingPlacement getPlacement() {

		CoreLabelingPlacement result = null;
		int resultInt = nativeGetPlacement(getHandle());

		result = CoreLabelingPlacement.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetPlacement(long handle);

	// setPlacement
	public void setPlacement(CoreLabelingPlacement placement) {
		// The placement code is converted through CoreLabelingPlacement, in the same way as the
		// label enums.
		nativeSetPlacement(getHandle(), placement.getValue());
	}
	private static native void nativeSetPlacement(long handle, int placement);

	// getPriority
	public double getPriority() {
		return nativeGetPriority(getHandle());
	}
	private static native double nativeGetPriority(long handle);

	// setPriority
	public void setPriority(double priority) {
		// Priority is a double passed through unchanged, with no rounding or clamping here.
		nativeSetPriority(getHandle(), priority);
	}
	private static native void nativeSetPriority(long handle, double priority);

	// getRemoveDuplicatesDistance
	public double getRemoveDuplicatesDistance() {
		return nativeGetRemoveDuplicatesDistance(getHandle());
	}
	private static native double nativeGetRemoveDuplicatesDistance(long handle);

	// setRemoveDuplicatesDistance
	public void setRemoveDuplicatesDistance(double remove_duplicates_distance) {
		nativeSetRemoveDuplicatesDistance(getHandle(), remove_duplicates_distance);
	}
	private static native void nativeSetRemoveDuplicatesDistance(long handle, double remove_duplicates_distance);

	// getRemoveDuplicatesStrategy
	public CoreLabelRemoveDuplicatesStrategy getRemoveDuplicatesStrategy() {

		CoreLabelRemoveDuplicatesStrategy result = null;
		int resultInt = nativeGetRemoveDuplicatesStrategy(getHandle());

		result = CoreLabelRemoveDuplicatesStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetRemoveDuplicatesStrategy(long handle);

	// setRemoveDuplicatesStrategy
	public void setRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy remove_duplicates_strategy) {
		nativeSetRemoveDuplicatesStrategy(getHandle(), remove_duplicates_strategy.getValue());
	}
	private static native void nativeSetRemoveDuplicatesStrategy(long handle, int remove_duplicates_strategy);

	// getRepeatDistance
	public double getRepeatDistance() {
		return nativeGetRepeatDistance(getHandle());
	}
	private static native double nativeGetRepeatDistance(long handle);

	// setRepeatDistance
	public void setRepeatDistance(double repeat_distance) {
		nativeSetRepeatDistance(getHandle(), repeat_distance);
	}
	private static native void nativeSetRepeatDistance(long handle, double repeat_distance);

	// getRepeatStrategy
	public CoreLabelRepeatStrategy getRepeatStrategy() {

		CoreLabelRepeatStrategy result = null;
		int resultInt = nativeGetRepeatStrategy(getHandle());

		result = CoreLabelRepeatStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetRepeatStrategy(long handle);

	// setRepeatStrategy
	public void setRepeatStrategy(CoreLabelRepeatStrategy repeat_strategy) {
		nativeSetRepeatStrategy(getHandle(), repeat_strategy.getValue());
	}
	private static native void nativeSetRepeatStrategy(long handle, int repeat_strategy);

	// getStackAlignment
	public CoreLabelStackAlignment getStackAlignment() {

		CoreLabelStackAlignment result = null;
		int resultInt = nativeGetStackAlignment(getHandle());

		result = CoreLabelStackAlignment.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetStackAlignment(long handle);

	// setStackAlignment
	public void setStackAlignment(CoreLabelStackAlignment stack_alignment) {
		nativeSetStackAlignment(getHandle(), stack_alignment.getValue());
	}
	private static native void nativeSetStackAlignment(long handle, int stack_alignment);

	// getStackBreakPosition
	public CoreLabelStackBreakPosition getStackBreakPosition() {

		CoreLabelStackBreakPosition result = null;
		int resultInt = nativeGetStackBreakPosition(getHandle());

		result = CoreLabelStackBreakPosition.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetStackBreakPosition(long handle);

	// setStackBreakPosition
	public void setStackBreakPosition(CoreLabelStackBreakPosition stack_break_position) {
		nativeSetStackBreakPosition(getHandle(), stack_break_position.getValue());
	}
	private static native void nativeSetStackBreakPosition(long handle, int stack_break_position);

	// getStackRowLength
	public double getStackRowLength() {
		return nativeGetStackRowLength(getHandle());
	}
	private static native double nativeGetStackRowLength(long handle);

	// setStackRowLength
	public void setStackRowLength(double stack_row_length) {
		nativeSetStackRowLength(getHandle(), stack_row_length);
	}
	private static native void nativeSetStackRowLength(long handle, double stack_row_length);

	// getStackSeparators
	public CoreVector getStackSeparators() {

		CoreVector result = null;
		long resultHandle = nativeGetStackSeparators(getHandle());

		// Separators come back as a new CoreVector wrapper around the returned handle, and they
		// are written back below by handle.
		result = CoreVector.createCoreVectorFromHandle(resultHandle);

		return result;
	}
	private static native long nativeGetStackSeparators(long handle);

	// setStackSeparators
	public void setStackSeparators(CoreVector stack_separators) {
		// A null vector is sent as handle 0.
		nativeSetStackSeparators(getHandle(), (stack_separators != null ? (stack_separators.getHandle()) : 0));
	}
	private static native void nativeSetStackSeparators(long handle, long stack_separators);

	// getStackStrategy
	public CoreLabelStackStrategy getStackStrategy() {

		CoreLabelStackStrategy result = null;
		int resultInt = nativeGetStackStrategy(getHandle());

		result = CoreLabelStackStrategy.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetStackStrategy(long handle);

	// setStackStrategy
	public void setStackStrategy(CoreLabelStackStrategy stack_strategy) {
		nativeSetStackStrategy(getHandle(), stack_strategy.getValue());
	}
	private static native void nativeSetStackStrategy(long handle, int stack_strategy);

	// getTextLayout
	public CoreLabelTextLayout getTextLayout() {

		CoreLabelTextLayout result = null;
		int resultInt = nativeGetTextLayout(getHandle());

		result = CoreLabelTextLayout.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetTextLayout(long handle);

	// setTextLayout
	public void setTextLayout(CoreLabelTextLayout text_layout) {
		nativeSetTextLayout(getHandle(), text_layout.getValue());
	}
	private static native void nativeSetTextLayout(long handle, int text_layout);

	// getTextOrientation
	public CoreLabelTextOrientation getTextOrientation() {

		CoreLabelTextOrientation result = null;
		int resultInt = nativeGetTextOrientation(getHandle());

		result = CoreLabelTextOrientation.fromValue(resultInt);

		return result;
	}
	private static native int nativeGetTextOrientation(long handle);

	// setTextOrientation
	public void setTextOrientation(CoreLabelTextOrientation text_orientation) {
		nativeSetTextOrientation(getHandle(), text_orientation.getValue());
	}
	private static native void nativeSetTextOrientation(long handle, int text_orientation);

	// getTextSymbol
	public CoreTextSymbol getTextSymbol() {

		CoreTextSymbol result = null;
		long resultHandle = nativeGetTextSymbol(getHandle());

		result = CoreTextSymbol.createCoreTextSymbolFromHandle(resultHandle);

		return result;
	}
	private static native long nativeGetTextSymbol(long handle);

	// setTextSymbol
	public void setTextSymbol(CoreTextSymbol text_symbol) {
		nativeSetTextSymbol(getHandle(), (text_symbol != null ? (text_symbol.getHandle()) : 0));
	}
	private static native void nativeSetTextSymbol(long handle, long text_symbol);

	// getUnknownJSON
	@Override
	public CoreDictionary getUnknownJSON() {

		CoreDictionary result = null;
		// Part of the JSON-serializable contract: a new dictionary wrapper is built around the
		// returned handle on each call; getUnsupportedJSON below works the same way.
		long resultHandle = nativeGetUnknownJSON(getHandle());

		result = CoreDictionary.createCoreDictionaryFromHandle(resultHandle);

		return result;
	}
	private static native long nativeGetUnknownJSON(long handle);

	// getUnsupportedJSON
	@Override
	public CoreDictionary getUnsupportedJSON() {

		CoreDictionary result = null;
		long resultHandle = nativeGetUnsupportedJSON(getHandle());

		result = CoreDictionary.createCoreDictionaryFromHandle(resultHandle);

		return result;
	}
	private static native long nativeGetUnsupportedJSON(long handle);

	// getUseCodedValues
	public boolean getUseCodedValues() {
		// Booleans map directly across the native boundary with no conversion.
		return nativeGetUseCodedValues(getHandle());
	}
	private static native boolean nativeGetUseCodedValues(long handle);

	// setUseCodedValues
	public void setUseCodedValues(boolean use_coded_values) {
		nativeSetUseCodedValues(getHandle(), use_coded_values);
	}
	private static native void nativeSetUseCodedValues(long handle, boolean use_coded_values);

	// getWhereClause
	public String getWhereClause() {

		String retVal = null;
		// Same decoding as getName: null bytes give a null string, and anything else is decoded as
		// UTF-8 text.
		byte[] byteArray = nativeGetWhereClause(getHandle());

		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {

				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}
	private static native byte[] nativeGetWhereClause(long handle);

	// setWhereClause
	public void setWhereClause(String where_clause) {
		nativeSetWhereClause(getHandle(), where_clause);
	}
	private static native void nativeSetWhereClause(long handle, String where_clause);

	public static CoreLabelDefinition fromJSON(String JSON) {

		// Parses natively and adopts the resulting handle; if the handle is 0, the factory returns
		// null, so callers must check for null.
		long result = nativeFromJSON(JSON);

		return createCoreLabelDefinitionFromHandle(result);
	}
	private static native long nativeFromJSON(String JSON);


	@Override
	public String toJSON() {

		String retVal = null;
		// Serializes the current native state on each call; the text is decoded as UTF-8, and null
		// bytes give a null string.
		byte[] byteArray = nativeToJSON(getHandle());

		if (byteArray != null) {
			try {
				retVal = new String(byteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {

				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return retVal;
	}
	private static native byte[] nativeToJSON(long handle);

	// Throws Throwable on superclass, so throws Throwable on subclasses
	@Override
	protected void finalize() throws Throwable {
		// Releases the native handle if dispose was never called. The exception is caught so it
		// does not escape the finalizer, and super.finalize still runs from the finally block.
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLabelDefinition.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Only replaces the field; it does not destroy any handle already held.
	 */
	protected void setHandle(long handle) { mHandle = handle; }

	/**
	 * Calling this again, or letting the finalizer run later, does nothing further because the
	 * disposed flag is already set.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {

		if (mDisposed.compareAndSet(false, true)) {
			// A 0 handle is skipped, so nativeDestroy is never given 0 from this path.
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Clearing the handle makes later getHandle calls return 0.
			setHandle(0);
		}
	}

	/**
	 * Called by the public constructor, which has already replaced null arguments with 0.
	 */
	private static native long nativeCreateWithExpressionAndSymbol(long label_expression, long text_symbol);
	protected static native void nativeDestroy(long handle);

}
