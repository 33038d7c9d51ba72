/*
 * Java view of a native KML polygon style, whose handle is held by the CoreKMLColorStyle base. An
 * instance is either created natively from a fill color or wrapped by the factory around an
 * existing handle. The fill and outline flags are read and written directly on the native object,
 * so the Java side caches no state.
 */
package com.esri.arcgisruntime.internal.jni;

public  class CoreKMLPolygonStyle
    extends com.esri.arcgisruntime.internal.jni.CoreKMLColorStyle
  {
    private CoreKMLPolygonStyle()
      {
      }

    /**
     * Handle 0 yields null; a nonzero handle is adopted after freeing any handle the new instance
     * already carries.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle createCoreKMLPolygonStyleFromHandle(long handle) {
      com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle result = null;
      if (handle != 0) {
        result = new com.esri.arcgisruntime.internal.jni.CoreKMLPolygonStyle();
        if (result.mHandle != 0) {
          nativeDestroy(result.mHandle);
        }
        result.setHandle(handle);
      }
      return result;
    }

    /**
     * Creates a polygon style with a specific fill color.
     * @param fill_color The specified fill color
     */
    public CoreKMLPolygonStyle(com.esri.arcgisruntime.internal.jni.CoreColor fill_color) {
      // A null color is sent to the native constructor as handle 0.
      this.setHandle(nativeCreateWithFillColor (fill_color != null ? fill_color.getHandle() : 0));
    }

    /**
     * Whether the polygon's interior is to be filled.
     */
    public boolean getIsFilled() {
      return nativeGetIsFilled(this.getHandle());
    }

    /**
     * The flag is stored only in the native style, so getIsFilled reads back whatever was last set
     * here.
     */
    public void setIsFilled(boolean is_filled) {
      nativeSetIsFilled(this.getHandle(), is_filled);
    }

    /**
     * Whether the polygon's perimeter is to be outlined.
     */
    public boolean getIsOutlined() {
      return nativeGetIsOutlined(this.getHandle());
    }

    public void setIsOutlined(boolean is_outlined) {
      nativeSetIsOutlined(this.getHandle(), is_outlined);
    }

    private static native long nativeCreateWithFillColor(long fill_color_handle);

    private static native boolean nativeGetIsFilled(long handle);

    private static native boolean nativeGetIsOutlined(long handle);

    private static native void nativeSetIsFilled(long handle, boolean is_filled);

    private static native void nativeSetIsOutlined(long handle, boolean is_outlined);
  }
