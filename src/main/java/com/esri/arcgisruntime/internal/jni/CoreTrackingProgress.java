package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Information about route, maneuver and destination progress.
 * 
 * <p/><p/>
 * When the progress is initialized, the travelledGeometry property will return nil, and remainingGeometry will be
 * full length of the geometry. After the destination is reached, the remainingGeometry will be nil, while travelledGeometry
 * will return the full length of the geometry.
 */
public class CoreTrackingProgress
{
  /**
   * Creates a wrapper for a new native CoreTrackingProgress object given a handle of the CoreTrackingProgress object.
   * 
   * @param handle Handle that references a CoreTrackingProgress object
   * @return The wrapped CoreTrackingProgress object or null if the handle is zero
   */
  public static CoreTrackingProgress createCoreTrackingProgressFromHandle(long handle)
  {
    // Adopts a native handle. A zero handle yields null rather than an empty progress object.
    CoreTrackingProgress ret = null;
    if(handle != 0)
    {
      ret = new CoreTrackingProgress();
      if(ret.mHandle != 0)
        CoreTrackingProgress.nativeDestroy(ret.mHandle);
      ret.setHandle(handle);
    }
    return ret;
  }

  static
  {
    // Ensures the runtime is initialized before the first native call made through this class.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /** Protected constructor to prevent clients from calling this. */
  protected CoreTrackingProgress()
  {
  }

  /**
   * Returns the handle for this object.
   * 
   * @return this handle
   */
  public long getHandle()
  {
    return mHandle;
  }

  /** Gets information about remaining distance to destination. */
  public CoreTrackingDistance getRemainingDistance()
  {
    // Each call wraps a newly returned handle, so repeated calls produce separate wrappers that
    // each need disposing.
    return CoreTrackingDistance.createCoreTrackingDistanceFromHandle(nativeGetRemainingDistance(this.getHandle()));
  }

  /** Gets the geometry that may be used to display the remaining part of the stop to the next destination. */
  public CorePolyline getRemainingGeometry()
  {
    // The result may be null when native code returns handle 0, such as the remaining geometry
    // once the destination is reached.
    return CorePolyline.createCorePolylineFromHandle(nativeGetRemainingGeometry(this.getHandle()));
  }

  /** Estimated remaining time of arrival at the destination in seconds. */
  public double getRemainingTime()
  {
    // The value is in seconds and is returned exactly as native code reports it, with no
    // conversion.
    return nativeGetRemainingTime(this.getHandle());
  }

  /** Gets the geometry that may be used to display the part of the stop to the next destination that was covered so far. */
  public CorePolyline getTraversedGeometry()
  {
    // The result may be null when native code returns handle 0, such as the traversed geometry
    // before any progress.
    return CorePolyline.createCorePolylineFromHandle(nativeGetTraversedGeometry(this.getHandle()));
  }

  /**
   * Called by Garbage Collector on this object when garbage collection determines that there are no more references to
   * it. This can be indeterminate and is not an appropriate place for clients to release object references.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      this.disposeInner();
    }
    catch (Exception ex)
    {
      System.err.println("Error - exception thrown in finalizer of CoreTrackingProgress.\n" + ex.getMessage());
      ex.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Updates the handle for this object.
   * 
   * @param handle the new handle for this object.
   */
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  protected static native void nativeDestroy(long handle);

  /**
   * Allows the handle to be explicitly disposed rather than depending on the finalizer.
   */
  public void dispose()
  {
    this.disposeInner();
  }

  /** Keeps track of whether this handle has been disposed */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void disposeInner()
  {
    // The atomic flag ensures nativeDestroy runs at most once across dispose and finalize.
    if (mDisposed.compareAndSet(false, true))
    {
      if (this.getHandle() != 0)
        CoreTrackingProgress.nativeDestroy(this.getHandle());
      // Later getters see handle 0 and pass it on to native code.
      this.setHandle(0);
    }
  }

  private static native long nativeGetRemainingDistance(long handle);

  private static native long nativeGetRemainingGeometry(long handle);

  private static native double nativeGetRemainingTime(long handle);

  private static native long nativeGetTraversedGeometry(long handle);

  protected long mHandle;
}
