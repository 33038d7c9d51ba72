package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** Defines the tracking status for a given point along the route. */
public class CoreTrackingStatus
  implements CoreInstanceId
{
  /**
   * Creates a wrapper for a new native CoreTrackingStatus object given a handle of the CoreTrackingStatus object.
   * 
   * @param handle Handle that references a CoreTrackingStatus object
   * @return The wrapped CoreTrackingStatus object or null if the handle is zero
   */
  public static CoreTrackingStatus createCoreTrackingStatusFromHandle(long handle)
  {
    // Adopts a native handle. A zero handle means no status and yields null.
    CoreTrackingStatus ret = null;
    if(handle != 0)
    {
      ret = new CoreTrackingStatus();
      if(ret.mHandle != 0)
        CoreTrackingStatus.nativeDestroy(ret.mHandle);
      ret.setHandle(handle);
    }
    return ret;
  }

  static
  {
    // Runs before any native method of this class is called, so the runtime is initialized first.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /** Protected constructor to prevent clients from calling this. */
  protected CoreTrackingStatus()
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

  /**
   * Represents whether the current location of the tracking entity is such that the navigation session
   * is about to end, and thus the destination about to be reached.
   * <p/><p/>
   * The navigation destination isn't reached by a simple geometrical point in space proximity (which may
   * cause premature calculation of arrival and false triggering the navigation session end). Instead, the
   * system determines that the destination is about to be reached by probing the location movement path for
   * veering off the route and movement away from the destination.
   */
  public boolean getApproachingFinalDestination()
  {
    return nativeGetApproachingFinalDestination(this.getHandle());
  }

  /** The index of the maneuver that the tracking entity is passing through at the given moment in time. */
  public int getCurrentManeuverIndex()
  {
    return nativeGetCurrentManeuverIndex(this.getHandle());
  }

  /**
   * The tracking progress for the range to the next destination.
   * 
   * <p/><p/>
   * <b>Remark:</b> The returned value indicates progress information for any given point along the route. No traversed
   * geometry is harvested. The result is only valid when the isOnRoute property of the TrackingStatus returns true and
   * the route result is available.
   */
  public CoreTrackingProgress getDestinationProgress()
  {
    // Each call returns a new progress wrapper owned by the caller. Its contents are only
    // meaningful while getIsOnRoute is true.
    return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetDestinationProgress(this.getHandle()));
  }

  /**
   * The status of the next destination with regards to the provided location (as per trackLocation method).
   * 
   * <p/><p/>
   * <b>Remark:</b> The receiver indicates the status of any given point along the route. The result is only valid when
   * the isOnRoute property of the TrackingStatus returns true.
   */
  public CoreDestinationStatus getDestinationStatus()
  {
    // The native integer is mapped to the enum by CoreDestinationStatus.fromValue.
    return CoreDestinationStatus.fromValue(nativeGetDestinationStatus(this.getHandle()));
  }

  /** The location used to perform the tracking. */
  public CoreLocation getDisplayLocation()
  {
    // Each call wraps the returned location handle anew through CoreLocation.createFromHandle.
    return CoreLocation.createFromHandle(nativeGetDisplayLocation(this.getHandle()));
  }

  /** Instance identifier used to compare multiple tracking status objects among themselves. */
  @Override
  public Long getInstanceId()
  {
    // The id is fetched from native code once and then cached. Two threads that both see null may
    // each call native code, and the last write wins.
    if(mInstanceId == null)
    {
      // The cached id outlives dispose. A first call made after dispose passes handle 0 to native
      // code.
      mInstanceId = new Long(nativeGetInstanceId(this.getHandle()));
    }
    return mInstanceId;
  }

  /**
   * Whether or not the tracking location is on the planned route.
   * 
   * <p/><p/>
   * Is NO if either the tracking location is too far from the route, or if the system attempted to route between
   * the location and any of the remaining not skipped stops and the routing failed. For the tracking status to become
   * available, the trackLocation method have to be called. The property is YES for the tracking status that has been
   * passed to the delegate informing about the finish of the calculation (either successful, or failed).
   */
  public boolean getIsOnRoute()
  {
    return nativeGetIsOnRoute(this.getHandle());
  }

  /**
   * Indication that there is a route calculation in progress, to get there from the tracked location.
   * 
   * <p/><p/>
   * This is possible only if the tracking location got far enough from the route (see isOnRoute description) or the
   * progress on the route led to skipping of a not yet passed stop. In such case the tracking status object (provided
   * by the delegate) will be marked with isRouteCalculating = YES. consecutive trackLocation methods will be ignored
   * until the route calculation completes. After that, the delegate will receive tracking status object with
   * isRouteCalculating = NO.
   */
  public boolean getIsRouteCalculating()
  {
    return nativeGetIsRouteCalculating(this.getHandle());
  }

  /** Closest location on the route line. */
  public CoreLocation getLocationOnRoute()
  {
    return CoreLocation.createFromHandle(nativeGetLocationOnRoute(this.getHandle()));
  }

  /**
   * The tracking progress for the current maneuver.
   * 
   * <p/><p/>
   * <b>Remark:</b> The returned value indicates progress information for any given point along the route. No traversed
   * geometry is harvested. The result is only valid when the isOnRoute property of the TrackingStatus returns true and
   * the route result is available.
   */
  public CoreTrackingProgress getManeuverProgress()
  {
    // Like the other progress getters, this returns a new wrapper per call, valid only while on
    // route.
    return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetManeuverProgress(this.getHandle()));
  }

  /**
   * Number of destinations remaining on the route, not all of which necessarily have to be travelled by the tracking
   * entity during the navigation session.
   */
  public int getRemainingDestinationCount()
  {
    return nativeGetRemainingDestinationCount(this.getHandle());
  }

  /**
   * The tracking progress for the current route.
   * 
   * <p/><p/>
   * <b>Remark:</b> The returned value indicates progress information for any given point along the route. No traversed
   * geometry is harvested. The result is only valid when the isOnRoute property of the TrackingStatus returns true and
   * the route result is available.
   */
  public CoreTrackingProgress getRouteProgress()
  {
    return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetRouteProgress(this.getHandle()));
  }

  /** The overall route for all the destinations set in RouteTracker. */
  public CoreRouteResult getRouteResult()
  {
    // Each call builds a new route result wrapper from the returned handle. A zero handle gives
    // null.
    return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetRouteResult(this.getHandle()));
  }

  /** The list of indexes of stops that are passed or become the next destination. */
  public CoreArray getStopIndexesAtNextDestination()
  {
    // The returned array handle is wrapped through CoreArray.createFromHandle, and each call
    // produces a new wrapper.
    return CoreArray.createFromHandle(nativeGetStopIndexesAtNextDestination(this.getHandle()));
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
      // Goes through the guarded dispose path, so an earlier explicit dispose is not repeated.
      this.disposeInner();
    }
    catch (Exception ex)
    {
      // The exception is logged and swallowed, so the finally block can still run super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreTrackingStatus.\n" + ex.getMessage());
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
    // compareAndSet lets exactly one of dispose and finalize destroy the native object, even when
    // they run concurrently.
    if (mDisposed.compareAndSet(false, true))
    {
      if (this.getHandle() != 0)
        CoreTrackingStatus.nativeDestroy(this.getHandle());
      // Resetting to 0 keeps later getters from passing a freed handle to native code.
      this.setHandle(0);
    }
  }

  private static native boolean nativeGetApproachingFinalDestination(long handle);

  private static native int nativeGetCurrentManeuverIndex(long handle);

  private static native long nativeGetDestinationProgress(long handle);

  private static native int nativeGetDestinationStatus(long handle);

  private static native long nativeGetDisplayLocation(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsOnRoute(long handle);

  private static native boolean nativeGetIsRouteCalculating(long handle);

  private static native long nativeGetLocationOnRoute(long handle);

  private static native long nativeGetManeuverProgress(long handle);

  private static native int nativeGetRemainingDestinationCount(long handle);

  private static native long nativeGetRouteProgress(long handle);

  private static native long nativeGetRouteResult(long handle);

  private static native long nativeGetStopIndexesAtNextDestination(long handle);

  protected long mHandle;
  /**
   * volatile makes a cached id written by one thread visible to readers on other threads.
   */
  private volatile Long mInstanceId;
}
