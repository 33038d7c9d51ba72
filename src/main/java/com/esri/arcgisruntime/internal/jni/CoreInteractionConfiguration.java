/*
 * Keeps a native set of geometry-editing permissions, a series of allow flags plus a scale mode,
 * behind a long handle. The public constructor creates a native configuration whose starting
 * values are set by native code, and the static factory adopts an existing handle. Each property
 * pair forwards to a static native getter and setter with the handle. The four grouped setters for
 * creation, deletion, selection and transformation have no getters, and native code decides how
 * they affect the individual flags. The native object is released once through dispose or the
 * finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreInteractionConfiguration {

  static {
    // Runs runtime setup when the class loads, so it is done before any native method of this
    // class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreInteractionConfiguration createCoreInteractionConfigurationFromHandle(long pointer) {

    // Wraps an existing native handle; a zero handle yields null.

    CoreInteractionConfiguration value = null;

    if (0 != pointer) {
      value = new CoreInteractionConfiguration();

      if (0 != value.mHandle) {
        nativeDestroy(value.mHandle);
      }

      // The wrapper takes ownership of the adopted pointer: disposing or finalizing it will
      // destroy that native configuration.
      value.setHandle(pointer);
    }

    return value;
  }

  public CoreInteractionConfiguration() {
    // The starting flag values and scale mode come from native code, not from this class.
    setHandle(nativeCreate());
  }

  /**
   * Guards release so nativeDestroy runs at most once, even if dispose and the finalizer both run
   * or run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  public long getHandle() { return mHandle; }

  private static native long nativeCreate();
  protected static native void nativeDestroy(long handle);
  /**
   * Every native accessor takes the handle as it stands; after disposal this is 0, and native code
   * decides the outcome.
   */
  private static native boolean nativeGetAllowDeletingSelectedElement(long handle);
  private static native boolean nativeGetAllowGeometrySelection(long handle);
  private static native boolean nativeGetAllowMidVertexSelection(long handle);
  private static native boolean nativeGetAllowMovingSelectedElement(long handle);
  private static native boolean nativeGetAllowPartCreation(long handle);
  private static native boolean nativeGetAllowPartSelection(long handle);
  private static native boolean nativeGetAllowRotatingSelectedElement(long handle);
  private static native boolean nativeGetAllowScalingSelectedElement(long handle);
  private static native boolean nativeGetAllowVertexCreation(long handle);
  private static native boolean nativeGetAllowVertexSelection(long handle);
  private static native boolean nativeGetRequireSelectionBeforeMove(long handle);
  /**
   * The scale mode crosses JNI as an int code; getScaleMode and setScaleMode convert it with
   * CoreGeometryEditorScaleMode.fromValue and getValue.
   */
  private static native int nativeGetScaleMode(long handle);
  private static native void nativeSetAllowCreation(long handle, boolean allow_creation);
  private static native void nativeSetAllowDeletingSelectedElement(long handle, boolean allow_deleting_selected_element);
  private static native void nativeSetAllowDeletion(long handle, boolean allow_deletion);
  private static native void nativeSetAllowGeometrySelection(long handle, boolean allow_geometry_selection);
  private static native void nativeSetAllowMidVertexSelection(long handle, boolean allow_mid_vertex_selection);
  private static native void nativeSetAllowMovingSelectedElement(long handle, boolean allow_moving_selected_element);
  private static native void nativeSetAllowPartCreation(long handle, boolean allow_part_creation);
  private static native void nativeSetAllowPartSelection(long handle, boolean allow_part_selection);
  private static native void nativeSetAllowRotatingSelectedElement(long handle, boolean allow_rotating_selected_element);
  private static native void nativeSetAllowScalingSelectedElement(long handle, boolean allow_scaling_selected_element);
  private static native void nativeSetAllowSelection(long handle, boolean allow_selection);
  private static native void nativeSetAllowTransformation(long handle, boolean allow_transformation);
  private static native void nativeSetAllowVertexCreation(long handle, boolean allow_vertex_creation);
  private static native void nativeSetAllowVertexSelection(long handle, boolean allow_vertex_selection);
  private static native void nativeSetRequireSelectionBeforeMove(long handle, boolean require_selection_before_move);
  private static native void nativeSetScaleMode(long handle, int scale_mode);

  // Properties

  public boolean getAllowDeletingSelectedElement() { return nativeGetAllowDeletingSelectedElement(getHandle()); }
  public void setAllowDeletingSelectedElement(boolean value) { nativeSetAllowDeletingSelectedElement(getHandle(), value); }

  public boolean getAllowGeometrySelection() { return nativeGetAllowGeometrySelection(getHandle()); }
  public void setAllowGeometrySelection(boolean value) { nativeSetAllowGeometrySelection(getHandle(), value); }

  public boolean getAllowMidVertexSelection() { return nativeGetAllowMidVertexSelection(getHandle()); }
  public void setAllowMidVertexSelection(boolean value) { nativeSetAllowMidVertexSelection(getHandle(), value); }

  public boolean getAllowMovingSelectedElement() { return nativeGetAllowMovingSelectedElement(getHandle()); }
  public void setAllowMovingSelectedElement(boolean value) { nativeSetAllowMovingSelectedElement(getHandle(), value); }

  public boolean getAllowPartCreation() { return nativeGetAllowPartCreation(getHandle()); }
  public void setAllowPartCreation(boolean value) { nativeSetAllowPartCreation(getHandle(), value); }

  public boolean getAllowPartSelection() { return nativeGetAllowPartSelection(getHandle()); }
  public void setAllowPartSelection(boolean value) { nativeSetAllowPartSelection(getHandle(), value); }

  public boolean getAllowRotatingSelectedElement() { return nativeGetAllowRotatingSelectedElement(getHandle()); }
  public void setAllowRotatingSelectedElement(boolean value) { nativeSetAllowRotatingSelectedElement(getHandle(), value); }

  public boolean getAllowScalingSelectedElement() { return nativeGetAllowScalingSelectedElement(getHandle()); }
  public void setAllowScalingSelectedElement(boolean value) { nativeSetAllowScalingSelectedElement(getHandle(), value); }

  public boolean getAllowVertexCreation() { return nativeGetAllowVertexCreation(getHandle()); }
  public void setAllowVertexCreation(boolean value) { nativeSetAllowVertexCreation(getHandle(), value); }

  public boolean getAllowVertexSelection() { return nativeGetAllowVertexSelection(getHandle()); }
  public void setAllowVertexSelection(boolean value) { nativeSetAllowVertexSelection(getHandle(), value); }

  public boolean getRequireSelectionBeforeMove() { return nativeGetRequireSelectionBeforeMove(getHandle()); }
  public void setRequireSelectionBeforeMove(boolean value) { nativeSetRequireSelectionBeforeMove(getHandle(), value); }

  public CoreGeometryEditorScaleMode getScaleMode() { return CoreGeometryEditorScaleMode.fromValue(nativeGetScaleMode(getHandle())); }
  /**
   * A null value throws NullPointerException at value.getValue(), before any native call.
   */
  public void setScaleMode(CoreGeometryEditorScaleMode value) { nativeSetScaleMode(getHandle(), value.getValue()); }

  /**
   * These four setters are write-only; to see what one changed, read the individual allow flags
   * afterwards.
   */
  public void setAllowCreation(boolean allow_creation) { nativeSetAllowCreation(getHandle(), allow_creation); }

  public void setAllowDeletion(boolean allow_deletion) { nativeSetAllowDeletion(getHandle(), allow_deletion); }

  public void setAllowSelection(boolean allow_selection) { nativeSetAllowSelection(getHandle(), allow_selection); }

  public void setAllowTransformation(boolean allow_transformation) { nativeSetAllowTransformation(getHandle(), allow_transformation); }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Errors from release are printed, not thrown, and super.finalize still runs through the
      // finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreInteractionConfiguration.\n" +
          e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  protected void setHandle(long pointer) { mHandle = pointer; }

  public void dispose()
  {
    // NOTE: This can be explicitly called by the user
    disposeInner();
  }

  private void disposeInner()
  {
    // Only the first caller flips the flag from false to true; every later call skips the body.
    if (mDisposed.compareAndSet(false,true))
    {
      if (0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      // After release the handle is 0, so later property calls pass 0 to native code.
      setHandle(0);
    }
  }

}
