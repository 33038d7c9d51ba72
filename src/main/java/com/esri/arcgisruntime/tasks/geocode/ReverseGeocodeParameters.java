package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreReverseGeocodeParameters;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Contains all the parameters that are used to constrain or otherwise affect the results of a reverse geocode. Use an
 * instance of this class with all the desired parameters specified to the {@link LocatorTask#reverseGeocodeAsync
 * (Point, ReverseGeocodeParameters) reverseGeocodeAsync} method.
 */
public final class ReverseGeocodeParameters {

  /**
   * All scalar values are read from and written to this core object; no copies are kept in this
   * class.
   */
  private final CoreReverseGeocodeParameters mCoreReverseGeocodeParameters;

  /**
   * Filled lazily on first get. After that, the same list instance is returned on every call.
   */
  private ListImpl<String> mAttributeNames;
  private List<String> mFeatureTypes;
  private SpatialReference mOutputSpatialReference;

  /**
   * Creates a new {@code ReverseGeocodeParameters} instance.
   */
  public ReverseGeocodeParameters() {
    // Use the default constructor of the core object
    mCoreReverseGeocodeParameters = new CoreReverseGeocodeParameters();
  }

  /**
   * Creates a new {@code ReverseGeocodeParameters} instance from a core reverse geocode parameters.
   *
   * @param coreReverseGeocodeParameters a core reverse geocode parameters
   */
  private ReverseGeocodeParameters(CoreReverseGeocodeParameters coreReverseGeocodeParameters) {

    mCoreReverseGeocodeParameters = coreReverseGeocodeParameters;
  }

  /**
   * Returns a list of the names of additional attribute fields to be included in the reverse geocode results.
   *
   * @return the list of additional attribute fields requested in the reverse geocode result
   */
  public List<String> getResultAttributeNames() {
    // Created from the core list only on first access.
    if (mAttributeNames == null) {
      mAttributeNames = new ListImpl<>(mCoreReverseGeocodeParameters.getResultAttributeNames());
    }
    return mAttributeNames;
  }

  /**
   * Returns the list of feature types or point of interest (POI) categories to be specified in the reverse geocode
   * request.
   *
   * @return the list of feature types to be specified in the reverse geocode request
   */
  public List<String> getFeatureTypes() {
    if (mFeatureTypes == null) {
      mFeatureTypes = new ListImpl<>(mCoreReverseGeocodeParameters.getFeatureTypes());
    }
    return mFeatureTypes;
  }

  /**
   * Returns a flag indicating whether the results are intended for storage.
   *
   * @return {@code true} if the results are intended for storage; {@code false} otherwise
   */
  public boolean isForStorage() {
    return mCoreReverseGeocodeParameters.getForStorage();
  }

  /**
   * Sets whether the results are intended for storage.
   *
   * @param forStorage {@code true} if the results are intended for storage; {@code false} otherwise
   */
  public void setForStorage(boolean forStorage) {
    // No validation; the value goes straight to the core object.
    mCoreReverseGeocodeParameters.setForStorage(forStorage);
  }

  /**
   * Returns the distance within which candidates around the input point are to be used in the reverse geocode
   * operation.
   *
   * @return the distance within which candidates should be returned
   */
  public double getMaxDistance() {
    return mCoreReverseGeocodeParameters.getMaxDistance();
  }

  /**
   * Sets the distance within which candidates around the input point are to be used in the reverse geocode operation.
   *
   * @param maxDistance maximum distance of the input point to be used in the reverse geocode operation
   * @see #setOutputSpatialReference(SpatialReference)
   */
  public void setMaxDistance(double maxDistance) {
    // No range check; the distance is passed to the core as given.
    mCoreReverseGeocodeParameters.setMaxDistance(maxDistance);
  }

  /**
   * Returns the maximum number of records to return from the locator service. This property may be used in conjunction
   * with the {@link #setMaxDistance(double)} to provide more control over the results returned.
   *
   * @return the maximum number of records to return from the locator service
   */
  public int getMaxResults() {
    return mCoreReverseGeocodeParameters.getMaxResults();
  }

  /**
   * Sets the maximum number of records to return from the locator service.
   *
   * @param maxResults maximum number of records to return from the locator service
   */
  public void setMaxResults(int maxResults) {
    // No range check; the value is passed to the core as given.
    mCoreReverseGeocodeParameters.setMaxResults(maxResults);
  }

  /**
   * Returns the language code used for formatting the output.
   *
   * @return the output language code
   */
  public String getOutputLanguageCode() {
    return mCoreReverseGeocodeParameters.getOutputLanguageCode();
  }

  /**
   * Sets the language code used for formatting the output.
   *
   * @param languageCode the output language code
   */
  public void setOutputLanguageCode(String languageCode) {
    mCoreReverseGeocodeParameters.setOutputLanguageCode(languageCode);
  }

  /**
   * Returns the {@link SpatialReference} of the output geometry.
   *
   * @return the output {@link SpatialReference}
   */
  public SpatialReference getOutputSpatialReference() {
    // While the cache is null, each call asks the core again.
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference =
        SpatialReference.createFromInternal(mCoreReverseGeocodeParameters.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Sets the {@link SpatialReference} of the output geometry. May be null.
   *
   * @param outputSpatialReference the spatial reference of the output
   */
  public void setOutputSpatialReference(SpatialReference outputSpatialReference) {
    // A null argument maps to a null core spatial reference.
    var coreSr = outputSpatialReference == null ? null : outputSpatialReference.getInternal();
    mCoreReverseGeocodeParameters.setOutputSpatialReference(coreSr);
    // The cache is updated after the core, so the getter returns the very object passed in.
    mOutputSpatialReference = outputSpatialReference;
  }

  /**
   * Returns the core {@link CoreReverseGeocodeParameters} for this instance.
   *
   * @return the core {@link CoreReverseGeocodeParameters}
   */
  public CoreReverseGeocodeParameters getInternal() {
    return mCoreReverseGeocodeParameters;
  }

  /**
   * Returns a new {@link ReverseGeocodeParameters} instance from the core {@link
   * CoreReverseGeocodeParameters}.
   *
   * @param coreReverseGeocodeParameters a core {@link CoreReverseGeocodeParameters}
   * @return a new {@link ReverseGeocodeParameters} instance from the core {@link
   * CoreReverseGeocodeParameters}, or null if it is null
   */
  public static ReverseGeocodeParameters createFromInternal(CoreReverseGeocodeParameters coreReverseGeocodeParameters) {
    // Null gives null; otherwise the new wrapper shares the given core object.
    return coreReverseGeocodeParameters == null ? null : new ReverseGeocodeParameters(coreReverseGeocodeParameters);
  }
}
