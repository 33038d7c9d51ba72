package com.esri.arcgisruntime.internal.jni;

/**
 * A marker symbol layer is used to place markers (defined by a dimension and a shape) at various positions. A marker
 * is drawn with a border defined by a stroke/outline and filled using a fill pattern. The symbol layer can be configured
 * with an offset value to position the marker in different places around the feature or control point. The marker shape
 * is defined by an instance of the symbol marker base class.
 */
public class CoreMarkerSymbolLayer extends CoreSymbolLayer {
  /**
   * For internal use only
   */
  public static CoreMarkerSymbolLayer createCoreMarkerSymbolLayerFromHandle(long handle) {
    // A zero handle means there is no native object, so the factory returns null instead of a
    // wrapper.
    CoreMarkerSymbolLayer wrapperObject = null;
    if (handle != 0) {
      wrapperObject = new CoreMarkerSymbolLayer();
      // If construction already attached a native object, it is destroyed so that the wrapper
      // refers only to the handle passed in.
      if (wrapperObject.mHandle != 0) {
        nativeDestroy(wrapperObject.mHandle);
      }

      wrapperObject.setHandle(handle);
    }

    return wrapperObject;
  }

  protected CoreMarkerSymbolLayer() {
    // Intentionally left blank
  }


  /**
   * The anchor property can be used to define an anchor point for this marker, which determines what part of the
   * marker shape will be positioned at the final destination.
   *
   * @return See summary
   */
  public CoreSymbolAnchor getAnchor() {
    return CoreSymbolAnchor.createCoreSymbolAnchorFromHandle(nativeGetAnchor(getHandle()));
  }

  /**
   * The anchor property can be used to define an anchor point for this marker, which determines what part of the
   * marker shape will be positioned at the final destination.
   *
   * @param anchor See summary
   */
  public void setAnchor(CoreSymbolAnchor anchor) {
    // A null anchor is sent to native code as handle 0.
    nativeSetAnchor(getHandle(), (anchor != null) ? anchor.getHandle() : 0);
  }

  /**
   * The heading of the marker in degrees.
   *
   * @return See summary
   */
  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  /**
   * The heading of the marker in degrees.
   *
   * @param heading See summary
   */
  public void setHeading(double heading) {
    // The heading is in degrees. It is not range-checked here, so values outside 0 to 360 reach
    // native code unchanged.
    nativeSetHeading(getHandle(), heading);
  }

  /**
   * The base offset on the X-axis in points, defining the offset of the symbol layer with respect to its parent.
   *
   * @return See summary
   */
  public double getOffsetX() {
    return nativeGetOffsetX(getHandle());
  }

  /**
   * The base offset on the X-axis in points, defining the offset of the symbol layer with respect to its parent.
   *
   * @param offset_x See summary
   */
  public void setOffsetX(double offset_x) {
    // The offset is in points, relative to the parent. It may be negative and is passed through
    // without validation.
    nativeSetOffsetX(getHandle(), offset_x);
  }

  /**
   * The base offset on the Y-axis in points, defining the offset of the symbol layer with respect to its parent.
   *
   * @return See summary
   */
  public double getOffsetY() {
    return nativeGetOffsetY(getHandle());
  }

  /**
   * The base offset on the Y-axis in points, defining the offset of the symbol layer with respect to its parent.
   *
   * @param offset_y See summary
   */
  public void setOffsetY(double offset_y) {
    // As with the X offset, the value is in points and is not validated in Java.
    nativeSetOffsetY(getHandle(), offset_y);
  }

  /**
   * The size of the marker in points.
   *
   * @return See summary
   */
  public double getSize() {
    return nativeGetSize(getHandle());
  }

  /**
   * The size of the marker in points.
   *
   * @param size See summary
   */
  public void setSize(double size) {
    // The size is in points and reaches native code without any check for zero or negative values.
    nativeSetSize(getHandle(), size);
  }


  private static native long nativeGetAnchor(long handle);

  private static native double nativeGetHeading(long handle);

  private static native double nativeGetOffsetX(long handle);

  private static native double nativeGetOffsetY(long handle);

  private static native double nativeGetSize(long handle);

  private static native void nativeSetAnchor(long handle, long anchor);

  private static native void nativeSetHeading(long handle, double heading);

  private static native void nativeSetOffsetX(long handle, double offsetX);

  private static native void nativeSetOffsetY(long handle, double offsetY);

  private static native void nativeSetSize(long handle, double size);
}
