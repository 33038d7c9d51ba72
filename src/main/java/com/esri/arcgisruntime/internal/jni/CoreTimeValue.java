/*
 * Wraps a native duration, a double amount plus a CoreTimeUnit, behind a long handle. The unit
 * crosses to native code as its integer code and comes back through CoreTimeUnit.fromValue. The
 * wrapper owns its handle, from the constructor or from createCoreTimeValueFromHandle, and frees
 * it once through dispose or finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTimeValue {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long mHandle;
  
  public static CoreTimeValue createCoreTimeValueFromHandle(long address) {
    CoreTimeValue timeValue = null;
    if (address != 0) {
      timeValue = new CoreTimeValue();
      if (timeValue.mHandle != 0) {
        CoreTimeValue.nativeDestroy(timeValue.mHandle);
      }
      
      timeValue.setHandle(address);
    }
    return timeValue;
  }
  
  protected CoreTimeValue() {
    
  }
  
  /**
   * The unit must not be null, since its code is read. For example, 1.5 with CoreTimeUnit.HOURS
   * sends 1.5 and code 3.
   */
  public CoreTimeValue(double duration, CoreTimeUnit unit) {
    double temp_duration = duration;
    int temp_unit = unit.getValue();
    
    long staticResult = CoreTimeValue.nativeCreateWithDurationUnit(temp_duration, temp_unit);
    setHandle(staticResult);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public double getDuration() {
    double duration = 0;
    long temp_handle = getHandle();
    duration = CoreTimeValue.nativeGetDuration(temp_handle);
    return duration;
  }
  
  /**
   * An integer outside CoreTimeUnit's table makes fromValue throw UnsupportedOperationException;
   * -1 maps to UNKNOWN.
   */
  public CoreTimeUnit getUnit() {
    CoreTimeUnit returnUnit;
    long temp_handle = getHandle();
    int unit = CoreTimeValue.nativeGetUnit(temp_handle);
    
    returnUnit = CoreTimeUnit.fromValue(unit);
    
    return returnUnit;
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTimeValue.\n" + e.getMessage());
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
   * Only the first caller passes compareAndSet, so the native duration is destroyed once and the
   * handle is then 0.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreTimeValue.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }
  
  // JNI Layer functions
  private static native long nativeCreateWithDurationUnit(double duration, int unit);
  
  protected static native void nativeDestroy(long coreTVhandle);
  
  private static native double nativeGetDuration(long coreTVhandle);
  
  private static native int nativeGetUnit(long coreTVhandle);
}
