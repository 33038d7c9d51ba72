package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrix;
import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrixSet;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A set of tile matrices at different resolutions.
 */
public final class WmtsTileMatrixSet {

  /**
   * Every getter reads from this core object. It is never null because the only constructor call
   * is behind the null check in createFromInternal.
   */
  private final CoreWMTSTileMatrixSet mCoreWMTSTileMatrixSet;

  /**
   * These start as null and are filled on first use by their getters. Each getter then returns the
   * same instance on later calls.
   */
  private Envelope mExtent;
  private List<String> mKeywords;
  private SpatialReference mSpatialReference;
  private List<TileMatrix> mTileMatrices;

  /**
   * The WMTS tile matrix set representing the given internal object. Returns null if
   * <code>coreWMTSTileMatrixSet</code> is null.
   */
  public static WmtsTileMatrixSet createFromInternal(CoreWMTSTileMatrixSet coreWMTSTileMatrixSet) {
    return (coreWMTSTileMatrixSet != null) ? new WmtsTileMatrixSet(coreWMTSTileMatrixSet) : null;
  }

  private WmtsTileMatrixSet(CoreWMTSTileMatrixSet coreWMTSTileMatrixSet) {
    mCoreWMTSTileMatrixSet = coreWMTSTileMatrixSet;
  }

  public String getDescription() {
    return mCoreWMTSTileMatrixSet.getDescription();
  }

  public Envelope getExtent() {
    if (mExtent == null) {
      // The extent wrapper is built once from the core envelope and reused afterwards.
      mExtent = Envelope.createFromInternal(mCoreWMTSTileMatrixSet.getExtent());
    }
    return mExtent;
  }

  public String getId() {
    return mCoreWMTSTileMatrixSet.getId();
  }

  /**
   * An array of keywords describing the matrix set.
   */
  public List<String> getKeywords() {
    if (mKeywords == null) {
      mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWMTSTileMatrixSet.getKeywords());
    }
    return mKeywords;
  }

  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      // Built once and reused, so repeated calls return the same SpatialReference instance.
      mSpatialReference = SpatialReference.createFromInternal(mCoreWMTSTileMatrixSet.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * An array of tile-matrix definitions.
   */
  public List<TileMatrix> getTileMatrices() {
    if (mTileMatrices == null) {
      // The elements are TileMatrix wrappers. The list is kept after the first call, like the
      // keyword list.
      mTileMatrices = UnmodifiableListImpl.createFromInternal(mCoreWMTSTileMatrixSet.getTileMatrices());
    }
    return mTileMatrices;
  }

  /**
   * The matrix set name.
   */
  public String getTitle() {
    return mCoreWMTSTileMatrixSet.getTitle();
  }

  /**
   * Not cached: read from the core object on every call.
   */
  public String getWellKnownScaleSetId() {
    return mCoreWMTSTileMatrixSet.getWellKnownScaleSetId();
  }

  /**
   * Returns the associated internal object.
   */
  public CoreWMTSTileMatrixSet getInternal() {
    return mCoreWMTSTileMatrixSet;
  }

  /**
   * Each {@code TileMatrix} defines one zoom level and its tiling scheme
   * using information such as the current scale denominator.
   */
  public static final class TileMatrix {

    /**
     * Never null: the only constructor is private and is reached only after the null check in
     * createFromInternal.
     */
    private final CoreWMTSTileMatrix mCoreWMTSTileMatrix;

    /**
     * The WMTS tile matrix representing the given internal object. Returns null if
     * <code>coreWMTSTileMatrix</code> is null.
     */
    public static TileMatrix createFromInternal(CoreWMTSTileMatrix coreWMTSTileMatrix) {
      // Null maps to null rather than to a wrapper, matching the other wrappers in this package.
      return (coreWMTSTileMatrix != null) ? new TileMatrix(coreWMTSTileMatrix) : null;
    }

    private TileMatrix(CoreWMTSTileMatrix coreWMTSTileMatrix) {
      mCoreWMTSTileMatrix = coreWMTSTileMatrix;
    }

    public String getId() {
      return mCoreWMTSTileMatrix.getId();
    }

    /**
     * The scale denominator of the tile matrix.
     */
    public double getScaleDenominator() {
      // The primitive value is read from the core object on every call rather than stored here.
      return mCoreWMTSTileMatrix.getScaleDenominator();
    }

    /**
     * Returns the associated internal object.
     */
    public CoreWMTSTileMatrix getInternal() {
      return mCoreWMTSTileMatrix;
    }
  }

}
