package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A collection of style properties for the GeometryEditor.
 * 
 */
public class CoreGeometryEditorStyle {

    static {
        // The runtime environment must be initialized before any native method of this class can
        // be called.
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * A handle of 0 gives null. Otherwise the wrapper takes ownership of the handle and destroys
     * it on dispose or finalization.
     */
    public static CoreGeometryEditorStyle createCoreGeometryEditorStyleFromHandle(
        long handle) {
        CoreGeometryEditorStyle inst =  null;
        if (handle != 0) {
            inst = new CoreGeometryEditorStyle();
            // The constructor has already created a native peer through nativeCreate. It is
            // released before being replaced, so that it does not leak.
            if (inst.mHandle != 0) {
                nativeDestroy(inst.mHandle);
            }
            inst.setHandle(handle);
        }
        return inst;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long mHandle;

    /**
     * Constructs an empty GeometryEditorStyle.
     * 
     */
    public CoreGeometryEditorStyle()
    {
        // Each new instance allocates its own native style object. Call dispose to release it
        // early.
        setHandle(nativeCreate());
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
     * The symbol used for selection handles on a bounding box around a Geometry.
     * 
     * 
     * The selection handles allow the user to resize the selected geometry.
     * 
     */
    public CoreSymbol getBoundingBoxHandleSymbol()
    {
        // Each symbol getter asks native code for the current handle and wraps it through
        // CoreSymbol.createFromHandle.
        return CoreSymbol.createFromHandle(nativeGetBoundingBoxHandleSymbol(getHandle()));
    }

    /**
     * The symbol used for selection handles on a bounding box around a Geometry.
     * 
     * 
     * The selection handles allow the user to resize the selected geometry.
     * 
     */
    public void setBoundingBoxHandleSymbol(CoreSymbol bounding_box_handle_symbol)
    {
        // In every symbol setter, a null symbol is sent to native code as handle 0. The style
        // keeps no Java reference to the symbol.
        nativeSetBoundingBoxHandleSymbol(getHandle(),  bounding_box_handle_symbol==null ? 0 : bounding_box_handle_symbol.getHandle());
    }

    /**
     * The symbol used for a bounding box around a selected Geometry.
     * 
     */
    public CoreSymbol getBoundingBoxSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetBoundingBoxSymbol(getHandle()));
    }

    /**
     * The symbol used for a bounding box around a selected Geometry.
     * 
     */
    public void setBoundingBoxSymbol(CoreSymbol bounding_box_symbol)
    {
        nativeSetBoundingBoxSymbol(getHandle(),  bounding_box_symbol==null ? 0 : bounding_box_symbol.getHandle());
    }

    /**
     * The symbol used to represent a feedback line passing through the rubber band
     * vertex (FeedbackVertexSymbol) when creating or modifying Geometry.
     * 
     */
    public CoreSymbol getFeedbackLineSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetFeedbackLineSymbol(getHandle()));
    }

    /**
     * The symbol used to represent a feedback line passing through the rubber band
     * vertex (FeedbackVertexSymbol) when creating or modifying Geometry.
     * 
     */
    public void setFeedbackLineSymbol(CoreSymbol feedback_line_symbol)
    {
        nativeSetFeedbackLineSymbol(getHandle(),  feedback_line_symbol==null ? 0 : feedback_line_symbol.getHandle());
    }

    /**
     * The symbol used to represent a new point being created or an existing point
     * being moved by the user.
     * 
     */
    public CoreSymbol getFeedbackVertexSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetFeedbackVertexSymbol(getHandle()));
    }

    /**
     * The symbol used to represent a new point being created or an existing point
     * being moved by the user.
     * 
     */
    public void setFeedbackVertexSymbol(CoreSymbol feedback_vertex_symbol)
    {
        nativeSetFeedbackVertexSymbol(getHandle(),  feedback_vertex_symbol==null ? 0 : feedback_vertex_symbol.getHandle());
    }

    /**
     * The symbol used to fill a selected geometry.
     * 
     */
    public CoreSymbol getFillSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetFillSymbol(getHandle()));
    }

    /**
     * The symbol used to fill a selected geometry.
     * 
     */
    public void setFillSymbol(CoreSymbol fill_symbol)
    {
        nativeSetFillSymbol(getHandle(),  fill_symbol==null ? 0 : fill_symbol.getHandle());
    }

    /**
     * The symbol used to outline a selected geometry.
     * 
     */
    public CoreSymbol getLineSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetLineSymbol(getHandle()));
    }

    /**
     * The symbol used to outline a selected geometry.
     * 
     */
    public void setLineSymbol(CoreSymbol line_symbol)
    {
        nativeSetLineSymbol(getHandle(),  line_symbol==null ? 0 : line_symbol.getHandle());
    }

    /**
     * The symbol used to represent a midvertex on a selected geometry.
     * 
     */
    public CoreSymbol getMidVertexSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetMidVertexSymbol(getHandle()));
    }

    /**
     * The symbol used to represent a midvertex on a selected geometry.
     * 
     */
    public void setMidVertexSymbol(CoreSymbol mid_vertex_symbol)
    {
        nativeSetMidVertexSymbol(getHandle(),  mid_vertex_symbol==null ? 0 : mid_vertex_symbol.getHandle());
    }

    /**
     * The symbol which can be used to display when multiple snap candidates (snap
     * features) are available.
     * 
     */
    public CoreSymbol getMultipleSnapCandidatesSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetMultipleSnapCandidatesSymbol(getHandle()));
    }

    /**
     * The symbol which can be used to display when multiple snap candidates (snap
     * features) are available.
     * 
     */
    public void setMultipleSnapCandidatesSymbol(CoreSymbol multiple_snap_candidates_symbol)
    {
        nativeSetMultipleSnapCandidatesSymbol(getHandle(),  multiple_snap_candidates_symbol==null ? 0 : multiple_snap_candidates_symbol.getHandle());
    }

    /**
     * Determines the opacity of the elements drawn by the GeometryEditor.
     * 
     */
    public float getOpacity()
    {
        // Opacity is read from and written to the native style as a float, with no clamping or
        // validation on this side.
        return nativeGetOpacity(getHandle());
    }

    /**
     * Determines the opacity of the elements drawn by the GeometryEditor.
     * 
     */
    public void setOpacity(float opacity)
    {
        // The value is passed through unchanged, so any range limit is enforced only in native
        // code.
        nativeSetOpacity(getHandle(), opacity);
    }

    /**
     * The symbol used for rotation handles on a bounding box around a Geometry.
     * 
     * 
     * The rotation handles allow the user to rotate the selected Geometry.
     * 
     */
    public CoreSymbol getRotateHandleSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetRotateHandleSymbol(getHandle()));
    }

    /**
     * The symbol used for rotation handles on a bounding box around a Geometry.
     * 
     * 
     * The rotation handles allow the user to rotate the selected Geometry.
     * 
     */
    public void setRotateHandleSymbol(CoreSymbol rotate_handle_symbol)
    {
        nativeSetRotateHandleSymbol(getHandle(),  rotate_handle_symbol==null ? 0 : rotate_handle_symbol.getHandle());
    }

    /**
     * The symbol which can be used to display a selected midvertex on a
     * selected geometry.
     * 
     */
    public CoreSymbol getSelectedMidVertexSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetSelectedMidVertexSymbol(getHandle()));
    }

    /**
     * The symbol which can be used to display a selected midvertex on a
     * selected geometry.
     * 
     */
    public void setSelectedMidVertexSymbol(CoreSymbol selected_mid_vertex_symbol)
    {
        nativeSetSelectedMidVertexSymbol(getHandle(),  selected_mid_vertex_symbol==null ? 0 : selected_mid_vertex_symbol.getHandle());
    }

    /**
     * The symbol which can be used to display a selected vertex on a 
     * selected geometry.
     * 
     */
    public CoreSymbol getSelectedVertexSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetSelectedVertexSymbol(getHandle()));
    }

    /**
     * The symbol which can be used to display a selected vertex on a 
     * selected geometry.
     * 
     */
    public void setSelectedVertexSymbol(CoreSymbol selected_vertex_symbol)
    {
        nativeSetSelectedVertexSymbol(getHandle(),  selected_vertex_symbol==null ? 0 : selected_vertex_symbol.getHandle());
    }

    /**
     * The symbol which can be used when snapping to a line.
     * 
     */
    public CoreSymbol getSnappedToLineSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetSnappedToLineSymbol(getHandle()));
    }

    /**
     * The symbol which can be used when snapping to a line.
     * 
     */
    public void setSnappedToLineSymbol(CoreSymbol snapped_to_line_symbol)
    {
        nativeSetSnappedToLineSymbol(getHandle(),  snapped_to_line_symbol==null ? 0 : snapped_to_line_symbol.getHandle());
    }

    /**
     * The symbol which can be used when snapping to a vertex.
     * 
     */
    public CoreSymbol getSnappedToVertexSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetSnappedToVertexSymbol(getHandle()));
    }

    /**
     * The symbol which can be used when snapping to a vertex.
     * 
     */
    public void setSnappedToVertexSymbol(CoreSymbol snapped_to_vertex_symbol)
    {
        nativeSetSnappedToVertexSymbol(getHandle(),  snapped_to_vertex_symbol==null ? 0 : snapped_to_vertex_symbol.getHandle());
    }

    /**
     * The symbol used to represent a vertex on a selected geometry.
     * 
     */
    public CoreSymbol getVertexSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetVertexSymbol(getHandle()));
    }

    /**
     * The symbol used to represent a vertex on a selected geometry.
     * 
     */
    public void setVertexSymbol(CoreSymbol vertex_symbol)
    {
        nativeSetVertexSymbol(getHandle(),  vertex_symbol==null ? 0 : vertex_symbol.getHandle());
    }

    /**
     * The symbol used to render vertex labels.
     * 
     */
    public CoreSymbol getVertexTextSymbol()
    {
        return CoreSymbol.createFromHandle(nativeGetVertexTextSymbol(getHandle()));
    }

    /**
     * The symbol used to render vertex labels.
     * 
     */
    public void setVertexTextSymbol(CoreSymbol vertex_text_symbol)
    {
        nativeSetVertexTextSymbol(getHandle(),  vertex_text_symbol==null ? 0 : vertex_text_symbol.getHandle());
    }

    /**
     * This is a fallback for styles that were never disposed. Exceptions are only logged, so that
     * super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
           try {
                disposeInner();
            } catch (Exception e) {
                 System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorStyle.\n" + e.getMessage());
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
            // compareAndSet makes native destruction happen at most once, even when dispose and
            // the finalizer both run.
            if (mDisposed.compareAndSet(false, true)) {
                if (getHandle() != 0) {
                    nativeDestroy(getHandle());
                }
                // After disposal, getters and setters pass handle 0 to native code.
                setHandle(0);
            }
    }

    /**
     * This returns a new native style object that this wrapper owns.
     */
    private static native long nativeCreate();

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetBoundingBoxHandleSymbol(long handle);

    private static native void nativeSetBoundingBoxHandleSymbol(long handle, long bounding_box_handle_symbol_interop_var);

    private static native long nativeGetBoundingBoxSymbol(long handle);

    private static native void nativeSetBoundingBoxSymbol(long handle, long bounding_box_symbol_interop_var);

    private static native long nativeGetFeedbackLineSymbol(long handle);

    private static native void nativeSetFeedbackLineSymbol(long handle, long feedback_line_symbol_interop_var);

    private static native long nativeGetFeedbackVertexSymbol(long handle);

    private static native void nativeSetFeedbackVertexSymbol(long handle, long feedback_vertex_symbol_interop_var);

    private static native long nativeGetFillSymbol(long handle);

    private static native void nativeSetFillSymbol(long handle, long fill_symbol_interop_var);

    private static native long nativeGetLineSymbol(long handle);

    private static native void nativeSetLineSymbol(long handle, long line_symbol_interop_var);

    private static native long nativeGetMidVertexSymbol(long handle);

    private static native void nativeSetMidVertexSymbol(long handle, long mid_vertex_symbol_interop_var);

    private static native long nativeGetMultipleSnapCandidatesSymbol(long handle);

    private static native void nativeSetMultipleSnapCandidatesSymbol(long handle, long multiple_snap_candidates_symbol_interop_var);

    private static native float nativeGetOpacity(long handle);

    private static native void nativeSetOpacity(long handle, float opacity_interop_var);

    private static native long nativeGetRotateHandleSymbol(long handle);

    private static native void nativeSetRotateHandleSymbol(long handle, long rotate_handle_symbol_interop_var);

    private static native long nativeGetSelectedMidVertexSymbol(long handle);

    private static native void nativeSetSelectedMidVertexSymbol(long handle, long selected_mid_vertex_symbol_interop_var);

    private static native long nativeGetSelectedVertexSymbol(long handle);

    private static native void nativeSetSelectedVertexSymbol(long handle, long selected_vertex_symbol_interop_var);

    private static native long nativeGetSnappedToLineSymbol(long handle);

    private static native void nativeSetSnappedToLineSymbol(long handle, long snapped_to_line_symbol_interop_var);

    private static native long nativeGetSnappedToVertexSymbol(long handle);

    private static native void nativeSetSnappedToVertexSymbol(long handle, long snapped_to_vertex_symbol_interop_var);

    private static native long nativeGetVertexSymbol(long handle);

    private static native void nativeSetVertexSymbol(long handle, long vertex_symbol_interop_var);

    private static native long nativeGetVertexTextSymbol(long handle);

    private static native void nativeSetVertexTextSymbol(long handle, long vertex_text_symbol_interop_var);
}
