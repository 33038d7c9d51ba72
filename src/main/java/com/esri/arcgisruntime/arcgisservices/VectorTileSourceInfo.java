package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileSourceInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Provides access to details about vector tile source.
 */
public final class VectorTileSourceInfo {

  /**
   * Wraps the core source info. Scalar getters read through to it on every call, while object
   * getters cache their wrapper after the first non-null result.
   */
  private final CoreVectorTileSourceInfo mCoreVectorTileSourceInfo;
  private Point mOrigin;
  private List<LevelOfDetail> mLevelsOfDetailList;

  private Envelope mFullExtent;
  private Envelope mInitialExtent;
  private VectorTileStyle mVectorTileStyle;
  private SpatialReference mSpatialReference;

  /**
   * Ensures that only the ArcGIS Runtime can create instances of the ArcGIS services.
   */
  private VectorTileSourceInfo(CoreVectorTileSourceInfo coreVectorTileSourceInfo) {
    this.mCoreVectorTileSourceInfo = coreVectorTileSourceInfo;
  }

  /**
   * Creates a vector tile source info based on the internal reference.
   *
   * @param coreVectorTileSourceInfo internal vector tile source
   * @return vector tile source info based on the internal reference
   */
  public static VectorTileSourceInfo createFromInternal(CoreVectorTileSourceInfo coreVectorTileSourceInfo) {
    // A null core reference gives null rather than a wrapper, so callers must check the result.
    return coreVectorTileSourceInfo != null ? new VectorTileSourceInfo(coreVectorTileSourceInfo) : null;
  }

  /**
   * Gets the URI of the data source.
   *
   * @return URI
   */
  public String getUri() {
    return mCoreVectorTileSourceInfo.getURI();
  }

  /**
   * Gets min scale.
   *
   * @return min scale
   */
  public double getMinScale() {
    return mCoreVectorTileSourceInfo.getMinScale();
  }

  /**
   * Gets max scale.
   *
   * @return max scale
   */
  public double getMaxScale() {
    return mCoreVectorTileSourceInfo.getMaxScale();
  }

  /**
   * Gets version.
   *
   * @return version
   */
  public String getVersion() {
    return mCoreVectorTileSourceInfo.getVersion();
  }

  /**
   * Gets name.
   *
   * @return name
   */
  public String getName() {
    return mCoreVectorTileSourceInfo.getName();
  }

  /**
   * Identifies if the vector tile source allows exports.
   *
   * @return whether exports are allowed
   */
  public boolean canExportTiles() {
    return mCoreVectorTileSourceInfo.getExportTilesAllowed();
  }

  /**
   * Gets default style URI.
   *
   * @return default style URI
   */
  public String getDefaultStyleUri() {
    return mCoreVectorTileSourceInfo.getDefaultStyleURI();
  }

  /**
   * Gets the default vector tile style.
   *
   * @return default style
   */
  public VectorTileStyle getDefaultStyle() {
    // The cache only takes effect once the core returns a style. While createFromInternal yields
    // null, every call asks the core again.
    if (mVectorTileStyle == null) {
      mVectorTileStyle = VectorTileStyle.createFromInternal(mCoreVectorTileSourceInfo.getDefaultStyle());
    }
    return mVectorTileStyle;
  }

  /**
   * Gets initial extent.
   *
   * @return initial extent
   */
  public Envelope getInitialExtent() {
    if (mInitialExtent == null) {
      // As with the style, a null from the core is not cached, so the core is queried again on the
      // next call.
      mInitialExtent = Envelope.createFromInternal(mCoreVectorTileSourceInfo.getInitialExtent());
    }
    return mInitialExtent;
  }

  /**
   * Gets full extent.
   *
   * @return full extent
   */
  public Envelope getFullExtent() {
    if (mFullExtent == null) {
      mFullExtent = Envelope.createFromInternal(mCoreVectorTileSourceInfo.getFullExtent());
    }
    return mFullExtent;
  }

  /**
   * Gets origin.
   *
   * @return origin
   */
  public Point getOrigin() {
    if (mOrigin == null) {
      // Once set, the same Point instance is returned on every later call.
      mOrigin = Point.createFromInternal(mCoreVectorTileSourceInfo.getOrigin());
    }
    return mOrigin;
  }

  /**
   * Gets spatial reference.
   *
   * @return spatial reference
   */
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference
          .createFromInternal(mCoreVectorTileSourceInfo.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets list of levels of details.
   *
   * @return levels of detail
   */
  public List<LevelOfDetail> getLevelsOfDetail() {
    if (mLevelsOfDetailList == null) {
      // Built once; later calls return this same list instance.
      mLevelsOfDetailList = UnmodifiableListImpl.createFromInternal(mCoreVectorTileSourceInfo.getLevelsOfDetail());
    }
    return mLevelsOfDetailList;
  }

  /**
   * Gets the maximum number of tiles that can be exported at one time.
   *
   * @return maximum number of tiles
   */
  public int getMaxExportTilesCount() {
    return mCoreVectorTileSourceInfo.getMaxExportTilesCount();
  }

  /**
   * Gets the internal reference.
   *
   * @return internal reference
   */
  public CoreVectorTileSourceInfo getInternal() {
    // Returns the wrapped core object itself, the same reference passed at creation.
    return this.mCoreVectorTileSourceInfo;
  }
}
