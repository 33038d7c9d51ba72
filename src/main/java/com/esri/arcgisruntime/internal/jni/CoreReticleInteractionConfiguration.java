/*
 * Wraps a native object holding six boolean flags: deleting and moving the selected element,
 * selecting vertices and mid vertices, and creating vertices and parts. The state lives only in
 * native code, and each getter and setter passes straight through on the handle. The public
 * constructor allocates a native object and createCoreReticleInteractionConfigurationFromHandle
 * adopts one. Either way, dispose or the finalizer releases it exactly once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

  public class CoreReticleInteractionConfiguration {

    
    protected long mHandle;
    /**
     * compareAndSet on this flag keeps dispose and finalize from both destroying the handle.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Allocates the native object immediately, so even an instance made only to adopt another
     * handle starts with one of its own.
     */
    public CoreReticleInteractionConfiguration(){ setHandle(nativeCreate()); }

    static
    {
      ArcGISRuntimeEnvironment.initialize();
    }

  public long getHandle() {
    return mHandle;
  }

  /**
   * No Java field mirrors the flag; each read goes to native code on the current handle, which is
   * 0 after dispose.
   */
  public boolean getAllowDeletingSelectedElement() {
    return nativeGetAllowDeletingSelectedElement(getHandle());
  }

  public void setAllowDeletingSelectedElement(boolean allow_deleting_selected_element) {
    nativeSetAllowDeletingSelectedElement(getHandle(), allow_deleting_selected_element);
  }

  public boolean getAllowMidVertexSelection() {
    return nativeGetAllowMidVertexSelection(getHandle());
  }

  public void setAllowMidVertexSelection(boolean allow_mid_vertex_selection) {
    nativeSetAllowMidVertexSelection(getHandle(), allow_mid_vertex_selection);
  }

  public boolean getAllowMovingSelectedElement() {
    return nativeGetAllowMovingSelectedElement(getHandle());
  }

  public void setAllowMovingSelectedElement(boolean allow_moving_selected_element) {
    nativeSetAllowMovingSelectedElement(getHandle(), allow_moving_selected_element);
  }

  public boolean getAllowPartCreation() {
    return nativeGetAllowPartCreation(getHandle());
  }

  public void setAllowPartCreation(boolean allow_part_creation) {
    nativeSetAllowPartCreation(getHandle(), allow_part_creation);
  }

  public boolean getAllowVertexCreation() {
    return nativeGetAllowVertexCreation(getHandle());
  }

  public void setAllowVertexCreation(boolean allow_vertex_creation) {
    nativeSetAllowVertexCreation(getHandle(), allow_vertex_creation);
  }

  public boolean getAllowVertexSelection() {
    return nativeGetAllowVertexSelection(getHandle());
  }

  public void setAllowVertexSelection(boolean allow_vertex_selection) {
    nativeSetAllowVertexSelection(getHandle(), allow_vertex_selection);
  }

  public static CoreReticleInteractionConfiguration createCoreReticleInteractionConfigurationFromHandle(long handle) {
      CoreReticleInteractionConfiguration result = null;
      if (handle != 0)
      {
        result = new CoreReticleInteractionConfiguration();
        // The public constructor has already created a native object, so it is destroyed here
        // before the given handle replaces it; skipping this would leave it unreleased.
        if (result.getHandle() != 0)
        {
          CoreReticleInteractionConfiguration.nativeDestroy(result.getHandle());
        }
        result.setHandle(handle);
      }
      return result;
    }

  @Override
  protected void finalize() throws Throwable {
    try {
      // disposeInner is guarded by mDisposed, so a finalizer after an explicit dispose does
      // nothing more.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreReticleInteractionConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

   protected void setHandle(long handle)
   {
     mHandle = handle;
   }

   public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // Call native dispose only once.
    if (mDisposed.compareAndSet(false, true)) {
      // Skips the destroy call for a wrapper whose handle was never set.
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
    protected static native void nativeDestroy(long handle);




  private static native boolean nativeGetAllowDeletingSelectedElement(long handle);


  private static native void nativeSetAllowDeletingSelectedElement(long handle, boolean allow_deleting_selected_element);


  private static native boolean nativeGetAllowMidVertexSelection(long handle);


  private static native void nativeSetAllowMidVertexSelection(long handle, boolean allow_mid_vertex_selection);


  private static native boolean nativeGetAllowMovingSelectedElement(long handle);


  private static native void nativeSetAllowMovingSelectedElement(long handle, boolean allow_moving_selected_element);


  private static native boolean nativeGetAllowPartCreation(long handle);


  private static native void nativeSetAllowPartCreation(long handle, boolean allow_part_creation);


  private static native boolean nativeGetAllowVertexCreation(long handle);


  private static native void nativeSetAllowVertexCreation(long handle, boolean allow_vertex_creation);


  private static native boolean nativeGetAllowVertexSelection(long handle);


  private static native void nativeSetAllowVertexSelection(long handle, boolean allow_vertex_selection);

    private static native long nativeCreate();}
