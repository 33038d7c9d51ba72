package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.data.GeoPackage;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;

/**
 * Represents a raster in a GeoPackage.
 */
public final class GeoPackageRaster extends Raster {
  private final CoreGeoPackageRaster mCoreGeoPackageRaster;

  // Instances are only created from an internal object
  private GeoPackageRaster(CoreGeoPackageRaster coreGeoPackageRaster) {
    // The base class receives the same core object, so the Raster accessors and the methods here
    // read the same state.
    super(coreGeoPackageRaster);
    this.mCoreGeoPackageRaster = coreGeoPackageRaster;
  }

  /**
   * Returns the description of the GeoPackage Raster.
   *
   * @return the description of the GeoPackage Raster
   */
  public String getDescription() {
    return this.mCoreGeoPackageRaster.getDescription();
  }

  /**
   * Returns the GeoPackage that this raster is part of.
   *
   * @return the GeoPackage that this raster is part of
   */
  public GeoPackage getGeoPackage() {
    // A new GeoPackage wrapper is created on every call; the result is not cached.
    return GeoPackage.createFromInternal(this.mCoreGeoPackageRaster.getGeoPackage());
  }

  /**
   * Returns the internal instance.
   */
  @Override
  public CoreGeoPackageRaster getInternal() {
    return mCoreGeoPackageRaster;
  }

  /**
   * Creates a public instance from the internal instance.
   */
  public static GeoPackageRaster createFromInternal(CoreGeoPackageRaster coreGeoPackageRaster) {
    // A null core gives null instead of a wrapper.
    return (coreGeoPackageRaster != null) ? new GeoPackageRaster(coreGeoPackageRaster) : null;
  }
}
