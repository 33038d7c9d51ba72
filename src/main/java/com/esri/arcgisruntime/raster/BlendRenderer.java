package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreBlendRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Blends raster data using a hillshade renderer.
 */
public final class BlendRenderer extends HillshadeRenderer {
  private final CoreBlendRenderer mCoreBlendRenderer;

  /**
   * Lazily filled caches of wrapped core values. A null field means "not fetched yet", so a null
   * result from the core is fetched again on the next call.
   */
  private Raster mElevationRaster;
  private List<Double> mOutputMinValues;
  private List<Double> mOutputMaxValues;
  private List<Double> mGammas;
  private List<Double> mNoDataValues;
  private List<Double> mSourceMinValues;
  private List<Double> mSourceMaxValues;
  private ColorRamp mColorRamp;

  /**
   * Constructs an instance of {@code BlendRenderer} with an elevation raster and lists of values with which to scale
   * the raster values.
   *
   * @param elevationRaster the raster defining elevation
   * @param outputMinValues the minimum values to stretch the input raster
   * @param outputMaxValues the maximum values to stretch the input raster
   * @param sourceMinValues the minimum values to scale the input raster
   * @param sourceMaxValues the maximum values to scale the input raster
   * @param noDataValues the values that should be treated as NoData
   * @param gammas the gamma value to be applied to the alpha channel
   * @param colorRamp the color ramp to apply to the source raster values
   * @param altitude the altitude percentage of the hillshade renderering. A valid range is from 0 to 1
   * @param azimuth the azimuth percentage of the hillshade renderering. A valid range is from 0 to 1
   * @param zFactor a number indicating how much the elevation units must be scaled to match horizontal units when
   * calculating slope from elevation
   * @param slopeType the type of slope representation
   * @param pixelSizeFactor the slope values multiplied by the pixel size to transform the z-unit of the dem to a valid
   * xy unit,default is 1
   * @param pixelSizePower an exponential factor for zFactor as the pixel size increases,default is 1
   * @param outputBitDepth the value of 8 or 32 output bit depth
   * @throws NullPointerException if slopeType is {@code null}
   */
  public BlendRenderer(
      Raster elevationRaster,
      List<Double> outputMinValues,
      List<Double> outputMaxValues,
      List<Double> sourceMinValues,
      List<Double> sourceMaxValues,
      List<Double> noDataValues,
      List<Double> gammas,
      ColorRamp colorRamp,
      double altitude,
      double azimuth,
      double zFactor,
      SlopeType slopeType,
      double pixelSizeFactor,
      double pixelSizePower,
      int outputBitDepth) {
    // Building the core in a static helper lets the null check run before super() is called.
    // Passing colorRamp through makes getColorRamp() return the caller's own instance.
    this(createCore(elevationRaster, outputMinValues, outputMaxValues, sourceMinValues, sourceMaxValues, noDataValues,
        gammas, colorRamp, altitude, azimuth, zFactor, slopeType, pixelSizeFactor, pixelSizePower, outputBitDepth), colorRamp);
  }

  private BlendRenderer(CoreBlendRenderer coreBlendRenderer, ColorRamp colorRamp) {
    super(coreBlendRenderer);
    this.mCoreBlendRenderer = coreBlendRenderer;
    this.mColorRamp = colorRamp;
  }

  /**
   * slopeType is the only argument checked for null. A null raster or a null color ramp is passed
   * to the core as null. Every other value goes through unchanged, with no range checks.
   */
  private static CoreBlendRenderer createCore(Raster elevationRaster,
      List<Double> outputMinValues,
      List<Double> outputMaxValues,
      List<Double> sourceMinValues,
      List<Double> sourceMaxValues,
      List<Double> noDataValues,
      List<Double> gammas,
      ColorRamp colorRamp,
      double altitude,
      double azimuth,
      double zFactor,
      SlopeType slopeType,
      double pixelSizeFactor,
      double pixelSizePower,
      int outputBitDepth) {
    Check.throwIfNull(slopeType, "slopeType");
    // The argument order must match the CoreBlendRenderer constructor. Swapping two adjacent
    // doubles or lists would compile but give wrong results.
    return new CoreBlendRenderer(
        elevationRaster == null ? null : elevationRaster.getInternal(),
        CoreCollectionTypeConverterUtil.convertToInternal(outputMinValues, Double.class),
        CoreCollectionTypeConverterUtil.convertToInternal(outputMaxValues, Double.class),
        CoreCollectionTypeConverterUtil.convertToInternal(sourceMinValues, Double.class),
        CoreCollectionTypeConverterUtil.convertToInternal(sourceMaxValues, Double.class),
        CoreCollectionTypeConverterUtil.convertToInternal(noDataValues, Double.class),
        CoreCollectionTypeConverterUtil.convertToInternal(gammas, Double.class),
        colorRamp == null ? null : colorRamp.getInternal(),
        altitude,
        azimuth,
        zFactor,
        CoreTypeConverterUtil.convertToInternal(slopeType),
        pixelSizeFactor,
        pixelSizePower,
        outputBitDepth
    );
  }

