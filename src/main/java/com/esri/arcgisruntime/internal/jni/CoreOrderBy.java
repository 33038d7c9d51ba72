/*
 * Wraps a native order-by entry, which pairs a field name with a sort order, behind a long handle.
 * Each getter and setter calls a static native method, converting the sort order to and from its
 * int value and decoding the field name from UTF-8 bytes. The handle is released once, by either
 * dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOrderBy
{
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public static CoreOrderBy createCoreOrderByFromHandle(long handle)
  {
    CoreOrderBy result = null;
    if (handle != 0)
    {
      result = new CoreOrderBy();
      // the public constructor allocates a native object; release it before adopting the given handle
      if (result.mHandle != 0)
      {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  /**
   * Allocates a fresh native object, which is why the factory must destroy it before adopting
   * another handle.
   */
  public CoreOrderBy()
  {
    setHandle(nativeCreate());
  }
  
  private static native long nativeCreate();
  
  /**
   * sort_order must not be null, because its getValue is called before the native call.
   */
  public CoreOrderBy(String field_name, CoreSortOrder sort_order)
  {
    setHandle(nativeCreateWith(field_name, sort_order.getValue()));
  }
  
  private static native long nativeCreateWith(String field_name, int sort_order);
  
  public long getHandle()
  {
    return mHandle;
  }
  
  /**
   * Native code returns raw bytes, which are decoded as UTF-8; a null array gives null rather than
   * an empty string. Java guarantees UTF-8 support, so the catch branch is not expected to run.
   */
  public String getFieldName()
  {
    String retVal = null;
    byte b[] = nativeGetFieldName(getHandle());
    if (b != null)
    {
      try
      {
        retVal = new String(b, "UTF-8");
      } catch (UnsupportedEncodingException e)
      {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return retVal;
  }
  
  private static native byte[] nativeGetFieldName(long handle);
  
  public void setFieldName(String field_name)
  {
    nativeSetFieldName(getHandle(), field_name);
  }
  
  private static native void nativeSetFieldName(long handle, String field_name);
  
  public CoreSortOrder getSortOrder()
  {
    return CoreSortOrder.fromValue(nativeGetSortOrder(getHandle()));
  }
  
  private static native int nativeGetSortOrder(long handle);
  
  /**
   * sort_order must not be null, because getValue is called on it.
   */
  public void setSortOrder(CoreSortOrder sort_order)
  {
    nativeSetSortOrder(getHandle(), sort_order.getValue());
  }
  
  private static native void nativeSetSortOrder(long handle, int sort_order);
  
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    } catch (Exception ex)
    {
      System.err.println("Error - exception thrown in finalizer of CoreOrderBy.\n" + ex.getMessage());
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
   * compareAndSet makes destruction happen at most once. The handle is then set to 0, so later
   * getters pass 0 to native code rather than a released handle.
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
