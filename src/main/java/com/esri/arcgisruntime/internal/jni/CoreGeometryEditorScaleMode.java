package com.esri.arcgisruntime.internal.jni;

/**
 * Describes whether a GeometryEditorVertexTool supports uniform or non-uniform
 * proportional scaling of the selected Geometry.
 * 
 */
public enum CoreGeometryEditorScaleMode {

    /**
     * Non-uniform scaling is supported.
     * 
     */
    STRETCH(0),

    /**
     * Uniform scaling is supported.
     * 
     */
    UNIFORM(1),
	;

    private final int mValue;

    /**
     * mValue is the integer shared with native code. Changing a number breaks interop, but
     * reordering the constants does not.
     */
    CoreGeometryEditorScaleMode(int value) {
        mValue = value;
    }

    /**
     * Returns one of the GeometryEditorScaleMode constants.
     * 
     */
    public static CoreGeometryEditorScaleMode fromValue(int object_type_interop_var) {
		CoreGeometryEditorScaleMode result_interop_var = null;
		for (CoreGeometryEditorScaleMode o : CoreGeometryEditorScaleMode.values()) {
			if (object_type_interop_var == o.mValue) {
				result_interop_var = o;
				break;
			}
		}
		// An integer with no matching constant throws rather than returning null, so callers never
		// get a null mode.
		if (result_interop_var == null) {
			throw new UnsupportedOperationException("Value " + object_type_interop_var + " not found in CoreGeometryEditorScaleMode.values()");
		}
		return result_interop_var;
    }

    /**
     * Returns the integer that corresponds to a GeometryEditorScaleMode value.
     * 
     */
    public int getValue() {
		return mValue;
    }
}
