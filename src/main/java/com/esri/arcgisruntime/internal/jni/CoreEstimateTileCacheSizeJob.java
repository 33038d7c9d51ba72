/*
 * Wraps a native tile cache size estimation job and turns its native result handle into a size
 * result object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEstimateTileCacheSizeJob extends CoreJob {
  
  /**
   * A zero handle gives null. Otherwise an empty wrapper is built, any handle it already holds is
   * released, and the wrapper then takes ownership of the given handle.
   */
  public static CoreEstimateTileCacheSizeJob createCoreEstimateTileCacheSizeJobFromHandle(long handle) {
    CoreEstimateTileCacheSizeJob result = null;
    if(handle != 0) {
      result = new CoreEstimateTileCacheSizeJob();
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  private CoreEstimateTileCacheSizeJob() {
  }
  
  /**
   * Each call fetches a new result handle from native code and wraps it.
   */
  public CoreEstimateTileCacheSizeResult getResult() {
    return CoreEstimateTileCacheSizeResult.createCoreEstimateTileCacheSizeResultFromHandle(nativeGetResult(getHandle()));
  }

  private static native long nativeGetResult(long handle);

}
