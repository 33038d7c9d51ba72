package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A floor level in a facility.
 */
public final class FloorLevel {

  /**
   * Levels keep only facility and geometry as cached fields. Visibility, names and numbers are
   * read from the core on every call.
   */
  private final CoreFloorLevel mCoreFloorLevel;

  private FloorFacility mFacility;
  private Geometry mGeometry;

  /**
   * Passes false so the constructor does not register the wrapper with the cache itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFloorLevel, FloorLevel> WRAPPER_CALLBACK =
      coreFloorLevel -> new FloorLevel(coreFloorLevel, false);

  private static final WeakRefWrapperCache<CoreFloorLevel, FloorLevel> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * With addToCache true, this instance registers itself with the cache. The callback above always
   * passes false.
   */
  private FloorLevel(CoreFloorLevel coreFloorLevel, boolean addToCache) {
    mCoreFloorLevel = coreFloorLevel;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreFloorLevel);
    }
  }

  /**
   * Returns the floor level's parent floor facility.
   *
   * @return the parent floor facility
   */
  public FloorFacility getFacility() {
    if (mFacility == null) {
      // Looked up through FloorFacility's cache. Once non-null, the result is kept for later
      // calls.
      mFacility = FloorFacility.createFromInternal(mCoreFloorLevel.getFacility());
    }

    return mFacility;
  }

  /**
   * Returns the geometry of the floor level on the map.
   *
   * @return the geometry of the floor level
   */
  public Geometry getGeometry() {
    if (mGeometry == null) {
      // Converted on first call and reused. A null result is retried on the next call.
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFloorLevel.getGeometry());
    }

    return mGeometry;
  }

  /**
   * The level ID.
   *
   * @return the level ID
   */
  public String getLevelId() {
    return mCoreFloorLevel.getLevelId();
  }

  /**
   * Returns <code>true</code> if the floor level is visible.
   *
   * @return <code>true</code> if the floor level is visible
   */
  public boolean isVisible() {
    // Read from the core each time, so a change made through setVisible is seen here at once.
    return mCoreFloorLevel.getIsVisible();
  }

  /**
   * Sets the floor level visibility to {@code true} or {@code false}.
   *
   * @param isVisible true if the floor level is visible
   */
  public void setVisible(boolean isVisible) {
    // Writes directly to the core. There is no local copy to keep in sync.
    mCoreFloorLevel.setIsVisible(isVisible);
  }

  /**
   * Returns the number of the floor level.
   *
   * @return the floor level number
   */
  public int getLevelNumber() {
    return mCoreFloorLevel.getLevelNumber();
  }

  /**
   * Returns the long name of the floor level.
   *
   * @return the long name of the floor level
   */
  public String getLongName() {
    return mCoreFloorLevel.getLongName();
  }

  /**
   * Returns the short name of the floor level.
   *
   * @return the short name of the floor level
   */
  public String getShortName() {
    return mCoreFloorLevel.getShortName();
  }

  /**
   * Returns the vertical order of the floor level.
   *
   * @return the vertical order of the floor level
   */
  public int getVerticalOrder() {
    return mCoreFloorLevel.getVerticalOrder();
  }

  /**
   * Returns this wrapper's internal counterpart.
   *
   * @return the internal counterpart
   */
  public CoreFloorLevel getInternal() {
    return mCoreFloorLevel;
  }

  /**
   * Creates a wrapper for the given internal counterpart.
   *
   * @param coreFloorLevel the value of the internal counterpart
   * @return a wrapper whose internal counterpart has the given value, or null if the given value is null
   */
  public static FloorLevel createFromInternal(CoreFloorLevel coreFloorLevel) {
    // Wrappers are obtained from the static cache, which creates missing ones through
    // WRAPPER_CALLBACK.
    return coreFloorLevel == null ? null : WRAPPER_CACHE.getWrapper(coreFloorLevel);
  }
}
