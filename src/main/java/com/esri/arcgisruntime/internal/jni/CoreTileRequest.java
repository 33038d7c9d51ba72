/*
 * Wraps a native tile request, extending CoreRequest with calls for the requested tile key and for
 * the no-data case. Instances come only from createCoreTileRequestFromHandle, since the
 * constructor is private. The handle field and its accessors come from the parent class.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreTileRequest extends CoreRequest {
  
  /**
   * Address 0 yields null; otherwise the new wrapper takes the address through the inherited
   * setHandle.
   */
  public static CoreTileRequest createCoreTileRequestFromHandle(long address) {
    CoreTileRequest tileRequest = null;
    if (address != 0) {
      tileRequest = new CoreTileRequest();
      if (tileRequest.mHandle != 0) {
        CoreTileRequest.nativeDestroy(tileRequest.mHandle);
      }
      
      tileRequest.setHandle(address);
    }
    return tileRequest;
  }
  
  private CoreTileRequest() {
    
  }
  
  public boolean getIsNoDataTile() {
    boolean isNodata = false;
    long temp_handle = getHandle();
    isNodata = CoreTileRequest.nativeGetIsNoDataTile(temp_handle);
    return isNodata;
  }
  
  /**
   * Each call returns a new CoreTileKey wrapper that owns the handle native code returned, or null
   * when that handle is 0.
   */
  public CoreTileKey getTileKey() {
    CoreTileKey tileKey;
    long temp_handle = getHandle();
    long tileKeyHandle = CoreTileRequest.nativeGetTileKey(temp_handle);
    tileKey = CoreTileKey.createCoreTileKeyFromHandle(tileKeyHandle);
    return tileKey;
  }
  
  /**
   * Forwards to native code to answer this request with a no-data tile.
   */
  public void handleResponseNoDataTile() {
    long temp_handle = getHandle();
    CoreTileRequest.nativeHandleResponseNoDataTile(temp_handle);
  }
  
  // JNI Layer functions
  private static native boolean nativeGetIsNoDataTile(long coreTRHandle);
  
  private static native long nativeGetTileKey(long coreTRHandle);
  
  private static native void nativeHandleResponseNoDataTile(long coreTRHandle);
}
