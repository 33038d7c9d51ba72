/*
 * Wraps a native tile-scheme description behind a long handle: DPI, image format, levels of
 * detail, origin, spatial reference and tile size. Each getter passes that handle to a static
 * native function. An instance gets its handle either from the public constructor, which creates a
 * new native object, or from createCoreTileInfoFromHandle, which adopts an existing address.
 * Either way the wrapper owns the handle: dispose or the finalizer frees it once, through
 * disposeInner, and then sets it to 0. The static block initializes the runtime environment before
 * any native method of the class can run.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileInfo {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native address of the wrapped object; 0 means none or already disposed, and getters then pass
   * 0 to native code.
   */
  protected long mHandle;
  
  /**
   * Adopts an existing native address, so the returned wrapper frees it on dispose or
   * finalization; address 0 gives null instead of a wrapper.
   */
  public static CoreTileInfo createCoreTileInfoFromHandle(long address) {
    CoreTileInfo coreTileInfo = null;
    if (address != 0) {
      coreTileInfo = new CoreTileInfo();
      // Frees any handle the new object already holds, so adopting the address cannot leave an
      // earlier one behind.
      if (coreTileInfo.mHandle != 0) {
        CoreTileInfo.nativeDestroy(coreTileInfo.mHandle);
      }
      
      coreTileInfo.setHandle(address);
    }
    return coreTileInfo;
  }
  
  /**
   * Used by the factory, which sets the handle afterwards; mHandle stays 0 until then.
   */
  protected CoreTileInfo() {
    
  }
  
  /**
   * Null levels, origin or spatial reference are sent to native code as handle 0. The format must
   * not be null, since its getValue is called. The argument objects keep their own handles and are
   * not disposed here.
   */
  public CoreTileInfo(int DPI, CoreTileImageFormat format, CoreArray levels_of_detail, CorePoint origin, CoreSpatialReference spatial_reference, int tile_height, int tile_width) {
    int tempDPI = DPI;
    int temp_format = format.getValue();
    long temp_levels_of_detail = 0;
    if (levels_of_detail != null) {
      temp_levels_of_detail = levels_of_detail.getHandle();
    }
    long temp_origin = 0;
    if (origin != null) {
      temp_origin = origin.getHandle();
    }
    long temp_spatial_reference = 0;
    if (spatial_reference != null) {
      temp_spatial_reference = spatial_reference.getHandle();
    }
    int temp_tile_height = tile_height;
    int temp_tile_width = tile_width;
    long staticResult = CoreTileInfo.nativeCreateWith(tempDPI, temp_format, temp_levels_of_detail, temp_origin, temp_spatial_reference, temp_tile_height, temp_tile_width);
    setHandle(staticResult);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public int getDPI() {
    int retVal;
    long temp_handle = getHandle();
    retVal = CoreTileInfo.nativeGetDPI(temp_handle);
    return retVal;
  }
  
  public float getCompressionQuality() {
    float retVal;
    long temp_handle = getHandle();
    retVal = CoreTileInfo.nativeGetCompressionQuality(temp_handle);
    return retVal;
  }
  
  public CoreTileImageFormat getFormat() {
    CoreTileImageFormat imageFormat;
    long temp_handle = getHandle();
    int format = CoreTileInfo.nativeGetFormat(temp_handle);
    imageFormat = CoreTileImageFormat.fromValue(format);
    return imageFormat;
  }
  
  /**
   * Each call wraps the handle returned by native code in a new CoreArray object, separate from
   * this wrapper.
   */
  public CoreArray getLevelsOfDetail() {
    CoreArray arrayAtHandle;
    long temp_handle = getHandle();
    long arrayHandle = CoreTileInfo.nativeGetLevelsOfDetail(temp_handle);
    arrayAtHandle = CoreArray.createFromHandle(arrayHandle);
    return arrayAtHandle;
  }
  
  /**
   * Each call builds a new CorePoint wrapper from the handle native code returns.
   */
  public CorePoint getOrigin() {
    CorePoint origin;
    long temp_handle = getHandle();
    long originHandle = CoreTileInfo.nativeGetOrigin(temp_handle);
    origin = CorePoint.createCorePointFromHandle(originHandle);
    return origin;
  }
  
  public CoreSpatialReference getSpatialReference() {
    CoreSpatialReference coreSR;
    long temp_handle = getHandle();
    long srHandle = CoreTileInfo.nativeGetSpatialReference(temp_handle);
    coreSR = CoreSpatialReference.createCoreSpatialReferenceFromHandle(srHandle);
    return coreSR;
  }
  
  public int getTileHeight() {
    int retVal;
    long temp_handle = getHandle();
    retVal = CoreTileInfo.nativeGetTileHeight(temp_handle);
    return retVal;
  }
  
  public int getTileWidth() {
    int retVal;
    long temp_handle = getHandle();
    retVal = CoreTileInfo.nativeGetTileWidth(temp_handle);
    return retVal;
  }
  
  /**
   * Runs the same one-shot disposal as dispose. An exception is printed rather than thrown, and
   * super.finalize still runs in the finally block.
   */
  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTileInfo.\n" + e.getMessage());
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
   * compareAndSet lets only the first caller through, even from different threads, so dispose and
   * the finalizer together destroy the native object once at most; later calls do nothing.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreTileInfo.nativeDestroy(getHandle());
      }
      // Clearing the handle makes later getters pass 0 rather than a freed address.
      setHandle(0);
    }
  }
  
  // JNI Layer functions
  private static native long nativeCreateWith(int DPI, int format, long levels_of_detail, long origin, long spatial_reference, int tile_height, int tile_width);
  
  protected static native void nativeDestroy(long coreTIhandle);
  
  private static native float nativeGetCompressionQuality(long coreTIhandle);
  
  private static native int nativeGetDPI(long coreTIhandle);
  
  private static native int nativeGetFormat(long coreTIhandle);
  
  private static native long nativeGetLevelsOfDetail(long coreTIhandle);
  
  private static native long nativeGetOrigin(long coreTIhandle);
  
  private static native long nativeGetSpatialReference(long coreTIhandle);
  
  private static native int nativeGetTileHeight(long coreTIhandle);
  
  private static native int nativeGetTileWidth(long coreTIhandle);
}
