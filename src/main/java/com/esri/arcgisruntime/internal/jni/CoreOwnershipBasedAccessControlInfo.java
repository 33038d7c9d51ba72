/*
 * A read-only wrapper around a native record of five access flags: whether anonymous users may
 * delete or update, and whether others may query, update or delete. Each getter reads its flag
 * from native code through the handle. Outside subclasses, instances come only from the handle
 * factory, and the handle is freed once by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOwnershipBasedAccessControlInfo
{
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for handle 0; otherwise the new wrapper takes ownership of the given handle and
   * destroys it on dispose.
   */
  public static CoreOwnershipBasedAccessControlInfo createCoreOwnershipBasedAccessControlInfoFromHandle(long handle)
  {
    CoreOwnershipBasedAccessControlInfo result = null;
    if (handle != 0)
    {
      result = new CoreOwnershipBasedAccessControlInfo();
      if (result.mHandle != 0)
      {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  protected CoreOwnershipBasedAccessControlInfo() {}
  
  public long getHandle()
  {
    return mHandle;
  }
  
  public boolean getAllowAnonymousToDelete()
  {
    return nativeGetAllowAnonymousToDelete(getHandle());
  }
  
  private static native boolean nativeGetAllowAnonymousToDelete(long handle);
  
  public boolean getAllowAnonymousToUpdate()
  {
    return nativeGetAllowAnonymousToUpdate(getHandle());
  }
  
  private static native boolean nativeGetAllowAnonymousToUpdate(long handle);
  
  public boolean getAllowOthersToDelete()
  {
    return nativeGetAllowOthersToDelete(getHandle());
  }
  
  private static native boolean nativeGetAllowOthersToDelete(long handle);
  
  public boolean getAllowOthersToQuery()
  {
    return nativeGetAllowOthersToQuery(getHandle());
  }
  
  private static native boolean nativeGetAllowOthersToQuery(long handle);
  
  public boolean getAllowOthersToUpdate()
  {
    return nativeGetAllowOthersToUpdate(getHandle());
  }
  
  private static native boolean nativeGetAllowOthersToUpdate(long handle);
  
  /**
   * Errors are printed instead of propagated, so super.finalize still runs.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    } catch (Exception ex)
    {
      System.err.println("Error - exception thrown in finalizer of CoreOwnershipBasedAccessControlInfo.\n"
          + ex.getMessage());
      ex.printStackTrace();
    } finally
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
  
  /**
   * compareAndSet ensures the native object is destroyed at most once; the handle is then reset to
   * 0.
   */
  private void disposeInner()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  
}
