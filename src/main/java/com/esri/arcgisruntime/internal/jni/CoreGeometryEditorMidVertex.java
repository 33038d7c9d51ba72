/*
 * Element subclass for the GEOMETRYEDITORMIDVERTEX type. It reads its part index, segment index
 * and point from native code through the inherited handle, and the two indices match the arguments
 * of CoreGeometryEditor.selectMidVertex.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeometryEditorMidVertex extends CoreGeometryEditorElement {

    /**
     * Reached from CoreGeometryEditorElement.createFromHandle when the native type is 3; a 0
     * handle yields null.
     */
    public static CoreGeometryEditorMidVertex createCoreGeometryEditorMidVertexFromHandle(long handle) {
        CoreGeometryEditorMidVertex result = null;
        if (handle != 0) {
            result = new CoreGeometryEditorMidVertex();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    private CoreGeometryEditorMidVertex() {}

    public long getPartIndex() {
        long result = nativeGetPartIndex(getHandle());
        return result;
    }

    public CorePoint getPoint() {
        // Each call wraps a new point handle.
        CorePoint result = CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle()));
        return result;
    }

    public long getSegmentIndex() {
        long result = nativeGetSegmentIndex(getHandle());
        return result;
    }

    private static native long nativeGetPartIndex(long handle);

    private static native long nativeGetPoint(long handle);

    private static native long nativeGetSegmentIndex(long handle);

}
