package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** Properties controlling the display of the traversed route (track), and previously passed through places. */
public class CoreTrackDisplayProperties
{
  /**
   * Creates a wrapper for a new native CoreTrackDisplayProperties object given a handle of the
   * CoreTrackDisplayProperties object.
   * 
   * @param handle Handle that references a CoreTrackDisplayProperties object
   * @return The wrapped CoreTrackDisplayProperties object or null if the handle is zero
   */
  public static CoreTrackDisplayProperties createCoreTrackDisplayPropertiesFromHandle(long handle)
  {
    // Takes ownership of a native handle. A zero handle yields null, so callers must null-check
    // before use.
    CoreTrackDisplayProperties ret = null;
    if(handle != 0)
    {
      ret = new CoreTrackDisplayProperties();
      if(ret.mHandle != 0)
        CoreTrackDisplayProperties.nativeDestroy(ret.mHandle);
      ret.setHandle(handle);
    }
    return ret;
  }

  static
  {
    // Class initialization runs this before any native method of the class, so the runtime is
    // ready for the first call.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /** Protected constructor to prevent clients from calling this. */
  protected CoreTrackDisplayProperties()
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

  /** Controls how long the locations are kept on the map in seconds. Locations older than this duration will not be rendered. */
  public double getMaximumDuration()
  {
    return nativeGetMaximumDuration(this.getHandle());
  }

  /**
   * Controls how long the locations are kept on the map in seconds. Locations older than this duration will not be rendered.
   * 
   * @param maximum_duration the double
   */
  public void setMaximumDuration(double maximum_duration)
  {
    // No range check happens here. A negative, zero or NaN duration in seconds reaches native code
    // unchanged.
    nativeSetMaximumDuration(this.getHandle(), maximum_duration);
  }

  /** Controls how many location observations are kept on the map. Only the most recent observations will be rendered. */
  public int getMaximumObservations()
  {
    return nativeGetMaximumObservations(this.getHandle());
  }

  /**
   * Controls how many location observations are kept on the map. Only the most recent observations will be rendered.
   * 
   * @param maximum_observations the int
   */
  public void setMaximumObservations(int maximum_observations)
  {
    // Zero or negative counts are not rejected on the Java side. Any limit is applied by native
    // code.
    nativeSetMaximumObservations(this.getHandle(), maximum_observations);
  }

  /**
   * Renderer for previous (historical) location observations. Evaluates "distance" attribute on previous observation features.
   */
  public CoreRenderer getPreviousObservationRenderer()
  {
    // Each call wraps the current native renderer handle through CoreRenderer.createFromHandle. It
    // does not cache or reuse a Java renderer object.
    return CoreRenderer.createFromHandle(nativeGetPreviousObservationRenderer(this.getHandle()));
  }

  /**
   * Renderer for previous (historical) location observations. Evaluates "distance" attribute on previous observation features.
   * 
   * @param previous_observation_renderer the CoreRenderer
   */
  public void setPreviousObservationRenderer(CoreRenderer previous_observation_renderer)
  {
    // A null renderer is sent as handle 0. The Java renderer keeps its own handle and its own
    // lifetime.
    nativeSetPreviousObservationRenderer(this.getHandle(),
        (previous_observation_renderer != null) ? previous_observation_renderer.getHandle() : 0);
  }

  /**
   * Controls whether or not the system displays previous locations where the end user has been
   */
  public boolean getShowPreviousObservations()
  {
    return nativeGetShowPreviousObservations(this.getHandle());
  }

  /**
   * Controls whether or not the system displays previous locations where the end user has been
   * 
   * @param show_previous_observations the boolean
   */
  public void setShowPreviousObservations(boolean show_previous_observations)
  {
    nativeSetShowPreviousObservations(this.getHandle(), show_previous_observations);
  }

  /**
   * Controls whether or not the system displays a line of the path taken by end user(s)
   */
  public boolean getShowTrackLine()
  {
    return nativeGetShowTrackLine(this.getHandle());
  }

  /**
   * Controls whether or not the system displays a line of the path taken by end user(s)
   * 
   * @param show_track_line the boolean
   */
  public void setShowTrackLine(boolean show_track_line)
  {
    nativeSetShowTrackLine(this.getHandle(), show_track_line);
  }

  /**
   * Renderer for the track line. Evaluates "distance" attribute on track line polyline features.
   */
  public CoreRenderer getTrackLineRenderer()
  {
    return CoreRenderer.createFromHandle(nativeGetTrackLineRenderer(this.getHandle()));
  }

  /**
   * Renderer for the track line. Evaluates "distance" attribute on track line polyline features.
   * 
   * @param track_line_renderer the CoreRenderer
   */
  public void setTrackLineRenderer(CoreRenderer track_line_renderer)
  {
    // A null renderer is sent as handle 0, in the same way as the previous-observation renderer.
    nativeSetTrackLineRenderer(this.getHandle(), (track_line_renderer != null) ? track_line_renderer.getHandle() : 0);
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
      // Shares the guarded dispose path, so finalizing after an explicit dispose does not free the
      // handle twice.
      this.disposeInner();
    }
    catch (Exception ex)
    {
      // The exception is logged instead of being thrown, so the finally block still calls
      // super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreTrackDisplayProperties.\n" + ex.getMessage());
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
    // The atomic flag makes disposal happen once, whether dispose and finalize run in either order
    // or on different threads.
    if (mDisposed.compareAndSet(false, true))
    {
      if (this.getHandle() != 0)
        CoreTrackDisplayProperties.nativeDestroy(this.getHandle());
      // Zeroing the handle means later getters and setters pass 0 to native code instead of a
      // freed handle.
      this.setHandle(0);
    }
  }

  private static native double nativeGetMaximumDuration(long handle);

  private static native int nativeGetMaximumObservations(long handle);

  private static native long nativeGetPreviousObservationRenderer(long handle);

  private static native boolean nativeGetShowPreviousObservations(long handle);

  private static native boolean nativeGetShowTrackLine(long handle);

  private static native long nativeGetTrackLineRenderer(long handle);

  private static native void nativeSetMaximumDuration(long handle, double maximum_duration);

  private static native void nativeSetMaximumObservations(long handle, int maximum_observations);

  private static native void nativeSetPreviousObservationRenderer(long handle,
      long previous_observation_renderer_handle);

  private static native void nativeSetShowPreviousObservations(long handle, boolean show_previous_observations);

  private static native void nativeSetShowTrackLine(long handle, boolean show_track_line);

  private static native void nativeSetTrackLineRenderer(long handle, long track_line_renderer_handle);

  protected long mHandle;
}
