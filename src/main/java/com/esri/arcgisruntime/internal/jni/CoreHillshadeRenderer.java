package com.esri.arcgisruntime.internal.jni;

/**
 * Render raster data as an image with the characteristics of a topographic
 * surface, which can be used as a backdrop for a map.
 * 
 */
public class CoreHillshadeRenderer extends CoreRasterRenderer
{

  /**
   * Creates and returns a Java CoreHillshadeRenderer which may be a subclass of
   * CoreHillshadeRenderer. The returned Java object will own the Core object represented by the
   * handle and will dispose the underlying Core object during finalization.
   * @param handle Pointer to underlying Core library object.
   * @return CoreHillshadeRenderer owning the underlying Core library object.
   */
  public static CoreHillshadeRenderer createCoreHillshadeRendererFromHandle(final long handle)
  {
    CoreHillshadeRenderer result = null;
    if(handle != 0)
    {
      result = new CoreHillshadeRenderer();
      
      // Releases any native object set by the constructor chain before adopting the passed handle.
      // The protected constructor here sets none itself.
      if(result.mHandle != 0)
        nativeDestroy(result.mHandle);
      
      result.setHandle(handle);
    }
    
    return result;
  }
  /**
   * Allocates nothing; the factory and subclasses set the handle afterwards.
   */
  protected CoreHillshadeRenderer()
  {
    super();
  }
  
  /**
   * Initializes a new instance of the hillshade renderer.
   *
   * @param altitude        the sun angle above the horizon
   * @param azimuth         the clockwise rotation from due north to the direction of the sun's position
   * @param z_factor        the number that raises elevation units to the units caused by height                          
   * @param slope_type      the slope type used in the hillshade, only applicable if elevation data is available
   * @param pixel_size_factor the factor used in the hillshade to convert map units to possibly different elevation units, only applicable
   *                        if elevation data is available. Factor = angular_units/movement_in_x_direction
   * @param pixel_size_power the power used in pixel_size_factor
   * @param nbits           the bit depth of the output raster. Valid values are 8, 16, 32 and 64.
   * 
   */
  public CoreHillshadeRenderer(double altitude, double azimuth, double z_factor,
                               CoreSlopeType slope_type, double pixel_size_factor, double pixel_size_power, int nbits)
  {
    super();
    // slope_type must be non-null, or getValue throws NullPointerException. nbits is forwarded as
    // is, so the 8, 16, 32 or 64 listed above is not enforced on the Java side.
    setHandle(nativeCreateWithParameters(altitude, azimuth, z_factor, slope_type.getValue(), pixel_size_factor, pixel_size_power, nbits));
  }

  
  /**
   * Returns the hillshade altitude in degrees. The altitude is the sun's angle above the horizon.
   * 
   * @return The sun's altitude.
   */
  public double getAltitude()
  {
    return nativeGetAltitude(getHandle());
  }
  
  /**
   * Returns the hillshade azimuth in degrees. The azimuth is the clockwise rotation from due north to the direction of the sun's position.
   * 
   * @return The sun's azimuth.
   */
  public double getAzimuth()
  {
    return nativeGetAzimuth(getHandle());
  }
  
  
  /**
   * Returns the bit depth that is applied to output of the renderer. Valid values
   * are 8, 16, 32 and 64. The bit depth of the output raster will be this value.
   * 
   * @return the output raster's bit depth
   */
  public int getOutputBitDepth()
  {
    // Reports whatever bit depth native holds, which came from the unchecked nbits passed to the
    // constructor.
    return nativeGetOutputBitDepth(getHandle());
  }
  
  /**
   * Returns a multiplicative factor used in this renderer to convert map units to elevation units. It specifies that angular measure of the
   * pixel. Only applicable if a source elevation dataset is available.
   * 
   * @return The factor used to convert map units to elevation units.
   * 
   */
  public double getPixelSizeFactor()
  {
    return nativeGetPixelSizeFactor(getHandle());
  }
  
  
  /**
   * Returns the power of elevation unit drop outs. If greater than 1, exaggerates changes in slope across the pixel. This parameter
   * is only applicable if a source elevation dataset is available.
   * 
   * @return Returns the power of the elevation unit drop outs.
   */
  public double getPixelSizePower()
  {
    return nativeGetPixelSizePower(getHandle());
  }
  
  
  /**
   * Returns the slope type that is used in this renderer to convert z units to xy units. This is only applicable
   * if a source elevation dataset is available
   * 
   * @return The slope type that is used for z to xy conversions.
   */
  public CoreSlopeType getSlopeType()
  {
    return CoreSlopeType.fromValue(nativeGetSlopeType(getHandle()));
  }
  
  /**
   * Returns the z-factor of this renderer. It is used to multiply the z values by a scale factor to account for conversion between linear and
   * angular units. Only applicable if a source elevation dataset is available.
   * 
   * @return Returns the z-factor of this renderer.
   */
  public double getZFactor()
  {
    return nativeGetZFactor(getHandle());
  }

  private static native long nativeCreateWithParameters(double altitude, double azimuth, double z_factor, int slope_type, double pixel_size_factor, double pixel_size_power, int nbits);
  private static native double nativeGetAltitude(long handle);
  private static native double nativeGetAzimuth(long handle);
  private static native int nativeGetOutputBitDepth(long handle);
  private static native double nativeGetPixelSizeFactor(long handle);
  private static native double nativeGetPixelSizePower(long handle);
  private static native int nativeGetSlopeType(long handle);
  private static native double nativeGetZFactor(long handle);

}
