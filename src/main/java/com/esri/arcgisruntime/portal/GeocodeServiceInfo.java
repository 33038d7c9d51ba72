package com.esri.arcgisruntime.portal;

/**
 * URL and metadata of a geocode service provided by the Portal.
 */
public final class GeocodeServiceInfo {
  /**
   * Gson writes these fields by reflection. With no setters, an instance does not change after
   * parsing.
   */
  private String mUrl;
  private String mSingleLineFieldName;
  /**
   * The bounds stay as the raw JSON strings, an absolute value plus a hemisphere letter. They are
   * not signed degrees, so comparing or sorting them needs parsing first.
   */
  private String mNorthLat;
  private String mSouthLat;
  private String mEastLon;
  private String mWestLon;
  private String mName;
  private String mPlaceholder;
  /**
   * When the JSON leaves these out, the flags keep Java's default of false and mZoomScale stays
   * 0.0. A missing key therefore reads as unsupported.
   */
  private boolean mBatch;
  private boolean mPlacefinding;
  private boolean mSuggest;
  /**
   * Here 0.0 means either an omitted value or a real zero scale. The getter cannot tell these
   * apart.
   */
  private double mZoomScale;

  // Empty constructor for Gson
  private GeocodeServiceInfo() {
  }

  /**
   * Gets the URL of the geocode service.
   * 
   * @return the service URL
   */
  public String getUrl() {
    return mUrl;
  }

  /**
   * Gets the name of the single-line geocoding input field.
   * 
   * @return the single-line geocode field name
   */
  public String getSingleLineFieldName() {
    return mSingleLineFieldName;
  }

  /**
   * Gets the northern latitude of the service coverage area.
   * <p>
   *   The returned string is the absolute value in degrees with a 'N' or 'S'
   *   indicator appended to the value.
   * </p>
   * <p>
   *   For example, 56.125 S indicates 56.125 degrees south of the equator.
   * </p>
   * 
   * @return the northern latitude of the service coverage area.
   */
  public String getNorthLat() {
    return mNorthLat;
  }

  /**
   * Gets the southern latitude of the service coverage area.
   * <p>
   *   The returned string is the absolute value in degrees with a 'N' or 'S'
   *   indicator appended to the value.
   * </p>
   * <p>
   *   For example, 56.125 S indicates 56.125 degrees south of the equator.
   * </p>
   * 
   * @return the southern latitude of the service coverage area.
   */
  public String getSouthLat() {
    return mSouthLat;
  }

  /**
   * Gets the eastern longitude of the service coverage area.
   * <p>
   *   The returned string is the absolute value in degrees with an 'E' or 'W'
   *   indicator appended to the value.
   * </p>
   * <p>
   *   For example, 56.125 W indicates 56.125 degrees west of the Prime Meridian.
   * </p>
   * 
   * @return the eastern longitude of the service coverage area.
   */
  public String getEastLon() {
    return mEastLon;
  }

  /**
   * Gets the western longitude of the service coverage area.
   * <p>
   *   The returned string is the absolute value in degrees with an 'E' or 'W'
   *   indicator appended to the value.
   * </p>
   * <p>
   *   For example, 56.125 W indicates 56.125 degrees west of the Prime Meridian.
   * </p>
   * 
   * @return the western longitude of the service coverage area.
   */
  public String getWestLon() {
    return mWestLon;
  }

  /**
   * Gets the name of the service.
   * 
   * @return the service name
   */
  public String getName() {
    return mName;
  }

  /**
   * Gets the placeholder text for the search box of the locator component.
   * 
   * @return placeholder text
   */
  public String getPlaceHolder() {
    // The getter is spelled getPlaceHolder while the field is mPlaceholder. Keep the getter name
    // as it is when changing the field.
    return mPlaceholder;
  }

  /**
   * Gets the zoom scale of the geocode service.
   * 
   * @return the zoom scale
   */
  public double getZoomScale() {
    return mZoomScale;
  }

  /**
   * Gets if the service supports batch geocoding.
   * 
   * @return true if the service supports batch geocoding otherwise false
   */
  public boolean isSupportsBatchGeocoding() {
    return mBatch;
  }
  
  /**
   * Gets if the service supports suggestions.
   * 
   * @return true if the service supports suggestions otherwise false
   */
  public boolean isSupportsSuggest() {
    return mSuggest;
  }
  
  /**
   * Gets if the service supports place finding.
   * 
   * @return true if the service supports place finding otherwise false
   */
  public boolean isSupportsPlaceFinding() {
    return mPlacefinding;
  }
}
