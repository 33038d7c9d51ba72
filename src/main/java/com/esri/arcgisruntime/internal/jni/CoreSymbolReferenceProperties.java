/*
 * Wraps a native symbol reference properties object behind a long handle and exposes its minimum
 * and maximum scale through static native calls that take that handle. Either constructor creates
 * a new native object, while the factory adopts a handle that already exists. dispose or the
 * finalizer then releases the native object, and only the first of the two does so.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolReferenceProperties
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Adopts an existing native handle, and a zero handle yields null. The no-argument constructor
   * has already made a native object, so that fresh object is destroyed before the handle is
   * replaced; otherwise it would leak.
   */
  public static CoreSymbolReferenceProperties createCoreSymbolReferencePropertiesFromHandle(long handle) {
    CoreSymbolReferenceProperties result = null;

    if (handle != 0) {
      result = new CoreSymbolReferenceProperties();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }
 
 public CoreSymbolReferenceProperties()
  {
    setHandle(nativeCreate());
  }
  public CoreSymbolReferenceProperties(double min_scale, double max_scale)
  {
    setHandle(nativeCreateWithMinMaxScale(min_scale, max_scale));
  }
  public long getHandle()
  {
    return mHandle;
  }


  public double getMaxScale()
  {
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double max_scale)
  {
    nativeSetMaxScale(getHandle(), max_scale);
  }


  public double getMinScale()
  {
    return nativeGetMinScale(getHandle());
  }

  public void setMinScale(double min_scale)
  {
    nativeSetMinScale(getHandle(), min_scale);
  }

  /**
   * Runs when the class is first initialized, so the runtime environment is set up before any
   * static native method below can run.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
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
      System.err.println("Error - exception thrown in finalizer of CoreSymbolReferenceProperties.\n" + e.getMessage());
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
    // The compare-and-set lets only the first of dispose and finalize destroy the native object,
    // so any later call does nothing.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  private static native long nativeCreate();
  private static native long nativeCreateWithMinMaxScale(double min_scale, double max_scale);
  protected static native void nativeDestroy(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native void nativeSetMaxScale(long handle, double max_scale);
  private static native double nativeGetMinScale(long handle);
  private static native void nativeSetMinScale(long handle, double min_scale);
}
