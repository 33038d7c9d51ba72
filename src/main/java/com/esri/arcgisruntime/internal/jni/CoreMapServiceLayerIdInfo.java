package com.esri.arcgisruntime.internal.jni;

public class CoreMapServiceLayerIdInfo extends CoreIdInfo {
  /**
   * Creates a new instance from a native handle. 
   * Both Java and native versions will reference the same underlying native object.
   *
   * @param handle Handle to create from.
   * @return Newly wrapped object.
   */
  public static CoreMapServiceLayerIdInfo createCoreMapServiceLayerIdInfoFromHandle(long handle) {
    CoreMapServiceLayerIdInfo ret = null;
    // A handle of 0 means there is no native object, and the caller gets null.
    if (handle != 0) {
      ret = new CoreMapServiceLayerIdInfo();
      // Frees a handle the constructor might allocate before adopting the given one, so it is not
      // leaked.
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  // Suppress default constructor
  private CoreMapServiceLayerIdInfo() {
  }
  /**
   * Each getter queries the native object on every call, and nothing is cached in Java.
   */
  public boolean getDefaultVisibility() {
    return nativeGetDefaultVisibility(getHandle());
  }
  
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }
  
  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }
  
  public long getParentLayerId() {
    return nativeGetParentLayerId(getHandle());
  }
  
  public CoreArcGISMapServiceSublayerType getServiceType() {
    return CoreArcGISMapServiceSublayerType.fromValue(nativeGetServiceType(getHandle()));
  }
  
  /**
   * Returns a new wrapper around a native array handle on each call.
   */
  public CoreArray getSublayerIds() {
    return CoreArray.createFromHandle(nativeGetSublayerIds(getHandle()));
  }

  


  private static native boolean nativeGetDefaultVisibility(long handle);

  private static native double nativeGetMaxScale(long handle);

  private static native double nativeGetMinScale(long handle);

  private static native long nativeGetParentLayerId(long handle);

  private static native int nativeGetServiceType(long handle);

  private static native long nativeGetSublayerIds(long handle);
}
