package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreRasterCell;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * A raster cell.
 * <p>
 * Implements {@link GeoElement} to provide the attribute data and location information associated with an individual
 * raster cell.
 */
public final class RasterCell implements GeoElement {

  private final CoreRasterCell mCoreRasterCell;
  private AttributeMap mAttributeMap;
  private Geometry mGeometry;

  /**
   * Private. Instances come only from createFromInternal, which returns null for a null handle.
   */
  private RasterCell(CoreRasterCell coreRasterCell) {
    mCoreRasterCell = coreRasterCell;
  }

  /**
   * Gets the attributes associated with the raster cell.
   *
   * @return the attributes
   */
  @Override
  public Map<String, Object> getAttributes() {
    // Built once on first call. Later calls return the same map instance.
    if (mAttributeMap == null) {
      mAttributeMap = new AttributeMap(mCoreRasterCell.getAttributes());
    }
    return mAttributeMap;
  }

  /**
   * Gets the geometry of the raster cell.
   *
   * @return the geometry of the raster cell
   */
  @Override
  public Geometry getGeometry() {
    if (mGeometry == null) {
      // Converted lazily. If the core has no geometry, the field stays null and conversion is
      // retried on the next call.
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreRasterCell.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Sets the geometry of the raster cell.
   *
   * @param geometry the geometry
   */
  @Override
  public void setGeometry(Geometry geometry) {
    // The core is updated before the cache, and null clears both. The cache then holds the
    // caller's object, so getGeometry returns it unchanged.
    mCoreRasterCell.setGeometry(geometry == null ? null : geometry.getInternal());
    mGeometry = geometry;
  }

  /**
   * Computes where a callout should be positioned based on the raster cell's geometry and the requested location.
   *
   * @param requestedLocation The requested location of the desired callout
   * @param mapView The mapView the callout will be displayed on
   * @return The computed location
   */
  @Override
  public Point computeCalloutLocation(Point requestedLocation, MapView mapView) {
    // A null location or map view is passed to the core as null, not rejected here.
    return CoreTypeConverterUtil.convertToPublic(mCoreRasterCell
        .computeCalloutLocation(requestedLocation == null ? null : requestedLocation.getInternal(), mapView == null ?
            null : mapView.getInternal()));
  }

  public CoreRasterCell getInternal() {
    return mCoreRasterCell;
  }

  public static RasterCell createFromInternal(CoreRasterCell coreRasterCell) {
    if (coreRasterCell != null) {
      return new RasterCell(coreRasterCell);
    }
    return null;
  }
}
