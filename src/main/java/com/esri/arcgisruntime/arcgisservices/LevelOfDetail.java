package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreLevelOfDetail;

/**
 * LOD (Level of Detail) provides detailed information about a particular level of a map service. Each LevelOfDetail
 * contains information such as the resolution, scale, and ID of a level.
 */
public final class LevelOfDetail {

  /**
   * There are no setters, so the level, resolution and scale are fixed once the object is
   * constructed.
   */
  private final CoreLevelOfDetail mCoreLevelOfDetail;

  /**
   * Converts an instance of the native object into the corresponding public LevelOfDetail.
   *
   * @param internal An instance of the a native object.
   * @return The new LevelOfDetail instance built from the native object, or null if {@code internal} is null.
   */
  public static LevelOfDetail createFromInternal(CoreLevelOfDetail internal) {
    // A null native object gives null rather than a wrapper around null.
    return internal != null ? new LevelOfDetail(internal) : null;
  }

  /**
   * Instantiates a LevelOfDetail object with the level, resolution and scale.
   *
   * @param level      The level of detail.
   * @param resolution The resolution of the level of detail.
   * @param scale      The scale of the level of detail.
   */
  public LevelOfDetail(int level, double resolution, double scale) {
    // The level, resolution and scale are not checked here. They are handed straight to the native
    // constructor.
    mCoreLevelOfDetail = new CoreLevelOfDetail(level, resolution, scale);
  }

  /**
   * Creates a LevelOfDetail wrapping the given native object.
   */
  private LevelOfDetail(CoreLevelOfDetail coreLevelOfDetail) {
    // There is no null check. Only createFromInternal calls this constructor, and it rejects null
    // first.
    mCoreLevelOfDetail = coreLevelOfDetail;
  }

  /**
   * Returns the level of detail.
   *
   * @return The level of detail.
   */
  public int getLevel() {
    return mCoreLevelOfDetail.getLevel();
  }

  /**
   * Returns the resolution of the level of detail.
   *
   * @return The resolution of the level of detail.
   */
  public double getResolution() {
    return mCoreLevelOfDetail.getResolution();
  }

  /**
   * Returns the scale of the level of detail.
   *
   * @return The scale of the level.
   */
  public double getScale() {
    return mCoreLevelOfDetail.getScale();
  }

  /**
   * Returns an instance of CoreLevelOfDetail.
   *
   * @return internal CoreLevelOfDetail instance.
   */
  public CoreLevelOfDetail getInternal() {
    return mCoreLevelOfDetail;
  }
}
