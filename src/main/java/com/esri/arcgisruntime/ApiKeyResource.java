package com.esri.arcgisruntime;

/**
 * A resource that can be accessed with an API key.
 */
public interface ApiKeyResource {

  /**
   * Gets the API key used to access the resource.
   *
   * @return the API key
   */
  String getApiKey();

  /**
   * Sets the API key used to access the resource.
   *
   * @param apiKey the API key
   */
  void setApiKey(String apiKey);
}
