package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

//Internally used only.  //AE Describes which kinds of updates an offline map supports.
public class CoreOfflineMapUpdateCapabilities
{

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Runs once when the class loads, so the runtime environment is initialized before any native
   * method of this class can be called.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  //AE Creates and returns a CoreOfflineMapUpdateCapabilities from a handle. This is a utility method for internal use only.
  public static CoreOfflineMapUpdateCapabilities createCoreOfflineMapUpdateCapabilitiesFromHandle(long nativeHandle)
  {
    CoreOfflineMapUpdateCapabilities retVal = null;
    // A zero handle yields null rather than a wrapper around nothing.
    if (nativeHandle != 0)
    {
      retVal = new CoreOfflineMapUpdateCapabilities();
      // The protected constructor leaves mHandle at 0, so this branch does not run here. It
      // matters only when construction itself allocates a native object.
      if (retVal.mHandle != 0)
      {
        nativeDestroy(retVal.mHandle);
      }
      retVal.setHandle(nativeHandle);
    }
    return retVal;
  }

  protected CoreOfflineMapUpdateCapabilities()
  {}

  //AE Gets the native pointer
  public long getHandle()
  {
    return mHandle;
  }

  //AE Returns <code>true</code> if scheduled updates for features are supported.
  public boolean getSupportsScheduledUpdatesForFeatures()
  {
    return nativeGetSupportsScheduledUpdatesForFeatures(getHandle());
  }

  //AE Returns <code>true</code> if synchronizing of changes with feature services is supported. Otherwise returns <code>false</code>.
  public boolean getSupportsSyncWithFeatureServices()
  {
    return nativeGetSupportsSyncWithFeatureServices(getHandle());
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
      // The exception is logged, not rethrown, so super.finalize still runs in the finally block.
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapUpdateCapabilities.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  protected void setHandle(long nativeHandle)
  {
    this.mHandle = nativeHandle;
  }

  //AE Free associated native resources.
  public void dispose()
  {
    disposeInner();
  }

  private void disposeInner()
  {
    // compareAndSet lets exactly one caller destroy the native object, whether that is dispose or
    // the finalizer thread. Every later call does nothing.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
      {
        // Call the JNI/C++ layer to destroy the C++ object
        nativeDestroy(getHandle());
      }
      this.setHandle(0);
    }
  }

  //AE Call the JNI/C++ layer to destroy the C++ object pointed to by the input handle.
  protected static native void nativeDestroy(long handle);

  //AE Returns true if scheduled updates for features are supported.
  private static native boolean nativeGetSupportsScheduledUpdatesForFeatures(long handle);

  //AE Whether or not synchronizing with a feature service is supported.
  private static native boolean nativeGetSupportsSyncWithFeatureServices(long handle);

}
