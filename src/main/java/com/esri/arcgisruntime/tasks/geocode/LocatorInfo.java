package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreLocatorInfo;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Information about a locator.
 */
public final class LocatorInfo {

  private final CoreLocatorInfo mCoreLocatorInfo;
  private List<LocatorAttribute> mResultAttributes;
  private List<LocatorAttribute> mIntersectionResultAttributes;
  private List<LocatorAttribute> mSearchAttributes;
  private Map<String, String> mProperties;
  private SpatialReference mSpatialReference;

  /**
   * Read-only wrapper. List, map and spatial reference values are built on first request and then
   * cached.
   */
  private LocatorInfo(CoreLocatorInfo locatorInfo) {
    mCoreLocatorInfo = locatorInfo;
  }

  /**
   * Gets the name of the LocatorInfo.
   *
   * @return the name of the LocatorInfo
   */
  public String getName() {
    return mCoreLocatorInfo.getName();
  }

  /**
   * Gets the description of the LocatorInfo.
   *
   * @return the description of the LocatorInfo
   */
  public String getDescription() {
    return mCoreLocatorInfo.getDescription();
  }

  /**
   * Gets the result attributes of the LocatorInfo.
   *
   * @return the result attributes of the LocatorInfo
   */
  public List<LocatorAttribute> getResultAttributes() {
    if (mResultAttributes == null) {
      // The list is unmodifiable, so callers cannot change the locator's attribute set. The same
      // instance is returned each time.
      mResultAttributes = UnmodifiableListImpl.createFromInternal(mCoreLocatorInfo.getResultAttributes());
    }
    return mResultAttributes;
  }

  /**
   * Gets the intersection result attributes of the LocatorInfo.
   *
   * @return the intersection result attributes of the LocatorInfo
   */
  public List<LocatorAttribute> getIntersectionResultAttributes() {
    if (mIntersectionResultAttributes == null) {
      // Same caching rule as the result attributes. This list is read even when intersections are
      // not supported.
      mIntersectionResultAttributes
          = UnmodifiableListImpl.createFromInternal(mCoreLocatorInfo.getIntersectionResultAttributes());
    }
    return mIntersectionResultAttributes;
  }

  /**
   * Gets the supported search attributes of the LocatorInfo.
   *
   * @return the supported search attributes of the LocatorInfo
   */
  public List<LocatorAttribute> getSearchAttributes() {
    if (mSearchAttributes == null) {
      // Built once from the core and cached. A null result is fetched again on the next call.
      mSearchAttributes = UnmodifiableListImpl
          .createFromInternal(mCoreLocatorInfo.getSearchAttributes());
    }
    return mSearchAttributes;
  }

  /**
   * Gets the properties of the LocatorInfo.
   *
   * @return an unmodifiable map of the properties of the LocatorInfo
   */
  public Map<String, String> getProperties() {
    if (mProperties == null) {
      // The properties are wrapped unmodifiable and cached, so repeated calls share one read-only
      // view.
      mProperties = Collections.unmodifiableMap(new DictionaryImpl<>(
          mCoreLocatorInfo.getProperties()));
    }
    return mProperties;
  }

  /**
   * Gets the spatial reference supported by the LocatorInfo.
   *
   * @return the spatial reference supported by the LocatorInfo
   */
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      // Only a non-null spatial reference stays cached. If the core has none, each call asks
      // again.
      mSpatialReference = SpatialReference
          .createFromInternal(mCoreLocatorInfo.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets the supportsIntersections value for the LocatorInfo.
   *
   * @return true if the LocatorInfo is supported for Intersection, otherwise false
   */
  public boolean isSupportsIntersections() {
    // The flags and strings below are not cached and are read from the core on each call.
    return mCoreLocatorInfo.getSupportsIntersections();
  }

  /**
   * Gets the supportsSuggestions value for the LocatorInfo.
   *
   * @return true if the LocatorInfo is supported for suggestions, otherwise false
   */
  public boolean isSupportsSuggestions() {
    return mCoreLocatorInfo.getSupportsSuggestions();
  }

  /**
   * Gets the supportsPoi value for the LocatorInfo.
   *
   * @return true if the LocatorInfo is supported for POIs, otherwise false
   */
  public boolean isSupportsPoi() {
    return mCoreLocatorInfo.getSupportsPOI();
  }

  /**
   * Gets the supportsAddresses value for the LocatorInfo.
   *
   * @return true if the LocatorInfo is supported for addresses, otherwise false
   */
  public boolean isSupportsAddresses() {
    return mCoreLocatorInfo.getSupportsAddresses();
  }

  /**
   * Gets the version of the LocatorInfo.
   *
   * @return the version of the LocatorInfo
   */
  public String getVersion() {
    return mCoreLocatorInfo.getVersion();
  }

  public CoreLocatorInfo getInternal() {
    return mCoreLocatorInfo;
  }

  /**
   * Null in gives null out. Each non-null call makes a separate wrapper with its own caches.
   */
  public static LocatorInfo createFromInternal(CoreLocatorInfo locatorInfo) {
    return locatorInfo != null ? new LocatorInfo(locatorInfo) : null;
  }

}
