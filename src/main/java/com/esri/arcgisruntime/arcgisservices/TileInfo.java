package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreTileInfo;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Represents information about tiles for a map or image service.
 *
 * {@linkplain ImageFormat Supported image formats}:
 *
 * <ul>
 * <li>PNG - 8, 24, or 32-bit color PNG.</li>
 * <li>PNG8 - 8-bit indexed color PNG format.</li>
 * <li>PNG24 - 24-bit full color PNG format.</li>
 * <li>PNG32 - 32-bit full color PNG format with a 1-bit alpha band.</li>
 * <li>JPG - JPG format.</li>
 * <li>Mixed - Cached tile consists of MIX of PNG32 and JPEG.</li>
 * <li>LERC - LERC-encoded format. Contains raw-bit information so it can be used for analysis.</li>
 * </ul>
 */

public final class TileInfo {

  /**
   * Built either from a core object or by the public constructor. In both cases every getter reads
   * this core object.
   */
  private final CoreTileInfo mCoreTileInfo;
  /**
   * These three are filled lazily by their getters and then reused. A null conversion result
   * leaves the field null and is retried on the next call.
   */
  private List<LevelOfDetail> mLodList;
  private Point mOrigin;
  private SpatialReference mSpatialReference;

  /**
   * Null in gives null out. Only a non-null core object is wrapped.
   */
  static public TileInfo createFromInternal(CoreTileInfo coreTileInfo) {
    TileInfo tileInfo = null;

    if (coreTileInfo != null) {
      tileInfo = new TileInfo(coreTileInfo);
    }

    return tileInfo;
  }


  private TileInfo(CoreTileInfo coreTileInfo) {
    mCoreTileInfo = coreTileInfo;
  }

  /**
   * Creates a new instance of the {@code TileInfo} class with the specified parameters.
   *
   * @param dpi the dpi for the tile
   * @param imageFormat the image format for the tile
   * @param levelsOfDetail the levels of detail for the tile
   * @param origin the origin of the tile
   * @param spatialReference the spatialReference for the tile
   * @param tileHeight the height for the tile
   * @param tileWidth the width for the tile
   */
  public TileInfo(int dpi, ImageFormat imageFormat, List<LevelOfDetail> levelsOfDetail, Point origin,
      SpatialReference spatialReference, int tileHeight,
      int tileWidth) {

    // The public list is converted into a core array typed by LevelOfDetail before the core object
    // is built.
    CoreArray coreLevelOfDetails = CoreCollectionTypeConverterUtil
        .convertToInternalArray(levelsOfDetail, LevelOfDetail.class);

    // A null origin or spatial reference is passed on as null instead of calling getInternal on
    // it. Height comes before width in both this call and the constructor parameters, so a 256 by
    // 512 tile needs tileHeight 256 followed by tileWidth 512.
    mCoreTileInfo = new CoreTileInfo( dpi,
        CoreTypeConverterUtil.convertToInternal(imageFormat),
        coreLevelOfDetails,
        origin != null ? origin.getInternal() : null,
        spatialReference != null ? spatialReference.getInternal() : null,
        tileHeight, tileWidth);
  }

  /**
   *  Returns the pixel resolution in dots per inch.
   *
   * @return an int specifying the pixel resolution in dots per inch for the tile
   */
  public int getDpi() {
    // The core getter is named getDPI. The public name uses getDpi.
    return mCoreTileInfo.getDPI();
  }

  /**
   *  Returns the levels of detail (lods) for this tile.
   *
   * @return a list of LevelOfDetail for the tile
   */
  public List<LevelOfDetail> getLevelsOfDetail() {
    // Read back from the core object, not from the list given to the constructor. It is wrapped
    // once as an unmodifiable list and then reused.
    if (mLodList == null) {
      mLodList = UnmodifiableListImpl.createFromInternal(mCoreTileInfo.getLevelsOfDetail());
    }

    return mLodList;
  }

  /**
   *  Returns the origin (top left corner) of the tile coordinate system for the map service.
   *
   * @return the point for the tiled layer's origin
   */
  public Point getOrigin() {
    if (mOrigin == null) {
      // Cached after the first non-null conversion, so repeated calls return the same Point
      // instance.
      mOrigin = Point.createFromInternal(mCoreTileInfo.getOrigin());
    }

    return mOrigin;
  }

  /**
   * Returns the spatial reference for the tiled layer.
   *
   * @return the spatial reference for the tile
   */
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      // Cached after the first non-null conversion, like the origin.
      mSpatialReference = SpatialReference.createFromInternal(mCoreTileInfo.getSpatialReference());
    }

    return mSpatialReference;
  }

  /**
   * Returns the height of each tile in the tiled map service.
   *
   * @return an int specifying the tile's height
   */
  public int getTileHeight() {
    return mCoreTileInfo.getTileHeight();
  }

  /**
   * Returns the width of each tile in the tiled map service.
   *
   * @return an int specifying the tile's width
   */
  public int getTileWidth() {
    return mCoreTileInfo.getTileWidth();
  }

  /**
   * Returns the tile's image format.
   *
   * @return the image format for the tile
   */
  public ImageFormat getFormat() {
    // Converted from the core enum on every call, not cached.
    return CoreTypeConverterUtil.convertToPublic(mCoreTileInfo.getFormat());
  }

  /**
   * Returns the tile's compression quality.
   *
   * @return a float specifying the compression quality for the tile
   */
  public float getCompressionQuality() {
    // Read from the core object each time. The public constructor takes no quality argument, so
    // its value comes from the core object alone.
    return mCoreTileInfo.getCompressionQuality();
  }

  //Internal - for converting between public and internal type instances
  public CoreTileInfo getInternal() { return mCoreTileInfo;}

  /**
   * Defines the tile image formats supported by the {@link
   * com.esri.arcgisruntime.mapping.layers.ArcGISTiledLayer} and {@link
   * com.esri.arcgisruntime.mapping.layers.ArcGISVectorTiledLayer}
   */

  public enum ImageFormat {

      /**
       * 8, 24, or 32-bit color PNG.
       */
      PNG,

      /**
       * 8-bit indexed color PNG format.
       */
      PNG8,

      /**
       * 24-bit full color PNG format.
       */
      PNG24,

      /**
       * 32-bit full color PNG format with a 1-bit alpha band.
       */
      PNG32,

      /**
       * JPG format.
       */
      JPG,

      /**
       * Cached tile consists of MIX of PNG32 and JPEG.
       */
      MIXED,

      /**
       * LERC-encoded format. Contains raw-bit information so it can be
       * used for analysis.
       */
      LERC,

      /**
       * The image format was not recognized.
       */
       UNKNOWN;

  }

}
