package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformationStep;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Wraps a single core transformation step. The inverse and the filename list are built on first
 * use and then reused.
 */
public final class GeographicTransformationStep {
  private final CoreGeographicTransformationStep mCoreGeographicTransformationStep;
  private GeographicTransformationStep mInverse;
  private List<String> mProjectionEngineFilenames;

  /**
   * Constructor for a geographic transformation step.
   *
   * @param wkid The WKID of the geographic transformation
   */
  public static GeographicTransformationStep create(int wkid) {
    // The WKID is not checked here. Any int is passed straight to the core step.
    return GeographicTransformationStep.createFromInternal(new CoreGeographicTransformationStep(wkid));
  }

  /**
   * Constructor for a geographic transformation step.
   *
   * @param wkText The Well-known text of the step
   *
   * @throws IllegalArgumentException if the input argument is null or empty
   */
  public static GeographicTransformationStep create(String wkText) {
    // Rejects null or empty text before the core step is built from it.
    Check.throwIfNullOrEmpty(wkText, "wkText");

    return GeographicTransformationStep.createFromInternal(new CoreGeographicTransformationStep(wkText));
  }

  private GeographicTransformationStep(CoreGeographicTransformationStep coreGeographicTransformationStep) {
    mCoreGeographicTransformationStep = coreGeographicTransformationStep;
  }

  /**
   * Gets the inverse of the geographic transformation step.
   *
   * @return Inverse of the geographic transformation step.
   */
  public GeographicTransformationStep getInverse() {
    if (mInverse == null) {
      // Built on first call and reused, so repeated calls return the same inverse instance.
      mInverse = GeographicTransformationStep.createFromInternal(mCoreGeographicTransformationStep.getInverse());
    }
    return mInverse;
  }

  /**
   * Gets a value indicating the direction of the geographic transformation step. This is False when the input
   * geographic coordinate system is the starting coordinate system in the geographic transformation step and True when
   * the input geographic coordinate system is the ending coordinate system in the geographic transformation step.
   *
   * @return Direction of the geographic transformation step
   */
  public boolean isInverse() {
    return mCoreGeographicTransformationStep.getIsInverse();
  }

  /**
   * Gets the Well-known text for the geographic transformation step.
   *
   * @return Well-known text for the geographic transformation step.
   */
  public String getWkText() {
    return mCoreGeographicTransformationStep.getWKText();
  }

  /**
   * Gets the Well-known ID (WKID) for the geographic transformation step.
   *
   * @return Well-known ID (WKID) for the geographic transformation step.
   */
  public int getWkid() {
    return mCoreGeographicTransformationStep.getWKID();
  }

  /**
   * Gets the value indicating whether the geographic transformation step is missing projection engine files.
   *
   * @return Value indicating whether the geographic transformation step is missing projection engine files.
   */
  public boolean isMissingProjectionEngineFiles() {
    return mCoreGeographicTransformationStep.getIsMissingProjectionEngineFiles();
  }

  /**
   * Gets the list of projection engine filenames used for the geographic transformation step.
   *
   * @return unmodifiable list of projection engine filenames used for the geographic transformation step.
   */
  public List<String> getProjectionEngineFilenames() {
    if (mProjectionEngineFilenames == null) {
      // Built once. Later calls return the same unmodifiable list.
      mProjectionEngineFilenames = UnmodifiableListImpl
          .createFromInternal(mCoreGeographicTransformationStep.getProjectionEngineFilenames());
    }
    return mProjectionEngineFilenames;
  }

  @Override
  public boolean equals(Object obj) {
    // The identity case returns true without calling into the core step.
    if (this == obj) {
      return true;
    }

    // Stays false for null or for any object that is not a GeographicTransformationStep.
    boolean ret = false;

    if (obj instanceof GeographicTransformationStep) {

      // Equality is decided by the two core steps, not by comparing WKID or well-known text on the
      // Java side.
      CoreGeographicTransformationStep other = ((GeographicTransformationStep) obj).mCoreGeographicTransformationStep;

      ret = mCoreGeographicTransformationStep.equals(other);
    }

    return ret;
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits of the core hash. Core steps with equal hashes therefore
    // still give equal int hashes.
    return (int) mCoreGeographicTransformationStep.getHash();
  }

  public static GeographicTransformationStep createFromInternal(CoreGeographicTransformationStep
                                                                    coreGeographicTransformationStep) {
    return (coreGeographicTransformationStep != null) ?
        new GeographicTransformationStep(coreGeographicTransformationStep) : null;
  }

  public CoreGeographicTransformationStep getInternal() {
    return mCoreGeographicTransformationStep;
  }
}
