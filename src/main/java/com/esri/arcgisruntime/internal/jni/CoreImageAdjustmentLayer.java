/*
 * Reads and sets a native layer's brightness, contrast and gamma through the handle kept by
 * CoreLayer; each getter and setter is a direct native call with that handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreImageAdjustmentLayer extends CoreLayer {

  public static CoreImageAdjustmentLayer createCoreImageAdjustmentLayerFromHandle(long nativeHandle) {
    CoreImageAdjustmentLayer javaObject = null;
    // A zero handle gives null; otherwise the new wrapper stores the handle through the inherited
    // setHandle.
    if (0 != nativeHandle)
    {
      javaObject = new CoreImageAdjustmentLayer();
      
      // Release whatever handle is currently set.
      if (0 != javaObject.mHandle)
      {
        CoreImageAdjustmentLayer.nativeDestroy(javaObject.mHandle);
      }
      
      // Set the new handle.
      javaObject.setHandle(nativeHandle);
    }
    return javaObject;
  }

  // Protected constructor.
  protected CoreImageAdjustmentLayer()
  {
  }
  
  // Public java method
  public float getBrightness() {
    return nativeGetBrightness(getHandle());
  }
  public void setBrightness(float value) {
    // The value goes to native code as is; no range is checked on the Java side.
    nativeSetBrightness(getHandle(), value);
  }
  public float getContrast() {
    return nativeGetContrast(getHandle());
  }
  public void setContrast(float value) {
    nativeSetContrast(getHandle(), value);
  }
  public float getGamma() {
    return nativeGetGamma(getHandle());
  }
  public void setGamma(float value) {
    nativeSetGamma(getHandle(), value);
  }


  /**
   * These natives are static and take the handle explicitly, so they act on whatever getHandle
   * returns at the time of the call.
   */
  private static native float nativeGetBrightness(long nativeHandle);

  private static native float nativeGetContrast(long nativeHandle);

  private static native float nativeGetGamma(long nativeHandle);

  private static native void nativeSetBrightness(long nativeHandle,float value);

  private static native void nativeSetContrast(long nativeHandle,float value);

  private static native void nativeSetGamma(long nativeHandle,float value);
}
