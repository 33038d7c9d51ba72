/*
 * Base wrapper for an element of a geometry editor, held through a native handle. The shared
 * factory reads the element's native type and builds the matching subclass. The base class reports
 * whether the element can be deleted, moved, rotated or scaled, and also gives its extent and
 * type. Subclasses reuse the handle field and the disposal logic, and dispose or finalization
 * destroys the native element at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometryEditorElement {

    /**
     * Asks native code for the element type and calls the factory of the matching subclass; for
     * example, a native type of 2 produces a CoreGeometryEditorVertex. A 0 handle gives null, and
     * fromValue throws for any value outside 0 to 3.
     */
    public static CoreGeometryEditorElement createFromHandle(long handle) {
        CoreGeometryEditorElement result = null;
        if (handle != 0) {
            CoreGeometryEditorElementType type = CoreGeometryEditorElementType.fromValue(nativeGetObjectType(handle));
            switch (type) {
            case GEOMETRYEDITORGEOMETRY:
                result = CoreGeometryEditorGeometry.createCoreGeometryEditorGeometryFromHandle(handle);
                break;
            case GEOMETRYEDITORPART:
                result = CoreGeometryEditorPart.createCoreGeometryEditorPartFromHandle(handle);
                break;
            case GEOMETRYEDITORVERTEX:
                result = CoreGeometryEditorVertex.createCoreGeometryEditorVertexFromHandle(handle);
                break;
            case GEOMETRYEDITORMIDVERTEX:
                result = CoreGeometryEditorMidVertex.createCoreGeometryEditorMidVertexFromHandle(handle);
                break;
            default:
                throw new UnsupportedOperationException(
                        "Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }
        return result;
    }

    /**
     * Builds a plain base-class wrapper without checking the native type. The constructor
     * allocates nothing, so mHandle is still 0 and the destroy branch is not taken.
     */
    public static CoreGeometryEditorElement createCoreGeometryEditorElementFromHandle(long handle) {
        CoreGeometryEditorElement result = null;
        if (handle != 0) {
            result = new CoreGeometryEditorElement();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Creates no native object; factories assign the handle afterwards.
     */
    protected CoreGeometryEditorElement() {

    }

    public long getHandle() {
        return mHandle;
    }

    protected void setHandle(long h) {
        mHandle = h;
    }

    protected long mHandle;

    /**
     * Ensures the native element is destroyed only once, even if dispose and finalize both run.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public boolean getCanDelete() {
        boolean result = nativeGetCanDelete(getHandle());
        return result;
    }

    public boolean getCanMove() {
        boolean result = nativeGetCanMove(getHandle());
        return result;
    }

    public boolean getCanRotate() {
        boolean result = nativeGetCanRotate(getHandle());
        return result;
    }

    public boolean getCanScale() {
        boolean result = nativeGetCanScale(getHandle());
        return result;
    }

    public CoreEnvelope getExtent() {
        // Builds a new envelope wrapper from the native extent handle on each call.
        CoreEnvelope result = CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
        return result;
    }

    public CoreGeometryEditorElementType getObjectType() {
        CoreGeometryEditorElementType result = CoreGeometryEditorElementType
                .fromValue(nativeGetObjectType(getHandle()));
        return result;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorElement.\n"
                    + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first call passes compareAndSet, and the handle is then cleared to 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    private static native boolean nativeGetCanDelete(long handle);

    private static native boolean nativeGetCanMove(long handle);

    private static native boolean nativeGetCanRotate(long handle);

    private static native boolean nativeGetCanScale(long handle);

    private static native long nativeGetExtent(long handle);

    private static native int nativeGetObjectType(long handle);

    protected static native void nativeDestroy(long handle);

    static {
        // Initializes the runtime environment when the class is initialized, before any native
        // method can be reached.
        ArcGISRuntimeEnvironment.initialize();
    }
}
