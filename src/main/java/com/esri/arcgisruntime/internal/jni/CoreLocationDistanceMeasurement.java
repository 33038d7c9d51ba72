package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper for a native distance measurement between two points. mHandle is inherited from
 * CoreAnalysis, and dispose leaves its release to the base class after removing this class's
 * callback.
 */
public class CoreLocationDistanceMeasurement extends CoreAnalysis
{
    

  /**
   * Returns an instance of CoreLocationDistanceMeasurementCreates a new instance from the given internal handle.  
   * This is internally used by the wrapper to set the native handle.  
   * The handle must point to a valid native object instance.
   */
  public static CoreLocationDistanceMeasurement createCoreLocationDistanceMeasurementFromHandle(long handle)
  {
      CoreLocationDistanceMeasurement result = null;
      // A zero handle yields null instead of a wrapper around no object.
      if (handle != 0)
      {
          result = new CoreLocationDistanceMeasurement();
          // Releases any native object the constructor may have created before the given handle
          // replaces it.
          if (result.mHandle != 0) nativeDestroy(result.mHandle);
          result.setHandle(handle);
      }
      return result;
  }
  
  /**
   * Hidden Constructor
   */
  private CoreLocationDistanceMeasurement()
  {
  }


  /**
  * Public Constructor with locations.
  * <p>
  * Constructs a measurement with the given locations and unit system per default locale. 
  * Does not immediately measure any distances, in order to delay measurement until commencement by low-level state calls (i.e. measurement mode changed).
  * @param   start_location  individual parameter required for construction of this object.
  * @param   end_location  individual parameter required for construction of this object.
  */
  public CoreLocationDistanceMeasurement(CorePoint start_location, CorePoint end_location)
  {
      // Either point may be null and is passed as handle 0. Per the description, no distances are
      // measured until a later state change starts the measurement.
      setHandle(nativeCreateWithLocations(start_location != null ? start_location.getHandle() : 0, end_location != null ? end_location.getHandle() : 0));
  }

