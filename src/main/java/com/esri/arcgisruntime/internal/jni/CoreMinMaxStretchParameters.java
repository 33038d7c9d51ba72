package com.esri.arcgisruntime.internal.jni;

/**
 * Stretch parameters defined by minimum and maximum input values.
 */
public class CoreMinMaxStretchParameters extends CoreStretchParameters {
  /**
   * For internal use only
   */
  public static CoreMinMaxStretchParameters createCoreMinMaxStretchParametersFromHandle(long handle) {
    CoreMinMaxStretchParameters wrapperObject = null;
    // A zero handle yields null.
    if (handle != 0) {
      wrapperObject = new CoreMinMaxStretchParameters();
      if (wrapperObject.mHandle != 0) {
        nativeDestroy(wrapperObject.mHandle);
      }

      wrapperObject.setHandle(handle);
    }

    return wrapperObject;
  }

  private CoreMinMaxStretchParameters() {
    // Intentionally left blank
  }

  public CoreMinMaxStretchParameters(CoreVector min_values, CoreVector max_values) {
    // Either vector may be null and is then sent as handle 0. Minimum values come first, then
    // maximum values.
    setHandle(nativeCreateWithMinValuesAndMaxValues((min_values != null) ? min_values.getHandle() : 0,
        (max_values != null) ? max_values.getHandle() : 0));
  }


  /**
   * Returns an array of values used as max input values
   *
   * @return See summary
   */
  public CoreArray getMaxValues() {
    // There are no setters, so minimum and maximum values are fixed when the object is
    // constructed.
    return CoreArray.createFromHandle(nativeGetMaxValues(getHandle()));
  }

  /**
   * Returns an array of values used as min input values
   *
   * @return See summary
   */
  public CoreArray getMinValues() {
    return CoreArray.createFromHandle(nativeGetMinValues(getHandle()));
  }


  private static native long nativeCreateWithMinValuesAndMaxValues(long minValues, long maxValues);

  private static native long nativeGetMaxValues(long handle);

  private static native long nativeGetMinValues(long handle);
}
