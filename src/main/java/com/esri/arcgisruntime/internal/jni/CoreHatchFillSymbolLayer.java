package com.esri.arcgisruntime.internal.jni;

/**
 * <p>
 * Fill symbol layer that draws a repeating single or cross-hatch pattern.
 * Hatching can be collectively rotated.
 * </p>
 * 
 */
public class CoreHatchFillSymbolLayer extends CoreFillSymbolLayer
{

  /**
   * Creates and returns a Java CoreHatchFillSymbolLayer which may be a subclass of CoreHatchFillSymbolLayer. The returned
   * Java object will own the Core object represented by the handle and will dispose the underlying
   * Core object during finalization.
   * @param handle Pointer to underlying Core library object.
   * @return CoreHatchFillSymbolLayer owning the underlying Core library object.
   */
  public static CoreHatchFillSymbolLayer createCoreHatchFillSymbolLayerFromHandle(final long handle)
  {
    CoreHatchFillSymbolLayer result = null;
    if(handle != 0)
    {
      result = new CoreHatchFillSymbolLayer();
      
      // The public no-arg constructor has already allocated a native layer through nativeCreate.
      // Destroying it here leaves the wrapper owning only the passed handle.
      if(result.mHandle != 0)
        nativeDestroy(result.mHandle);
      
      result.setHandle(handle);
    }
    return result;
  }
  /**
   * Initializes a new instance of this class.
   */
  public CoreHatchFillSymbolLayer()
  {
    super();
    setHandle(nativeCreate());
  }

  /**
   * Initializes a new instance of this class.
   * 
   * @param multilayer_polyline_symbol
   *          multilayer polyline symbol
   * @param angle
   *          The hatch angle.
   */
  public CoreHatchFillSymbolLayer(CoreMultilayerPolylineSymbol multilayer_polyline_symbol, double angle)
  {
    super();
    // A null polyline symbol is passed as handle 0. The angle is in degrees, the same unit
    // getAngle reports.
    setHandle(nativeCreateWithMultilayerPolylineSymbolAndAngle(
      multilayer_polyline_symbol != null ? multilayer_polyline_symbol.getHandle() : 0, angle));
  }

  /**
   * <p>
   * Gets the angle of that the hatching is rotated.
   * </p>
   * 
   * @return The angle of that the hatching is rotated, in degrees.
   */

  public double getAngle()
  {
    return nativeGetAngle(getHandle());
  }

  /**
   * <p>
   * Sets the angle of that the hatching is rotated.
   * </p>
   * 
   * @param angle
   *          The angle of that the hatching is rotated, in degrees.
   */
  public void setAngle(double angle)
  {
    nativeSetAngle(getHandle(), angle);
  }

  /**
   * <p>
   * Gets the multi-layer polyline symbol.
   * </p>
   * 
   * @return The multi-layer polyline symbol. The hatch pattern for this fill
   *         symbol layer is represented by polylines.
   */
  public CoreMultilayerPolylineSymbol getPolyline()
  {
    // Wraps the handle returned by native in a new Java object on every call, so two calls never
    // return the same instance.
    return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeGetPolyline(getHandle()));
  }

  /**
   * <p>
   * Sets the multi-layer polyline symbol.
   * </p>
   * 
   * @param polyline
   *          The multi-layer polyline symbol. The hatch pattern for this fill
   *          symbol layer is represented by polylines.
   */
  public void setPolyline(CoreMultilayerPolylineSymbol polyline)
  {
    // A null symbol is passed to native as handle 0.
    nativeSetPolyline(getHandle(), polyline != null ? polyline.getHandle() : 0);
  }

  /**
   * <p>
   * Gets the separation between hatches.
   * </p>
   * 
   * @return The separation between hatches, in device units. The separation is
   *         measured between the centers of of each hatch.
   */
  public double getSeparation()
  {
    return nativeGetSeparation(getHandle());
  }

  /**
   * <p>
   * Sets the separation between hatches.
   * </p>
   * 
   * @param separation
   *          The separation between hatches, in device units. The separation is
   *          measured between the centers of of each hatch.
   */
  public void setSeparation(double separation)
  {
    // The value is in device units, measured center to center, and no range check is made on the
    // Java side.
    nativeSetSeparation(getHandle(), separation);
  }
  private static native long nativeCreate();
  private static native long nativeCreateWithMultilayerPolylineSymbolAndAngle(long multilayer_polyline_symbol, double angle);
  private static native double nativeGetAngle(long handle);
  private static native long nativeGetPolyline(long handle);
  private static native double nativeGetSeparation(long handle);
  private static native void nativeSetAngle(long handle, double angle);
  private static native void nativeSetPolyline(long handle, long polyline);
  private static native void nativeSetSeparation(long handle, double separation);
  
}
