package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Route, maneuver or destination distance. */
public class CoreTrackingDistance
{
  /**
   * Creates a wrapper for a new native CoreTrackingDistance object given a handle of the CoreTrackingDistance object.
   * 
   * @param handle Handle that references a CoreTrackingDistance object
   * @return The wrapped CoreTrackingDistance object or null if the handle is zero
   */
  public static CoreTrackingDistance createCoreTrackingDistanceFromHandle(long handle)
  {
    // Adopts a native handle. A zero handle means no distance and yields null.
    CoreTrackingDistance ret = null;
    if(handle != 0)
    {
      ret = new CoreTrackingDistance();
      if(ret.mHandle != 0)
        CoreTrackingDistance.nativeDestroy(ret.mHandle);
      ret.setHandle(handle);
    }
    return ret;
  }

  static
  {
    // Initializes the runtime before any native method of this class can be invoked.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /** Protected constructor to prevent clients from calling this. */
  protected CoreTrackingDistance()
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
   * The distance as a string formatted according to user preferences for the unit.
   * 
   * <p/><p/>
   * The distance as a string formatted according to user preferences for the unit. For example, "1.1mi"
   */
  public String getDisplayText()
  {
    String ret = null;
    // Text comes back as UTF-8 bytes, for example "1.1mi". A null array gives a null string, not
    // an empty one.
    byte[] byteArray = nativeGetDisplayText(this.getHandle());
    if(byteArray != null)
    {
      try
      {
        ret = new String(byteArray, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // UTF-8 is a charset every Java platform must provide, so this branch only covers the
        // checked exception.
        ArcGISRuntimeException jre = new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        throw jre;
      }
    }
    return ret;
  }

  /** The preferred units as specified by the user. */
  public CoreLinearUnit getDisplayTextUnits()
  {
    // Each call returns a new unit wrapper built from the native handle. A zero handle gives null.
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetDisplayTextUnits(this.getHandle()));
  }

  /** The distance value. */
  public double getDistance()
  {
    return nativeGetDistance(this.getHandle());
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
      System.err.println("Error - exception thrown in finalizer of CoreTrackingDistance.\n" + ex.getMessage());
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
    // Only the first caller, whether dispose or finalize, destroys the native object.
    if (mDisposed.compareAndSet(false, true))
    {
      if (this.getHandle() != 0)
        CoreTrackingDistance.nativeDestroy(this.getHandle());
      // The cleared handle makes later calls pass 0 rather than a freed handle.
      this.setHandle(0);
    }
  }

  private static native byte[] nativeGetDisplayText(long handle);

  private static native long nativeGetDisplayTextUnits(long handle);

  private static native double nativeGetDistance(long handle);

  protected long mHandle;
}
