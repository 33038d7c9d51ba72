package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreSuggestParameters;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Contains parameters that constrain the results of a search based on text input. Use an instance of this class with
 * the desired parameters specified to the {@link LocatorTask#suggestAsync(String,
 * SuggestParameters) suggestAsync} method.
 */
public final class SuggestParameters {

  /**
   * Country code and max results are read through from this core object; only object-valued
   * properties are cached.
   */
  private final CoreSuggestParameters mCoreSuggestParameters;

  /**
   * Filled lazily on first get. After that, the same instance is returned until a setter replaces
   * it.
   */
  private List<String> mCategories;
  private Point mPreferredSearchLocation;
  private Geometry mSearchArea;

  /**
   * Creates a new {@code SuggestParameters} instance.
   */
  public SuggestParameters() {
    // Use the default constructor of the core object
    mCoreSuggestParameters = new CoreSuggestParameters();
  }

  /**
   * Creates a new {@code SuggestParameters} instance from a core suggest parameters.
   *
   * @param coreSuggestParameters a core suggest parameters
   */
  private SuggestParameters(CoreSuggestParameters coreSuggestParameters) {

    mCoreSuggestParameters = coreSuggestParameters;
  }

  /**
   * Gets feature types or point of interest categories to be returned in the suggest request.
   *
   * @return a list of feature types or point of interest categories
   */
  public List<String> getCategories() {
    // Created from the core list only on first access.
    if (mCategories == null) {
      mCategories = new ListImpl<>(mCoreSuggestParameters.getCategories());
    }
    return mCategories;
  }

  /**
   * Returns the country code that can be used to constrain the results of a suggest operation.
   *
   * @return the country code
   */
  public String getCountryCode() {
    return mCoreSuggestParameters.getCountryCode();
  }

  /**
   * Sets the country code that can be used to constrain the results of a suggest operation.
   *
   * @param countryCode the country code
   */
  public void setCountryCode(String countryCode) {
    mCoreSuggestParameters.setCountryCode(countryCode);
  }

  /**
   * Returns the maximum number of results a suggest operation will return. The operation can return fewer results, for
   * example, if the service does not have any matching suggest entries.
   *
   * @return the maximum number of results a suggest operation will return
   */
  public int getMaxResults() {
    return mCoreSuggestParameters.getMaxResults();
  }

  /**
   * Sets the maximum number of results to return from a suggest operation.
   *
   * @param maxResults maximum number of results a suggest operation will return
   */
  public void setMaxResults(int maxResults) {
    // No range check; the value is passed to the core as given.
    mCoreSuggestParameters.setMaxResults(maxResults);
  }

  /**
   * Returns the location (also known as the focus location) that can be specified to bias the suggest operation. This
   * could be a user's current location.
   *
   * @return the location to use in the suggest operation
   */
  public Point getPreferredSearchLocation() {
    // While the cache is null, each call asks the core again.
    if (mPreferredSearchLocation == null) {
      mPreferredSearchLocation = Point.createFromInternal(mCoreSuggestParameters.getPreferredSearchLocation());
    }
    return mPreferredSearchLocation;
  }

  /**
   * Specifies a location (also known as the focus location) that can be used to bias the suggest operation. This could
   * be a user's current location. May be null.
   *
   * @param preferredSearchLocation the location to use in the suggest operation
   */
  public void setPreferredSearchLocation(Point preferredSearchLocation) {
    // Null clears the core location. The cache is set afterwards, so the getter returns the object
    // passed in.
    mCoreSuggestParameters.setPreferredSearchLocation(
      preferredSearchLocation != null ? preferredSearchLocation.getInternal() : null);
    mPreferredSearchLocation = preferredSearchLocation;
  }

  /**
   * Returns the geographic area used to constrain the suggest results.
   *
   * @return the geographic area to use to constrain the suggest by
   */
  public Geometry getSearchArea() {
    // While the cache is null, the core is asked again on every call.
    if (mSearchArea == null) {
      mSearchArea = CoreTypeConverterUtil.convertToPublic(mCoreSuggestParameters.getSearchArea());
    }
    return mSearchArea;
  }

  /**
   * Specifies the geographic area to use to constrain the suggest results. May be null.
   *
   * @param searchArea the geographic area to use to constrain the suggest by
   */
  public void setSearchArea(Geometry searchArea) {
    // Null clears the core search area. The cache then holds the argument itself.
    mCoreSuggestParameters.setSearchArea(searchArea != null ? searchArea.getInternal() : null);
    mSearchArea = searchArea;
  }

  /**
   * Returns the core {@link CoreSuggestParameters} for this instance.
   *
   * @return the core {@link CoreSuggestParameters}
   */
  public CoreSuggestParameters getInternal() {
    return mCoreSuggestParameters;
  }

  /**
   * Returns a new {@link SuggestParameters} instance from the core {@link
   * CoreSuggestParameters}.
   *
   * @param coreSuggestParameters a core {@link CoreSuggestParameters}
   * @return a new {@link SuggestParameters} instance from the core {@link
   * CoreSuggestParameters}, or null if it is null
   */
  public static SuggestParameters createFromInternal(CoreSuggestParameters coreSuggestParameters) {
    // Null gives null; otherwise the new wrapper shares the given core object.
    return coreSuggestParameters == null ? null : new SuggestParameters(coreSuggestParameters);
  }
}
