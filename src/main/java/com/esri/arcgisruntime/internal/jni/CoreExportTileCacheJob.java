/*
 * Wraps a native tile cache export job and turns its native result handle into a tile cache
 * wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreExportTileCacheJob extends CoreJob {
  
  /**
   * A zero handle gives null. Otherwise the private constructor makes an empty wrapper, which then
   * takes ownership of the handle.
   */
  public static CoreExportTileCacheJob createCoreExportTileCacheJobFromHandle(long handle) {
    CoreExportTileCacheJob result = null;
    if(handle != 0) {
      result = new CoreExportTileCacheJob();
      if(result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }
  
  private CoreExportTileCacheJob() {
  }
  
  /**
   * Fetches and wraps the result afresh on each call.
   */
  public CoreTileCache getResult() {
    return CoreTileCache.createCoreTileCacheFromHandle(nativeGetResult(getHandle()));
  }

  private static native long nativeGetResult(long handle);

}
