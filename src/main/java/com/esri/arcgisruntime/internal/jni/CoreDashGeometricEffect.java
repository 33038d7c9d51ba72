package com.esri.arcgisruntime.internal.jni;

/**
 * A dashed array geometric effect.
 *
 * It can be applied on an input geometry to transform it and produce a dashed output geometry that can be used as a path or an outline.
 *
 */
public class CoreDashGeometricEffect extends CoreGeometricEffect {

  public static CoreDashGeometricEffect createCoreDashGeometricEffectFromHandle(final long handle) {
    CoreDashGeometricEffect result = null;

    if (handle != 0) {
      result = new CoreDashGeometricEffect();
      // The public no-arg constructor used above allocates a native effect, so that handle is
      // destroyed here before the given one is adopted. Without this it would leak.
      if (result.mHandle != 0) {
        CoreDashGeometricEffect.nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }


  public CoreDashGeometricEffect() {
    setHandle(CoreDashGeometricEffect.nativeCreate());
  }


  public CoreDashGeometricEffect(final CoreVector dash_template) {
    // A null template is passed as handle 0.
    setHandle(CoreDashGeometricEffect.nativeCreateWithDashTemplate(dash_template != null ? dash_template.getHandle() : 0));
  }


  /**
   * Gets the dash array.
   */
  public CoreVector getDashTemplate() {
    return CoreVector.createCoreVectorFromHandle(CoreDashGeometricEffect.nativeGetDashTemplate(getHandle()));
  }


  /**
   * Sets the dash array.
   */
  public void setDashTemplate(final CoreVector dash_template) {
    // A null template is passed as handle 0, as in the constructor.
    CoreDashGeometricEffect.nativeSetDashTemplate(getHandle(), dash_template != null ? dash_template.getHandle() : 0);
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithDashTemplate(long dash_template_handle);

  private static native long nativeGetDashTemplate(long handle);

  private static native void nativeSetDashTemplate(long handle, long dash_template_handle);
}
