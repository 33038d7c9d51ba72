package com.esri.arcgisruntime.internal.jni;

/**
 * Represents a vertex that may be highlighted in the current
 * Element.
 * 
 */
public class CoreGeometryEditorVertex extends CoreGeometryEditorElement {

    /**
     * Instances come only from native handles, because the constructor is private. A handle of 0
     * gives null.
     */
    public static CoreGeometryEditorVertex createCoreGeometryEditorVertexFromHandle(
        long handle) {
        CoreGeometryEditorVertex inst =  null;
        if (handle != 0) {
            inst = new CoreGeometryEditorVertex();
            // This releases any peer that the superclass constructor may have created before the
            // given handle is adopted.
            if (inst.mHandle != 0) {
                nativeDestroy(inst.mHandle);
            }
            inst.setHandle(handle);
        }
        return inst;
    }

    /**
     * Constructor for the vertex.
     * 
     */
    private CoreGeometryEditorVertex()
    {

    }

    /**
     * The index of the part in the current Geometry.
     * 
     */
    public long getPartIndex()
    {
        // The part index and vertex index are returned as long values straight from native code.
        return nativeGetPartIndex(getHandle());
    }

    /**
     * Returns the point at the current GeometryEditorVertex.
     * 
     */
    public CorePoint getPoint()
    {
        return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle()));
    }

    /**
     * The index of the vertex within the current Part.
     * 
     */
    public long getVertexIndex()
    {
        return nativeGetVertexIndex(getHandle());
    }

    private static native long nativeGetPartIndex(long handle);

    private static native long nativeGetPoint(long handle);

    private static native long nativeGetVertexIndex(long handle);
}
