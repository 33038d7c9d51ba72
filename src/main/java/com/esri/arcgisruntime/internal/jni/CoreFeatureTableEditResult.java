package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
   * Results from an edit operation on a feature table.
 
   */
public class CoreFeatureTableEditResult  {

  /**
   * Constructs a CoreFeatureTableEditResult from a handle.
   * 
   * @param handle Handle to the underlying core object
   */
  public static CoreFeatureTableEditResult createCoreFeatureTableEditResultFromHandle(long handle) {
    // A zero handle yields null. Otherwise the new wrapper owns the handle and releases it on
    // dispose or finalize.
    CoreFeatureTableEditResult result = null;
    if (handle != 0) {
      result = new CoreFeatureTableEditResult();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  /**
   * Constructs a CoreFeatureTableEditResult
   */
  protected CoreFeatureTableEditResult() { }
  
  /**
   * Get the handle to the underlying core object.
   * 
   * @return The handle
   */
  public long getHandle() {
    return mHandle;
  }
  
  /**
    * Edit results for processed edits
    * @return The value
    */
  public CoreArray getEditResults() {
    return CoreArray.createFromHandle(nativeGetEditResults(getHandle()));
  }
  
  /**
    * The feature table associated with the edits that were applied
    * @return The value
    */
  public CoreFeatureTable getFeatureTable() {
    // Goes through CoreFeatureTable.createFromHandle, so the result is the subclass matching the
    // native type. It throws for a type with no wrapper, and is null for a zero handle.
    return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Releases the handle if dispose was never called. Errors are only logged so super.finalize
      // always runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTableEditResult.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  /**
   * Set the handle to the underlying core object.
   * 
   * @param handle The handle
   */
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  /**
   * Immediately releases the handle of the underlying core object.
   */
  public void dispose() {
    disposeInner();
  }
  
  private void disposeInner() {
    // Runs once even when dispose and the finalizer both reach it.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  protected static native void nativeDestroy(long handle);
  
  private static native long nativeGetEditResults(long handle);
  
  private static native long nativeGetFeatureTable(long handle);
  
  protected long mHandle;
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

static {
  ArcGISRuntimeEnvironment.initialize();
}

}
