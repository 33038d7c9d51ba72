package com.esri.arcgisruntime.internal.jni;

/**
 * A fill symbol layer that fills a feature geometry with a material color.
 */
public class CoreMaterialFillSymbolLayer extends CoreFillSymbolLayer {
  /**
   * For internal use only
   */
  public static CoreMaterialFillSymbolLayer createCoreMaterialFillSymbolLayerFromHandle(long handle) {
    CoreMaterialFillSymbolLayer wrapperObject = null;
    // A zero handle yields null rather than an empty wrapper.
    if (handle != 0) {
      wrapperObject = new CoreMaterialFillSymbolLayer();
      // Any native object attached during construction is destroyed before the wrapper adopts the
      // given handle.
      if (wrapperObject.mHandle != 0) {
        nativeDestroy(wrapperObject.mHandle);
      }

      wrapperObject.setHandle(handle);
    }

    return wrapperObject;
  }

  public CoreMaterialFillSymbolLayer() {
    // This creates a new native layer, so the wrapper holds a handle from the moment construction
    // finishes.
    setHandle(nativeCreate());
  }

  public CoreMaterialFillSymbolLayer(CoreColor color) {
    // A null color is passed to native code as handle 0.
    setHandle(nativeCreateWithColor((color != null) ? color.getHandle() : 0));
  }


  /**
   * This color is used to tint the texture used by this material fill. If the color_mix_mode is set to
   * ColorMixMode::Texture this value does not apply.
   *
   * @return See summary
   */
  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(getHandle()));
  }

  /**
   * This color is used to tint the texture used by this material fill. If the color_mix_mode is set to
   * ColorMixMode::Texture this value does not apply.
   *
   * @param color See summary
   */
  public void setColor(CoreColor color) {
    // A null color is sent as handle 0, which clears the color or leaves it to native defaults.
    nativeSetColor(getHandle(), (color != null) ? color.getHandle() : 0);
  }

  /**
   * The mix mode used to blend the texture with the color.
   *
   * @return See summary
   */
  public CoreColorMixMode getColorMixMode() {
    // The native int is mapped back to the enum through fromValue.
    return CoreColorMixMode.fromValue(nativeGetColorMixMode(getHandle()));
  }

  /**
   * The mix mode used to blend the texture with the color.
   *
   * @param color_mix_mode See summary
   */
  public void setColorMixMode(CoreColorMixMode color_mix_mode) {
    // color_mix_mode must not be null, because getValue() is called on it before the native call.
    nativeSetColorMixMode(getHandle(), color_mix_mode.getValue());
  }

  /**
   * The edges of the fill symbol.
   *
   * @return See summary
   */
  public CoreSymbolLayerEdges3D getEdges() {
    return CoreSymbolLayerEdges3D.createCoreSymbolLayerEdges3DFromHandle(nativeGetEdges(getHandle()));
  }

  /**
   * The edges of the fill symbol.
   *
   * @param edges See summary
   */
  public void setEdges(CoreSymbolLayerEdges3D edges) {
    nativeSetEdges(getHandle(), (edges != null) ? edges.getHandle() : 0);
  }


  private static native long nativeCreate();

  private static native long nativeCreateWithColor(long color);

  private static native long nativeGetColor(long handle);

  private static native int nativeGetColorMixMode(long handle);

  private static native long nativeGetEdges(long handle);

  private static native void nativeSetColor(long handle, long color);

  private static native void nativeSetColorMixMode(long handle, int colorMixMode);

  private static native void nativeSetEdges(long handle, long edges);
}
