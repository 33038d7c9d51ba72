package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeParameters;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Parameters that allow specifying the input to a geocode operation.
 */
public final class GeocodeParameters {

  private Point mPreferredSearchLocation;
  private Geometry mSearchArea;
  private SpatialReference mOutputSpatialReference;
  private ListImpl<String> mAttributeNames;
  private ListImpl<String> mCategories;
  private final CoreGeocodeParameters mCoreGeocodeParameters;

  /**
   * Creates geocode parameters.
   */
  public GeocodeParameters() {
    mCoreGeocodeParameters = new CoreGeocodeParameters();
  }

  /**
   * Wraps the given core parameters instead of creating new ones. Only `createFromInternal` uses
   * it.
   */
  private GeocodeParameters(CoreGeocodeParameters coreGeocodeParameters) {
    mCoreGeocodeParameters = coreGeocodeParameters;
  }

  /**
   * Gets the list of attributes to return in a geocode operation.
   *
   * @return a list of attribute names to return in a geocode operation
   */
  public List<String> getResultAttributeNames() {
    // The list wrapper is built on first request and cached. Later calls return the same instance.
    if (mAttributeNames == null) {
      mAttributeNames = new ListImpl<>(mCoreGeocodeParameters.getResultAttributeNames());
    }
    return mAttributeNames;
  }

  /**
   * Gets the list of categories for constraining a geocode operation.
   *
   * @return a list of categories for constraining a geocode operation
   */
  public List<String> getCategories() {
    if (mCategories == null) {
      mCategories = new ListImpl<>(mCoreGeocodeParameters.getCategories());
    }
    return mCategories;
  }

  /**
   * Get the string value indicating the geocode preferred country code to restrict the search to.
   *
   * @return a string representing the first preferred country code for which to geocode.
   */
  public String getCountryCode() {
    return mCoreGeocodeParameters.getCountryCode();
  }

  /**
   * Geocode preferred country code to restrict the search to.
   */
  public void setCountryCode(String countryCode) {
    mCoreGeocodeParameters.setCountryCode(countryCode);
  }

  /**
   * Gets a boolean indicating if the geocode results are for storage and batch processing.
   *
   * @return true if the geocode is for storage and batch processing
   */
  public boolean isForStorage() {
    return mCoreGeocodeParameters.getForStorage();
  }

  /**
   * Sets whether the geocode results are used for storage and batch processing ({@code true}) or for a display screen
   * interface
   * ({@code false}).
   */
  public void setForStorage(boolean forStorage) {
    mCoreGeocodeParameters.setForStorage(forStorage);
  }

  /**
   * Gets the maximum number of results to return from a geocode operation.
   *
   * @return the maximum number of results to return from a geocode operation
   */
  public int getMaxResults() {
    return mCoreGeocodeParameters.getMaxResults();
  }

  /**
   * Sets the maximum number of results to return from a geocode operation.
   */
  public void setMaxResults(int maxResults) {
    // No bounds are checked here. Zero or negative values go to the core unchanged.
    mCoreGeocodeParameters.setMaxResults(maxResults);
  }

  /**
   * Gets the minimum score of results to return from a geocode operation.
   *
   * @return the minimum score of results to return from a geocode operation
   */
  public double getMinScore() {
    return mCoreGeocodeParameters.getMinScore();
  }

  /**
   * Sets the minimum score for a geocode operation to meet in order to be considered a match.
   */
  public void setMinScore(double minScore) {
      // The value is passed to the core as given. Any range rule for the score is applied there,
      // not here.
      mCoreGeocodeParameters.setMinScore(minScore);
  }

  /**
   * Gets the language code of the output language in which to return the data.
   *
   * @return the language code of the output language in which to return the data
   */
  public String getOutputLanguageCode() {
    return mCoreGeocodeParameters.getOutputLanguageCode();
  }

  /**
   * Sets the language code of the output language in which to return the data.
   */
  public void setOutputLanguageCode(String languageCode) {
    mCoreGeocodeParameters.setOutputLanguageCode(languageCode);
  }

  /**
   * Gets the output spatial reference of results to return from a geocode operation.
   *
   * @return the output spatial reference of results to return from a geocode operation
   */
  public SpatialReference getOutputSpatialReference() {
    // Only a non-null wrapper stays cached. If the core has no spatial reference, each call asks
    // the core again.
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = SpatialReference
          .createFromInternal(mCoreGeocodeParameters.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Sets the output spatial reference of results to return from a geocode operation.
   * <p>
   * {@code null} may be supplied to clear the output spatial reference.
   */
  public void setOutputSpatialReference(SpatialReference outputSpatialReference) {
    // Unlike the location and area setters, null is allowed here and clears the core value.
    CoreSpatialReference coreSr =
        outputSpatialReference == null ? null : outputSpatialReference.getInternal();
    mCoreGeocodeParameters.setOutputSpatialReference(coreSr);
    // The cache is set after the core so the getter returns the caller's object, not a new
    // wrapper.
    mOutputSpatialReference = outputSpatialReference;
  }

  /**
   * Gets the preferred search location for a geocode operation.
   *
   * @return the preferred search location for a geocode operation
   */
  public Point getPreferredSearchLocation() {
    if (mPreferredSearchLocation == null) {
      mPreferredSearchLocation = Point.createFromInternal(mCoreGeocodeParameters.getPreferredSearchLocation());
    }
    return mPreferredSearchLocation;
  }

  /**
   * Sets the preferred search location for a geocode operation. The results near this location are preferred
   * during a geocode operation.
   *
   * @throws NullPointerException if {@code preferredSearchLocation} is null
   */
  public void setPreferredSearchLocation(Point preferredSearchLocation) {
    // Null is rejected before the core is touched, so the core value and the cache stay unchanged.
    Check.throwIfNull(preferredSearchLocation, "preferredSearchLocation");
    mCoreGeocodeParameters.setPreferredSearchLocation(preferredSearchLocation.getInternal());
    // Keeping the caller's point means `getPreferredSearchLocation()` returns that same instance.
    mPreferredSearchLocation = preferredSearchLocation;
  }

  /**
   * Gets the search area for prioritizing results within the search area during a geocode operation.
   *
   * @return the search area for a geocode operation
   */
  public Geometry getSearchArea() {
    // Cached like the other getters. A null search area is re-read from the core on each call.
    if (mSearchArea == null) {
      mSearchArea = CoreTypeConverterUtil.convertToPublic(mCoreGeocodeParameters.getSearchArea());
    }
    return mSearchArea;
  }

  /**
   * Sets the search area for prioritizing results within that area during a geocode operation.
   *
   * @throws NullPointerException if {@code searchArea} is null
   */
  public void setSearchArea(Geometry searchArea) {
    Check.throwIfNull(searchArea, "searchArea");
    mCoreGeocodeParameters.setSearchArea(searchArea.getInternal());
    mSearchArea = searchArea;
  }

  /**
   * Changes made directly on this core object are not seen by wrappers already cached by the
   * getters.
   */
  public CoreGeocodeParameters getInternal() {
    return mCoreGeocodeParameters;
  }

  /**
   * Null in gives null out, so callers can pass an absent core value straight through.
   */
  public static GeocodeParameters createFromInternal(CoreGeocodeParameters geocodeParameters) {
    return geocodeParameters == null ? null : new GeocodeParameters(geocodeParameters);
  }

}
