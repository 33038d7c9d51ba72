package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreWMSFeature;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/** 
 * A WMS feature created by a {@link WmsLayer}. WmsFeatures have one or more fields of data
 * and an associated {@link Geometry}.
 */
public final class WmsFeature implements GeoElement {

  /**
   * The core feature holds the real state. setGeometry writes through to it, and the wrapper only
   * caches converted views.
   */
  private final CoreWMSFeature mCoreWmsFeature;

  private AttributeMap mAttributeMap;
  private Geometry mGeometry;

  /**
   * Responsible for creating an instance of {@link com.esri.arcgisruntime.ogc.wms.WmsFeature}
   * based on the instance of {@link com.esri.arcgisruntime.internal.jni.CoreWMSFeature}
   * provided by the core.
   *
   * @param coreWmsFeature to create from
   * @return newly instantiated {@link com.esri.arcgisruntime.ogc.wms.WmsFeature}
   * if the provided {@link com.esri.arcgisruntime.internal.jni.CoreWMSFeature}
   * is not null, or else returns null if the provided
   * {@link com.esri.arcgisruntime.internal.jni.CoreWMSFeature} is null
   */
  public static WmsFeature createFromInternal(CoreWMSFeature coreWmsFeature) {
    return coreWmsFeature != null ? new WmsFeature(coreWmsFeature) : null;
  }

  private WmsFeature(CoreWMSFeature coreWmsFeature) {
    mCoreWmsFeature = coreWmsFeature;
  }

  @Override
  public Map<String, Object> getAttributes() {
    // Built on first call and reused, so every later call returns the same map instance.
    if (mAttributeMap == null) {
      mAttributeMap = new AttributeMap(mCoreWmsFeature.getAttributes());
    }
    return mAttributeMap;
  }

  @Override
  public Geometry getGeometry() {
    // Converted once and cached. If the conversion gives null, the field stays null and the next
    // call converts again.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.<Geometry>convertToPublic(mCoreWmsFeature.getGeometry());
    }
    return mGeometry;
  }

  @Override
  public void setGeometry(Geometry geometry) {
    // The core is updated before the cache so that both agree. A null geometry clears both rather
    // than throwing.
    mCoreWmsFeature.setGeometry(geometry == null ? null : geometry.getInternal());
    mGeometry = geometry;
  }

  @Override
  public Point computeCalloutLocation(Point targetLocation, MapView mapView) {
    // Null arguments reach the core as null. Nothing here is cached, so each call computes a fresh
    // location.
    return CoreTypeConverterUtil.convertToPublic(
        mCoreWmsFeature.computeCalloutLocation(targetLocation == null ? null : targetLocation.getInternal(),
        mapView == null ? null : mapView.getInternal()));
  }

  public CoreWMSFeature getInternal() {
    return  mCoreWmsFeature;
  }
}
