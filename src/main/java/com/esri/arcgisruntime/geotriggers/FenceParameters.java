package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * An abstract base type for fence parameters.
 *
 * @see Geotrigger
 * @see FenceGeotrigger
 */
public abstract class FenceParameters {
  
  private final CoreFenceParameters mCoreFenceParameters;
  
  /**
   * Subclasses pass their own core object here, so the base class and the subclass hold the same
   * native parameters.
   */
  protected FenceParameters(CoreFenceParameters coreFenceParameters) {
    mCoreFenceParameters = coreFenceParameters;
  }

  /**
   * Gets an expansion distance around the features or geometry. The
   * buffer distance is used to increase the area of the fence parameters.
   * A value of 0 means that the geometry of the fence parameters is not
   * buffered.
   *
   * @return An expansion distance around the features or geometry
   */
  public double getBufferDistance() {
    return mCoreFenceParameters.getBufferDistance();
  }
  
  public CoreFenceParameters getInternal() {
    return mCoreFenceParameters;
  }

  /**
   * Factory method to create a fence parameters object from a GeoElement.
   *
   * @param geoElement     the geoelement to create a fence parameters object from.
   * @param bufferDistance an expansion distance around the geometry.
   * @return a new fence parameters object.
   */
  public static FenceParameters createFromGeoElement(GeoElement geoElement, double bufferDistance) {
    // A null geoElement throws before any core conversion.
    Check.throwIfNull(geoElement, "geoElement");
    // This returns whichever public subclass the converter maps the created core object to.
    return CoreTypeConverterUtil.convertToPublic(CoreFenceParameters.createFromGeoElement(CoreCollectionTypeConverterUtil.convertToInternal(geoElement), bufferDistance));
  }
}
