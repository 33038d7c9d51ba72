package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterRenderer;

/**
 * A raster function rasterRenderer.
 * <p>
 * A {@link RasterRenderer} modifies the appearance of a pixel by modifying its raster data. The {@link
 * BaseStretchRenderer} calculates a uniform stretch for an entire raster dataset and is best used for images with
 * color and grayscale imagery. The {@link StretchRenderer} applies a simple stretch and offers advanced rendering
 * options and can be used on elevation data.
 */
public abstract class RasterRenderer {

  /**
   * Subclasses pass their own core renderer type up and may keep a narrower typed reference
   * alongside this one.
   */
  private final CoreRasterRenderer mCoreRasterRenderer;

  protected RasterRenderer(CoreRasterRenderer coreRasterRenderer) {
    mCoreRasterRenderer = coreRasterRenderer;
  }

  public CoreRasterRenderer getInternal() {
    return mCoreRasterRenderer;
  }
}
