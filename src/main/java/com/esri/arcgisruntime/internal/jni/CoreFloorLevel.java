/*
 * Wraps a native floor-level object behind a long handle so Java code can read its level id,
 * names, level number, vertical order, geometry and parent facility, and toggle its visibility.
 * Each accessor passes the current handle to a static native method and converts the result: byte
 * arrays are decoded as UTF-8, and returned child handles are wrapped by the matching factory. The
 * wrapper owns its handle and releases it at most once, through dispose or the finalizer, after
 * which the handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorLevel implements CoreInstanceId
{
 
  /***************************************
  *** Static interface
  ***************************************/
 
  static
  {
    // Calls the runtime environment initialization when the class loads, before any of the native
    // methods below can run.
    ArcGISRuntimeEnvironment.initialize();
  }
 
  /**
   * Adopts an existing native handle instead of creating one. A handle of 0 yields null rather
   * than a wrapper around nothing. The new wrapper takes ownership, so the handle is destroyed
   * when this wrapper is disposed.
   */
  public static CoreFloorLevel createCoreFloorLevelFromHandle(long handle)
  {
    CoreFloorLevel result = null;
    if (handle != 0)
    {
      result = new CoreFloorLevel();
      // Releases any native object the constructor already holds, so adopting the handle below
      // does not leak it. With the protected constructor here, mHandle is still 0 at this point.
      if (result.mHandle != 0)
      {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
 
  /***************************************
  *** Data
  ***************************************/
   
  protected long mHandle;
   
  /**
   * Flips to true on the first dispose or finalize, so the native destroy runs at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  
  /***************************************
  *** Implementation
  ***************************************/
 
  protected CoreFloorLevel()
  {
  }
   
  public long getHandle()
  {
    return mHandle;
  }
  
  public CoreFloorFacility getFacility()
  {
    return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetFacility(getHandle()));
  }
  
  public CoreGeometry getGeometry()
  {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  
  /**
   * Cached after the first lookup and volatile so other threads see the stored value. The cached
   * id is kept even after dispose sets the handle to 0.
   */
  private volatile Long mInstanceId;
  @Override
  public Long getInstanceId()
  {
    if (mInstanceId == null)
    {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  
  public boolean getIsVisible()
  {
    return nativeGetIsVisible(getHandle());
  }
  
  public void setIsVisible(boolean is_visible)
  {
    nativeSetIsVisible(getHandle(), is_visible);
  }
  
  /**
   * The native side returns UTF-8 bytes. A null array yields null, not an empty string.
   */
  public String getLevelId()
  {
    String retVal = null;
    byte[] byteArray = nativeGetLevelId(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        // String(byte[], String) declares a checked exception that cannot arise for UTF-8, which
        // every Java platform supports. It must still be handled, and would surface as an
        // ArcGISRuntimeException.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  public int getLevelNumber()
  {
    return nativeGetLevelNumber(getHandle());
  }
  
  public String getLongName()
  {
    String retVal = null;
    byte[] byteArray = nativeGetLongName(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  public String getShortName()
  {
    String retVal = null;
    byte[] byteArray = nativeGetShortName(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  public int getVerticalOrder()
  {
    return nativeGetVerticalOrder(getHandle());
  }
  
  /**
   * Last-resort cleanup if dispose was never called. Errors are only printed so the finalizer does
   * not throw, and super.finalize runs in every case.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreFloorLevel.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }
  
  public void dispose()
  {
    disposeInner();
  }
  
  private void disposeInner()
  {
    // compareAndSet lets only the first of concurrent dispose and finalize calls destroy the
    // native object.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later accessors pass 0 to native code instead of a freed handle.
      setHandle(0);
    }
  }

  /***************************************
  *** JNI Functions
  ***************************************/
  
  protected static native void nativeDestroy(long handle);

  private static native long nativeGetFacility(long handle);
  
  private static native long nativeGetGeometry(long handle);
  
  private static native long nativeGetInstanceId(long handle);
  
  private static native boolean nativeGetIsVisible(long handle);
  
  private static native byte[] nativeGetLevelId(long handle);
  
  private static native int nativeGetLevelNumber(long handle);
  
  private static native byte[] nativeGetLongName(long handle);
  
  private static native byte[] nativeGetShortName(long handle);
  
  private static native int nativeGetVerticalOrder(long handle);
  
  private static native void nativeSetIsVisible(long handle, boolean is_visible);
 
}
