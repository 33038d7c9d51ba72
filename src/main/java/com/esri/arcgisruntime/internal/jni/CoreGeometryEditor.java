/*
 * Wraps a native geometry editor behind a long handle. Each public method passes that handle to a
 * matching static native method, turns wrapper arguments into their handles (null becomes 0) and
 * turns native results back into wrapper objects. Change notifications are registered per event:
 * the listener is stored in a weak reference, this editor is handed to the native side, and the
 * returned callback handle is kept in a field. The protected on* methods turn event handles into
 * wrappers and pass them on. Dispose or finalization unregisters every callback before destroying
 * the native editor, and an atomic flag makes that teardown run at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometryEditor {

    /**
     * Adopts an existing native editor handle. The constructor call allocates a fresh native
     * editor through nativeCreate, so that editor is destroyed at once and its handle is replaced
     * with the given one; otherwise every adoption would leave an extra native editor alive. A 0
     * handle yields null instead of a wrapper.
     */
    public static CoreGeometryEditor createCoreGeometryEditorFromHandle(long handle) {
        CoreGeometryEditor result = null;
        if (handle != 0) {
            result = new CoreGeometryEditor();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    /**
     * Creates a new native editor, which this wrapper destroys on dispose or finalization.
     */
    public CoreGeometryEditor() {
        setHandle(nativeCreate());
    }

    public long getHandle() {
        return mHandle;
    }

    protected void setHandle(long h) {
        mHandle = h;
    }

    /**
     * Native editor address, 0 after disposal; every native call receives whatever value it holds
     * at that moment.
     */
    protected long mHandle;

    /**
     * Set by the first dispose or finalize call, so callbacks and the native editor are released
     * only once, even if both run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Registration handle returned when the can-redo callback is set; 0 means nothing is
     * registered, and the matching dispose method checks this before unregistering.
     */
    private long mCanRedoChangedCallbackHandle;

    public boolean getCanRedo() {
        boolean result = nativeGetCanRedo(getHandle());
        return result;
    }

    /**
     * Same role as the can-redo handle, for can-undo registrations.
     */
    private long mCanUndoChangedCallbackHandle;

    public boolean getCanUndo() {
        boolean result = nativeGetCanUndo(getHandle());
        return result;
    }

    public CoreGeometry getGeometry() {
        // Each call builds a new wrapper around the geometry handle returned by native code.
        CoreGeometry result = CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
        return result;
    }

    private long mGeometryChangedCallbackHandle;

    public boolean getIsStarted() {
        boolean result = nativeGetIsStarted(getHandle());
        return result;
    }

    private long mIsStartedChangedCallbackHandle;

    public boolean getIsVisible() {
        boolean result = nativeGetIsVisible(getHandle());
        return result;
    }

    public void setIsVisible(boolean is_visible) {
        nativeSetIsVisible(getHandle(), is_visible);
    }

    public CoreGeometryEditorElement getSelectedElement() {
        // CoreGeometryEditorElement.createFromHandle picks the subclass (geometry, part, vertex or
        // mid-vertex) from the element's native type.
        CoreGeometryEditorElement result = CoreGeometryEditorElement
                .createFromHandle(nativeGetSelectedElement(getHandle()));
        return result;
    }

    private long mSelectedElementChangedCallbackHandle;

    public CoreSnapSettings getSnapSettings() {
        CoreSnapSettings result = CoreSnapSettings.createCoreSnapSettingsFromHandle(nativeGetSnapSettings(getHandle()));
        return result;
    }

    public void setSnapSettings(CoreSnapSettings snap_settings) {
        nativeSetSnapSettings(getHandle(), snap_settings != null ? snap_settings.getHandle() : 0);
    }

    private long mSnapChangedCallbackHandle;

    public CoreGeometryEditorTool getTool() {
        CoreGeometryEditorTool result = CoreGeometryEditorTool.createFromHandle(nativeGetTool(getHandle()));
        return result;
    }

    public void setTool(CoreGeometryEditorTool tool) {
        nativeSetTool(getHandle(), tool != null ? tool.getHandle() : 0);
    }

    public void clearGeometry() {
        nativeClearGeometry(getHandle());
    }

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    public void deleteSelectedElement() {
        nativeDeleteSelectedElement(getHandle());
    }

    public void insertVertex(CorePoint point) {
        nativeInsertVertex(getHandle(), point != null ? point.getHandle() : 0);
    }

    public void moveSelectedElement(CorePoint new_point) {
        nativeMoveSelectedElement(getHandle(), new_point != null ? new_point.getHandle() : 0);
    }

    /**
     * Sends the two offsets straight to native code, whereas moveSelectedElement takes a point
     * wrapper.
     */
    public void moveSelectedElementWithDelta(double delta_x, double delta_y) {
        nativeMoveSelectedElementWithDelta(getHandle(), delta_x, delta_y);
    }

    protected void onCanRedoChanged(boolean can_redo) {
        // The listener is held weakly, so it may already have been collected; in that case, or
        // when none was set, the event is dropped.
        CoreCanRedoChangedCallbackListener listener = mCanRedoChangedCallbackListener != null
                ? mCanRedoChangedCallbackListener.get()
                : null;
        if (listener != null) {
            listener.canRedoChanged(can_redo);
        }
    }

    protected void onCanUndoChanged(boolean can_undo) {
        CoreCanUndoChangedCallbackListener listener = mCanUndoChangedCallbackListener != null
                ? mCanUndoChangedCallbackListener.get()
                : null;
        if (listener != null) {
            listener.canUndoChanged(can_undo);
        }
    }

    protected void onGeometryChanged(long geometry) {
        // The wrapper is built before the listener lookup, so the handle is either handed to a
        // listener or disposed here; when a listener receives it, this method does not dispose it.
        CoreGeometry geometry_wrapper = CoreGeometry.createFromHandle(geometry);

        CoreGeometryChangedCallbackListener listener = mGeometryChangedCallbackListener != null
                ? mGeometryChangedCallbackListener.get()
                : null;
        if (listener != null) {
            listener.geometryChanged(geometry_wrapper);
        } else {
            // dispose geometry wrapper
            if (geometry_wrapper != null) {
                // With no listener to receive it, the wrapper is disposed at once instead of
                // waiting for finalization.
                geometry_wrapper.dispose();
            }
        }
    }

    protected void onIsStartedChanged(boolean is_started) {

        CoreIsStartedChangedCallbackListener listener = mIsStartedChangedCallbackListener != null
                ? mIsStartedChangedCallbackListener.get()
                : null;
        if (listener != null) {
            listener.isStartedChanged(is_started);
        }
    }

    protected void onSelectedElementChanged(long geometry_editor_element) {
        // create java wrapper of handle type using the
        // CoreGeometryEditorElement static factory method
        CoreGeometryEditorElement geometry_editor_element_wrapper = CoreGeometryEditorElement
                .createFromHandle(geometry_editor_element);

        CoreSelectedElementChangedCallbackListener listener = mSelectedElementChangedCallbackListener != null
                ? mSelectedElementChangedCallbackListener.get()
                : null;
        if (listener != null) {
            listener.selectedElementChanged(geometry_editor_element_wrapper);
        } else {
            // dispose geometry editor element wrapper
            if (geometry_editor_element_wrapper != null) {
                geometry_editor_element_wrapper.dispose();
            }
        }
    }

    protected void onSnapChanged(long snap_changed_info) {
        // Same hand-off as onGeometryChanged: the info wrapper goes to the listener or is disposed
        // here.
        CoreSnapChangedInfo snap_changed_info_wrapper = CoreSnapChangedInfo
                .createCoreSnapChangedInfoFromHandle(snap_changed_info);

        CoreSnapChangedCallbackListener listener = mSnapChangedCallbackListener != null
                ? mSnapChangedCallbackListener.get()
                : null;
        if (listener != null) {
            listener.snapChanged(snap_changed_info_wrapper);
        } else {
            // dispose snap changed info wrapper
            if (snap_changed_info_wrapper != null) {
                snap_changed_info_wrapper.dispose();
            }
        }
    }

    public void redo() {
        nativeRedo(getHandle());
    }

    public void replaceGeometry(CoreGeometry geometry) {
        nativeReplaceGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    public void rotateSelectedElement(double angle, CorePoint origin) {
        nativeRotateSelectedElement(getHandle(), angle, origin != null ? origin.getHandle() : 0);
    }

    public void scaleSelectedElement(double scale_x, double scale_y, CorePoint origin) {
        nativeScaleSelectedElement(getHandle(), scale_x, scale_y, origin != null ? origin.getHandle() : 0);
    }

    public void selectGeometry() {
        nativeSelectGeometry(getHandle());
    }

    /**
     * Indices are passed through unchanged; a mid-vertex is addressed by part and segment, while
     * selectVertex uses part and vertex.
     */
    public void selectMidVertex(long part_index, long segment_index) {
        nativeSelectMidVertex(getHandle(), part_index, segment_index);
    }

    public void selectPart(long part_index) {
        nativeSelectPart(getHandle(), part_index);
    }

    public void selectVertex(long part_index, long vertex_index) {
        nativeSelectVertex(getHandle(), part_index, vertex_index);
    }

    private WeakReference<CoreCanRedoChangedCallbackListener> mCanRedoChangedCallbackListener;

    public void setCanRedoChangedCallback(CoreCanRedoChangedCallbackListener canRedoChangedCallbackListener) {
        // Unregisters any earlier callback first, so at most one native registration exists for
        // this event; passing null therefore only removes the current one.
        disposeCanRedoChangedCallback();

        if (canRedoChangedCallbackListener != null) {
            mCanRedoChangedCallbackListener = new WeakReference<CoreCanRedoChangedCallbackListener>(
                    canRedoChangedCallbackListener);
            // Passes this editor, not the listener, to native code, and keeps the returned handle
            // for disposeCanRedoChangedCallback. mHandle is read directly, so this must be called
            // before disposal sets it to 0.
            mCanRedoChangedCallbackHandle = nativeSetCanRedoChangedCallback(mHandle, this);
        }
    }

    private WeakReference<CoreCanUndoChangedCallbackListener> mCanUndoChangedCallbackListener;

    public void setCanUndoChangedCallback(CoreCanUndoChangedCallbackListener canUndoChangedCallbackListener) {
        // Same replace-then-register steps as setCanRedoChangedCallback.
        disposeCanUndoChangedCallback();

        if (canUndoChangedCallbackListener != null) {
            mCanUndoChangedCallbackListener = new WeakReference<CoreCanUndoChangedCallbackListener>(
                    canUndoChangedCallbackListener);
            mCanUndoChangedCallbackHandle = nativeSetCanUndoChangedCallback(mHandle, this);
        }
    }

    private WeakReference<CoreGeometryChangedCallbackListener> mGeometryChangedCallbackListener;

    public void setGeometryChangedCallback(CoreGeometryChangedCallbackListener geometryChangedCallbackListener) {
        disposeGeometryChangedCallback();

        if (geometryChangedCallbackListener != null) {
            mGeometryChangedCallbackListener = new WeakReference<CoreGeometryChangedCallbackListener>(
                    geometryChangedCallbackListener);
            mGeometryChangedCallbackHandle = nativeSetGeometryChangedCallback(mHandle, this);
        }
    }

    private WeakReference<CoreIsStartedChangedCallbackListener> mIsStartedChangedCallbackListener;

    public void setIsStartedChangedCallback(CoreIsStartedChangedCallbackListener isStartedChangedCallbackListener) {
        disposeIsStartedChangedCallback();

        if (isStartedChangedCallbackListener != null) {
            mIsStartedChangedCallbackListener = new WeakReference<CoreIsStartedChangedCallbackListener>(
                    isStartedChangedCallbackListener);
            mIsStartedChangedCallbackHandle = nativeSetIsStartedChangedCallback(mHandle, this);
        }
    }

    private WeakReference<CoreSelectedElementChangedCallbackListener> mSelectedElementChangedCallbackListener;

    public void setSelectedElementChangedCallback(
            CoreSelectedElementChangedCallbackListener selectedElementChangedCallbackListener) {
        disposeSelectedElementChangedCallback();

        if (selectedElementChangedCallbackListener != null) {
            mSelectedElementChangedCallbackListener = new WeakReference<CoreSelectedElementChangedCallbackListener>(
                    selectedElementChangedCallbackListener);
            mSelectedElementChangedCallbackHandle = nativeSetSelectedElementChangedCallback(mHandle, this);
        }
    }

    private WeakReference<CoreSnapChangedCallbackListener> mSnapChangedCallbackListener;

    public void setSnapChangedCallback(CoreSnapChangedCallbackListener snapChangedCallbackListener) {
        disposeSnapChangedCallback();

        if (snapChangedCallbackListener != null) {
            mSnapChangedCallbackListener = new WeakReference<CoreSnapChangedCallbackListener>(
                    snapChangedCallbackListener);
            mSnapChangedCallbackHandle = nativeSetSnapChangedCallback(mHandle, this);
        }
    }

    public void startWithGeometry(CoreGeometry initial_geometry) {
        nativeStartWithGeometry(getHandle(), initial_geometry != null ? initial_geometry.getHandle() : 0);
    }

    public void startWithGeometryType(CoreGeometryType geometry_type) {
        // Sends the enum's int value; a null type throws NullPointerException here, before any
        // native call.
        nativeStartWithGeometryType(getHandle(), geometry_type.getValue());
    }

    public CoreGeometry stop() {
        // Wraps the geometry handle returned by nativeStop.
        CoreGeometry result = CoreGeometry.createFromHandle(nativeStop(getHandle()));
        return result;
    }

    public void undo() {
        nativeUndo(getHandle());
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometryEditor.\n"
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
        // compareAndSet lets only the first caller through; later calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks go first because their native destroy calls need the editor handle, which
            // nativeDestroy invalidates and setHandle(0) clears.
            disposeCallbacks();

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            // Cleared so that later getHandle calls return 0 rather than a destroyed address.
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        // Each dispose method checks its own callback handle, so events that were never registered
        // are skipped.
        disposeCanRedoChangedCallback();
        disposeCanUndoChangedCallback();
        disposeGeometryChangedCallback();
        disposeIsStartedChangedCallback();
        disposeSelectedElementChangedCallback();
        disposeSnapChangedCallback();
    }

    private void disposeCanRedoChangedCallback() {
        // Acts only on a registered callback; the listener is cleared together with the handle, so
        // the on* method stops delivering.
        if (mCanRedoChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorCanRedoChangedCallback(mHandle, mCanRedoChangedCallbackHandle);
            mCanRedoChangedCallbackHandle = 0;
            mCanRedoChangedCallbackListener = null;
        }
    }

    private void disposeCanUndoChangedCallback() {
        if (mCanUndoChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorCanUndoChangedCallback(mHandle, mCanUndoChangedCallbackHandle);
            mCanUndoChangedCallbackHandle = 0;
            mCanUndoChangedCallbackListener = null;
        }
    }

    private void disposeGeometryChangedCallback() {
        if (mGeometryChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorGeometryChangedCallback(mHandle, mGeometryChangedCallbackHandle);
            mGeometryChangedCallbackHandle = 0;
            mGeometryChangedCallbackListener = null;
        }
    }

    private void disposeIsStartedChangedCallback() {
        if (mIsStartedChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorIsStartedChangedCallback(mHandle, mIsStartedChangedCallbackHandle);
            mIsStartedChangedCallbackHandle = 0;
            mIsStartedChangedCallbackListener = null;
        }
    }

    private void disposeSelectedElementChangedCallback() {
        if (mSelectedElementChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorSelectedElementChangedCallback(mHandle, mSelectedElementChangedCallbackHandle);
            mSelectedElementChangedCallbackHandle = 0;
            mSelectedElementChangedCallbackListener = null;
        }
    }

    private void disposeSnapChangedCallback() {
        if (mSnapChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorSnapChangedCallback(mHandle, mSnapChangedCallbackHandle);
            mSnapChangedCallbackHandle = 0;
            mSnapChangedCallbackListener = null;
        }
    }

    private static native long nativeCreate();

    private static native boolean nativeGetCanRedo(long handle);

    private static native boolean nativeGetCanUndo(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native boolean nativeGetIsStarted(long handle);

    private static native boolean nativeGetIsVisible(long handle);

    private static native void nativeSetIsVisible(long handle, boolean is_visible);

    private static native long nativeGetSelectedElement(long handle);

    private static native long nativeGetSnapSettings(long handle);

    private static native void nativeSetSnapSettings(long handle, long snap_settings);

    private static native long nativeGetTool(long handle);

    private static native void nativeSetTool(long handle, long tool);

    private static native void nativeClearGeometry(long handle);

    private static native void nativeClearSelection(long handle);

    private static native void nativeDeleteSelectedElement(long handle);

    private static native void nativeInsertVertex(long handle, long point);

    private static native void nativeMoveSelectedElement(long handle, long new_point);

    private static native void nativeMoveSelectedElementWithDelta(long handle, double delta_x, double delta_y);

    private static native void nativeRedo(long handle);

    private static native void nativeReplaceGeometry(long handle, long geometry);

    private static native void nativeRotateSelectedElement(long handle, double angle, long origin);

    private static native void nativeScaleSelectedElement(long handle, double scale_x, double scale_y, long origin);

    private static native void nativeSelectGeometry(long handle);

    private static native void nativeSelectMidVertex(long handle, long part_index, long segment_index);

    private static native void nativeSelectPart(long handle, long part_index);

    private static native void nativeSelectVertex(long handle, long part_index, long vertex_index);

    private static native long nativeSetCanRedoChangedCallback(long handle,
            Object geometry_editor);

    private static native void nativeDestroyGeometryEditorCanRedoChangedCallback(long handle,
                                                                                 long callback_handle);

    private static native long nativeSetCanUndoChangedCallback(long handle,
            Object geometry_editor);

    private static native void nativeDestroyGeometryEditorCanUndoChangedCallback(long handle,
                                                                                 long callback_handle);

    private static native long nativeSetGeometryChangedCallback(long handle,
            Object geometry_editor);

    private static native void nativeDestroyGeometryEditorGeometryChangedCallback(long handle,
                                                                                  long callback_handle);

    private static native long nativeSetIsStartedChangedCallback(long handle,
            Object geometry_editor);

    private static native void nativeDestroyGeometryEditorIsStartedChangedCallback(long handle,
                                                                                   long callback_handle);

    private static native long nativeSetSelectedElementChangedCallback(long handle,
            Object geometry_editor);

    private static native void nativeDestroyGeometryEditorSelectedElementChangedCallback(long handle,
            long callback_handle);

    private static native long nativeSetSnapChangedCallback(long handle,
            Object geometry_editor);

    private static native void nativeDestroyGeometryEditorSnapChangedCallback(long handle,
                                                                              long callback_handle);

    private static native void nativeStartWithGeometry(long handle, long initial_geometry);

    private static native void nativeStartWithGeometryType(long handle, int geometry_type);

    private static native long nativeStop(long handle);

    private static native void nativeUndo(long handle);

    protected static native void nativeDestroy(long handle);

    static {
        // Runs when the class is initialized, which happens before any constructor or static
        // method here executes, so the runtime environment is set up before the first native call.
        ArcGISRuntimeEnvironment.initialize();
    }
}
