/*
 * Wraps a native blend renderer, a subclass of the hillshade renderer. It is built from an
 * elevation raster, several value vectors, gammas and a colour ramp, plus altitude, azimuth, z
 * factor, slope type and pixel-size settings. The constructor converts each object argument to its
 * native handle and the enum to its int code, all in one native call. The getters read those
 * inputs back, with the vector arguments returned as CoreArray wrappers. It declares no dispose or
 * finalize of its own, so handle lifetime follows the inherited code.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreBlendRenderer extends CoreHillshadeRenderer
{
  /**
   * Returns null for a zero handle; otherwise the wrapper adopts the handle.
   */
  public static CoreBlendRenderer createCoreBlendRendererFromHandle(long handle)
  {
    CoreBlendRenderer result = null;

    if (handle != 0)
    {
      result = new CoreBlendRenderer();

      if (result.mHandle != 0)
        result.nativeDestroy(result.mHandle);

      result.setHandle(handle);
    }

    return result;
  }

  private CoreBlendRenderer()
  {
  }

  /**
   * Any null object argument is sent as handle 0. slope_type must be non-null because getValue()
   * is called on it. The doubles and output_bit_depth pass through without checks here.
   */
  public CoreBlendRenderer(CoreRaster elevation_raster, CoreVector output_min_values, CoreVector output_max_values, CoreVector source_min_values, CoreVector source_max_values, CoreVector no_data_values, CoreVector gammas, CoreColorRamp color_ramp, double altitude, double azimuth, double z_factor, CoreSlopeType slope_type, double pixel_size_factor, double pixel_size_power, int output_bit_depth)
  {
    setHandle(nativeCreateWithParameters((elevation_raster != null ? elevation_raster.getHandle() : 0), (output_min_values != null ? output_min_values.getHandle() : 0), (output_max_values != null ? output_max_values.getHandle() : 0), (source_min_values != null ? source_min_values.getHandle() : 0), (source_max_values != null ? source_max_values.getHandle() : 0), (no_data_values != null ? no_data_values.getHandle() : 0), (gammas != null ? gammas.getHandle() : 0), (color_ramp != null ? color_ramp.getHandle() : 0), altitude, azimuth, z_factor, slope_type.getValue(), pixel_size_factor, pixel_size_power, output_bit_depth));
  }

  public CoreColorRamp getColorRamp()
  {
    return CoreColorRamp.createCoreColorRampFromHandle(nativeGetColorRamp(getHandle()));
  }

  public CoreRaster getElevationRaster()
  {
    return CoreRaster.createFromHandle(nativeGetElevationRaster(getHandle()));
  }

  /**
   * The vector inputs are read back as CoreArray wrappers, not as CoreVector; the same applies to
   * the five getters below.
   */
  public CoreArray getGammas()
  {
    return CoreArray.createFromHandle(nativeGetGammas(getHandle()));
  }

  public CoreArray getNoDataValues()
  {
    return CoreArray.createFromHandle(nativeGetNoDataValues(getHandle()));
  }

  public CoreArray getOutputMaxValues()
  {
    return CoreArray.createFromHandle(nativeGetOutputMaxValues(getHandle()));
  }

  public CoreArray getOutputMinValues()
  {
    return CoreArray.createFromHandle(nativeGetOutputMinValues(getHandle()));
  }

  public CoreArray getSourceMaxValues()
  {
    return CoreArray.createFromHandle(nativeGetSourceMaxValues(getHandle()));
  }

  public CoreArray getSourceMinValues()
  {
    return CoreArray.createFromHandle(nativeGetSourceMinValues(getHandle()));
  }

  private static native long nativeCreateWithParameters(long elevation_raster_handle, long output_min_values_handle, long output_max_values_handle, long source_min_values_handle, long source_max_values_handle, long no_data_values_handle, long gammas_handle, long color_ramp_handle, double altitude, double azimuth, double z_factor, int slope_type, double pixel_size_factor, double pixel_size_power, int output_bit_depth);
  private static native long nativeGetColorRamp(long handle);
  private static native long nativeGetElevationRaster(long handle);
  private static native long nativeGetGammas(long handle);
  private static native long nativeGetNoDataValues(long handle);
  private static native long nativeGetOutputMaxValues(long handle);
  private static native long nativeGetOutputMinValues(long handle);
  private static native long nativeGetSourceMaxValues(long handle);
  private static native long nativeGetSourceMinValues(long handle);
}
