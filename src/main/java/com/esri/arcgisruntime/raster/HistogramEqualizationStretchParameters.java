package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreHistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * Describes the parameters specific to a histogram equalization stretch renderer.
 */
public final class HistogramEqualizationStretchParameters implements StretchParameters {

  private final CoreHistogramEqualizationStretchParameters mCoreHistogramEqualizationStretchParameters;

  /**
   * Constructs a {@code HistogramEqualizationStretchParameters} object.
   */
  public HistogramEqualizationStretchParameters() {
    mCoreHistogramEqualizationStretchParameters = new CoreHistogramEqualizationStretchParameters();
  }

  /**
   * Constructs a {@code HistogramEqualizationStretchParameters} from a provided internal representation.
   *
   * @param coreHistogramEqualizationStretchParameters the internal class to use
   */
  private HistogramEqualizationStretchParameters(
      CoreHistogramEqualizationStretchParameters coreHistogramEqualizationStretchParameters) {
    // The core is stored as given. This constructor exists only for createFromInternal.
    this.mCoreHistogramEqualizationStretchParameters = coreHistogramEqualizationStretchParameters;
  }

  /**
   * Returns the core typed as CoreStretchParameters, as the StretchParameters interface requires.
   * It is the same object held in the field.
   */
  @Override
  public CoreStretchParameters getInternal() {
    return this.mCoreHistogramEqualizationStretchParameters;
  }

  /**
   * Creates the public instance from the internal one.
   */
  public static HistogramEqualizationStretchParameters createFromInternal(
      CoreHistogramEqualizationStretchParameters coreHistogramEqualizationStretchParameters) {
    // A null core gives null. Each call makes a new wrapper over the same core.
    return coreHistogramEqualizationStretchParameters == null ? null
        : new HistogramEqualizationStretchParameters(coreHistogramEqualizationStretchParameters);
  }
}
