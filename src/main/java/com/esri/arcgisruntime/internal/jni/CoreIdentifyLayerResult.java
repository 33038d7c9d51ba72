/*
 * Wraps a native identify result for one layer behind a long handle; getters forward that handle
 * to native code and wrap what comes back as an error, arrays of geo-elements, popups and sublayer
 * results, a transfer-limit flag and the layer content element. Instances come from the static
 * factory given a nonzero handle, and dispose or the finalizer frees the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdentifyLayerResult {
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native handle; 0 before it is set and after disposal.
   */
  protected long mHandle;

  /**
   * Guards disposal so nativeDestroy runs at most once per instance.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  public static CoreIdentifyLayerResult createCoreIdentifyLayerResultFromHandle(long nativeHandle) {
    CoreIdentifyLayerResult javaObject = null;
    // For a zero handle the factory returns null instead of a wrapper.
    if (0 != nativeHandle)
    {
      javaObject = new CoreIdentifyLayerResult();
      
      // Release whatever handle is currently set.
      if (0 != javaObject.mHandle)
      {
        CoreIdentifyLayerResult.nativeDestroy(javaObject.mHandle);
      }
      
      // Set the new handle.
      javaObject.setHandle(nativeHandle);
    }
    return javaObject;
  }

  // Protected constructor.
  protected CoreIdentifyLayerResult()
  {
  }
  
  // Returns the handle for this object.
  public long getHandle()
  {
    return mHandle;
  }

  // Public java method
  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }
  public CoreArray getGeoElements() {
    return CoreArray.createFromHandle(nativeGetGeoElements(getHandle()));
  }
  public boolean getIsTransferLimitExceeded() {
    // The flag is read from native code on every call; nothing is cached on the Java side.
    return nativeGetIsTransferLimitExceeded(getHandle());
  }
  public CoreElement getLayerContent() {
    return CoreElement.createCoreElementFromHandle(nativeGetLayerContent(getHandle()));
  }
  public CoreArray getPopups() {
    return CoreArray.createFromHandle(nativeGetPopups(getHandle()));
  }
  public CoreArray getSublayerResults() {
    return CoreArray.createFromHandle(nativeGetSublayerResults(getHandle()));
  }


  @Override
  protected void finalize() throws Throwable
  {
    try {
      // Disposal failures are logged to standard error, not rethrown, and super.finalize runs
      // regardless.
      disposeInner();
    } catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreIdentifyLayerResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Sets the handle for this object.
  protected void setHandle(long nativeHandle) {
    mHandle = nativeHandle;
  }

  // Public dispose method which calls private dispose method
  public void dispose()
  {
    disposeInner();
  }

  // Private dispose method to free memory allocated by this object, called from finalizer and external dispose
  private void disposeInner()
  {
    // Only the first caller among dispose and the finalizer wins the compareAndSet, so the handle
    // is never destroyed twice by this object.
    if(mDisposed.compareAndSet(false, true))
    {
      // Release the handle.
      if (0 != this.getHandle())
      {
        nativeDestroy(this.getHandle());
      }
      
      // After this, getHandle returns 0, and later getters hand 0 to native code.
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long nativeHandle);

  private static native long nativeGetError(long nativeHandle);

  private static native long nativeGetGeoElements(long nativeHandle);

  private static native boolean nativeGetIsTransferLimitExceeded(long nativeHandle);

  private static native long nativeGetLayerContent(long nativeHandle);

  private static native long nativeGetPopups(long nativeHandle);

  private static native long nativeGetSublayerResults(long nativeHandle);
}
