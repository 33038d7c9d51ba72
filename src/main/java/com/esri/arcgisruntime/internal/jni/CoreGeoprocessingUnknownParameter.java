/*
 * Wraps a native geoprocessing parameter handle of unknown kind as a CoreGeoprocessingParameter
 * subclass, built only through its factory.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoprocessingUnknownParameter extends CoreGeoprocessingParameter {
  /**
   * A zero handle yields null.
   */
  public static CoreGeoprocessingUnknownParameter createCoreGeoprocessingUnknownParameterFromHandle(long handle) {
    CoreGeoprocessingUnknownParameter result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingUnknownParameter();
      if (result.mHandle != 0)
        nativeDestroy(result.mHandle);
      result.setHandle(handle);
    }
    return result;
  }

  private CoreGeoprocessingUnknownParameter() {
  }
}
