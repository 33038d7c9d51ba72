package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

//Internally used only.  //AE Update information for an offline map.
public class CoreOfflineMapUpdatesInfo
{

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  //AE Creates and returns a CoreOfflineMapUpdatesInfo from a handle. This is a utility method for internal use only.
  public static CoreOfflineMapUpdatesInfo createCoreOfflineMapUpdatesInfoFromHandle(long nativeHandle)
  {
    CoreOfflineMapUpdatesInfo retVal = null;
    if (nativeHandle != 0)
    {
      retVal = new CoreOfflineMapUpdatesInfo();
      // Never true for this class, because the protected constructor allocates nothing.
      if (retVal.mHandle != 0)
      {
        nativeDestroy(retVal.mHandle);
      }
      retVal.setHandle(nativeHandle);
    }
    return retVal;
  }

  protected CoreOfflineMapUpdatesInfo()
  {}

  //AE Gets the native pointer
  public long getHandle()
  {
    return mHandle;
  }

  //AE Indicates whether updates are available for download.
  public CoreOfflineUpdateAvailability getDownloadAvailability()
  {
    // fromValue throws UnsupportedOperationException when the native int is not -1, 0 or 1.
    return CoreOfflineUpdateAvailability.fromValue(nativeGetDownloadAvailability(getHandle()));
  }

  //AE Whether the mobile map package must be closed and reopened for updates to take effect.
  public boolean getIsMobileMapPackageReopenRequired()
  {
    return nativeGetIsMobileMapPackageReopenRequired(getHandle());
  }

  //AE Gets the total download size of all scheduled updates for an offline map.
  public long getScheduledUpdatesDownloadSize()
  {
    return nativeGetScheduledUpdatesDownloadSize(getHandle());
  }

  //AE Indicates whether edits can be uploaded.
  public CoreOfflineUpdateAvailability getUploadAvailability()
  {
    // Maps the native int the same way as download availability, with the same exception for an
    // unknown value.
    return CoreOfflineUpdateAvailability.fromValue(nativeGetUploadAvailability(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable
  {
    try
    {
        // If dispose already ran, this call does nothing, so the native object is never destroyed
        // twice.
        disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapUpdatesInfo.\n" + e.getMessage());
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
    // Only the first call gets past this check. A later dispose or finalize returns without
    // touching the native layer.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
      {
        // Call the JNI/C++ layer to destroy the C++ object
        nativeDestroy(getHandle());
      }
      // After disposal, getters pass 0 to the native methods instead of a handle to a freed
      // object.
      this.setHandle(0);
    }
  }

  //AE Call the JNI/C++ layer to destroy the C++ object pointed to by the input handle.
  protected static native void nativeDestroy(long handle);

  //AE Download availability as its native int value.
  private static native int nativeGetDownloadAvailability(long handle);

  //AE True if the mobile map package must be closed and reopened for updates to take effect.
  private static native boolean nativeGetIsMobileMapPackageReopenRequired(long handle);

  //AE Total download size of all scheduled updates for an offline map.
  private static native long nativeGetScheduledUpdatesDownloadSize(long handle);

  //AE Upload availability as its native int value.
  private static native int nativeGetUploadAvailability(long handle);

}
