package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * Parameters of a stretch applied to raster values by a stretch or RGB renderer.
 */
public interface StretchParameters {

  /**
   * Gets the internal object backing these parameters.
   *
   * @return the internal object
   */
  CoreStretchParameters getInternal();
}