  /**
   * Returns the Raster that is being queried as elevation to feed hillshade in the renderer.
   *
   * @return the Raster that is being queried as elevation to feed hillshade in the renderer
   */
  public Raster getElevationRaster() {
    // Cached after the first fetch, so later changes inside the core are not seen here.
    if (this.mElevationRaster == null) {
      this.mElevationRaster = Raster.createFromInternal(this.mCoreBlendRenderer.getElevationRaster());
    }
    return this.mElevationRaster;
  }

  /**
   * Returns the minimum values for the stretch operation.
   *
   * @return the minimum values for the stretch operation
   */
  public List<Double> getOutputMinValues() {
    // The list is created once; each later call returns the same unmodifiable list.
    if (this.mOutputMinValues == null) {
      this.mOutputMinValues = UnmodifiableListImpl.createFromInternal(this.mCoreBlendRenderer.getOutputMinValues());
    }
    return this.mOutputMinValues;
  }

  /**
   * Returns the maximum values for the stretch operation.
   *
   * @return the maximum values for the stretch operation
   */
  public List<Double> getOutputMaxValues() {
    if (this.mOutputMaxValues == null) {
      this.mOutputMaxValues = UnmodifiableListImpl.createFromInternal(this.mCoreBlendRenderer.getOutputMaxValues());
    }
    return this.mOutputMaxValues;
  }

  /**
   * Returns the minimum values for the scaling operation.
   *
   * @return the minimum values for the scaling operation
   */
  public List<Double> getSourceMinValues() {
    if (this.mSourceMinValues == null) {
      this.mSourceMinValues = UnmodifiableListImpl.createFromInternal(this.mCoreBlendRenderer.getSourceMinValues());
    }
    return this.mSourceMinValues;
  }

  /**
   * Returns the maximum values for the scaling operation.
   *
   * @return the maximum values for the scaling operation
   */
  public List<Double> getSourceMaxValues() {
    if (this.mSourceMaxValues == null) {
      this.mSourceMaxValues = UnmodifiableListImpl.createFromInternal(this.mCoreBlendRenderer.getSourceMaxValues());
    }
    return this.mSourceMaxValues;
  }

  /**
   * Returns the values that should be treated as NoData.
   *
   * @return the values that should be treated as NoData
   */
  public List<Double> getNoDataValues() {
    if (this.mNoDataValues == null) {
      this.mNoDataValues = UnmodifiableListImpl.createFromInternal(this.mCoreBlendRenderer.getNoDataValues());
    }
    return this.mNoDataValues;
  }

  /**
   * Returns the gamma values for the stretch operation.
   *
   * @return the gamma values for the stretch operation
   */
  public List<Double> getGammas() {
    if (this.mGammas == null) {
      this.mGammas = UnmodifiableListImpl.createFromInternal(this.mCoreBlendRenderer.getGammas());
    }
    return this.mGammas;
  }

  /**
   * Returns the color ramp to apply to the source raster values.
   *
   * @return the color ramp to apply to the source raster values
   */
  public ColorRamp getColorRamp() {
    // ColorRamp.createFromInternal returns null for a null core ramp. With no ramp, the core is
    // therefore queried again on every call.
    if (this.mColorRamp == null) {
      this.mColorRamp = ColorRamp.createFromInternal(this.mCoreBlendRenderer.getColorRamp());
    }
    return this.mColorRamp;
  }

  /**
   * Returns the internal instance.
   */
  @Override
  public CoreBlendRenderer getInternal() {
    return mCoreBlendRenderer;
  }

  /**
   * Returns the public instance.
   */
  public static BlendRenderer createFromInternal(CoreBlendRenderer coreBlendRenderer) {
    // The ramp is wrapped eagerly so that the private constructor always gets a value. That value
    // may be null if the core has no ramp.
    return coreBlendRenderer == null ? null
        : new BlendRenderer(coreBlendRenderer, ColorRamp.createFromInternal(coreBlendRenderer.getColorRamp()));
  }
}
