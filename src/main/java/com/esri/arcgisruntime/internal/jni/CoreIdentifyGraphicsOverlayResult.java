/*
 * Wraps a native identify result for a graphics overlay behind a long handle, exposing its error,
 * geo-elements, graphics, overlay and popups through getters that pass that handle to native code
 * and wrap the handle that comes back. Instances come from the static factory given a nonzero
 * handle, and dispose or the finalizer frees the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdentifyGraphicsOverlayResult {
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native handle for the wrapped result; 0 before it is set and after disposal.
   */
  protected long mHandle;

  /**
   * Set on the first disposal so the native object is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  public static CoreIdentifyGraphicsOverlayResult createCoreIdentifyGraphicsOverlayResultFromHandle(long nativeHandle) {
    CoreIdentifyGraphicsOverlayResult javaObject = null;
    // A zero handle yields null rather than a wrapper with no native object.
    if (0 != nativeHandle)
    {
      javaObject = new CoreIdentifyGraphicsOverlayResult();
      
      // Release whatever handle is currently set.
      if (0 != javaObject.mHandle)
      {
        CoreIdentifyGraphicsOverlayResult.nativeDestroy(javaObject.mHandle);
      }
      
      // Set the new handle.
      javaObject.setHandle(nativeHandle);
    }
    return javaObject;
  }

  // Protected constructor.
  protected CoreIdentifyGraphicsOverlayResult()
  {
  }
  
  // Returns the handle for this object.
  public long getHandle()
  {
    return mHandle;
  }

  // Public java method
  public CoreError getError() {
    // Every getter passes the current handle to native code, so after dispose they pass 0.
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }
  public CoreArray getGeoElements() {
    return CoreArray.createFromHandle(nativeGetGeoElements(getHandle()));
  }
  public CoreArray getGraphics() {
    return CoreArray.createFromHandle(nativeGetGraphics(getHandle()));
  }
  public CoreGraphicsOverlay getGraphicsOverlay() {
    return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
  }
  public CoreArray getPopups() {
    return CoreArray.createFromHandle(nativeGetPopups(getHandle()));
  }


  @Override
  protected void finalize() throws Throwable
  {
    try {
      // Exceptions from disposal are printed rather than thrown, and super.finalize still runs in
      // the finally block.
      disposeInner();
    } catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreIdentifyGraphicsOverlayResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Sets the handle for this object.
  protected void setHandle(long nativeHandle) {
    mHandle = nativeHandle;
  }

  // Public dispose method which calls private dispose method
  public void dispose()
  {
    disposeInner();
  }

  // Private dispose method to free memory allocated by this object, called from finalizer and external dispose
  private void disposeInner()
  {
    // compareAndSet lets only the first of dispose and the finalizer, even on separate threads,
    // reach nativeDestroy; later calls do nothing.
    if(mDisposed.compareAndSet(false, true))
    {
      // Release the handle.
      if (0 != this.getHandle())
      {
        nativeDestroy(this.getHandle());
      }
      
      // Zeroing the handle after release means getHandle returns 0 from then on.
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long nativeHandle);

  private static native long nativeGetError(long nativeHandle);

  private static native long nativeGetGeoElements(long nativeHandle);

  private static native long nativeGetGraphics(long nativeHandle);

  private static native long nativeGetGraphicsOverlay(long nativeHandle);

  private static native long nativeGetPopups(long nativeHandle);
}
