package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.List;
import java.util.Map;

/**
 * Represents a node that holds data representing a geometry.
 */
public final class KmlPlacemark extends KmlNode implements GeoElement {

  private final CoreKMLPlacemark mCoreKMLPlacemark;

  private ListImpl<KmlGeometry> mKmlGeometryList;

  private AttributeMap mAttributeMap;

  private Geometry mGeometry;

  // Wrapper cache for KmlPlacemark
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLPlacemark, KmlPlacemark> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreKMLPlacemark, KmlPlacemark>() {
        @Override
        public KmlPlacemark wrap(CoreKMLPlacemark coreKMLPlacemark) {
          return new KmlPlacemark(coreKMLPlacemark, false);
        }
      };

  private static final WeakRefWrapperCache<CoreKMLPlacemark, KmlPlacemark>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Represents the type of graphics
   */
  public enum GraphicType {

    /**
     * No graphics
     */
    NONE,

    /**
     * Contains single point geometry
     */
    POINT,

    /**
     * Contains single polyline geometry
     */
    POLYLINE,

    /**
     * Contains single polygon geometry
     */
    POLYGON,

    /**
     * Contains single point geometry and points reference objects with a given height.
     */
    EXTRUDED_POINT,

    /**
     * Contains single polyline geometry and lines reference objects with a given height.
     */
    EXTRUDED_POLYLINE,

    /**
     * Contains single polygon geometry and polygons reference objects with a given height.
     */
    EXTRUDED_POLYGON,

    /**
     * Contains single model object.
     */
    MODEL,

    /**
     * Contains multiple geometry objects.
     */
    MULTI_GEOMETRY,

    /**
     * Unknown graphic type.
     */
    UNKNOWN
  }

  /**
   * Constructs a place mark object from a kml geometry.
   *
   * @param kmlGeometry kml geometry used to construct a kml placemark
   */
  public KmlPlacemark(KmlGeometry kmlGeometry) {
    // The static helper runs the null check before this(...), which must be the first statement,
    // so nothing native is built from a null geometry.
    this(createCore(kmlGeometry), true);
  }

  private static CoreKMLPlacemark createCore(KmlGeometry kmlGeometry) {
    Check.throwIfNull(kmlGeometry, "kmlGeometry");
    return new CoreKMLPlacemark(kmlGeometry.getInternal());
  }

  /**
   * Only the public constructor passes true, registering itself so createFromInternal on the same
   * core returns this instance. Wrappers built by the cache pass false because the cache stores
   * them itself.
   */
  private KmlPlacemark(CoreKMLPlacemark coreKMLPlacemark, boolean cache) {
    super(coreKMLPlacemark);
    this.mCoreKMLPlacemark = coreKMLPlacemark;
    if(cache) {
      WRAPPER_CACHE.addWrapper(this, coreKMLPlacemark);
    }
  }

  /**
   * Gets the type of graphics that this node has.
   *
   * @return the graphic type
   */
  public GraphicType getGraphicType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLPlacemark.getGraphicType());
  }

  /**
   * Gets the list of {@link KmlGeometry} that define this kml placemark.
   *
   * @return list of kml geometries
   * @see #getGeometry()
   */
  public List<KmlGeometry> getGeometries() {
    // Built once, so repeated calls return the same list wrapper.
    if (mKmlGeometryList == null) {
      mKmlGeometryList = new ListImpl<>(mCoreKMLPlacemark.getGeometries());
    }
    return mKmlGeometryList;
  }

  /**
   * Gets the attributes of this KmlPlacemark object.
   *
   * @return attributes as key(attribute name)->value(attribute value) map.
   */
  @Override
  public Map<String, Object> getAttributes() {
    // Built once and then reused, so all callers share one map over the core attributes.
    if (mAttributeMap == null) {
      mAttributeMap = new AttributeMap(mCoreKMLPlacemark.getAttributes());
    }
    return mAttributeMap;
  }

  /**
   * Gets the {@link com.esri.arcgisruntime.geometry.Geometry} of this placemark.
   *
   * @return geometry defining this node.
   */
  @Override
  public Geometry getGeometry() {
    // A null geometry is not remembered, so the core is queried again on each call.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreKMLPlacemark.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Setting a {@link Geometry} on a KmlPlacemark is not supported; the geometry can only be read with {@link
   * #getGeometry()}.
   *
   * @param geometry not used
   * @throws UnsupportedOperationException always
   */
  @Override
  public void setGeometry(Geometry geometry) {
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Depending on the geometry of the target feature, computes the location of the callout indicator based on
   * the referenced point in the geometry and the client point in the mapView.
   *
   * @param location location of the target feature
   * @param mapView  view in which the callout will be displayed.
   * @return a callout location hint.
   */
  @Override
  public com.esri.arcgisruntime.geometry.Point computeCalloutLocation(Point location, MapView mapView) {
    // A null location or map view is forwarded to the core as null, not rejected here.
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLPlacemark.computeCalloutLocation(
        location == null ? null : location.getInternal(),
        mapView == null ? null : mapView.getInternal()));
  }

  /**
   * A null core yields null. Otherwise the same core always maps to the cached wrapper while it is
   * alive.
   */
  public static KmlPlacemark createFromInternal(CoreKMLPlacemark coreKMLPlacemark) {
    return coreKMLPlacemark != null ? WRAPPER_CACHE.getWrapper(coreKMLPlacemark) : null;
  }
}
