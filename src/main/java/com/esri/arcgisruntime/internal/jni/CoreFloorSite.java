/*
 * Wraps a native floor site behind a long handle, exposing its name, site id, geometry and array
 * of facilities. Getters pass the current handle to static native methods, decoding byte arrays as
 * UTF-8 and wrapping returned handles with their factories. The wrapper owns its handle and frees
 * it at most once, through dispose or the finalizer, then sets it to 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorSite implements CoreInstanceId
{
 
  /***************************************
  *** Static interface
  ***************************************/
 
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
 
  /**
   * Wraps an existing native site handle, taking ownership. A handle of 0 returns null.
   */
  public static CoreFloorSite createCoreFloorSiteFromHandle(long handle)
  {
    CoreFloorSite result = null;
    if (handle != 0)
    {
      result = new CoreFloorSite();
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
   * Set by the first dispose or finalize, so the native destroy cannot run twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  
  /***************************************
  *** Implementation
  ***************************************/
 
  protected CoreFloorSite()
  {
  }
   
  public long getHandle()
  {
    return mHandle;
  }
  
  public CoreArray getFacilities()
  {
    return CoreArray.createFromHandle(nativeGetFacilities(getHandle()));
  }
  
  public CoreGeometry getGeometry()
  {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  
  /**
   * First call asks native code and caches the boxed id. Later calls, even after dispose, return
   * the cached value.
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
  
  /**
   * Null bytes from native code give a null name; otherwise the bytes are decoded as UTF-8.
   */
  public String getName()
  {
    String retVal = null;
    byte[] byteArray = nativeGetName(getHandle());
    if (byteArray != null)
    {
      try
      {
        retVal = new String(byteArray, "UTF-8");
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        // Required handling of the checked encoding exception, reported as an
        // ArcGISRuntimeException.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  public String getSiteId()
  {
    String retVal = null;
    byte[] byteArray = nativeGetSiteId(getHandle());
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
  
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreFloorSite.\n" + e.getMessage());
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
    // Only the thread that flips the flag destroys the handle; the handle is then zeroed for any
    // later calls.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  /***************************************
  *** JNI Functions
  ***************************************/
  
  protected static native void nativeDestroy(long handle);

  private static native long nativeGetFacilities(long handle);
  
  private static native long nativeGetGeometry(long handle);
  
  private static native long nativeGetInstanceId(long handle);
  
  private static native byte[] nativeGetName(long handle);
  
  private static native byte[] nativeGetSiteId(long handle);
 
}
