package com.esri.arcgisruntime.internal.jni;

/**
 * A KML screen overlay.  This overlay is fixed to the display, regardless of how the scene is manipulated.
 */
public  class CoreKMLScreenOverlay
    extends com.esri.arcgisruntime.internal.jni.CoreKMLNode
  {
    private CoreKMLScreenOverlay()
      {
      }

    /**
     * Returns null for a zero handle. Otherwise the new wrapper adopts the given handle, releasing
     * any handle set during construction.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay createCoreKMLScreenOverlayFromHandle(long handle) {
      com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay result = null;
      if (handle != 0) {
        result = new com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay();
        if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    /**
     * Constructs a screen overlay with a specific icon.
     * @param icon The icon for the screen overlay
     */
    public CoreKMLScreenOverlay(com.esri.arcgisruntime.internal.jni.CoreKMLIcon icon) {
      // A null icon is sent as handle 0.
      this.setHandle(nativeCreateWithIcon (icon != null ? icon.getHandle() : 0));
    }

    /**
     * Used to specify the color of an overlay, including the rectangle.  This color is in either ARGB or ABGR format depending on the `imageURL`.
     */
    public com.esri.arcgisruntime.internal.jni.CoreColor getColor() {
      // The byte order of the color, ARGB or ABGR, depends on the image URL, so callers must not
      // assume one order. Returns null for handle 0.
      return com.esri.arcgisruntime.internal.jni.CoreColor.createFromHandle(nativeGetColor(this.getHandle()));
    }

    public void setColor(com.esri.arcgisruntime.internal.jni.CoreColor color) {
      // A null color is sent as handle 0.
      nativeSetColor(this.getHandle(), color != null ? color.getHandle() : 0);
    }

    /**
     * This element defines the stacking order of the image overlay relative to other overlays. Overlays with a higher order are drawn on top of those below.
     */
    public int getDrawOrder() {
      // Overlays with a higher order are drawn on top of overlays with a lower order.
      return nativeGetDrawOrder(this.getHandle());
    }

    public void setDrawOrder(int draw_order) {
      nativeSetDrawOrder(this.getHandle(), draw_order);
    }

    /**
     * URL to a raster image or the built-in icon to use for the image overlay.
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLIcon getIcon() {
      return com.esri.arcgisruntime.internal.jni.CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(this.getHandle()));
    }

    public void setIcon(com.esri.arcgisruntime.internal.jni.CoreKMLIcon icon) {
      // A null icon is sent as handle 0.
      nativeSetIcon(this.getHandle(), icon != null ? icon.getHandle() : 0);
    }

    /**
     * Identifies the point on (or outside of) the ScreenOverlay image that is mapped to the ScreenOverlay ScreenPoint point. (See screenCoordinate)
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate getOverlayCoordinate() {
      // Returns null when native code returns handle 0. The point on the image given here is
      // placed at the screen coordinate.
      return com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetOverlayCoordinate(this.getHandle()));
    }

    public void setOverlayCoordinate(com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate overlay_coordinate) {
      // A null coordinate is sent as handle 0.
      nativeSetOverlayCoordinate(this.getHandle(), overlay_coordinate != null ? overlay_coordinate.getHandle() : 0);
    }

    /**
     * The angle around the ScreenOverlay's `getRotationCoordinate` at which to rotate the image in a counterclockwise direction, in degrees
     */
    public double getRotation() {
      // Degrees, counterclockwise, measured around the rotation coordinate.
      return nativeGetRotation(this.getHandle());
    }

    public void setRotation(double rotation) {
      nativeSetRotation(this.getHandle(), rotation);
    }

    /**
     * The rotation coordinate, which identifies the point on (or outside of) the ScreenOverlay image around which the rotation specified by `getRotation` occurs.
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate getRotationCoordinate() {
      return com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetRotationCoordinate(this.getHandle()));
    }

    public void setRotationCoordinate(com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate rotation_coordinate) {
      // A null coordinate is sent as handle 0.
      nativeSetRotationCoordinate(this.getHandle(), rotation_coordinate != null ? rotation_coordinate.getHandle() : 0);
    }

    /**
     * Identifies a point that is to be mapped to the location specified by overlayCoordinate on the ScreenOverlay.
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate getScreenCoordinate() {
      // Returns null when native code returns handle 0. This is the screen point where the overlay
      // coordinate is placed.
      return com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetScreenCoordinate(this.getHandle()));
    }

    public void setScreenCoordinate(com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate screen_coordinate) {
      // A null coordinate is sent as handle 0.
      nativeSetScreenCoordinate(this.getHandle(), screen_coordinate != null ? screen_coordinate.getHandle() : 0);
    }

    /**
     * getSize A size coordinate that identifies the point that describes the width and height of the image, relative to the sides of the `CoreKMLScreenOverlay`.
     */
    public com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate getSize() {
      // Width and height of the image relative to the overlay sides. Returns null for handle 0.
      return com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetSize(this.getHandle()));
    }

    public void setSize(com.esri.arcgisruntime.internal.jni.CoreKMLImageCoordinate size) {
      // A null size is sent as handle 0.
      nativeSetSize(this.getHandle(), size != null ? size.getHandle() : 0);
    }

    private static native long nativeCreateWithIcon(long icon_handle);

    private static native long nativeGetColor(long handle);

    private static native int nativeGetDrawOrder(long handle);

    private static native long nativeGetIcon(long handle);

    private static native long nativeGetOverlayCoordinate(long handle);

    private static native double nativeGetRotation(long handle);

    private static native long nativeGetRotationCoordinate(long handle);

    private static native long nativeGetScreenCoordinate(long handle);

    private static native long nativeGetSize(long handle);

    private static native void nativeSetColor(long handle, long color_handle);

    private static native void nativeSetDrawOrder(long handle, int draw_order);

    private static native void nativeSetIcon(long handle, long icon_handle);

    private static native void nativeSetOverlayCoordinate(long handle, long overlay_coordinate_handle);

    private static native void nativeSetRotation(long handle, double rotation);

    private static native void nativeSetRotationCoordinate(long handle, long rotation_coordinate_handle);

    private static native void nativeSetScreenCoordinate(long handle, long screen_coordinate_handle);

    private static native void nativeSetSize(long handle, long size_handle);
  }