  /**
  * Measured distance between the defined start location and end location considering all three coordinate components x, y, z.
  * May be different from horizontal distance if altitudes differ. 
  */
  public CoreDistance getDirectDistance()
  {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetDirectDistance(getHandle()));
  }
  /** 
   * Defines the end location of the measurement.
   */
  public CorePoint getEndLocation()
  {
    return CorePoint.createCorePointFromHandle(nativeGetEndLocation(getHandle()));
  }

  /** 
   * Defines the end location of the measurement.
   */
  public void setEndLocation(CorePoint end_location)
  {
    nativeSetEndLocation(getHandle(), end_location != null ? end_location.getHandle() : 0);
  }
  /** 
   * Measured horizontal distance between the defined start location and end location considering only the x and y components of each point's 3D map coordinates.
   * In case of non-projected map locations (e.g. geographic), the distance is given along geodesic lines.
   */
  public CoreDistance getHorizontalDistance()
  {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetHorizontalDistance(getHandle()));
  }
  /** 
   * Defines the start location of the measurement.
   */
  public CorePoint getStartLocation()
  {
    return CorePoint.createCorePointFromHandle(nativeGetStartLocation(getHandle()));
  }

  /** 
   * Defines the start location of the measurement.
   */
  public void setStartLocation(CorePoint start_location)
  {
    nativeSetStartLocation(getHandle(), start_location != null ? start_location.getHandle() : 0);
  }
  /** 
   * Defines the UnitSystem in which the measurement is conducted.
   */
  public CoreUnitSystem getUnitSystem()
  {
    return CoreUnitSystem.fromValue(nativeGetUnitSystem(getHandle()));
  }

  /** 
   * Defines the UnitSystem in which the measurement is conducted.
   */
  public void setUnitSystem(CoreUnitSystem unit_system)
  {
    // A null unit system is not accepted: getValue throws NullPointerException before the native
    // call.
    nativeSetUnitSystem(getHandle(), unit_system.getValue());
  }
  /**
   * Measured vertical distance between the defined start location and end location considering only the z component of each point's 3D map coordinates.
   */
  public CoreDistance getVerticalDistance()
  {
    return CoreDistance.createCoreDistanceFromHandle(nativeGetVerticalDistance(getHandle()));
  }

  /**
   * Notifies if any component of the measurement has changed.
   */
  protected void onMeasurementChanged(long direct_distance, long horizontal_distance, long vertical_distance)
  {
    // All three distances are wrapped before the listener check, so each has a Java owner on both
    // branches.
    CoreDistance direct_distance_wrapper = CoreDistance.createCoreDistanceFromHandle(direct_distance);
    CoreDistance horizontal_distance_wrapper = CoreDistance.createCoreDistanceFromHandle(horizontal_distance);
    CoreDistance vertical_distance_wrapper = CoreDistance.createCoreDistanceFromHandle(vertical_distance);
    CoreMeasurementChangedCallbackListener listener = mMeasurementChangedCallbackListener != null ? mMeasurementChangedCallbackListener.get() : null;
    if (listener != null)
    {
      // The listener takes ownership of all three wrappers.
      listener.measurementChanged(direct_distance_wrapper, horizontal_distance_wrapper, vertical_distance_wrapper);
    }
    else
    {
      // Without a listener, each wrapper is disposed here. The null checks skip any distance for
      // which no wrapper was created.
      if (direct_distance_wrapper != null) direct_distance_wrapper.dispose();
      if (horizontal_distance_wrapper != null) horizontal_distance_wrapper.dispose();
      if (vertical_distance_wrapper != null) vertical_distance_wrapper.dispose();
    }
  }

  private long mMeasurementChangedCallbackHandle;
  private WeakReference<CoreMeasurementChangedCallbackListener> mMeasurementChangedCallbackListener;
  /**
   * Sets a CoreMeasurementChangedCallbackListener instance.
   * Fired if any component of the measurement has changed.
   * @param measurementChangedCallbackListener A callback listener instance or null to clear any existing callback.
   */
  public void setMeasurementChangedCallback(CoreMeasurementChangedCallbackListener measurementChangedCallbackListener)
  {
    // The previous registration is removed first, so only one native callback exists at a time;
    // null only clears.
    disposeMeasurementChangedCallback();
    if (measurementChangedCallbackListener != null)
    {
      mMeasurementChangedCallbackListener = new WeakReference<CoreMeasurementChangedCallbackListener>(measurementChangedCallbackListener);
      // Native code is handed this wrapper, not the listener; the listener is reached through the
      // weak reference in onMeasurementChanged.
      mMeasurementChangedCallbackHandle = nativeSetMeasurementChangedCallback(mHandle, this);
    }
  }

  
  /**
   * Finalize override.
   * The finalize method is called after an object is determined to be unreachable.
   */
   @SuppressWarnings("deprecation")
   @Override
    protected void finalize() throws Throwable
    {
        try
        {
           // Finalization removes only this class's callback; it does not call super.dispose.
           disposeInner();
        }
        catch (Exception e)
         {
            System.err.println("Error - exception thrown in finalizer of CoreLocationDistanceMeasurement.\n" + e.getMessage());
            e.printStackTrace();
         }
        finally
        {
           super.finalize();
        }
    }
   
  /**
  * Internal method used to set the internal JNI Handle for the object.
  */
  @Override
  protected void setHandle(long handle)
  {
      mHandle = handle;
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
  * Explicitly release any internal resources or objects.
  * After dispose is called the object reference becomes invalid.
  */
  @Override
  public void dispose()
  {
    try
    {
        // The callback is removed while the inherited handle is still valid. The finally block
        // makes the base release run even if that removal throws.
        disposeInner();
    }
    finally
    {
        super.dispose();
    }
  }
  
  private void disposeInner()
  {
    // This once-only flag covers only the callback teardown; the base class's release is not
    // governed by it.
    if (mDisposed.compareAndSet(false, true))
    {
        disposeCallbacks();
    }
  }
  
  private void disposeCallbacks()
  {
    disposeMeasurementChangedCallback();
  }
  
  private void disposeMeasurementChangedCallback()
  {
    // 0 means no callback is registered, so repeated disposal is a no-op.
    if (mMeasurementChangedCallbackHandle != 0)
    {      nativeDestroyLocationDistanceMeasurementMeasurementChangedCallback(mHandle, mMeasurementChangedCallbackHandle);
      mMeasurementChangedCallbackHandle = 0;
      mMeasurementChangedCallbackListener = null;
    }
  }
  
  private static native long nativeCreateWithLocations(long startLocationHandle, long endLocationHandle);
  private static native long nativeGetDirectDistance(long handle);
  private static native long nativeGetEndLocation(long handle);
  private static native void nativeSetEndLocation(long handle, long endLocation);
  private static native long nativeGetHorizontalDistance(long handle);
  private static native long nativeGetStartLocation(long handle);
  private static native void nativeSetStartLocation(long handle, long startLocation);
  private static native int nativeGetUnitSystem(long handle);
  private static native void nativeSetUnitSystem(long handle, int unitSystem);
  private static native long nativeGetVerticalDistance(long handle);
  private static native long nativeSetMeasurementChangedCallback(long locationDistanceMeasurementNativeHandle, Object measurementChangedCallbackListener);
  private static native void nativeDestroyLocationDistanceMeasurementMeasurementChangedCallback(long locationDistanceMeasurementNativeHandle, long internalCallbackHandle);
}
