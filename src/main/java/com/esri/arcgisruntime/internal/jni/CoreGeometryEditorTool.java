/*
 * Wraps a native geometry editor tool, held as a long handle, and exposes its type and style.
 * createFromHandle reads the native type code and hands the handle to the factory of the matching
 * subclass. createCoreGeometryEditorToolFromHandle wraps any handle as the base type. The native
 * peer is released at most once, by dispose or the finalizer, and the handle is then zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for geometry editor tools.
 * 
 */
public class CoreGeometryEditorTool {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Returns null for handle 0. Otherwise the type code is read from the native object, and
     * fromValue throws UnsupportedOperationException for an unknown code before the switch is
     * reached.
     */
    public static CoreGeometryEditorTool createFromHandle(long handle) {
     CoreGeometryEditorTool inst = null;
     if (handle != 0) {
      CoreGeometryEditorToolType classType = CoreGeometryEditorToolType.fromValue(nativeGetObjectType(handle));
      switch (classType) {
       case FREEHANDTOOL:
        inst = CoreFreehandTool.createCoreFreehandToolFromHandle(handle);
        break;
       case RETICLEVERTEXTOOL:
        inst = CoreReticleVertexTool.createCoreReticleVertexToolFromHandle(handle);
        break;
       case SHAPETOOL:
        inst = CoreShapeTool.createCoreShapeToolFromHandle(handle);
        break;
       case VERTEXTOOL:
        inst = CoreVertexTool.createCoreVertexToolFromHandle(handle);
        break;
       default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + classType.toString());
      }
     }
        return inst;
    }
    public static CoreGeometryEditorTool createCoreGeometryEditorToolFromHandle(
        long handle) {
        CoreGeometryEditorTool inst =  null;
        if (handle != 0) {
            // The protected constructor creates no native object, so mHandle is still 0 here and
            // the given handle is simply adopted.
            inst = new CoreGeometryEditorTool();
            if (inst.mHandle != 0) {
                nativeDestroy(inst.mHandle);
            }
            inst.setHandle(handle);
        }
        return inst;
    }

    /**
     * Guards disposeInner so that dispose and the finalizer together destroy the native peer at
     * most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

    /**
     * For internal use only.
     * 
     */
    protected CoreGeometryEditorTool()
    {

    }

    /**
     * Native handle.
     * 
     */
    public long getHandle()
    {
        return mHandle;
    }

    /**
     * For internal use only.
     * 
     */
    public CoreGeometryEditorToolType getObjectType()
    {
        // Throws UnsupportedOperationException if the native code matches no enum value.
        return CoreGeometryEditorToolType.fromValue(nativeGetObjectType(getHandle()));
    }

    /**
     * The style settings for this tool.
     * 
     */
    public CoreGeometryEditorStyle getStyle()
    {
        // Builds a new wrapper from the returned handle on each call, or returns null when that
        // handle is 0.
        return CoreGeometryEditorStyle.createCoreGeometryEditorStyleFromHandle(nativeGetStyle(getHandle()));
    }

    /**
     * The style settings for this tool.
     * 
     */
    public void setStyle(CoreGeometryEditorStyle style)
    {
        // A null style is sent to native code as handle 0.
        nativeSetStyle(getHandle(),  style==null ? 0 : style.getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
           try {
                // Exceptions are printed rather than rethrown, so super.finalize still runs.
                disposeInner();
            } catch (Exception e) {
                 System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorTool.\n" + e.getMessage());
                 e.printStackTrace();
            } finally {
                 super.finalize();
            }
    }

    protected void setHandle(long handle) {
            mHandle = handle;
    }

    /**
     * Releases the native peer of this object.
     * 
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
            // Only the first caller wins the flag; later calls do nothing. Zeroing the handle
            // means that later calls on this object pass 0 to native code.
            if (mDisposed.compareAndSet(false, true)) {
                if (getHandle() != 0) {
                    nativeDestroy(getHandle());
                }
                setHandle(0);
            }
    }

    protected static native void nativeDestroy(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native long nativeGetStyle(long handle);

    private static native void nativeSetStyle(long handle, long style_interop_var);
}
