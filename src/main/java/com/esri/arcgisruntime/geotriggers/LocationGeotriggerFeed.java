package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.location.LocationDataSource;

/**
 * Used as input into a {@link GeotriggerMonitor} that uses a location data source as the source of information for
 * its Geotriggers.
 */
public final class LocationGeotriggerFeed extends GeotriggerFeed {

  /**
   * The core feed is the source of truth. The filter and data source fields below are caches of
   * it.
   */
  private final CoreLocationGeotriggerFeed mCoreLocationGeotriggerFeed;

  // The filter expression.
  private ArcadeExpression mFilter;

  // The location data source.
  private LocationDataSource mLocationDataSource;

  /**
   * Constructs a feed from an internal core type and an optional location data source.
   */
  private LocationGeotriggerFeed(CoreLocationGeotriggerFeed coreLocationGeotriggerFeed, LocationDataSource locationDataSource) {
    super(coreLocationGeotriggerFeed);
    mCoreLocationGeotriggerFeed = coreLocationGeotriggerFeed;
    mLocationDataSource = locationDataSource;
  }

  /**
   * Constructs the default feed, without a location data source.
   */
  public LocationGeotriggerFeed() {
    // Passing null leaves the data source to be read from the core on the first
    // getLocationDataSource call.
    this(createCore(), null);
  }

  /**
   * Creates a {@link CoreLocationGeotriggerFeed}.
   */
  private static CoreLocationGeotriggerFeed createCore() {
    return new CoreLocationGeotriggerFeed();
  }

  /**
   * Constructs a LocationGeotriggerFeed with a given LocationDataSource instance.
   *
   * @param locationDataSource The instance of a LocationDataSource
   */
  public LocationGeotriggerFeed(LocationDataSource locationDataSource) {
    // Validation runs in a static helper because this(...) must come first. A null source throws
    // before a core feed exists.
    this(createCore(locationDataSource), locationDataSource);
  }

  /**
   * Creates a {@link CoreLocationGeotriggerFeed}, validating the provided {@link LocationDataSource}.
   */
  private static CoreLocationGeotriggerFeed createCore(LocationDataSource locationDataSource) {
    Check.throwIfNull(locationDataSource, "locationDataSource");
    return new CoreLocationGeotriggerFeed(locationDataSource.getInternal());
  }

  /**
   * Get the filter expression.
   *
   * @return theFilter expression.
   */
  public ArcadeExpression getFilter() {

    // if mFilter is currently null, attempt to retrieve one from the core
    if (mFilter == null) {
      // Only a non-null result is cached, so an unset filter is queried from the core again on
      // each call.
      mFilter = ArcadeExpression.createFromInternal(mCoreLocationGeotriggerFeed.getFilter());
    }

    return mFilter;
  }

  /**
   * Set the filter expression.
   *
   * @param filter The filter expression.
   */
  public void setFilter(ArcadeExpression filter) {
    // The cache and the core are updated together so the getter and the core never disagree.
    // Passing null clears both.
    this.mFilter = filter;
    mCoreLocationGeotriggerFeed.setFilter((filter == null) ? null : filter.getInternal());
  }

  /**
   * Get the location data source.
   *
   * @return The location data source instance.
   */
  public LocationDataSource getLocationDataSource() {

    // if mLocationDataSource is currently null
    if (mLocationDataSource == null) {

      // retrieve the LocationDataSource from the internal geotrigger feed
      mLocationDataSource = CoreTypeConverterUtil.convertToPublic(mCoreLocationGeotriggerFeed.getLocationDataSource());
    }

    return mLocationDataSource;
  }

  /**
   * Set the location data source.
   *
   * @param locationDataSource The location data source.
   */
  public void setLocationDataSource(LocationDataSource locationDataSource) {
    this.mLocationDataSource = locationDataSource;
    // Passing null clears the core source as well. A later getter call then converts whatever the
    // core returns.
    mCoreLocationGeotriggerFeed.setLocationDataSource((locationDataSource == null) ? null : locationDataSource.getInternal());
  }

  @Override
  public CoreLocationGeotriggerFeed getInternal() {
    return mCoreLocationGeotriggerFeed;
  }

  public static LocationGeotriggerFeed createFromInternal(CoreLocationGeotriggerFeed coreLocationGeotriggerFeed) {
    // A wrapper built here has no cached source. It is converted from the core on first access.
    return (coreLocationGeotriggerFeed == null) ? null : new LocationGeotriggerFeed(coreLocationGeotriggerFeed, null);
  }
}
