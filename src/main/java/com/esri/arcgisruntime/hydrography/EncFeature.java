package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreENCFeature;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * A feature of an electronic navigational chart.
 */
public final class EncFeature implements GeoElement {

  private final CoreENCFeature mCoreENCFeature;
  private AttributeMap mAttributeMap;

  /**
   * Internal. Creates an EncFeature, which is basically a holder for an internal feature.
   *
   * @param coreFeature core style feature
   */
  private EncFeature(CoreENCFeature coreFeature) {
    // There is no null check here. The only caller, createFromInternal, already filters out null.
    mCoreENCFeature = coreFeature;
  }

  /**
   * Returns a description of the attribute with the given acronym.
   *
   * @param acronym to get the attribute description for
   * @return a description of the attribute
   */
  public String getAttributeDescription(String acronym) {
    return mCoreENCFeature.getAttributeDescription(acronym);
  }

  /**
   * Gets the acronym for the feature.
   *
   * @return acronym
   */
  public String getAcronym() {
    return mCoreENCFeature.getAcronym();
  }

  /**
   * Returns a description of the feature.
   *
   * @return descriptive text for the feature
   */
  public String getDescription() {
    return mCoreENCFeature.getDescription();
  }

  /**
   * Gets the underlying attributes of this feature.
   *
   * @return a map of attributes held by this feature
   */
  @Override
  public Map<String, Object> getAttributes() {
    // The core attributes are wrapped once, and every later call returns the same map instance.
    if (mAttributeMap == null) {
      mAttributeMap = new AttributeMap(mCoreENCFeature.getAttributes());
    }
    return mAttributeMap;
  }

  /**
   * Holds the public geometry. setGeometry keeps it in step with the core feature.
   */
  private Geometry mGeometry;

  /**
   * If this GeoElement contains geometric information, it's accessible through this method.
   *
   * @return the GeoElement's Geometry
   */
  @Override
  public Geometry getGeometry() {
    // A null conversion result is not cached, so the core is asked again on the next call.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreENCFeature.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Sets the geometry of the feature.
   *
   * @param geometry to set
   */
  @Override
  public void setGeometry(Geometry geometry) {
    // The caller's instance is cached as is, so getGeometry returns that object rather than a
    // fresh conversion. Setting null clears both, and the next get reads the core again.
    mGeometry = geometry;
    mCoreENCFeature.setGeometry(geometry == null ? null : geometry.getInternal());
  }

  /**
   * Computes the location of the Callout based for an arbitrary target location and MapView.
   *
   * @param targetLocation location where the callout would want to point to
   * @param mapView        mapView on which the callout would want to be positioned
   * @return Point where the callout should be positioned
   */
  @Override
  public Point computeCalloutLocation(Point targetLocation, MapView mapView) {
    // A null target or map view is passed to the core as null rather than rejected here.
    return CoreTypeConverterUtil.convertToPublic(mCoreENCFeature.computeCalloutLocation(targetLocation == null
      ? null : targetLocation.getInternal(), mapView == null ? null : mapView.getInternal()));
  }

  /**
   * Gets the internal object.
   *
   * @return the internal object
   */
  public CoreENCFeature getInternal() {
    return mCoreENCFeature;
  }

  /**
   * Creates ENCFeature from an internal ENCFeature. Returns null if internal ENCFeature is null.
   *
   * @param coreFeature an internal ENCFeature
   * @return a public ENCFeature wrapping the internal ENCFeature
   */
  public static EncFeature createFromInternal(CoreENCFeature coreFeature) {
    // Null in gives null out.
    return coreFeature != null ? new EncFeature(coreFeature) : null;
  }

}
