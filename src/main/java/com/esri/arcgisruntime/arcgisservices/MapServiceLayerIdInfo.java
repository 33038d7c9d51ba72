package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreMapServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents the ID details for a layer of an {@link ArcGISMapService}.
 */
public final class MapServiceLayerIdInfo extends IdInfo {

  /**
   * The same core object is also handed to IdInfo through super, so this typed field and the base
   * class read one shared instance. The layer-specific getters below go through this field.
   */
  private final CoreMapServiceLayerIdInfo mCoreMapServiceLayerIdInfo;

  /**
   * A null core object yields null, not an empty wrapper, so callers must check the result.
   */
  static public MapServiceLayerIdInfo createFromInternal(CoreMapServiceLayerIdInfo coreMapServiceLayerIdInfo) {
    return coreMapServiceLayerIdInfo != null ? new MapServiceLayerIdInfo(coreMapServiceLayerIdInfo) : null;
  }

  private MapServiceLayerIdInfo(CoreMapServiceLayerIdInfo coreMapServiceLayerIdInfo) {
    super(coreMapServiceLayerIdInfo);
    mCoreMapServiceLayerIdInfo = coreMapServiceLayerIdInfo;
  }

  /**
   * Gets whether the Map service layer is visible by default.
   *
   * @return a boolean indicating whether a map service layer is visible by default
   */
  public boolean getDefaultVisibility() {
    return mCoreMapServiceLayerIdInfo.getDefaultVisibility();
  }

  /**
   * Gets the maximum scale of the map service layer.
   *
   * <p>Zero signifies no maximum.
   *
   * @return the maximum scale of the map service layer
   */
  public double getMaxScale() {
    return mCoreMapServiceLayerIdInfo.getMaxScale();
  }

  /**
   * Gets the minimum scale of the map service layer.
   *
   * <p>Zero signifies no minimum.
   *
   * @return the minimum scale of the map service layer
   */
  public double getMinScale() {
    return mCoreMapServiceLayerIdInfo.getMinScale();
  }

  /**
   * Gets the unique identifier of the parent map service layer.
   *
   * <p>Zero signifies no parent layer ID.
   *
   * @return a unique identifier of the parent map service layer
   */
  public long getParentLayerId() {
    return mCoreMapServiceLayerIdInfo.getParentLayerId();
  }

  /**
   * Gets the service type of the Map service layer.
   *
   * @return the service type of the Map service layer
   */
  public ArcGISMapServiceSublayerInfo.ServiceType getServiceType() {
    // The core service type is converted to the public enum on every call. Nothing is cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreMapServiceLayerIdInfo.getServiceType());
  }

  /**
   * Gets the unique identifiers of the sub layers of the map service layer.
   *
   * @return the unique identifiers of the sub layers of the map service layer
   */
  public List<Long> getSubLayerIds() {
    // Not cached: each call wraps the core sublayer IDs in a new unmodifiable list.
    return UnmodifiableListImpl.createFromInternal(mCoreMapServiceLayerIdInfo.getSublayerIds());
  }
}
