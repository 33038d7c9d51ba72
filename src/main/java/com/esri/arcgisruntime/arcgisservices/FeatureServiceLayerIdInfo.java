package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Holds information about layers defined in an {@link ArcGISFeatureTable}.
 */
public final class FeatureServiceLayerIdInfo extends IdInfo {

  /**
   * Null in gives null out, so the IdInfo constructor never receives null along this path.
   */
  public static FeatureServiceLayerIdInfo createFromInternal(
      final CoreFeatureServiceLayerIdInfo coreFeatureServiceLayerIdInfo) {
    return (coreFeatureServiceLayerIdInfo != null) ? new FeatureServiceLayerIdInfo(coreFeatureServiceLayerIdInfo) : null;
  }

  /**
   * Same object as the one passed to IdInfo. It is kept with its own type so the layer-specific
   * getters need no cast.
   */
  private final CoreFeatureServiceLayerIdInfo mCoreFeatureServiceLayerIdInfo;

  private FeatureServiceLayerIdInfo(final CoreFeatureServiceLayerIdInfo coreFeatureServiceLayerIdInfo) {
    super(coreFeatureServiceLayerIdInfo);
    mCoreFeatureServiceLayerIdInfo = coreFeatureServiceLayerIdInfo;
  }

  /**
   * Gets the service type.
   *
   * @return {@link ArcGISFeatureLayerInfo.ServiceType} the type of service the feature layer is useful for
   */
  public ArcGISFeatureLayerInfo.ServiceType getServiceType() {
    // The core enum value is mapped to the public one on each call, and the result is not stored.
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureServiceLayerIdInfo.getServiceType());
  }


  /**
   * Gets the default visibility of the layer.
   * <p>
   * If true, the layer is initially visible, otherwise it is initially invisible.
   * </p>
   *
   * @return the default visibility
   */
  public boolean getDefaultVisibility() {
    return mCoreFeatureServiceLayerIdInfo.getDefaultVisibility();
  }

  /**
   * Gets the geometry type for the layer.
   *
   * @return the geometry type for the layer
   */
  public GeometryType getGeometryType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreFeatureServiceLayerIdInfo.getGeometryType());
  }

  /**
   * Gets the maximum scale for the layer.
   *
   * @return the maximum scale
   */
  public double getMaxScale() {
    // Scale values pass through unchanged from the core object, with no conversion here.
    return mCoreFeatureServiceLayerIdInfo.getMaxScale();
  }

  /**
   * Gets the minimum scale for the layer.
   *
   * @return the minimum scale
   */
  public double getMinScale() {
    return mCoreFeatureServiceLayerIdInfo.getMinScale();
  }

}
