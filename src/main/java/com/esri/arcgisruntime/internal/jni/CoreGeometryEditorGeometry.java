/*
 * Element subclass for the GEOMETRYEDITORGEOMETRY type, adding access to the geometry behind the
 * element's handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometryEditorGeometry extends CoreGeometryEditorElement {

    /**
     * The private constructor allocates nothing, so mHandle is 0 and only the given handle is
     * stored; a 0 handle yields null.
     */
    public static CoreGeometryEditorGeometry createCoreGeometryEditorGeometryFromHandle(long handle) {
        CoreGeometryEditorGeometry result = null;
        if (handle != 0) {
            result = new CoreGeometryEditorGeometry();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreGeometryEditorGeometry() {}

    public CoreGeometry getGeometry() {
        CoreGeometry result = CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
        return result;
    }

    private static native long nativeGetGeometry(long handle);

}
