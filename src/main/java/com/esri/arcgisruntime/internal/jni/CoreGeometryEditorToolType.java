package com.esri.arcgisruntime.internal.jni;

/**
 * An enumeration of possible geometry editor tool types.
 * 
 */
public enum CoreGeometryEditorToolType {

    /**
     * A vertex tool.
     * 
     */
    VERTEXTOOL(0),

    /**
     * A freehand tool.
     * 
     */
    FREEHANDTOOL(1),

    /**
     * A shape tool.
     * 
     */
    SHAPETOOL(2),

    /**
     * A reticle vertex tool.
     * 
     */
    RETICLEVERTEXTOOL(3),
	;

    private final int mValue;

    /**
     * mValue must equal the integer that native code reports as the object type.
     * CoreGeometryEditorTool.createFromHandle switches on these constants.
     */
    CoreGeometryEditorToolType(int value) {
        mValue = value;
    }

    /**
     * Returns one of the GeometryEditorToolType constants.
     * 
     */
    public static CoreGeometryEditorToolType fromValue(int object_type_interop_var) {
		CoreGeometryEditorToolType result_interop_var = null;
		for (CoreGeometryEditorToolType o : CoreGeometryEditorToolType.values()) {
			if (object_type_interop_var == o.mValue) {
				result_interop_var = o;
				break;
			}
		}
		// An integer with no matching constant throws, which stops wrapper creation for an
		// unrecognised tool type.
		if (result_interop_var == null) {
			throw new UnsupportedOperationException("Value " + object_type_interop_var + " not found in CoreGeometryEditorToolType.values()");
		}
		return result_interop_var;
    }

    /**
     * Returns the integer that corresponds to a GeometryEditorToolType value.
     * 
     */
    public int getValue() {
		return mValue;
    }
}
