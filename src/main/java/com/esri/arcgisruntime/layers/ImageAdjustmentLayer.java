package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreImageAdjustmentLayer;

/**
 * The base class for layers that support image adjustments.
 */
public abstract class ImageAdjustmentLayer extends Layer {

  /**
   * The same native object that is given to super, kept with its concrete type so the adjustment
   * accessors need no cast.
   */
  private final CoreImageAdjustmentLayer mCoreImageAdjustmentLayer;

  /**
   * Only subclasses can construct this class, and each one supplies its own native adjustment
   * layer.
   */
  protected ImageAdjustmentLayer(CoreImageAdjustmentLayer coreLayer) {
    super(coreLayer);
    mCoreImageAdjustmentLayer = coreLayer;
  }

  /**
   * Gets the brightness offset of the layer.
   *
   * @return the brightness offset value
   */
  public float getBrightness() {
    return mCoreImageAdjustmentLayer.getBrightness();
  }

  /**
   * Sets the brightness offset of the layer.
   *
   * @param brightness desired brightness offset
   */
  public void setBrightness(float brightness) {
    // The value goes straight to the native layer. None of these setters check ranges here.
    mCoreImageAdjustmentLayer.setBrightness(brightness);
  }

  /**
   * Gets the contrast offset of the layer.
   *
   * @return the contrast offset value
   */
  public float getContrast() {
    return mCoreImageAdjustmentLayer.getContrast();
  }

  /**
   * Sets the contrast offset of the layer.
   *
   * @param contrast desired contrast offset
   */
  public void setContrast(float contrast) {
    mCoreImageAdjustmentLayer.setContrast(contrast);
  }

  /**
   * Gets the gamma correction of the layer.
   *
   * @return the gamma correction value
   */
  public float getGamma() {
    return mCoreImageAdjustmentLayer.getGamma();
  }

  /**
   * Sets the gamma correction of the layer.
   *
   * @param gamma desired gamma correction
   */
  public void setGamma(float gamma) {
    mCoreImageAdjustmentLayer.setGamma(gamma);
  }
}
