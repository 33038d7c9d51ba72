package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreHillshadeRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Used to create a hillshade renderer. A hillshade renderer is a monochromatic renderer that represents the shaded
 * illumination of a surface.
 */
public class HillshadeRenderer extends RasterRenderer {

  private final CoreHillshadeRenderer mCoreHillshadeRenderer;

  /**
   * Constructs an instance of {@code HillshadeRenderer} with parameters that represent percentage values.
   * The assigned {@link SlopeType} is always {@link SlopeType#NONE}.
   *
   * @param altitude percentage of hillshade rendering,from 0 to 1
   * @param azimuth percentage of hillshade rendering,from 0 to 1
   * @param zFactor a number indicating how much the elevation units must be scaled to match horizontal units when
   *     calculating slope from elevation
   */
  public HillshadeRenderer(double altitude, double azimuth, double zFactor) {
    // Defaults for the short form: SlopeType.NONE, pixelSizeFactor 1.0, pixelSizePower 1.0 and an
    // 8-bit output depth. For example, (0.5, 0.5, 1.0) gives the same core as (0.5, 0.5, 1.0,
    // NONE, 1.0, 1.0, 8).
    this(createCore(altitude, azimuth, zFactor, SlopeType.NONE, 1.0, 1.0, 8));
  }

  /**
   * Constructs an instance of {@code HillshadeRenderer} with the specified parameters.
   *
   * @param altitude percentage of hillshade rendering,from 0 to 1
   * @param azimuth percentage of hillshade rendering,from 0 to 1
   * @param zFactor a number indicating how much the elevation units must be scaled to match horizontal units when
   *     calculating slope from elevation
   * @param slopeType the type of slope representation
   * @param pixelSizeFactor the slope values multiplied by the pixel size to transform the z-unit of the dem to a valid
   *     xy unit,default is 1
   * @param pixelSizePower an exponential factor for zFactor as the pixel size increases,default is 1
   * @param outputBitDepth the value of 8 or 32 output bit depth
   * @throws NullPointerException if slopeType is {@code null}
   */
  public HillshadeRenderer(double altitude,
      double azimuth,
      double zFactor,
      SlopeType slopeType,
      double pixelSizeFactor,
      double pixelSizePower,
      int outputBitDepth) {
    this(createCore(altitude, azimuth, zFactor, slopeType, pixelSizeFactor, pixelSizePower, outputBitDepth));
  }

  /**
   * Protected so that subclasses such as BlendRenderer can pass their own core subclass. The same
   * object is also stored by RasterRenderer.
   */
  protected HillshadeRenderer(CoreHillshadeRenderer coreHillshadeRenderer) {
    super(coreHillshadeRenderer);
    this.mCoreHillshadeRenderer = coreHillshadeRenderer;
  }

  /**
   * Static so that it can run before super(). slopeType is the only argument checked. altitude,
   * azimuth, zFactor, the pixel size values and the bit depth reach the core unchanged, with no
   * range checks here.
   */
  private static CoreHillshadeRenderer createCore(double altitude,
      double azimuth,
      double zFactor,
      SlopeType slopeType,
      double pixelSizeFactor,
      double pixelSizePower,
      int outputBitDepth) {
    Check.throwIfNull(slopeType, "slopeType");
    return new CoreHillshadeRenderer(altitude, azimuth, zFactor,
        CoreTypeConverterUtil.convertToInternal(slopeType), pixelSizeFactor, pixelSizePower, outputBitDepth
    );
  }

  /**
   * Returns the altitude value.
   *
   * @return the altitude value
   */
  public double getAltitude() {
    // All getters read from the core on every call. Nothing is cached in this class.
    return this.mCoreHillshadeRenderer.getAltitude();
  }

  /**
   * Returns the representation of the angle for the direction of the light source for illumination. Zero degrees
   * represents the north, and the angle is represented in the clockwise direction. (East is at 90 degrees.)
   *
   * @return an angle in degrees for the direction of the light source for illumination
   */
  public double getAzimuth() {
    return this.mCoreHillshadeRenderer.getAzimuth();
  }

  /**
   * Returns the z-factor value by which to multiply elevation values. This parameter scales the elevation values when
   * the linear unit of the elevation values of the dataset is different from the linear unit of the xy-coordinates of
   * the projection.
   *
   * @return the z-factor value by which to multiply elevation values
   */
  public double getZFactor() {
    return this.mCoreHillshadeRenderer.getZFactor();
  }

  /**
   * Returns the type of slope representation.
   *
   * @return the type of slope representation
   */
  public SlopeType getSlopeType() {
    // Converted from the core enum on every call, so a core value with no public match depends on
    // CoreTypeConverterUtil.
    return CoreTypeConverterUtil.convertToPublic(this.mCoreHillshadeRenderer.getSlopeType());
  }

  /**
   * Returns the factor that transforms the z-unit of the digital elevation model data to a valid xy-coordinate
   * unit (slope * pixelSizeFactor * pixelSizePower).
   *
   * @return the factor that transforms the z-unit of the digital elevation model data to a valid xy-coordinate unit
   *     (slope * pixelSizeFactor * pixelSizePower)
   */
  public double getPixelSizeFactor() {
    return this.mCoreHillshadeRenderer.getPixelSizeFactor();
  }

  /**
   * Returns the exponential factor for zFactor as the pixel size increases (slope * pixelSizeFactor * pixelSizePower).
   *
   * @return the exponential factor for zFactor as the pixel size increases (slope * pixelSizeFactor * pixelSizePower)
   */
  public double getPixelSizePower() {
    return this.mCoreHillshadeRenderer.getPixelSizePower();
  }

  /**
   * Returns the 8-bit or 32-bit output bit depth.
   *
   * @return the 8-bit or 32-bit output bit depth
   */
  public int getOutputBitDepth() {
    return this.mCoreHillshadeRenderer.getOutputBitDepth();
  }

  /**
   * Creates a public instance from the internal instance.
   */
  public static HillshadeRenderer createFromInternal(CoreHillshadeRenderer coreHillshadeRenderer) {
    // A null core gives null. Each call makes a new wrapper.
    return coreHillshadeRenderer != null ? new HillshadeRenderer(coreHillshadeRenderer) : null;
  }

  /**
   * Gets the internal object.
   */
  @Override
  public CoreHillshadeRenderer getInternal() {
    return mCoreHillshadeRenderer;
  }
}
