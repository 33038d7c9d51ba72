package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreAnalysis;

/**
 * An analysis.
 * <p>
 * An analysis is a computation derived from base map geometry or GeoElement geometry. The results of the computation
 * are visually represented when the analysis is added to an {@link com.esri.arcgisruntime.mapping.view.AnalysisOverlay}
 * that is added to a {@link com.esri.arcgisruntime.mapping.view.MapView} or {@link com.esri.arcgisruntime.mapping.view.SceneView}
 */
public abstract class Analysis {

  /**
   * Every getter and setter reads or writes this core object, so the wrapper holds no visibility
   * state of its own.
   */
  private final CoreAnalysis mCoreAnalysis;

  /**
   * Initializes the base analysis with the preconfigured parameters.
   *
   * @param coreAnalysis core analysis
   */
  protected Analysis(CoreAnalysis coreAnalysis) {
    mCoreAnalysis = coreAnalysis;
  }

  /**
   * Returns the visibility of the analysis overlay.
   *
   * @return the visibility
   */
  public boolean isVisible() {
    return mCoreAnalysis.getIsVisible();
  }

  /**
   * Sets the visibility of the analysis overlay.
   *
   * @param visible the visibility
   */
  public void setVisible(boolean visible) {
    mCoreAnalysis.setIsVisible(visible);
  }

  /**
   * Subclasses override this with a narrower return type that returns the same core object.
   */
  public CoreAnalysis getInternal() {
    return mCoreAnalysis;
  }
}
