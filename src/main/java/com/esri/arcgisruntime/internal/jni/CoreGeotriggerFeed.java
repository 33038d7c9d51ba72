/*
 * Wraps a native geotrigger feed handle; createFromHandle picks the subclass from the native feed
 * type, and the owned handle is destroyed once through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggerFeed {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Only LOCATIONGEOTRIGGERFEED is mapped to a subclass wrapper; any other type throws, and a zero
   * handle returns null.
   */
  public static CoreGeotriggerFeed createFromHandle(long handle) {
    CoreGeotriggerFeed result = null;
    if (handle != 0) {
      CoreGeotriggerFeedType type = CoreGeotriggerFeedType.fromValue(nativeGetObjectType(handle));
      switch (type) {
      case LOCATIONGEOTRIGGERFEED:
        result = CoreLocationGeotriggerFeed.createCoreLocationGeotriggerFeedFromHandle(handle);
        break;
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return result;
  }

  /**
   * Wraps the handle as a plain base feed without checking its native type.
   */
  public static CoreGeotriggerFeed createCoreGeotriggerFeedFromHandle(long handle) {
    CoreGeotriggerFeed result = null;
    if (handle != 0) {
      result = new CoreGeotriggerFeed();
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreGeotriggerFeed() {
  }

  /**
   * The underlying pointer for this wrapper.
   */
  public long getHandle() {
    return mHandle;
  }

  public CoreGeotriggerFeedType getObjectType() {
    // An unknown native value makes fromValue throw UnsupportedOperationException.
    return CoreGeotriggerFeedType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // Teardown exceptions are printed and swallowed so finalization continues with
      // super.finalize.
      disposeInner();
    }
    catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeotriggerFeed.\n" + e.getMessage());
      e.printStackTrace();
    } 
    finally {
      super.finalize();
    }
  }

  protected void setHandle(long handle) {
    mHandle = handle;
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet keeps a second dispose or the finalizer from destroying the handle again.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long handle);

  private static native int nativeGetObjectType(long handle);
}
