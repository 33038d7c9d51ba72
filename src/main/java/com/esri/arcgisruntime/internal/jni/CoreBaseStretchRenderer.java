/*
 * Exposes read-only stretch settings of a native raster renderer held by the handle inherited from
 * the raster renderer base class. Each getter forwards that handle to one native call and wraps
 * returned array and parameter handles with their createFromHandle factories. The protected
 * constructor allocates nothing, so instances come from the factory or from subclasses.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreBaseStretchRenderer extends CoreRasterRenderer {

  public static CoreBaseStretchRenderer createCoreBaseStretchRendererFromHandle(long handle) {
    CoreBaseStretchRenderer result = null;
    if (handle != 0) {
      result = new CoreBaseStretchRenderer();
      if (result.mHandle != 0L) {
        CoreBaseStretchRenderer.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreBaseStretchRenderer() {
  }

  public boolean getEstimateStatistics() {
    return CoreBaseStretchRenderer.nativeGetEstimateStatistics(getHandle());
  }

  public CoreArray getGammas() {
    return CoreArray.createFromHandle(CoreBaseStretchRenderer.nativeGetGammas(getHandle()));
  }

  public CoreStretchParameters getStretchParameters() {
    return CoreStretchParameters.createFromHandle(CoreBaseStretchRenderer.nativeGetStretchParameters(getHandle()));
  }

  private native static boolean nativeGetEstimateStatistics(long handle);

  private native static long nativeGetGammas(long handle);

  private native static long nativeGetStretchParameters(long handle);
}
