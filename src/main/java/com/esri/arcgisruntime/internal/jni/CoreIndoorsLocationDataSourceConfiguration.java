/*
 * Wraps a native configuration for the indoor location data source behind a long handle. Paired
 * getters and setters pass each flag, the snapping distance and the snapping unit straight through
 * to native code. Instances come from the public constructor, from the factory that adopts an
 * existing handle (null for zero), or from clone. disposeInner destroys the native object at most
 * once and zeroes the handle, whether reached through dispose or finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIndoorsLocationDataSourceConfiguration implements CoreInstanceId
{
  /**
   * Returns null for handle 0. Otherwise a new instance adopts the handle, after the native object
   * made by the public constructor is destroyed so it is not left behind.
   */
  public static CoreIndoorsLocationDataSourceConfiguration createCoreIndoorsLocationDataSourceConfigurationFromHandle(long handle)
  {
    CoreIndoorsLocationDataSourceConfiguration ret = null;
    if (handle != 0)
    {
      ret = new CoreIndoorsLocationDataSourceConfiguration();

      if (ret.mHandle != 0)
        nativeDestroy(ret.mHandle);
      ret.setHandle(handle);
    }

    return ret;
  }

  /**
   * Creates a fresh native configuration; the factory also runs this constructor and then discards
   * that object.
   */
  public CoreIndoorsLocationDataSourceConfiguration()
  {
    // call native constructor and save handle
    setHandle(
       nativeCreate());
  }

  // handle management
  protected long mHandle;

  /**
   * Returns 0 after disposal, because disposeInner resets the handle.
   */
  public long getHandle()
  {
    return mHandle;
  }

  public boolean getAreInfoMessagesEnabled()
  {
    return nativeGetAreInfoMessagesEnabled(getHandle());
  }

  public void setAreInfoMessagesEnabled(boolean are_info_messages_enabled)
  {
    nativeSetAreInfoMessagesEnabled(getHandle(), are_info_messages_enabled);
  }

  /**
   * Cached instance id, null until the first getInstanceId call.
   */
  private volatile Long mInstanceId;

  @Override
  public Long getInstanceId()
  {
    // Racing first calls may each query native code, but once a Long is stored every later call
    // returns it without a native call.
    if (mInstanceId == null)
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    return mInstanceId;
  }

  public boolean getIsGNSSEnabled()
  {
    return nativeGetIsGNSSEnabled(getHandle());
  }

  public void setIsGNSSEnabled(boolean is_GNSS_enabled)
  {
    nativeSetIsGNSSEnabled(getHandle(), is_GNSS_enabled);
  }

  public boolean getIsIPSAreaSnappingEnabled()
  {
    return nativeGetIsIPSAreaSnappingEnabled(getHandle());
  }

  public void setIsIPSAreaSnappingEnabled(boolean is_IPS_area_snapping_enabled)
  {
    nativeSetIsIPSAreaSnappingEnabled(getHandle(), is_IPS_area_snapping_enabled);
  }

  public boolean getIsMotionSmoothingEnabled()
  {
    return nativeGetIsMotionSmoothingEnabled(getHandle());
  }

  public void setIsMotionSmoothingEnabled(boolean is_motion_smoothing_enabled)
  {
    nativeSetIsMotionSmoothingEnabled(getHandle(), is_motion_smoothing_enabled);
  }

  public boolean getIsPathSnappingEnabled()
  {
    return nativeGetIsPathSnappingEnabled(getHandle());
  }

  public void setIsPathSnappingEnabled(boolean is_path_snapping_enabled)
  {
    nativeSetIsPathSnappingEnabled(getHandle(), is_path_snapping_enabled);
  }

  public boolean getIsStationarySmoothingEnabled()
  {
    return nativeGetIsStationarySmoothingEnabled(getHandle());
  }

  public void setIsStationarySmoothingEnabled(boolean is_stationary_smoothing_enabled)
  {
    nativeSetIsStationarySmoothingEnabled(getHandle(), is_stationary_smoothing_enabled);
  }

  public double getPathSnappingDistance()
  {
    return nativeGetPathSnappingDistance(getHandle());
  }

  public void setPathSnappingDistance(double path_snapping_distance)
  {
    nativeSetPathSnappingDistance(getHandle(), path_snapping_distance);
  }

  /**
   * Wraps the returned unit handle in a new object on each call.
   */
  public CoreLinearUnit getPathSnappingUnit()
  {
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetPathSnappingUnit(getHandle()));
  }

  /**
   * A null unit is sent as handle 0.
   */
  public void setPathSnappingUnit(CoreLinearUnit path_snapping_unit)
  {
    nativeSetPathSnappingUnit(getHandle(), (path_snapping_unit != null) ? path_snapping_unit.getHandle() : 0);
  }

  // clone
  @Override
  public CoreIndoorsLocationDataSourceConfiguration clone()
  {
    // The native clone is adopted through the factory, so a zero result returns null, and a copy
    // gets its own handle and disposal flag.
    return createCoreIndoorsLocationDataSourceConfigurationFromHandle(nativeClone(getHandle()));
  }

  // IDisposable
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // Exceptions are printed, not rethrown, so super.finalize still runs.
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreIndoorsLocationDataSourceConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Stores the handle without releasing the previous one.
   */
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }

  /**
   * Calls after the first do nothing.
   */
  public void dispose()
  {
    disposeInner();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void disposeInner()
  {
    // Only the first of dispose and finalize passes this check, so nativeDestroy runs at most
    // once, and a zero handle is skipped.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      // Zeroing the handle makes later getters send 0 to native code instead of the destroyed
      // handle.
      setHandle(0);
    }
  }

  static
  {
    // Runs when the class is initialized, so it comes before every native call made through this
    // class.
    ArcGISRuntimeEnvironment.initialize();
  }

  // JNI-only native methods
  private static native long nativeClone(long handle);

  private static native long nativeCreate();

  /**
   * Also called by the factory to release the constructor's handle.
   */
  protected static native void nativeDestroy(long handle);

  private static native boolean nativeGetAreInfoMessagesEnabled(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsGNSSEnabled(long handle);

  private static native boolean nativeGetIsIPSAreaSnappingEnabled(long handle);

  private static native boolean nativeGetIsMotionSmoothingEnabled(long handle);

  private static native boolean nativeGetIsPathSnappingEnabled(long handle);

  private static native boolean nativeGetIsStationarySmoothingEnabled(long handle);

  private static native double nativeGetPathSnappingDistance(long handle);

  private static native long nativeGetPathSnappingUnit(long handle);

  private static native void nativeSetAreInfoMessagesEnabled(long handle, boolean are_info_messages_enabled);

  private static native void nativeSetIsGNSSEnabled(long handle, boolean is_GNSS_enabled);

  private static native void nativeSetIsIPSAreaSnappingEnabled(long handle, boolean is_IPS_area_snapping_enabled);

  private static native void nativeSetIsMotionSmoothingEnabled(long handle, boolean is_motion_smoothing_enabled);

  private static native void nativeSetIsPathSnappingEnabled(long handle, boolean is_path_snapping_enabled);

  private static native void nativeSetIsStationarySmoothingEnabled(long handle, boolean is_stationary_smoothing_enabled);

  private static native void nativeSetPathSnappingDistance(long handle, double path_snapping_distance);

  private static native void nativeSetPathSnappingUnit(long handle, long path_snapping_unit);
}
