package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * Represents a single feature.
 */
public class Feature implements GeoElement {

  private FeatureTable mFeatureTable;
  private AttributeMap mAttributeMap;
  private Geometry mGeometry;

  private final CoreFeature mCoreFeature;

  protected Feature(CoreFeature coreFeature) {
    mCoreFeature = coreFeature;
  }

  /**
   * A hook that runs at the start of each accessor. It does nothing here. Subclasses can override
   * it to reject calls once disposed.
   */
  protected void checkIsDisposed() {
    // no-op
  }

  public static Feature createFromInternal(CoreFeature coreFeature) {
    return (coreFeature != null) ? new Feature(coreFeature) : null;
  }

  @Override
  public Map<String, Object> getAttributes() {
    checkIsDisposed();

    if (mAttributeMap == null) {
      mAttributeMap = new AttributeMap(mCoreFeature.getAttributes());
    }
    return mAttributeMap;
  }

  protected void clearAttributeMap() {
    // drop the cached attribute values so they are read again from the core
    if (mAttributeMap != null) {
      mAttributeMap.clearCache();
    }
  }

  @Override
  public Geometry getGeometry() {
    checkIsDisposed();
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFeature.getGeometry());
    }
    return mGeometry;
  }

  @Override
  public void setGeometry(Geometry geometry) {
    checkIsDisposed();
    // The core is updated before the cache, so a failing core call leaves the cached geometry
    // untouched. Afterwards getGeometry returns the caller's own instance.
    mCoreFeature.setGeometry((geometry == null) ? null : geometry.getInternal());
    mGeometry = geometry;
  }

  @Override
  public Point computeCalloutLocation(Point targetLocation, MapView mapView) {
    checkIsDisposed();
    return CoreTypeConverterUtil.convertToPublic(mCoreFeature.computeCalloutLocation((targetLocation == null) ? null
            : targetLocation.getInternal(), (mapView == null) ? null : mapView.getInternal()));
  }

  public FeatureTable getFeatureTable() {
    checkIsDisposed();
    if (mFeatureTable == null) {
      mFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreFeature.getFeatureTable());
    }
    return mFeatureTable;
  }

  /**
   * Refreshes the values of this Feature. If it was refreshed, the cached attributes and geometry are cleared.
   *
   * @return true if this Feature is refreshed, false otherwise.
   */
  public boolean refresh() {
    checkIsDisposed();

    // Caches are cleared only when the core reports that the values changed.
    boolean didRefresh = mCoreFeature.refresh();
    if (didRefresh) {
      clearCachedState();
    }
    return didRefresh;
  }

  /**
   * Package-private so other classes in this package can invalidate the caches after changing the
   * core feature.
   */
  void clearCachedState() {
    checkIsDisposed();

    // Attributes are always re-read. Geometry is dropped only when it no longer matches the core.
    clearAttributeMap();

    // An unchanged core geometry keeps the same cached instance across a refresh.
    if ((mGeometry != null) && !mGeometry.getInternal().equals(mCoreFeature.getGeometry())) {
      // The cached Geometry instance needs to be surrendered and reconstructed around the new core-owned instance
      mGeometry = null;
    }
  }

  public CoreFeature getInternal() {
    return mCoreFeature;
  }
}
