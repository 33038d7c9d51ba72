package com.esri.arcgisruntime.portal;

/**
 * URL and metadata of an elevation service provided by the Portal.
 */
public final class ElevationServiceInfo {
  /**
   * Gson fills these through the private constructor and no setters exist. Each getter returns
   * null when the JSON had no matching entry.
   */
  private String mUrl;
  private String mId;
  private String mLayerType;

  // Empty constructor for Gson
  private ElevationServiceInfo() {
  }

  /**
   * Gets the URL of the elevation service.
   * 
   * @return the layer URL
   */
  public String getUrl() {
    return mUrl;
  }

  /**
   * Gets the identifier for this elevation service.
   * 
   * @return the layer identifier
   */
  public String getId() {
    return mId;
  }

  /**
   * Gets the layer type name.
   * 
   * @return the layer type
   */
  public String getLayerType() {
    return mLayerType;
  }
}
