/*
 * Element subclass for the GEOMETRYEDITORPART type, returning the part as an immutable-part
 * wrapper and its index in the form CoreGeometryEditor.selectPart takes.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometryEditorPart extends CoreGeometryEditorElement {

    /**
     * Reached from the base factory when the native type is 1; the private constructor leaves
     * mHandle at 0, so only the given handle is kept.
     */
    public static CoreGeometryEditorPart createCoreGeometryEditorPartFromHandle(long handle) {
        CoreGeometryEditorPart result = null;
        if (handle != 0) {
            result = new CoreGeometryEditorPart();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreGeometryEditorPart() {}

    public CoreImmutablePart getPart() {
        CoreImmutablePart result = CoreImmutablePart.createCoreImmutablePartFromHandle(nativeGetPart(getHandle()));
        return result;
    }

    public long getPartIndex() {
        long result = nativeGetPartIndex(getHandle());
        return result;
    }

    private static native long nativeGetPart(long handle);

    private static native long nativeGetPartIndex(long handle);

}
