package com.esri.arcgisruntime.internal.jni;

/**
 * Reduces the visibility of features based on a minimum and maximum map scale range.
 *
 */
public class CoreScaleRangeDisplayFilter extends CoreDisplayFilter {


  /**
   * Takes ownership of an existing native handle, which is released on disposal. A zero handle
   * yields null.
   */
  public static CoreScaleRangeDisplayFilter createCoreScaleRangeDisplayFilterFromHandle(long handle) {
    CoreScaleRangeDisplayFilter result = null;
    if (handle != 0) {
      result = new CoreScaleRangeDisplayFilter();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreScaleRangeDisplayFilter() {
  }

  /**
   * Constructs a CoreScaleRangeDisplayFilter with the specified min and max scale.
   */
  public CoreScaleRangeDisplayFilter(String name,
      String where_clause,
      double min_scale,
      double max_scale) {
    // name and where_clause go to native code as Java strings. This layer forwards both scales
    // without checking their order or range.
    setHandle(nativeCreateWithScaleRange(name, where_clause, min_scale, max_scale));
  }

  /**
   * The maximum scale for visible features.
   */
  public double getMaxScale() {
    // No copy is kept in Java, so this always reads the current value from native code.
    return nativeGetMaxScale(getHandle());
  }

  /**
   * The maximum scale for visible features.
   */
  public void setMaxScale(double max_scale) {
        // Forwarded unchanged. The minimum scale is not adjusted here.
        nativeSetMaxScale(getHandle(), max_scale);
  }

  /**
   * The minimum scale before features become hidden.
   */
  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  /**
   * The minimum scale before features become hidden.
   */
  public void setMinScale(double min_scale) {
        // Forwarded unchanged. The maximum scale is not adjusted here.
        nativeSetMinScale(getHandle(), min_scale);
  }


  private static native long nativeCreateWithScaleRange(String name,
      String where_clause,
      double min_scale,
      double max_scale);

  private static native double nativeGetMaxScale(long handle);

  private static native double nativeGetMinScale(long handle);

  private static native void nativeSetMaxScale(long handle, double max_scale);

  private static native void nativeSetMinScale(long handle, double min_scale);


}
