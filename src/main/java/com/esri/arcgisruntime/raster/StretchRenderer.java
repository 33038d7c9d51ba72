package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreStretchRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import java.util.List;

/**
 * Stretches raster pixel values to the specified stretch type.
 * <p>
 * For more information on the stretch operation, see the help documentation for the Raster Stretch Function tool.
 */
public final class StretchRenderer extends BaseStretchRenderer {

  private final ColorRamp mColorRamp;
  private final CoreStretchRenderer mCoreStretchRenderer;

  /**
   * Creates a Stretch Renderer object with the specified stretch parameters, gammas, estimates statistics value, and
   * color ramp.
   *
   * @param stretchParameters Defines the method used to perform the stretch
   * @param gammas Specifies the list of Gamma values. If no value is specified, each band will be assigned a gamma
   * value of 1.0
   * @param estimateStatistics Specifies whether to estimate the statistics of the stretch parameters by sampling
   * pixels
   * @param colorRamp Specifies the color ramp used to apply the stretch operation for a single band raster. It allows
   * you to evenly disperse the pixel values across the defined color ramp. If no color ramp value is specified, then a
   * grayscale color ramp will be applied
   */
  public StretchRenderer(StretchParameters stretchParameters, List<Double> gammas, boolean estimateStatistics,
      ColorRamp colorRamp) {
    // Arguments are checked in the static createCore because this(...) must be the first
    // statement.
    this(createCore(stretchParameters, gammas, estimateStatistics, colorRamp), stretchParameters, colorRamp);
  }

  private StretchRenderer(CoreStretchRenderer coreStretchRenderer, StretchParameters stretchParameters,
      ColorRamp colorRamp) {
    // Super receives the same core object. The typed field below lets getInternal return the
    // narrower type.
    super(coreStretchRenderer, stretchParameters);
    mCoreStretchRenderer = coreStretchRenderer;
    // Stored as passed, null included. getColorRamp returns this value, never one read back from
    // the core.
    mColorRamp = colorRamp;
  }

  private static CoreStretchRenderer createCore(StretchParameters stretchParameters, List<Double> gammas,
      boolean estimateStatistics, ColorRamp colorRamp) {
    // Only stretchParameters is required. A null colorRamp is passed to the core as null.
    Check.throwIfNull(stretchParameters, "stretchParameters");

    return new CoreStretchRenderer(stretchParameters.getInternal(),
        CoreCollectionTypeConverterUtil.convertToInternal(gammas, Double.class),
        estimateStatistics,
        colorRamp == null ? null : colorRamp.getInternal());
  }

  /**
   * Gets the color-ramp to apply the stretch operation for a single-band raster. This allows you to evenly disperse the
   * pixel values across the defined color-ramp.
   *
   * @return the color ramp
   */
  public ColorRamp getColorRamp() {
    return mColorRamp;
  }

  /**
   * Covariant override. Callers get the stretch-specific core type without a cast.
   */
  @Override
  public CoreStretchRenderer getInternal() {
    return mCoreStretchRenderer;
  }
}
