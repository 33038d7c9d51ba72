/*
 * Hands out shared spatial references through static getters backed by lazily initialized holder
 * classes; getWgs84 reads the holder, whose static initializer builds the instance from the WKID
 * constant.
 */
package com.esri.arcgisruntime.geometry;

/**
 * Gives commonly used spatial references. Each method returns the same instance on every call, so results can be
 * compared by identity.
 */
public final class SpatialReferences {

  private static final int WGS84_WKID = 4326;

  /**
   * Private so the class holds only static getters and is never instantiated.
   */
  private SpatialReferences() {
  }

  /**
   * Gets the WGS 1984 geographic spatial reference (WKID 4326).
   *
   * @return the WGS 1984 spatial reference
   */
  public static SpatialReference getWgs84() {
    return Wgs84Holder.WGS84;
  }

  /**
   * Holds the WGS 1984 instance; the class loader creates it on first use, once, thread-safely.
   */
  private static final class Wgs84Holder {
    private static final SpatialReference WGS84 = SpatialReference.create(WGS84_WKID);
  }
}
