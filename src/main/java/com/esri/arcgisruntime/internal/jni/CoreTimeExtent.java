/*
 * Wraps a native time extent behind a long handle, built either from a start and end time or from
 * a single instant. Both getters fetch a native date-time handle and wrap it in a new
 * CoreDateTime. The wrapper owns its handle, whether created here or adopted through
 * createCoreTimeExtentFromHandle, and disposeInner frees it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeExtent {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  
  /**
   * Address 0 gives null; otherwise the wrapper takes ownership of the address.
   */
  public static CoreTimeExtent createCoreTimeExtentFromHandle(long address) {
    CoreTimeExtent timeExtent = null;
    if (address != 0) {
      timeExtent = new CoreTimeExtent();
      if (timeExtent.mHandle != 0) {
        CoreTimeExtent.nativeDestroy(timeExtent.mHandle);
      }
      
      timeExtent.setHandle(address);
    }
    return timeExtent;
  }
  
  protected CoreTimeExtent() {
    
  }
  
  /**
   * A null start or end is passed as handle 0; the CoreDateTime arguments keep their own handles
   * and are not disposed here.
   */
  public CoreTimeExtent(CoreDateTime start_time, CoreDateTime end_time) {
    long temp_start_time = 0;
    if (start_time != null) {
      temp_start_time = start_time.getHandle();
    }
    long temp_end_time = 0;
    if (end_time != null) {
      temp_end_time = end_time.getHandle();
    }
    long staticResult = CoreTimeExtent.nativeCreateWithStartAndEndTime(temp_start_time, temp_end_time);
    setHandle(staticResult);
  }
  
  /**
   * A null instant is passed as handle 0.
   */
  public CoreTimeExtent(CoreDateTime time_instant) {
    long temp_time_instant = 0;
    if (time_instant != null) {
      temp_time_instant = time_instant.getHandle();
    }
    long staticResult = CoreTimeExtent.nativeCreateWithTimeInstant(temp_time_instant);
    setHandle(staticResult);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  /**
   * Each call returns a new CoreDateTime wrapper around the handle native code returns, separate
   * from this extent's own handle.
   */
  public CoreDateTime getEndTime() {
    CoreDateTime time;
    long temp_handle = getHandle();
    long timeHandle = CoreTimeExtent.nativeGetEndTime(temp_handle);
    time = CoreDateTime.createCoreDateTimeFromHandle(timeHandle);
    return time;
  }
  
  public CoreDateTime getStartTime() {
    CoreDateTime time;
    long temp_handle = getHandle();
    long timeHandle = CoreTimeExtent.nativeGetStartTime(temp_handle);
    time = CoreDateTime.createCoreDateTimeFromHandle(timeHandle);
    return time;
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTimeExtent.\n" + e.getMessage());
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
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * compareAndSet admits only the first caller, so dispose followed by finalization destroys the
   * native extent once; any later getter then receives the zeroed handle.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreTimeExtent.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  // JNI Layer functions
  private static native long nativeCreateWithStartAndEndTime(long startTimeHandle, long endTimeHandle);
  
  private static native long nativeCreateWithTimeInstant(long timeInstantHandle);
  
  protected static native void nativeDestroy(long coreTEhandle);
  
  private static native long nativeGetEndTime(long coreTEhandle);
  
  private static native long nativeGetStartTime(long coreTEhandle);
}
