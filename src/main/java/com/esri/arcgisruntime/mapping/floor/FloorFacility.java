package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A facility represents a building with floors.
 */
public final class FloorFacility {

  /**
   * Identity-bearing data is read from the core on each call. Only geometry and site are cached
   * here.
   */
  private final CoreFloorFacility mCoreFloorFacility;

  private Geometry mGeometry;
  private FloorSite mSite;

  /**
   * Used by the cache to build a wrapper for a core object it does not yet hold. It passes false
   * so the constructor does not call addWrapper itself.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreFloorFacility, FloorFacility> WRAPPER_CALLBACK =
      coreFloorFacility -> new FloorFacility(coreFloorFacility, false);

  private static final WeakRefWrapperCache<CoreFloorFacility, FloorFacility> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * With addToCache true, this instance registers itself with the shared cache. In the code here,
   * instances are created only through the callback, with false.
   */
  private FloorFacility(CoreFloorFacility coreFloorFacility, boolean addToCache) {
    this.mCoreFloorFacility = coreFloorFacility;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreFloorFacility);
    }
  }

  /**
   * Returns the extent of the facility.
   *
   * @return the extent
   */
  public Geometry getGeometry() {
    // Converted on first call and then reused. A null result is retried on the next call.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreFloorFacility.getGeometry());
    }

    return mGeometry;
  }

  /**
   * Returns the facility ID.
   *
   * @return the facility ID
   */
  public String getFacilityId() {
    return mCoreFloorFacility.getFacilityId();
  }

  /**
   * Returns the floor levels in the facility.
   *
   * @return the floor levels
   */
  public List<FloorLevel> getLevels() {
    // A new list is built from the core on every call, so it reflects the core's levels at call
    // time.
    return UnmodifiableListImpl.createFromInternal(mCoreFloorFacility.getLevels());
  }

  /**
   * Returns the name of the facility.
   *
   * @return the name
   */
  public String getName() {
    return mCoreFloorFacility.getName();
  }

  /**
   * Returns the site containing the facility.
   *
   * @return the site containing the facility
   */
  public FloorSite getSite() {
    if (mSite == null) {
      // Goes through FloorSite's cache rather than constructing a wrapper directly.
      mSite = FloorSite.createFromInternal(mCoreFloorFacility.getSite());
    }

    return mSite;
  }

  /**
   * Returns this wrapper's internal counterpart.
   *
   * @return the internal counterpart
   */
  public CoreFloorFacility getInternal() {
    return mCoreFloorFacility;
  }

  /**
   * Creates a wrapper for the given internal counterpart.
   *
   * @param coreFloorFacility the value of the internal counterpart
   * @return a wrapper whose internal counterpart has the given value, or null if the given value is null
   */
  public static FloorFacility createFromInternal(CoreFloorFacility coreFloorFacility) {
    // Wrappers come from the static cache, which builds missing ones through WRAPPER_CALLBACK,
    // rather than being constructed here.
    return coreFloorFacility == null ? null : WRAPPER_CACHE.getWrapper(coreFloorFacility);
  }
}
