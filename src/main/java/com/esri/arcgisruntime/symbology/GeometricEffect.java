package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreGeometricEffect;

/**
 * Base class for geometric effects.
 */
public abstract class GeometricEffect {

  private final CoreGeometricEffect mCoreGeometricEffect;

  /**
   * Constructs a geometric effect.
   */
  protected GeometricEffect(CoreGeometricEffect coreGeometricEffect) {
    // The core effect is stored as given, with no null check; getInternal returns this same
    // reference for the object's lifetime.
    this.mCoreGeometricEffect = coreGeometricEffect;
  }

  /**
   * Returns the internal core geometric effect.
   *
   * @return internal core geometric effect
   */
  public CoreGeometricEffect getInternal() {
    return mCoreGeometricEffect;
  }

}
