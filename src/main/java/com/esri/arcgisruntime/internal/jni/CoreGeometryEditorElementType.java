/*
 * Maps the integer element types reported by native code to four constants, 0 to 3, and back again
 * through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeometryEditorElementType {

    GEOMETRYEDITORGEOMETRY(0),
    GEOMETRYEDITORPART(1),
    GEOMETRYEDITORVERTEX(2),
    GEOMETRYEDITORMIDVERTEX(3);

    private final int mValue;

    CoreGeometryEditorElementType(int i) {
        mValue = i;
    }

    /**
     * Searches the constants in order; for example, 3 returns GEOMETRYEDITORMIDVERTEX, while 4
     * matches nothing and throws UnsupportedOperationException instead of returning null.
     */
    public static CoreGeometryEditorElementType fromValue(int value) {
        CoreGeometryEditorElementType result = null;
        for (CoreGeometryEditorElementType enumeration : CoreGeometryEditorElementType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException(
                    "Value " + value + " not found in " + CoreGeometryEditorElementType.class.getSimpleName()
                            + ".values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

}
