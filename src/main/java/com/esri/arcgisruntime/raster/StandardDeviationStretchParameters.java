package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreStandardDeviationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * Defines the required parameters for the standard deviation stretch type.
 * <p>
 * Once this object is constructed with a given factor, it cannot be modified.
 */
public final class StandardDeviationStretchParameters implements StretchParameters {

  private final CoreStandardDeviationStretchParameters mCoreStandardDeviationStretchParameters;
  /**
   * Copied into Java by both constructors, so getFactor never calls the core. Nothing changes it
   * after construction.
   */
  private final double mFactor;

  /**
   * Creates a standard deviation stretch parameters object with the given factor.
   *
   * @param factor The standard deviation factor
   */
  public StandardDeviationStretchParameters(double factor) {
    mCoreStandardDeviationStretchParameters = new CoreStandardDeviationStretchParameters(factor);
    mFactor = factor;
  }

  private StandardDeviationStretchParameters(
      CoreStandardDeviationStretchParameters coreStandardDeviationStretchParameters) {
    mCoreStandardDeviationStretchParameters = coreStandardDeviationStretchParameters;
    // Read from the core once, when an existing native object is wrapped.
    mFactor = mCoreStandardDeviationStretchParameters.getFactor();
  }

  /**
   * Gets the standard deviation factor.
   *
   * @return The standard deviation factor
   */
  public double getFactor() {
    return mFactor;
  }

  /**
   * Returns the general stretch type required by StretchParameters.
   */
  @Override
  public CoreStretchParameters getInternal() {
    return mCoreStandardDeviationStretchParameters;
  }

  public static StandardDeviationStretchParameters createFromInternal(
      CoreStandardDeviationStretchParameters coreStandardDeviationStretchParameters) {
    return (coreStandardDeviationStretchParameters == null) ? null :
        new StandardDeviationStretchParameters(coreStandardDeviationStretchParameters);
  }
}
