package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreBaseStretchRenderer;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Applies stretches to one band raster data. You can apply a color ramp to the stretched data. A {@code BaseStretchRenderer} requires an
 * instance of type {@link StretchParameters}.
 */
public abstract class BaseStretchRenderer extends RasterRenderer {
  private final CoreBaseStretchRenderer mCoreBaseStretchRenderer;

  /**
   * Kept exactly as passed to the constructor and never re-read from the core.
   */
  private final StretchParameters mStretchParameters;
  private List<Double> mGammas;

  protected BaseStretchRenderer(CoreBaseStretchRenderer baseStretchRenderer, StretchParameters stretchParameters) {
    super(baseStretchRenderer);
    this.mCoreBaseStretchRenderer = baseStretchRenderer;
    this.mStretchParameters = stretchParameters;
  }

  /**
   * Returns the stretch parameters instance.
   *
   * @return the stretch parameters instance
   */
  public StretchParameters getStretchParameters() {
    return this.mStretchParameters;
  }

  /**
   * Returns the gamma value to be applied to each color band.
   *
   * @return the gamma value to be applied to each color band
   */
  public List<Double> getGammas() {
    // Wrapped on first call and cached. Later calls return that same list even if the core's
    // gammas change afterwards.
    if (this.mGammas == null) {
      this.mGammas = UnmodifiableListImpl.createFromInternal(this.mCoreBaseStretchRenderer.getGammas());
    }
    return this.mGammas;
  }

  /**
   * Indicates whether statistics should be estimated.
   *
   * @return {@code true} if this statistics should be estimated, {@code false} otherwise
   */
  public boolean isEstimateStatistics() {
    // Read from the core on every call, unlike the cached gammas.
    return this.mCoreBaseStretchRenderer.getEstimateStatistics();
  }

  @Override
  public CoreBaseStretchRenderer getInternal() {
    return this.mCoreBaseStretchRenderer;
  }

}
