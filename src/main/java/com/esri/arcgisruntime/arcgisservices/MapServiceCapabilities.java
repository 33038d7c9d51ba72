package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreMapServiceCapabilities;

/**
 * The capabilities of a map service.
 */
public final class MapServiceCapabilities {

  /**
   * This is a read-only wrapper. Each flag is read from the native object on every call, with
   * nothing cached.
   */
  private final CoreMapServiceCapabilities mCoreMapServiceCapabilities;

  /**
   * Converts an instance of the native object into the corresponding public MapServiceCapabilities.
   *
   * @param internal An instance of the a native object.
   * @return The new MapServiceCapabilities instance built from the native object, or null if {@code internal} is
   * null.
   */
  public static MapServiceCapabilities createFromInternal(CoreMapServiceCapabilities internal) {
    // A null native object gives null rather than a wrapper around null.
    return internal != null ? new MapServiceCapabilities(internal) : null;
  }

  /**
   * Creates a MapServiceCapabilities wrapping the given native object.
   */
  private MapServiceCapabilities(CoreMapServiceCapabilities coreMapServiceCapabilities) {
    // There is no null check. Only createFromInternal calls this constructor, and it rejects null
    // first.
    mCoreMapServiceCapabilities = coreMapServiceCapabilities;
  }

  /**
   * Indicates whether the map service supports data.
   *
   * @return <code>true</code> if the map service support data.
   */
  public boolean isDataSupported() {
    return mCoreMapServiceCapabilities.getSupportsData();
  }

  /**
   * Indicates whether the map service supports map.
   *
   * @return <code>true</code> if the map service supports map.
   */
  public boolean isMapSupported() {
    return mCoreMapServiceCapabilities.getSupportsMap();
  }

  /**
   * Indicates whether the map service supports query.
   *
   * @return <code>true</code> if the map service supports query.
   */
  public boolean isQuerySupported() {
    return mCoreMapServiceCapabilities.getSupportsQuery();
  }

  /**
   * Indicates whether the map service supports tilemap.
   *
   * @return <code>true</code> if the map service supports tilemap.
   */
  public boolean isTilemapSupported() {
    return mCoreMapServiceCapabilities.getSupportsTilemap();
  }

  /**
   * Indicates whether the map service supports tiles only.
   *
   * @return <code>true</code> if the map service supports tiles only.
   */
  public boolean isTilesOnlySupported() {
    // The value comes from a separate native flag, independent of isTilemapSupported.
    return mCoreMapServiceCapabilities.getSupportsTilesOnly();
  }

  /**
   * Returns an instance of CoreMapServiceCapabilities.
   *
   * @return internal CoreMapServiceCapabilities instance.
   */
  public CoreMapServiceCapabilities getInternal() {
    return mCoreMapServiceCapabilities;
  }
}
